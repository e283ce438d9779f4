/*
 * Sets up a doodle canvas over an image, switches it between brush, eraser, text and bitmap pens,
 * and uploads the finished drawing. createDoodleView or createDoodleView2 builds the view;
 * setTouch then applies the remembered pen and installs the gesture listener, which canclePen and
 * setERASER depend on. getPic triggers the view's save. Its onSaved callback compresses the bitmap
 * and starts uploadPic, whose chain of token request, upload and course save ends in
 * callBack.uploadSuccess or callBack.uploadFailed. The class also has keyboard helpers for text
 * entry.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleOnTouchGestureListener;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItemListener;
import cn.hzw.doodle.core.IDoodleSelectableItem;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.melveren.pianoclass_tearcher.R;

import java.lang.reflect.Field;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokenUSER_img;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * @description ：绘图
 */
public class GraffitiHelp {

    private final Context mContext;
    private final String courseId;
    private final String type;
    private final CallBack callBack;
    /**
     * Created up front and recreated in uploadPic if it is null, so one manager is reused for all
     * uploads from this helper.
     */
    private UploadManager uploadManager = new UploadManager();
    /**
     * Remembers the last pen chosen through the setters, so setTouch can apply it again to a new
     * view. setBitmap does not update it.
     */
    private DoodlePen doodlePen = DoodlePen.BRUSH;//默认画笔
    private DoodleColor doodleColor = new DoodleColor(Color.RED);//默认颜色
    /**
     * Stays null until setTouch runs. canclePen and setERASER dereference it, so setTouch must be
     * called first.
     */
    private DoodleOnTouchGestureListener mTouchGestureListener;
    private String studentID;//讲师看学生的id

    public GraffitiHelp(Context context, String courseId, String type, CallBack callBack) {
        mContext = context;
        this.courseId = courseId;
        this.type = type;
        this.callBack = callBack;
    }
    public GraffitiHelp(Context context, String courseId, String type,String studentID, CallBack callBack) {
        mContext = context;
        this.courseId = courseId;
        this.type = type;
        this.callBack = callBack;
        this.studentID = studentID;
    }

    public DoodleOnTouchGestureListener getTouchGestureListener() {
        return mTouchGestureListener;
    }

    /** 创建画板，允许在图片外绘制
     * @param imagePath 图片的路径
     */
    public DoodleView createDoodleView2(String imagePath) {
        // Same as createDoodleView, except that onReady also lets strokes extend beyond the image
        // bounds.
        return new DoodleView(mContext, imagePath, new IDoodleListener() {
            @Override
            public void onSaved(final IDoodle doodle, final Bitmap doodleBitmap, final Runnable runnable) {


                Log.e("GraffitiHelp", "onSaved");
                // Every save goes straight into an upload. The IDoodle and Runnable arguments are
                // not used.
                byte[] bfile = BitmapUtils.Bitmap2BytesYasuo(doodleBitmap);
                uploadPic(bfile);
            }

            @Override
            public void onReady(IDoodle doodle) {
                doodle.setSize(doodle.getUnitSize() * 1);//画笔大小
                doodle.setIsDrawableOutside(true);

                if (callBack != null) {
                    callBack.onReady();

                }
            }
        });
    }
    /** 创建画板
     * @param imagePath 图片的路径
     * @return
     */
    public DoodleView createDoodleView(String imagePath) {
        return new DoodleView(mContext, imagePath, new IDoodleListener() {
            @Override
            public void onSaved(final IDoodle doodle, final Bitmap doodleBitmap, final Runnable runnable) {


                Log.e("GraffitiHelp", "onSaved");
                byte[] bfile = BitmapUtils.Bitmap2BytesYasuo(doodleBitmap);
                uploadPic(bfile);
            }

            @Override
            public void onReady(IDoodle doodle) {
                doodle.setSize(doodle.getUnitSize() * 1);//画笔大小

                if (callBack != null) {
                    callBack.onReady();

                }
            }
        });
    }

    /** 设置画笔颜色
     * @param doodleView
     */
    public void setPenColor(DoodleView doodleView,WhiteHelp.PeColor peColor){
        // Any color choice also switches to a 1-unit freehand brush, even if the eraser or text
        // pen was active.
        doodlePen = DoodlePen.BRUSH;
        doodleView.setPen(doodlePen);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setSize(doodleView.getUnitSize() * 1.0f);

        // A null peColor re-applies the last chosen color. In that case edit mode is left as it
        // is.
        if (peColor == null) {
            doodleView.setColor(doodleColor);
            return;
        }
        // A PeColor value not listed here keeps the previous doodleColor.
        switch (peColor) {
            case Red:
                doodleColor = new DoodleColor(Color.RED);
                break;
            case Blue:
                doodleColor = new DoodleColor(mContext.getResources().getColor(R.color.blue_69));
                break;
            case Yellow:
                doodleColor = new DoodleColor(mContext.getResources().getColor(R.color.orange));
                break;
        }
        doodleView.setEditMode(false);
        doodleView.setColor(doodleColor);
    }

