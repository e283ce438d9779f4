// Stand-in for jjdxm-ijkplayer, which no registry serves: lets the app fill the thumbnail view.
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {
    void onShowThumbnail(ImageView ivThumbnail);
}
