/*
 * Drives the teacher's "mine" tab: it shows the user's head image and name, a piano-connection
 * label whose icon comes from GlobalUtils flags, and menu rows that open other activities. On
 * creation it asks the server whether a beta build is offered, and every branch that shows no beta
 * dialog falls through to checkNew, which compares the release versionOrder with the installed
 * client version. Both update paths keep the APK in the cache dir under a name built from the
 * version, and OnEvent installs it for an "appUpdate" or "appUpdate2" message once its MD5
 * matches. Results arrive through Retrofit Callbacks, an RxJava subscription, ExtKt.execute and
 * the inherited OnSuccess, and several of them fill fields (resultData, resultDataBean2,
 * moreAccountListBean) that OnEvent and the click handlers read later.
 */
package com.melveren.pianoclass_tearcher.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.commonlib.ExtKt;
import com.example.commonlib.base.BusEvent;
import com.example.commonlib.base.GJHHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.ShowStudentActivity;
import com.melveren.pianoclass_tearcher.activity.mine.BleConnectActivity;
import com.melveren.pianoclass_tearcher.activity.mine.CourseTimesActivity;
import com.melveren.pianoclass_tearcher.activity.mine.InstallDialogActivity;
import com.melveren.pianoclass_tearcher.activity.MyMsgActicity;
import com.melveren.pianoclass_tearcher.activity.mine.MyPianoActivity;
import com.melveren.pianoclass_tearcher.activity.mine.NetdetectionActivity;
import com.melveren.pianoclass_tearcher.activity.mine.SettingActivity;
import com.melveren.pianoclass_tearcher.activity.mine.SettingXitongActivity;
import com.melveren.pianoclass_tearcher.activity.mine.SettingYinShipinActivity;
import com.melveren.pianoclass_tearcher.activity.mine.TianfuTest;
import com.melveren.pianoclass_tearcher.activity.mine.WifiConnectActivity;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuMainActivity;
import com.melveren.pianoclass_tearcher.base.BaseFragment;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.DownLoadUtils;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.PkgUtil;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.androidframework.FileUtil;
import ysgq.yuehyf.com.androidframework.ScreenUtil;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.bean.GsonGetVersionBean;
import ysgq.yuehyf.com.communication.bean.GsonIsHaveBetaPermissionBean;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.download.AppDownLoadHelper;
import ysgq.yuehyf.com.communication.download.AppDownLoadManager;
import ysgq.yuehyf.com.communication.download.AppProgressListener;
import ysgq.yuehyf.com.communication.entry.MoreUserInfo;
import ysgq.yuehyf.com.communication.entry.UserInfo;
import ysgq.yuehyf.com.communication.entry.practice.MusicAuthBean;
import ysgq.yuehyf.com.communication.utils.FileUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;
import ysgq.yuehyf.com.customview.CircleImageView;