    /**取消画笔
     * @param doodleView
     */
    public void canclePen(DoodleView doodleView){
        doodlePen = DoodlePen.TEXT;
        doodleView.setPen(doodlePen);
        doodleView.setEditMode(false);
        // Clears any selected text item, so a text box left active does not stay editable after
        // the pen changes.
        mTouchGestureListener.setSelectedItem(null);//取消文本选中
    }

    /**橡皮擦
     * @param doodleView
     */
    public void setERASER(DoodleView doodleView){
        doodlePen = DoodlePen.ERASER;
        doodleView.setPen(doodlePen);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setEditMode(false);
        mTouchGestureListener.setSelectedItem(null);//取消文本选中
        // The eraser is 30 units wide, compared with 1 unit for the brush and 20 for text.
        doodleView.setSize(doodleView.getUnitSize() * 30.0f);
    }

    /** 添加文本
     * @param doodleView
     */
    public void setText(DoodleView doodleView){
        doodlePen = DoodlePen.TEXT;
        doodleView.setPen(doodlePen);
        doodleView.setShape(DoodleShape.HAND_WRITE);
        doodleView.setEditMode(false);
        doodleView.setSize(doodleView.getUnitSize() * 20.0f);
    }

    /**
     * Adds the stamp and raises it above the other items. Later touches then use the bitmap pen.
     * doodlePen is left unchanged, so setTouch does not restore this mode.
     */
    public void setBitmap(DoodleView doodleView, IDoodleSelectableItem stamp){
        doodleView.addItem(stamp);
        doodleView.topItem(stamp);
        doodleView.setPen(DoodlePen.BITMAP);


    }


    /**清空所有图画和文本
     * @param doodleView
     */
    public void clean(DoodleView doodleView){

        doodleView.clear();

    }

    public void getPic(DoodleView doodleView){
        // 重置保存状态，以便可以再次保存
        try {
            // Uses reflection to clear the view's private mIsSaving flag so another save call is
            // not ignored. If the field cannot be found, the trace is printed and save still runs.
            Field mIsSavingField = doodleView.getClass().getDeclaredField("mIsSaving");
            mIsSavingField.setAccessible(true);
            mIsSavingField.set(doodleView, false);
        } catch (Exception e) {
            e.printStackTrace();
        }


        doodleView.save();//调用保存方法

    }


    /** 我是老师，保存图片
     * @param doodleBitmap
     */
    private void uploadPic(final byte[] doodleBitmap) {

        // First fetches an upload token, then uploads under the returned path, then records
        // visitUrl plus path for the course. uploadSuccess fires only after all three steps
        // succeed, uploadFailed when one of them fails.
        RetrofitUtils.getInstance().getImageUploadToken().enqueue(new Callback<GsonTokenUSER_img>() {
            @Override
            public void onResponse(Call<GsonTokenUSER_img> call, Response<GsonTokenUSER_img> response) {
                // Only the HTTP status is checked. The body's result data is read directly.
                if(response.isSuccessful()){
                    GsonTokenUSER_img gsonToken = response.body();
                    String tk = gsonToken.getResultData().getToken();
                    final String head = gsonToken.getResultData().getPath();
                    final String visitUrl = gsonToken.getResultData().getVisitUrl()+"/";
                    if (uploadManager == null) {
                        uploadManager = new UploadManager();
                    }
                    // The token's path serves as both the storage key and the suffix of the URL
                    // saved for the course.
                    uploadManager.put(doodleBitmap, head, tk, new UpCompletionHandler() {
                        @Override
                        public void complete(String key, ResponseInfo info, JSONObject res) {
                            if (!info.isOK()) {
                                uploadFailed();
                                return;
                            }
                            // A non-empty studentID sends the save for that student. Otherwise the
                            // save goes through teacherSaveCourseMusic.
                            if(studentID!=null && !studentID.equals("") ){
                                teacherSaveCourseMusic2(visitUrl+head);
                            }else {
                                teacherSaveCourseMusic(visitUrl+head);
                            }
                        }
                    }, new UploadOptions(null, "image/jpeg", true, null, null));

                } else {
                    uploadFailed();
                }

            }

            @Override
            public void onFailure(Call<GsonTokenUSER_img> call, Throwable t) {
                uploadFailed();
            }
        });
    }

