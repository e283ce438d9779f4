/*
 * Shares a web link with a title, thumbnail and description through ShareAction. The first
 * overload opens a share board limited to the WEIXIN and WEIXIN_CIRCLE targets. The other two
 * share straight to one given platform and report the outcome to the listener; they differ only in
 * whether the thumbnail comes from an image URL or a Bitmap.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    public static void share(Activity activity, String url, String title, String imgUrl, String content) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imgUrl));
        web.setDescription(content);
        // open() only shows the board, and no callback is set, so this overload returns no result
        // to the caller.
        new ShareAction(activity).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(web).open();
    }

    public static void share(Activity activity, String url, String title, String imgUrl, String content,
                             SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imgUrl));
        web.setDescription(content);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }

    public static void share(Activity activity, String url, String title, Bitmap imgUrl, String content,
                             SHARE_MEDIA platform, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imgUrl));
        web.setDescription(content);
        new ShareAction(activity).setPlatform(platform).withMedia(web).setCallback(listener).share();
    }
}