public class MineFragment extends BaseFragment {
    /**
     * Set on each onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_piano_connection)
    TextView ivPianoConnection;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_new)
    ImageView ivNew;
    @BindView(R.id.rl_fruit)
    RelativeLayout rlFruit;
    @BindView(R.id.sucailuzhi)
    TextView sucailuzhi;
    @BindView(R.id.rl_bg)
    View rlBg;
    @BindView(R.id.rl_ai)
    View rlAI;
    /**
     * Copied from the release version response in checkNew. It stays null until a check has
     * answered, and onResume runs the check again only when it is "1".
     */
    private String isForceUpdate;
    /**
     * Filled from a GsonSimpleBean result in OnSuccess.
     */
    private String isBind;
    /**
     * Kept across onCreateView calls, so the layout is inflated once and the same tree is bound
     * again after onDestroyView. onVisibleChange also uses it to tell whether a layout exists yet.
     */
    private View view;
    /**
     * Latest release info from checkNew. OnEvent reads versionNum and md5 from it to find and
     * verify the cached APK for "appUpdate".
     */
    private GsonGetVersionBean.ResultDataBean resultData;
    /**
     * Connection icons loaded and sized in onCreateView. notifyConnect picks drawable1 for the
     * disconnected state and one of the other three when connected.
     */
    private Drawable drawable, drawable1, drawable2, drawable3;
    @BindView(R.id.rl_my_web)
    RelativeLayout tfcp;
    @BindView(R.id.guide)
    View guide;
    /**
     * Beta build info, stored even when no beta is offered. download and the "appUpdate2" branch
     * of OnEvent read its md5.
     */
    private GsonIsHaveBetaPermissionBean.ResultDataBean resultDataBean2;
    /**
     * Starts at 30 and is replaced by the status from a MusicAuthBean. Only the value 10 is tested
     * in this class.
     */
    private int aiAuthType = 30;
    /**
     * Set only when the server returns more than one account, then passed to SettingActivity as
     * "moreAccount".
     */
    private List<MoreUserInfo> moreAccountListBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate once and reuse the cached tree. ButterKnife still binds on every call because
        // the fields were unbound in onDestroyView.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_mine, container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        // initUI sets rl_bg's size through layout params. The setWH call just after then gets
        // width and width*29/54, e.g. a 1080 px wide screen gives 1080*29/54 = 580.
        initUI();
        int width = ScreenUtil.getScreenWidth(context);
        ScreenUtil.setWH(rlBg, width, width * 29 / 54);
        // Starts the beta check, which leads on to the release check in checkNew whenever no beta
        // dialog is shown.
        isHaveBetaPermission();
        getMoreAccountInfo();
        // The music auth result comes back through OnSuccess as a MusicAuthBean.
        RetrofitUtils.getInstance().getUserMusicAuth().enqueue(mcallpolicy.getCallbackInstance(this));
        // In English mode the rl_my_web row (bound as tfcp) is hidden.
        if (GlobalUtils.isEnglish) {
            tfcp.setVisibility(View.GONE);
        }
        // The icons are ready here, before onResume first calls notifyConnect.
        drawable = context.getDrawable(R.drawable.icon_dev_piano_white);
        drawable2 = context.getDrawable(R.drawable.icon_dev_rainbow_white);
        drawable3 = context.getDrawable(R.drawable.icon_dev_light_white);
        drawable1 = context.getDrawable(R.drawable.icon_disconnection_white);
        // setCompoundDrawables draws each drawable at its own bounds, so all four get square
        // bounds of 24 dp. At a density of 3 that is 72 px. Without bounds they would have zero
        // size.
        int imageWidth = ScreenUtil.dip2px(context, 24.0F);
        drawable.setBounds(0, 0, imageWidth, imageWidth);
        drawable1.setBounds(0, 0, imageWidth, imageWidth);
        drawable2.setBounds(0, 0, imageWidth, imageWidth);
        drawable3.setBounds(0, 0, imageWidth, imageWidth);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. It first redraws the connection label and the cached user data,
        // then asks the server for fresh user info.
        notifyConnect();
        initUI();
        getIsBind();
        // isForceUpdate is only known after an earlier checkNew has answered, so the first resume
        // relies on the check started from onCreateView.
        if ("1".equals(isForceUpdate)) {
            checkNew();//检查更新
        }
        // The server user info overwrites the face flag in both SharedPreferences and
        // GlobalUtils.userInfo. It also replaces the head image and the cached nickname shown by
        // initUI with getName.
        ExtKt.execute(RetrofitUtils.getInstance().getUserInfo(GlobalUtils.uid), (bean) -> {
            UserInfo userInfo = bean.getResultData();
            SharedPreferencesUtils.saveBoolean("face_register", userInfo.isEnableFace());
            GlobalUtils.userInfo.setEnableFace(userInfo.isEnableFace());
            ImageLoader.getInstance().displayImage(userInfo.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
            tvName.setText(userInfo.getName() + "");
            return Unit.INSTANCE;
        }, null, null);
    }

    /**
     * Wi-Fi or BLE counts as connected. The isDengTiao/isA1DengTiao check comes first and wins
     * over the AI piano check, and any other connected state gets the plain piano icon.
     */
    private void notifyConnect() {
        if (GlobalUtils.isConnetWifi || GlobalUtils.isConnetBle) {
            if (GlobalUtils.isDengTiao || GlobalUtils.isA1DengTiao)
                ivPianoConnection.setCompoundDrawables(null, drawable3, null, null);
            else if (GlobalUtils.isAIPiano && GlobalUtils.ismustconnectAudioBle)
                ivPianoConnection.setCompoundDrawables(null, drawable2, null, null);
            else
                ivPianoConnection.setCompoundDrawables(null, drawable, null, null);
            ivPianoConnection.setText(R.string.connect);
        } else {
            ivPianoConnection.setCompoundDrawables(null, drawable1, null, null);
            ivPianoConnection.setText(R.string.not_connected);
        }
    }

