// Stand-in for ImagePicker (lcw), which no registry serves: the picker screen. It lists the device's pictures and videos from the media store as the builder's options ask, newest first; the camera cell returns "isCamera", the confirm button the chosen paths under "selectItems".
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePickerActivity extends Activity {
    public static final String EXTRA_LAND = "land";

    private final ImagePicker options = ImagePicker.getInstance();
    /** {path, "image" or "video", date added} */
    private final List<String[]> items = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private String selectedKind;
    private BaseAdapter adapter;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(EXTRA_LAND, false)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(options.title);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        root.addView(title, new LinearLayout.LayoutParams(-1, dp(48)));
        GridView grid = new GridView(this);
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setColumnWidth(dp(100));
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        root.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1));
        confirm = new Button(this);
        confirm.setText(android.R.string.ok);
        confirm.setEnabled(false);
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, selected));
            finish();
        });
        root.addView(confirm, new LinearLayout.LayoutParams(-1, dp(48)));
        setContentView(root);

        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return camera() + items.size();
            }

            @Override
            public Object getItem(int position) {
                return position < camera() ? null : items.get(position - camera());
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = new FrameLayout(ImagePickerActivity.this);
                ImageView image = new ImageView(ImagePickerActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(-1, dp(100)));
                String[] item = (String[]) getItem(position);
                if (item == null) {
                    image.setScaleType(ImageView.ScaleType.CENTER);
                    image.setImageResource(android.R.drawable.ic_menu_camera);
                    return cell;
                }
                if (options.imageLoader != null) options.imageLoader.loadImage(image, item[0]);
                CheckBox check = new CheckBox(ImagePickerActivity.this);
                check.setClickable(false);
                check.setFocusable(false);
                check.setChecked(selected.contains(item[0]));
                cell.addView(check, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> choose(position));
        new Thread(() -> {
            List<String[]> found = new ArrayList<>();
            if (options.showImage) query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image", found);
            if (options.showVideo) query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video", found);
            found.sort((a, b) -> Long.compare(Long.parseLong(b[2]), Long.parseLong(a[2])));
            runOnUiThread(() -> {
                items.addAll(found);
                adapter.notifyDataSetChanged();
            });
        }).start();
    }

    private int camera() {
        return options.showCamera ? 1 : 0;
    }

    private void query(Uri uri, String kind, List<String[]> found) {
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(uri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path == null || !new File(path).isFile()) continue;
                if (options.filterGif && ("image/gif".equals(cursor.getString(1)) || path.toLowerCase().endsWith(".gif"))) continue;
                found.add(new String[]{path, kind, String.valueOf(cursor.getLong(2))});
            }
        } catch (RuntimeException e) {
            Log.e("ImagePicker", "media store: " + e);
        }
    }

    /**
     * A tap toggles the item's choice at once in this stub, and it has no folder list or preview
     * screen, both of which the ImagePicker library offers.
     */
    private void choose(int position) {
        String[] item = (String[]) adapter.getItem(position);
        if (item == null) {
            setResult(RESULT_OK, new Intent().putExtra(ImagePicker.EXTRA_IS_CAMERA, true));
            finish();
            return;
        }
        if (!selected.remove(item[0])) {
            if (options.singleType && !selected.isEmpty() && !item[1].equals(selectedKind)) return;
            selected.add(item[0]);
            selectedKind = item[1];
        }
        confirm.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
