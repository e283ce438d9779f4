/*
 * Feeds a photo-picker grid: a list of Image items, optionally preceded by a camera tile at
 * position 0, each drawn as a square thumbnail with a numbered check mark. The host calls setData,
 * then setItemSize with the column width, and may preselect images by path with
 * setDefaultSelected. Selection lives in mSelectedImages, in pick order, and is read by ViewHolde
 * when binding. Taps on a thumbnail or its check area are only forwarded to choseImageListen. The
 * adapter changes selection only when the host calls select.
 */
package com.melveren.pianoclass_tearcher.adapter;

import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.bean.Image;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends BaseAdapter {

    /**
     * View type ids returned by getItemViewType; getViewTypeCount must stay equal to the number of
     * these types (2).
     */
    private final static int TYPE_CAMERA = 0;
    private final static int TYPE_NORMAL = 1;
    private final Context mContext;
    private final LayoutInflater mInflater;
    /**
     * When null, taps on thumbnails and check areas are ignored.
     */
    choseImageListen choseImageListen;
    private boolean showCamera = true;
    private boolean showSelectIndicator = true;
    private List<Image> mImages = new ArrayList<>();
    /**
     * Kept in pick order, because the list index plus one is the number drawn on each check mark.
     */
    private final List<Image> mSelectedImages = new ArrayList<>();
    private AbsListView.LayoutParams mItemLayoutParams;
    /**
     * Stays 0 until setItemSize runs, and while it is 0 no thumbnail is loaded.
     */
    private int mItemSize;

    public ImageGridAdapter(Context context, boolean showCamera) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.showCamera = showCamera;

        // Rows fill their parent until setItemSize swaps in square params.
        mItemLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
    }


    /**
     * 是否显示选择指示器
     *
     * @param b
     */
    public void showSelectIndicator(boolean b) {
        // Does not call notifyDataSetChanged, so only rows bound after this call follow the new
        // value.
        showSelectIndicator = b;
    }

    public void setShowCamera(boolean b) {
        // Returns early when nothing changes, so no redraw is triggered.
        if (showCamera == b) return;

        showCamera = b;
        notifyDataSetChanged();
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    // 选择某个图片，改变选择状态
    public void select(Image image) {
        // Toggles membership; contains and remove match through Image's equals.
        if (mSelectedImages.contains(image)) {
            mSelectedImages.remove(image);
        } else {
            mSelectedImages.add(image);
        }
        notifyDataSetChanged();
    }

    // 通过图片路径设置默认选择
    public void setDefaultSelected(ArrayList<String> resultList) {
        // resultList must be non-null. Each path is matched against the current mImages, so call
        // this after setData, which clears the selection. Paths with no match are skipped.
        for (String path : resultList) {
            Image image = getImageByPath(path);
            if (image != null) {
                mSelectedImages.add(image);
            }
        }
        // Checks the whole selection, so earlier picks also trigger a redraw.
        if (mSelectedImages.size() > 0) {
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan that ignores case and returns the first match, or null when nothing matches or
     * mImages is empty.
     */
    private Image getImageByPath(String path) {
        if (mImages != null && mImages.size() > 0) {
            for (Image image : mImages) {
                if (image.path.equalsIgnoreCase(path)) {
                    return image;
                }
            }
        }
        return null;
    }


    /**
     * Any new data drops the selection. A non-empty list is kept by reference, while null or empty
     * input clears the list already held.
     */
    public void setData(List<Image> images) {
        mSelectedImages.clear();

        if (images != null && images.size() > 0) {
            mImages = images;
        } else {
            mImages.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * 重置每个Column的Size
     *
     * @param columnWidth
     */
    public void setItemSize(int columnWidth) {

        if (mItemSize == columnWidth) {
            return;
        }

        mItemSize = columnWidth;

        // Width and height are both the column width, so every cell is square.
        mItemLayoutParams = new AbsListView.LayoutParams(mItemSize, mItemSize);

        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return (showCamera && position == 0) ? TYPE_CAMERA : TYPE_NORMAL;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // The camera tile adds one slot; for example, 5 images with the camera shown give 6.
        return showCamera ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public Image getItem(int i) {

        // Shifts by one past the camera tile; for example, position 3 returns mImages.get(2), and
        // position 0 returns null.
        if (showCamera) {
            if (i == 0) {
                return null;
            }
            return mImages.get(i - 1);
        } else {
            return mImages.get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public List<Image> getImages() {
        return mImages;
    }

    /**
     * Returns the live list, so the caller sees later toggles.
     */
    public List<Image> getSelectedImages() {
        return mSelectedImages;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);

        if (type == TYPE_CAMERA) {
            convertView = mInflater.inflate(R.layout.list_item_camera, parent, false);
            // The camera view carries no holder, so a recycled view without a tag is inflated
            // again below instead of being cast.
            convertView.setTag(null);
        } else if (type == TYPE_NORMAL) {
            ViewHolde holde;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.list_item_image, parent, false);
                holde = new ViewHolde(convertView);
            } else {
                // Reuses the holder that the ViewHolde constructor stored as the tag.
                holde = (ViewHolde) convertView.getTag();
                if (holde == null) {
                    convertView = mInflater.inflate(R.layout.list_item_image, parent, false);
                    holde = new ViewHolde(convertView);
                }
            }
            if (holde != null) {
                holde.bindData(getItem(position));
            }
        }

        /**
         * Fix those itemView which have not change their LayoutParams
         */
        if (((AbsListView.LayoutParams) convertView.getLayoutParams()).height != mItemSize) {
            // Swaps in the current shared params when a row's height differs from mItemSize. This
            // covers rows created before setItemSize changed the size.
            convertView.setLayoutParams(mItemLayoutParams);
        }

        return convertView;
    }

    public void setChoseImageListen(ImageGridAdapter.choseImageListen choseImageListen) {
        this.choseImageListen = choseImageListen;
    }

    /**
     * clickImage fires on a thumbnail tap and checkImage on a check-area tap. Each receives the
     * bound Image.
     */
    public interface choseImageListen {
        void checkImage(Image path);

        void clickImage(Image path);
    }

    class ViewHolde {

        ImageView image;
        View mask;
        CheckBox checkmark;
        View fl_checkmark;

        ViewHolde(View view) {

            image = (ImageView) view.findViewById(R.id.image);
            mask = view.findViewById(R.id.mask);
            checkmark = (CheckBox) view.findViewById(R.id.checkmark);
            fl_checkmark = view.findViewById(R.id.fl_checkmark);
            // Storing itself as the tag lets getView reuse this holder for a recycled view.
            view.setTag(this);

        }

        void bindData(final Image data) {
            // A null item is the camera slot, which has nothing to bind.
            if (data == null) {
                return;
            }
            // 处理单选和多选状态
            if (showSelectIndicator) {
                if (mSelectedImages.contains(data)) {
                    mask.setVisibility(View.VISIBLE);
                    // Shows a 1-based pick order; for example, the third image picked shows "3".
                    checkmark.setText("" + (mSelectedImages.indexOf(data) + 1));
                    checkmark.setChecked(true);
                } else {
                    checkmark.setText("");
                    mask.setVisibility(View.GONE);
                    checkmark.setChecked(false);
                }
            }
            // Listeners are set again on every bind, so a recycled view reports the item it now
            // shows.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choseImageListen != null) {
                        choseImageListen.clickImage(data);
                    }
                }
            });
            fl_checkmark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (choseImageListen != null) {
                        choseImageListen.checkImage(data);
                    }
                }
            });
            File imageFile = new File(data.path);
            // Loads from the MediaStore content URI built from the image id; for example, id 42
            // gives EXTERNAL_CONTENT_URI/42. The bitmap is resized and cropped to the square cell
            // size.
            if (mItemSize > 0) {
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, data.id + "");
                Picasso.get()
                        .load(uri)
                        .resize(mItemSize, mItemSize)
                        .centerCrop()
                        .into(image);
            }
        }
    }
}