    /**
     * Handled on the main thread because it touches the context and starts installation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnEvent(BusEvent event) {
        // The path is built the same way as in checkNew. For versionNum "2.1.0" it is cacheDir +
        // "/2.1.0tearch_updata.apk", and a null version gives "commontearch_updata.apk".
        // Installation happens only when the file exists and its MD5 equals a non-empty md5 from
        // resultData. A missing file or a mismatch does nothing, and exceptions are printed and
        // swallowed.
        if ("appUpdate".equals(event.msg)) {
            if (resultData == null) return;
            try {
                String versionNum = resultData.getVersionNum();
                String md5 = resultData.getMd5();
                if (versionNum == null) versionNum = "common";
                String path = context.getCacheDir().getPath() + "/" + versionNum + "tearch_updata" + ".apk";
                File file = new File(path);
                if (file.exists()) {
                    if (!TextUtils.isEmpty(md5) && md5.equals(DownLoadUtils.getMd5ByFile(path))) {
                        DownLoadUtils.installApk(context, file);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if ("appUpdate2".equals(event.msg)) {
            if (resultDataBean2 == null) return;
            try {
                String versionNum = resultDataBean2.getVersion();
                String md5 = resultDataBean2.getMd5();
                if (versionNum == null) versionNum = "common";
                String path = context.getCacheDir().getPath() + "/" + versionNum + "tearch_updata" + ".apk";
                File file = new File(path);
                if (file.exists()) {
                    if (!TextUtils.isEmpty(md5) && md5.equals(DownLoadUtils.getMd5ByFile(path))) {
                        SharedPreferencesUtils.clean();
                        DownLoadUtils.installApk(context, file);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void OnMainEvent(String tag) {
        super.OnMainEvent(tag);
        if ("LOGIN_SUCCESS".equals(tag)) {
            initUI();
        } else if ("bind".equals(tag)) {
            getIsBind();
        } else if ("CONNECTED_CHANGE".equals(tag)) {
            notifyConnect();
        } else if ("HEAD_CHANGE".equals(tag)) {
            initUI();
        } else if (tag.equals("mineFragment")) {

            return;
        } else if ("screenChange".equals(tag)) {
            // The cast needs rl_bg's parent to be a LinearLayout. Landscape height is width/4,
            // e.g. 2000 → 500. Portrait is width/1.86 truncated, e.g. 1080 → 580.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlBg.getLayoutParams();
            int width = ScreenUtil.getScreenWidth(getContext());
            lp.width = width;
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lp.height = width / 4;
            } else {
                lp.height = (int) (width / 1.86);
            }
            rlBg.setLayoutParams(lp);
        }

    }

    /**
     * A null cached user shows the default head and the login prompt. Otherwise it shows the
     * cached head and getNiceng, and it then sizes rl_bg with the same width/4 or width/1.86 rule
     * as "screenChange", using ScreenUtil.isLandOrientScreen for the orientation test.
     */
    private void initUI() {

        UserInfo userInfo = application.getUserInfoData();
        if (userInfo == null) {
            ivHead.setImageResource(R.drawable.headsculpture_default);
            tvName.setText(R.string.login_fast);
        } else {
            ImageLoader.getInstance().displayImage(userInfo.getHeadpic(), ivHead, ImageLoadoptions.getHeadOptions());
            tvName.setText(userInfo.getNiceng() + "");
        }
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlBg.getLayoutParams();
        int width = ScreenUtil.getScreenWidth(getContext());
        lp.width = width;
        if (ScreenUtil.isLandOrientScreen(getActivity())) {
            lp.height = width / 4;
        } else {
            lp.height = (int) (width / 1.86);
        }
        rlBg.setLayoutParams(lp);
    }

    @Override
    public void OnSuccess(HttpUrl url, Object bean) {
        super.OnSuccess(url, bean);
        if (bean instanceof MusicAuthBean) {
            aiAuthType = ((MusicAuthBean) bean).getResultData().getStatus();
            // status 10 means the material library is unlocked
            SharedPreferencesUtils.saveBoolean("unlock_material", (aiAuthType == 10));
        } else if (bean instanceof GsonSimpleBean) {
            isBind = ((GsonSimpleBean) bean).getResultData();
        }
    }

    @Override
    public void OnFailed(int failedCode, String message) {
        super.OnFailed(failedCode, message);
    }