    //    讲士保存我的讲课
    private void teacherSaveCourseMusic2(String visitUrl) {
        // Saves under studentID with the course id, the image URL and the type given to the
        // constructor.
        RetrofitUtils.getInstance().teacherSaveCourseMusic(studentID, courseId, visitUrl, type).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (!response.isSuccessful()) {
                    uploadFailed();
                    return;
                }
                ToastUtils.showToast(mContext, mContext.getString(R.string.upload_success1));
                if (callBack != null) {
                    callBack.uploadSuccess();

                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                uploadFailed();
            }
        });
    }

    //    讲士保存我的讲课
    private void teacherSaveCourseMusic(String visitUrl) {
        String userid = GlobalUtils.uid;
        // This method is only reached when studentID is null or empty, so userid1 resolves to
        // GlobalUtils.uid.
        String userid1 = TextUtils.isEmpty(studentID)?userid:studentID;
        RetrofitUtils.getInstance().teacherSaveCourseMusic(userid1, courseId, visitUrl, type).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (!response.isSuccessful()) {
                    uploadFailed();
                    return;
                }
                ToastUtils.showToast(mContext, mContext.getString(R.string.upload_success1));
                if (callBack != null) {
                    callBack.uploadSuccess();

                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                uploadFailed();
            }
        });
    }

    private void uploadFailed() {
        ToastUtils.showToast(mContext, mContext.getString(R.string.upload_error_again));
        if (callBack != null) {
            callBack.uploadFailed();
        }
    }

    /**
     * onReady fires once the doodle view is ready, uploadSuccess after the course save call
     * succeeds, and uploadFailed when the token, the upload or the save fails. All are skipped
     * when callBack is null.
     */
    public interface CallBack {
        void onReady();

        void uploadSuccess();

        void uploadFailed();
    }

    /**显示软键盘
     * @param act
     */
    public static void showSoftInput(Activity act) {

        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // visible hides it.
        imm.toggleSoftInput(0,InputMethodManager.HIDE_NOT_ALWAYS);//切换输入法

    }
    /**隐藏软键盘
     * @param act
     */
    public static void hideSoftInput(Activity act) {

        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0);//关闭输入法

    }
    /** 软件盘是否显示
     * @return
     */
    public boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = ((Activity)mContext).getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        ((Activity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Treats the keyboard as showing when the visible area ends above two thirds of the decor
        // height. For a 1920 px decor, the threshold is 1280, so a bottom of 1000 returns true.
        // mContext must be an Activity, or the cast throws.
        return screenHeight * 2 / 3 > rect.bottom;
    }


    public void setTouch(final DoodleView doodleView) {
        if(doodleView == null){
            return;
        }
        // The remembered pen is applied again through its setter. BITMAP and any other pen are not
        // re-applied here.
        switch (doodlePen){
            case BRUSH:
                setPenColor(doodleView,null);
                break;
            case ERASER:
                setERASER(doodleView);
                break;
            case TEXT:
                setText(doodleView);
                break;
        }

        mTouchGestureListener = new DoodleOnTouchGestureListener(doodleView, new DoodleOnTouchGestureListener.ISelectionListener() {
            @Override
            public void onSelectedItem(IDoodle doodle, IDoodleSelectableItem selectableItem, boolean selected) {
                if (selected) {
                    // Selecting an item attaches the item listener and brings the item to the
                    // front. Deselecting detaches the listener.
                    selectableItem.addItemListener(mIDoodleItemListener);
                    doodleView.topItem(selectableItem);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);

                }
            }

            @Override
            public void onCreateSelectableItem(IDoodle doodle, float x, float y) {
                if (doodleView.getPen() != DoodlePen.TEXT && doodleView.getPen() != DoodlePen.BITMAP) {
                    return;
                }
            }

            final IDoodleItemListener mIDoodleItemListener = new IDoodleItemListener() {
                @Override
                public void onPropertyChanged(int property) {
                    if (mTouchGestureListener.getSelectedItem() != null) {
                    }
                }
            };
        }){
            @Override
            public void setSupportScaleItem(boolean supportScaleItem) {
                super.setSupportScaleItem(supportScaleItem);

            }
        };

        // From here on, this listener handles the view's default touch events, and
        // getTouchGestureListener returns it.
        doodleView.setDefaultTouchDetector(new DoodleTouchDetector(mContext, mTouchGestureListener));
    }
}
