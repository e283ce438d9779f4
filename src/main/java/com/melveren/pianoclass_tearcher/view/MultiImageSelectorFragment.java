/*
 * Shows the media store's pictures in a four-column grid and keeps the user's selection in a
 * static list that the host activity and the preview screen read. onCreateView reads the mode and
 * limit from the arguments, wires the adapter's callbacks, resets the selection and starts a
 * background load. The load swaps in the new picture list on the UI thread and preselects any
 * default paths. In multi mode taps toggle or preview pictures, and a confirmed preview ends in
 * the host's onSelectConfirm; in single mode a tap goes straight to onSingleImageSelected. The
 * host activity must implement Callback, since it is cast to it.
 */
package com.melveren.pianoclass_tearcher.view;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.CameraXActivity;
import com.melveren.pianoclass_tearcher.activity.CameraXLandActivity;
import com.melveren.pianoclass_tearcher.activity.ImageDetailActivity;
import com.melveren.pianoclass_tearcher.adapter.ImageGridAdapter;
import com.melveren.pianoclass_tearcher.bean.Image;
import com.melveren.pianoclass_tearcher.databinding.FragmentMultiImageBinding;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the device's pictures, newest first, with an optional camera cell. In multi mode the
 * checkmarks build the selection (at most max_select_count); in single mode a tap picks the picture.
 * images and selectImages are shared with ImageDetailActivity, the full-screen preview.
 */
public class MultiImageSelectorFragment extends Fragment {
    /**
     * Replaced as a whole by each load, not appended to.
     */
    public static ArrayList<Image> images = new ArrayList<>();
    public static ArrayList<Image> selectImages = new ArrayList<>();
    private static final int REQUEST_PREVIEW = 2;
    private static final int COLUMNS = 4;

    private FragmentMultiImageBinding binding;
    private ImageGridAdapter adapter;
    private int maxCount;
    private boolean multi;

    /**
     * What the host screen does with a picked picture (single mode) or a confirmed selection.
     */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onSelectConfirm();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        maxCount = args.getInt("max_select_count", 9);
        multi = args.getInt("select_count_mode", 1) == 1;
        binding = FragmentMultiImageBinding.inflate(inflater, container, false);
        adapter = new ImageGridAdapter(getActivity(), args.getBoolean("show_camera", true));
        adapter.showSelectIndicator(multi);
        binding.grid.setNumColumns(COLUMNS);
        binding.grid.setAdapter(adapter);
        // Posted so the width is read after layout, when it is no longer 0; a 1080-pixel grid
        // gives 270-pixel cells.
        binding.grid.post(() -> adapter.setItemSize(binding.grid.getWidth() / COLUMNS));
        binding.grid.setOnItemClickListener((parent, view, position, id) -> {
            // Only the camera cell is handled here; taps on pictures arrive through the adapter
            // listener below.
            if (adapter.isShowCamera() && position == 0) {
                boolean land = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
                startActivity(new Intent(getActivity(), land ? CameraXLandActivity.class : CameraXActivity.class));
            }
        });
        adapter.setChoseImageListen(new ImageGridAdapter.choseImageListen() {
            @Override
            public void checkImage(Image image) {
                if (multi) {
                    toggle(image);
                } else {
                    ((Callback) getActivity()).onSingleImageSelected(image.path);
                }
            }

            @Override
            public void clickImage(Image image) {
                if (!multi) {
                    ((Callback) getActivity()).onSingleImageSelected(image.path);
                    return;
                }
                // In multi mode a tap on the picture itself opens the preview at that picture's
                // place in the full list.
                preview(images.indexOf(image));
            }
        });
        binding.preview.setOnClickListener(v -> {
            if (selectImages.size() > 0) {
                preview(images.indexOf(selectImages.get(0)));
            }
        });
        // A new list for each view, so a selection from an earlier visit does not carry over.
        selectImages = new ArrayList<>();
        loadImages(args.getStringArrayList("default_list"));
        return binding.getRoot();
    }

    private void toggle(Image image) {
        // The limit only blocks additions: with maxCount 9 and nine pictures selected, tapping a
        // selected picture still removes it.
        if (!selectImages.contains(image) && selectImages.size() >= maxCount) {
            ToastUtils.showToast(getActivity(), getString(R.string.msg_amount_limit));
            return;
        }
        // remove returns false when the picture was not selected, which turns the same call into
        // an add.
        if (!selectImages.remove(image)) {
            selectImages.add(image);
        }
        adapter.select(image);
    }

    private void preview(int index) {
        Intent intent = new Intent(getActivity(), ImageDetailActivity.class);
        // indexOf gives -1 for a picture not in the list; it is raised to 0 so the preview opens
        // at the first picture.
        intent.putExtra("index", Math.max(index, 0));
        intent.putExtra("max", maxCount);
        startActivityForResult(intent, REQUEST_PREVIEW);
    }

    /**
     * Reads the pictures of the media store off the main thread; paths in defaultList start
     * selected.
     */
    private void loadImages(ArrayList<String> defaultList) {
        // Taken on the main thread before the worker starts, so the worker never calls getActivity
        // itself.
        Activity activity = getActivity();
        new Thread(() -> {
            ArrayList<Image> found = new ArrayList<>();
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID};
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
                // Columns are read by position, in the order of the projection.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows with no path, or whose file is gone, are skipped. If the query throws,
                    // the pictures read so far are still shown.
                    if (path != null && new File(path).exists()) {
                        found.add(new Image(path, cursor.getString(1), cursor.getLong(2), cursor.getString(3)));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            activity.runOnUiThread(() -> {
                // The view may be destroyed while the thread runs; onDestroyView clears binding,
                // which stops the update here.
                if (binding == null) return;
                images = found;
                adapter.setData(images);
                if (defaultList != null) {
                    adapter.setDefaultSelected(defaultList);
                    // The selection is taken back from the adapter after it has marked the default
                    // paths.
                    selectImages.addAll(adapter.getSelectedImages());
                }
            });
        }).start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PREVIEW) return;
        if (resultCode == Activity.RESULT_OK) {
            ((Callback) getActivity()).onSelectConfirm();
            return;
        }
        // For anything other than a confirm from the preview, the grid is redrawn from the shared
        // lists, so marks changed in the preview show up here.
        ArrayList<String> paths = new ArrayList<>();
        for (Image image : selectImages) {
            paths.add(image.path);
        }
        adapter.setData(images);
        adapter.setDefaultSelected(paths);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