    /**
     * 检查新版本
     */
    private void checkNew() {
        // Runs on the Retrofit callback. Only a successful response with replyCode "0" and
        // non-null result data goes further.
        Callback<GsonGetVersionBean> callback = new Callback<GsonGetVersionBean>() {
            @Override
            public void onResponse(Call<GsonGetVersionBean> call, Response<GsonGetVersionBean> response) {
                if (response.isSuccessful()) {
                    GsonGetVersionBean bean = response.body();
                    if ("0".equals(bean.getReplyCode())) {
                        resultData = bean.getResultData();
                        if (resultData == null) return;
                        try {
                            String versionNum = resultData.getVersionNum();
                            int versionOrder = resultData.getVersionOrder();
                            String adress = resultData.getVersionAddress();
                            String md5 = resultData.getMd5();
                            String nei = resultData.getVersionIntroduce();
                            // Stored before the version comparison, so onResume follows the
                            // server's force flag even when no newer version exists.
                            isForceUpdate = resultData.getIsForceUpdate();
                            // Acts only when the server's versionOrder is higher, e.g. 42 against
                            // an installed 41. An equal or lower order does nothing.
                            if (versionOrder > PkgUtil.getClientVersion(application)) {
                                if (versionNum == null) versionNum = "common";
                                String path = context.getCacheDir().getPath() + "/" + versionNum + "tearch_updata" +
                                        ".apk";
                                File file = new File(path);
                                // A cached file with a matching non-empty MD5 shows the update
                                // dialog, marks ivNew and sets GlobalUtils.isUpdate. Otherwise the
                                // file is deleted so a later check takes the download branch, and
                                // this call ends there.
                                if (file.exists()) {
                                    if (!TextUtils.isEmpty(md5) && md5.equals(DownLoadUtils.getMd5ByFile(path))) {
                                        DownLoadUtils.showUpDate(context, path, nei, versionNum,
                                                resultData.getIsForceUpdate());
                                        ivNew.setVisibility(View.VISIBLE);
                                        GlobalUtils.isUpdate = true;
                                    } else {
                                        FileUtil.deleteFile(path);
                                    }
                                    return;

                                } else {
                                    // With no cached file, InstallDialogActivity gets the target
                                    // File as a Serializable extra, the download address, the
                                    // intro text, the version and the force flag.
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a
                                    // context that is not an Activity.
                                    Intent intent = new Intent(context, InstallDialogActivity.class);
                                    intent.putExtra("file", file);
                                    intent.putExtra("path", adress);
                                    intent.putExtra("cotent", nei);
                                    intent.putExtra("versionNum", versionNum);
                                    intent.putExtra("isForceUpdate", isForceUpdate);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<GsonGetVersionBean> call, Throwable t) {

            }
        };
        RetrofitUtils.getInstance().getVersion().enqueue(callback);
    }

    /**
     * 是否有测试版本可以用
     */
    private void isHaveBetaPermission() {
        // Only a replyCode "0" response with isIsHaveBeta true opens the beta dialog. A null body,
        // null result data, no beta, another reply code or a network failure each calls checkNew
        // instead.
        Callback<GsonIsHaveBetaPermissionBean> callback = new Callback<GsonIsHaveBetaPermissionBean>() {
            @Override
            public void onResponse(Call<GsonIsHaveBetaPermissionBean> call,
                                   Response<GsonIsHaveBetaPermissionBean> response) {
                GsonIsHaveBetaPermissionBean bean = response.body();
                // Retrofit gives a null body for non-2xx responses. The release check runs
                // instead.
                if (bean == null) {
                    checkNew();//检查更新
                    return;
                }
                if ("0".equals(bean.getReplyCode())) {
                    if (bean.getResultData() == null) {
                        checkNew();//检查更新
                        return;
                    }
                    // Saved before the beta flag is tested, so download and OnEvent can use its
                    // md5 afterwards.
                    resultDataBean2 = bean.getResultData();
                    if (bean.getResultData().isIsHaveBeta()) {
                        String remark = bean.getResultData().getRemark();
                        String url = bean.getResultData().getUrl();
                        String version = bean.getResultData().getVersion();
                        DialogUtils utils = new DialogUtils(context);
                        AlertDialog alertDialog = utils.initDialog(R.layout.dialog_test_install);
                        // The dialog is made size320 wide and cannot be cancelled, so only the two
                        // buttons close it.
                        int width = context.getResources().getDimensionPixelOffset(R.dimen.size320);
                        Window window = alertDialog.getWindow();
                        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                        alertDialog.setCancelable(false);
                        View v1 = utils.getView(R.id.v1);
                        TextView title = (TextView) utils.getView(R.id.tv_dialog_title);
                        TextView dsc = (TextView) utils.getView(R.id.tv_dsc);
                        TextView sure = (TextView) utils.getView(R.id.btn_sure);
                        TextView cancle = (TextView) utils.getView(R.id.btn_cancel);
                        if (GlobalUtils.isEnglish) {
                            // In English mode the header background is swapped for a drawable
                            // found through GJHHelper from R.string.language_updatetitle.
                            int resId = GJHHelper.getLocalDrawableId(getContext(), R.string.language_updatetitle);
                            v1.setBackground(getContext().getDrawable(resId));
                        }
                        // Keeps the header at 320:133, e.g. a 960 px wide dialog gets a 399 px
                        // header.
                        ScreenUtil.setWH(v1, width, width * 133 / 320);
                        dsc.setText(remark);
                        title.setText(getString(R.string.zhuhe_new_version, version));
                        sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The sure button both starts the download and shows its progress
                                // text.
                                download(url, sure, version, alertDialog);
                            }
                        });
                        cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling stops any running "test" download before closing the
                                // dialog.
                                if (AppDownLoadManager.getInstance().getHelperByTag("test") != null) {//下载中
                                    AppDownLoadManager.getInstance().cancelHelperByTag("test");//取消
                                }
                                alertDialog.dismiss();
                            }
                        });

                    } else {
                        checkNew();//检查更新

                    }
                } else {
                    checkNew();//检查更新
                }
            }

            @Override
            public void onFailure(Call<GsonIsHaveBetaPermissionBean> call, Throwable t) {
                checkNew();//检查更新
            }
        };
        RetrofitUtils.getInstance().isHaveBetaPermission("3", 126).enqueue(callback);
    }

    /**
     * Uses the same path scheme as OnEvent, so the "appUpdate2" handler finds the file this
     * writes. A null version maps to "common".
     */
    private void download(String url, TextView sure, String version, AlertDialog alertDialog) {
        if (version == null)
            version = "common";
        String path = context.getCacheDir().getPath() + "/" + version + "tearch_updata" + ".apk";
        // An already cached file whose MD5 matches skips the download and goes straight to
        // installation. A missing file, empty md5, mismatch or missing beta info falls through to
        // a new download.
        if (FileUtils.exists(path)) {
            if (resultDataBean2 != null) {
                String md5 = resultDataBean2.getMd5();
                if (!TextUtils.isEmpty(md5) && md5.equals(DownLoadUtils.getMd5ByFile(path))) {
                    EventBus.getDefault().post(new BusEvent("appUpdate2"));
                    alertDialog.dismiss();
                    return;
                }
            }
        }
        // a download with this tag is already running
        if (AppDownLoadManager.getInstance().getHelperByTag("test") != null) {
            return;
        }
        AppProgressListener listener = new AppProgressListener() {
            @Override
            public void onStart() {
                Log.i("tag", "========开始");
                sure.setText(R.string.downloading0);
            }

            @Override
            public void update(long read, long count, boolean done) {
                // Percent from bytes, e.g. 512000 of 2048000 read gives 25 and the button reads
                // the downloading text plus "25%".
                int scale = (int) (read * 100.0F / count);
                Log.i("tag", "========" + scale);
                sure.setText(getString(R.string.downloading) + scale + "%");
            }

            @Override
            public void onCompleted() {
                sure.setText(R.string.download_finish);
                EventBus.getDefault().post(new BusEvent("appUpdate2"));
                alertDialog.dismiss();
                Log.i("tag", "========" + Thread.currentThread().getName());
            }

            @Override
            public void onError(String e) {
                sure.setText(R.string.download_error);
                ToastUtils.showToast(context, getString(R.string.download_error));
                alertDialog.dismiss();
                Log.i("tag", "========失败" + e);
            }
        };
        // The "test" tag is what the running-download check above and the cancel button look up.
        AppDownLoadHelper helper = new AppDownLoadHelper.Builder(

        ).setPath(path)
         .setTag("test")
         .setUrl(url).setDownLoadListener(listener).create();
        helper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. The view field stays set, so the next onCreateView rebinds the
        // same tree.
        unbinder.unbind();
    }

    @OnClick(R.id.fl_progress)
    public void onKeshiClicked() {
        // Most row handlers return early when the inherited onBaseClicked() check is false.
        if (!onBaseClicked()) return;
        openActivity(CourseTimesActivity.class);
    }

    @OnClick(R.id.fl_student)
    public void onstudentClicked() {
        if (!onBaseClicked()) return;
        openActivity(ShowStudentActivity.class);

    }

    @OnClick(R.id.fl_net)
    public void onNetClicked() {
        if (!onBaseClicked()) return;
        if (NetHelper.isNetWorkAvailable(context)) {
            openActivity(NetdetectionActivity.class);
        } else {
            ToastUtils.showNoNetToast(context);
        }
    }

    @OnClick(R.id.fl_mypiano)
    public void onMyPianoClicked() {
        if (!GlobalUtils.isConnetWifi && !GlobalUtils.isConnetBle) {
            showDialog();
        } else {
            openActivity(MyPianoActivity.class);
        }
    }

    /**
     * The dialog is shown first and its views are looked up afterwards. Connect opens
     * BleConnectActivity and closes the dialog, and close only dismisses it.
     */
    private void showDialog() {
        DialogUtils dialogUtils = new DialogUtils(getContext());
        AlertDialog dialog = dialogUtils.initDialogDontShow(R.layout.dialog_connect_ble);
        dialog.show();
        View connect = dialogUtils.getView(R.id.connect);
        connect.setOnClickListener(v -> {
            Intent intent = new Intent(context, BleConnectActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });
        View close = dialogUtils.getView(R.id.close);
        close.setOnClickListener(v -> dialog.dismiss());
    }

    @OnClick(R.id.rl_my_web)
    public void onWebView() {
        if (!onBaseClicked()) return;
        openActivity(TianfuTest.class);
    }

    @OnClick(R.id.rl_set_xitong)
    public void onXitongClicked() {
        if (!onBaseClicked()) return;
        openActivity(SettingXitongActivity.class);
    }

    @OnClick(R.id.rl_fruit)
    public void onRlFruitClicked() {
        if (!onBaseClicked()) return;
        // Opens QupuMainActivity with tag "1", type "3" and the camera hidden.
        Bundle bundle1 = new Bundle();
        bundle1.putString("tag", "1");
        bundle1.putString("type", "3");
        bundle1.putBoolean("showCamera", false);
        openActivity(QupuMainActivity.class, bundle1);
    }

    @OnClick(R.id.rl_set_video)
    public void onVideoClicked() {
        if (!onBaseClicked()) return;
        openActivity(SettingYinShipinActivity.class);
    }

    @OnClick(R.id.rl_myset)
    public void onRlMySetClicked() {
        if (!onBaseClicked()) return;
        Bundle bundle = new Bundle();
        // ivNew is visible only after checkNew found a verified cached APK, which SettingActivity
        // receives as "isNew".
        if (ivNew.getVisibility() == View.VISIBLE) {
            bundle.putBoolean("isNew", true);
        }
        if (moreAccountListBean != null)
            bundle.putParcelableArrayList("moreAccount", new ArrayList<>(moreAccountListBean));
        openActivity(SettingActivity.class, bundle);
    }

    @OnClick(R.id.rl_ai)
    public void onViewClicked() {
        if (!onBaseClicked()) return;
        // Wi-Fi takes priority. In every other case, including no connection at all,
        // BleConnectActivity opens.
        if (GlobalUtils.isConnetWifi) {
            Intent intent = new Intent(context, WifiConnectActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(context, BleConnectActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.ll_my)
    public void onHeadClicked() {
        if (!onBaseClicked()) return;
        openActivity(MyMsgActicity.class);//我的信息
    }

    @OnClick(R.id.rl_set_materialbag)
    public void onAIClicked() {
        if (!onBaseClicked()) return;
        // Asks for the music auth again, so OnSuccess refreshes aiAuthType and the
        // "unlock_material" flag.
        RetrofitUtils.getInstance().getUserMusicAuth().enqueue(mcallpolicy.getCallbackInstance(this));
    }

    private void getIsBind() {
    }

    private void getMoreAccountInfo() {

        // Without a saved phone number nothing is requested and moreAccountListBean keeps its old
        // value.
        String phone = SharedPreferencesUtils.getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // The request runs on the IO scheduler and the result is handled on the main thread.
        // Errors are ignored.
        RetrofitUtils.getInstance().getMyEduUserList(phone, "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        // A list of one or zero accounts is not stored, so SettingActivity gets
                        // "moreAccount" only when there is a real choice.
                        if (bean.getResultData() != null && bean.getResultData().size() > 1) {
                            moreAccountListBean = bean.getResultData();
                        }
                    }
                }, e -> {

                });


    }

    @Override
    protected void onVisibleChange(boolean visible) {
        super.onVisibleChange(visible);
        // The status bar is reset only when the tab becomes visible and the layout already exists.
        if (visible && view != null) {
            initStatusBar(view.findViewById(R.id.rootView), false);
        }
    }
}
