/*
 * Shows one music library's pieces in a list with a header of library details, lets the user pick
 * pieces to add to a course, and plays a piece's accompaniment in a bottom popup. onCreate reads
 * intent extras and parses courseId into one of three upload modes. It then builds the list in
 * initView, and getData requests the library detail, whose result OnSuccess appends to qupuList,
 * the list shared with the adapter. The selection is collected in checkQupuList through
 * changeCheck and sent by onViewClicked to the endpoint the upload mode selects. Playback runs
 * from a NewMusicListBean event through showpupMidi and onPlay, with playState tracking 0 idle, 1
 * playing and 2 paused.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupuListAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.ListEvent;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.MediaPlayerHelp;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean2;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean3;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.EduMusicchapterServiceBean;
import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.NewMusicListBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuListActivity2 extends BaseActivity {

    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private QupuListAdapter2 adapter;
    private String otherCourseId;
    /**
     * Backs the adapter directly, because initView passes this same list to it, so it is filled in
     * place and never reassigned.
     */
    private final List<EduMusicchapterServiceBean> qupuList = new ArrayList<>();
    /**
     * Pieces the user has ticked. changeCheck adds and removes them by equals, onViewClicked
     * uploads them, and mode 3 replaces the list with a copy of the adapter's checked items.
     */
    private List<NewMusicListBean> checkQupuList = new ArrayList<>();
    /**
     * Count from the "size" extra, added to the selection size when changeCheck enforces the limit
     * of 12.
     */
    private int size;
    /**
     * From the "isAipractice" extra. Above 0 it switches getData to the other detail endpoint and
     * leaves the right button's text unset; 3 makes the right button only copy the selection.
     */
    private int isAipractice;
    private TextView tv_name;
    private TextView tv_author;
    private TextView tv_count;
    private ImageView iv_piano_class;
    private int libraryShowType = 0;
    private String courseId;
    private String studentId;
    private boolean isFromSearch;
    private String libraryId;
    String keyWords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qupulist);
        ButterKnife.bind(this);
        // courseId may carry a suffix after a colon that picks the upload mode. "123:bk" or
        // "123:hzk" sets isclass. "123:" splits to just ["123"], because split drops trailing
        // empty strings, and sets isotm. A plain "123" sets isoto. "123:other" sets no flag, so
        // onViewClicked has no call to make. Whenever a colon is present, the field keeps only the
        // part before it.
        courseId = getIntent().getStringExtra("courseId");
        if (!TextUtils.isEmpty(courseId)) {
            if (courseId.split(":").length > 1) {
                if (courseId.split(":")[1].equals("bk") || courseId.split(":")[1].equals("hzk")) {
                    isclass = true;
                }
                courseId = courseId.split(":")[0];
            } else {
                if (courseId.endsWith(":")) {
                    isotm = true;
                    courseId = courseId.split(":")[0];
                } else {
                    isoto = true;
                }
            }
        }
        // These extras must be read before initView, which hands otherCourseId and studentId to
        // the adapter.
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        studentId = getIntent().getStringExtra("studentId");
        isFromSearch = getIntent().getBooleanExtra("isQuPuFromSearch", false);
        libraryId = getIntent().getStringExtra("libraryId");
        initView();
        showProgressDialog();
        getData();
    }

    /**
     * Builds the list with a header for library name, intro, count and cover, which OnSuccess
     * fills later. The adapter is given the raw courseId extra with its suffix, not the stripped
     * field.
     */
    private void initView() {
        //头部
        View headView = LayoutInflater.from(QupuListActivity2.this).inflate(R.layout.activity_musiclist_head, null);
        tv_name = headView.findViewById(R.id.tv_name);
        tv_author = headView.findViewById(R.id.tv_author);
        tv_count = headView.findViewById(R.id.tv_count);
        iv_piano_class = headView.findViewById(R.id.iv_piano_class);
        // tv_count keeps the layout's visibility and is made visible only when the screen was not
        // opened from search.
        if (!isFromSearch) {
            tv_count.setVisibility(View.VISIBLE);
        }

        keyWords = getIntent().getStringExtra("keyword");
        String tag = getIntent().getStringExtra("tag");
        size = getIntent().getIntExtra("size", 0);
        isAipractice = getIntent().getIntExtra("isAipractice", 0);
        // The add-course label is set only when tag is not "1" and no AI-practice mode is active.
        if (!"1".equals(tag) && isAipractice <= 0) {
            tvRight.setText(R.string.add_course);
        }
        toolbarTitle.setText(R.string.music_detail);
        adapter = new QupuListAdapter2(mContext, qupuList, R.layout.item_qupu_list, tag, keyWords, isAipractice, getIntent().getStringExtra("courseId"), otherCourseId, studentId);
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclelist.setAdapter(adapter);
        recyclelist.addHeaderView(headView);
    }

    /**
     * Any ListEvent of MusicListBean delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> event) {
        finish();
    }

    /**
     * The popup must be shown first, because showpupMidi binds itemSongName, ivPlay and the other
     * player views used next; the bean's accompaniment then plays from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NewMusicListBean bean) {
        showpupMidi();
        this.mp3Path = bean.getAccompanyPath();
        itemSongName.setText(bean.getName());
        onMp3ReClicked();
    }

    /**
     * Requests the library detail named by the "id" extra. Without network it shows a toast and,
     * if nothing has loaded yet, reveals flContener; with an empty id it only shows a toast.
     */
    private void getData() {
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            if (qupuList == null || qupuList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
            return;
        }
        String musicLibraryId = getIntent().getStringExtra("id");
        if (TextUtils.isEmpty(musicLibraryId)) {
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
        } else {
            // The non-AI endpoint also takes the logged-in uid, and both endpoints pass keyWords.
            if (isAipractice <= 0) {
                RetrofitUtils.getInstance().getMusiclibraryDetail2(GlobalUtils.uid, musicLibraryId, keyWords)
                        .enqueue(mcallpolicy.getCallbackInstance(this));
            } else {
                RetrofitUtils.getInstance().getEleMusicLibraryDetail2(musicLibraryId, keyWords)
                        .enqueue(mcallpolicy.getCallbackInstance(this));
            }
        }
    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
        flContener.setVisibility(View.GONE);
        if (object instanceof GsonGetMusiclibraryDetailBean2) {
            GsonGetMusiclibraryDetailBean2.ResultDataBean result = ((GsonGetMusiclibraryDetailBean2) object).getResultData();
            if (result == null) return;
            List<EduMusicchapterServiceBean> list = result.getEduMusicchapterList();
            EduMusiclibraryBean eduMusiclibraryBean = result.getEduMusiclibrary();
            // Chapters are appended, not replacing what qupuList already holds.
            if (list != null)
                qupuList.addAll(list);
            libraryShowType = eduMusiclibraryBean.getLibraryShowType();
            adapter.setLibraryShowType(libraryShowType);
            adapter.notifyDataSetChanged();
            tv_name.setText(eduMusiclibraryBean.getName());
            tv_author.setText(eduMusiclibraryBean.getLibraryIntro());
            tv_count.setText(eduMusiclibraryBean.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(eduMusiclibraryBean.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        } else if (object instanceof GsonGetMusiclibraryDetailBean3) {
            GsonGetMusiclibraryDetailBean3.ResultDataBean result = ((GsonGetMusiclibraryDetailBean3) object).getResultData();
            if (result == null) return;
            List<EduMusicchapterServiceBean> list = result.getEduMusicchapterList();
            EduMusiclibraryBean eduMusiclibraryBean = result.getEduMusiclibrary();
            if (list != null)
                qupuList.addAll(list);
            libraryShowType = eduMusiclibraryBean.getLibraryShowType();
            adapter.setLibraryShowType(libraryShowType);
            adapter.notifyDataSetChanged();
            tv_name.setText(eduMusiclibraryBean.getName());
            tv_author.setText(eduMusiclibraryBean.getContent());
            tv_count.setText(eduMusiclibraryBean.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(eduMusiclibraryBean.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        }
    }

    /**
     * The empty-state container is shown only when nothing has loaded, so a failed retry keeps an
     * existing list visible.
     */
    @Override
    public void OnFailed(int code, String msg) {
        super.OnFailed(code, msg);
        if (qupuList == null || qupuList.size() == 0) {
            flContener.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        getData();
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }


    /**
     * Player popup state. view is inflated once and reused, while popWindow is created anew on
     * each showpupMidi call.
     */
    PopupWindow popWindow;
    View view;
    TextView itemSongName, tvTime;
    ImageView ivPlay;
    SeekBar sbPlay;
    private MediaPlayerHelp playerHelp;

    /**
     * Shows a full-screen, focusable popup at the bottom of the list with a transparent
     * background. The touch interceptor returns false, so touches get normal handling. Dismissing
     * the popup stops playback. Listeners and view lookups are redone on each call because the
     * inflated view is reused.
     */
    private void showpupMidi() {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.pup_llplay, null, false);
        }
        popWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popWindow.setTouchable(true);
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        popWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                onPlayStop();
            }
        });
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // iv_play toggles by playState and iv_replay restarts. The third id closes the
                // popup, which stops playback through the dismiss listener.
                switch (v.getId()) {
                    case R.id.iv_play: {
                        onMp3Clicked();
                    }
                    break;
                    case R.id.iv_replay:
                        onMp3ReClicked();
                        break;
                    case 2131297966:
                        popWindow.dismiss();
                        break;
                }
            }
        };
        view.findViewById(2131297966).setOnClickListener(onClickListener);
        view.findViewById(R.id.iv_play).setOnClickListener(onClickListener);
        view.findViewById(R.id.iv_replay).setOnClickListener(onClickListener);
        tvTime = view.findViewById(R.id.tv_time);
        itemSongName = view.findViewById(R.id.item_song_name);
        sbPlay = view.findViewById(R.id.sb_play);
        ivPlay = view.findViewById(R.id.iv_play);
        popWindow.showAtLocation(recyclelist, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Always starts the current mp3Path over through onPlay and shows the playing icon.
     */
    public void onMp3ReClicked() {
        onPlay(mp3Path);

        ivPlay.setImageResource(R.drawable.bofang1);

    }

    /**
     * Accompaniment path set by the NewMusicListBean event. playState is 0 when idle or finished,
     * 1 when playing and 2 when paused.
     */
    private String mp3Path;
    private int playState = 0;

    /**
     * Play/pause toggle driven by playState. Any unknown state restarts from the beginning.
     */
    public void onMp3Clicked() {

        if (playState == 0) {
            onPlay(mp3Path);
            ivPlay.setImageResource(R.drawable.bofang1);

        } else if (playState == 1) {
            onPlayPause();
            ivPlay.setImageResource(R.drawable.zanting);

        } else if (playState == 2) {
            onPlayStart();
            ivPlay.setImageResource(R.drawable.bofang1);

        } else {
            onPlay(mp3Path);
            ivPlay.setImageResource(R.drawable.bofang1);

        }
    }

    /**
     * Track length in ms, read in prepare and reused for the completion text.
     */
    int mp3Total;

    /**
     * Creates the helper once and reuses it, then sets the path and a new listener. Playback
     * itself begins in the listener's prepare callback.
     */
    public void onPlay(String mp3Path) {
        if (playerHelp == null)
            playerHelp = new MediaPlayerHelp();
        playerHelp.setPath(mp3Path);
        playerHelp.setPlayListener(new MediaPlayerHelp.PlayListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playState = 0;
                // The seek bar uses a 0–1000 scale. In playTime, time=30000 and totalTime=120000 give
                // progress 250.
                sbPlay.setProgress(1000);
                // Shows the total over the total, e.g. mp3Total=125000 gives "02:05 / 02:05".
                tvTime.setText(new DecimalFormat("00").format(mp3Total / 1000 / 60) + ":" + new DecimalFormat("00").format(mp3Total / 1000 % 60) + " / " + new DecimalFormat("00").format(mp3Total / 1000 / 60) + ":" + new DecimalFormat("00").format((mp3Total / 1000 % 60)));
                ivPlay.setImageResource(R.drawable.zanting);


            }

            @Override
            public void prepare() {

                // Starts only while the popup is still showing, so a popup dismissed during
                // preparation stays silent; playState still becomes 1.
                if (popWindow != null && popWindow.isShowing()) {
                    playerHelp.start();
                }
                playState = 1;
                mp3Total = playerHelp.getTotalTime();
                sbPlay.setProgress(0 / mp3Total);
                // Minutes are ms/1000/60 and seconds ms/1000%60, each padded to two digits.
                tvTime.setText(new DecimalFormat("00").format(0) + ":" + new DecimalFormat("00").format(0) + " / " + new DecimalFormat("00").format(mp3Total / 1000 / 60) + ":" + new DecimalFormat("00").format((mp3Total / 1000 % 60)));
                ivPlay.setImageResource(R.drawable.bofang1);
            }

            @Override
            public void noPrepare() {

            }

            @Override
            public void playTime(int time, int totalTime) {
                // Elapsed time is shown one second ahead, capped at the total. For example,
                // time=4500 and totalTime=125000 give shownTime=5500, shown as "00:05 / 02:05".
                int shownTime = (time + 1000) > totalTime ? totalTime : (time + 1000);
                // When totalTime is 0, the division is skipped and the time text is left unchanged.
                if (totalTime == 0) {
                    sbPlay.setProgress(1);
                } else {
                    sbPlay.setProgress((time * 1000) / totalTime);
                    tvTime.setText(new DecimalFormat("00").format((shownTime / 1000) / 60) + ":" + new DecimalFormat("00").format((shownTime / 1000) % 60) + " / " + new DecimalFormat("00").format((totalTime / 1000) / 60) + ":" + new DecimalFormat("00").format((totalTime / 1000) % 60));
                }
            }
        });
    }

    /**
     * Helper exceptions are only printed. playState resets to 0 only when stop() returns
     * normally.
     */
    public void onPlayStop() {
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.stop();
                playState = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With no helper yet, nothing happens. playState becomes 2 only if pause() returns normally.
     */
    public void onPlayPause() {
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.pause();
                playState = 2;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * playState becomes 1 only if start() returns normally.
     */
    public void onPlayStart() {
        if (playerHelp == null) {
            return;
        }
        if (playerHelp != null) {
            try {
                playerHelp.start();
                playState = 1;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Playback stops whenever the activity leaves the foreground.
     */
    @Override
    protected void onStop() {
        super.onStop();
        onPlayStop();
    }

    /**
     * Upload mode flags set from the courseId suffix in onCreate. At most one is set, and
     * onViewClicked checks isclass, then isotm, then isoto.
     */
    private boolean isoto = false;
    private boolean isclass = false;
    private boolean isotm = false;

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Returns early when onBaseClicked returns false.
        if (!onBaseClicked()) return;
        // Mode 3 only copies the adapter's checked items into checkQupuList and returns without
        // uploading.
        if (isAipractice == 3) {
            checkQupuList = new ArrayList<>(adapter.getCheckedMusicInfos());
            Log.e("ljx", "Qupu2 checkQupuList:" + checkQupuList);
            return;
        }
        if (checkQupuList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.plz_select_qupu));
            return;
        }
        showProgressDialog(getString(R.string.uploading));
        // Joins ids with commas, e.g. ids 7 and 9 give "7,9". The empty check above ensures the
        // builder is set.
        StringBuilder builder = null;
        for (NewMusicListBean bean : checkQupuList) {
            if (builder == null) {
                builder = new StringBuilder(bean.getId());
            } else {
                builder.append(",").append(bean.getId());
            }
        }
        if (TextUtils.isEmpty(otherCourseId))
            otherCourseId = "";
        // When studentId is present, it replaces the logged-in uid as the user the pieces are
        // uploaded for.
        String uid = GlobalUtils.uid;
        if (!TextUtils.isEmpty(studentId)) {
            uid = studentId;
        }
        // The button stays unclickable until a callback or the no-call exit re-enables it, so a
        // second tap cannot start a duplicate upload.
        tvRight.setClickable(false);
        Call<GsonSimpleBean> call = null;
        // isclass sends otherCourseId and uid, isotm sends uid, and isoto sends neither.
        if (isclass) {
            call = RetrofitUtils.getInstance().uploadEduCourseMusic(courseId, otherCourseId, builder.toString(), uid);
        } else if (isotm) {
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTM(courseId, builder.toString(), uid);
        } else if (isoto) {
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTO(courseId, builder.toString());
        }
        if (call == null) {
            stopProgressDialog();
            tvRight.setClickable(true);
            return;
        }
        call.enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                // On reply code "0" it posts "changeCourseMusicBox" and the selection list on
                // EventBus, then closes. Any other code shows the server message. A response that
                // is not successful only clears the dialog.
                if (response.isSuccessful()) {
                    GsonSimpleBean bean = response.body();
                    if ("0".equals(bean.getReplyCode())) {
                        ToastUtils.showToast(mContext, getString(R.string.qupu_uploading_success));
                        EventBus.getDefault().post("changeCourseMusicBox");
                        EventBus.getDefault().post(checkQupuList);
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, bean.getReplyMsg());
                    }
                }
                stopProgressDialog();
                tvRight.setClickable(true);
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                stopProgressDialog();
                finish();
                tvRight.setClickable(true);
            }
        });
    }


    /**
     * Toggles a piece in the selection. A piece is added only while the selected count plus size
     * is under 12. With size 9, a third piece checks 2+9=11 and is added; a fourth checks 3+9=12
     * and is refused with a toast.
     */
    public void changeCheck(NewMusicListBean bean) {
        if (contains(bean)) {
            checkQupuList.remove(bean);
        } else {
            if (checkQupuList.size() + size < 12) {
                checkQupuList.add(bean);
            } else {
                ToastUtils.showToast(mContext, getString(R.string.most_12));
            }
        }
    }


    /**
     * Membership uses NewMusicListBean.equals through List.contains.
     */
    public boolean contains(NewMusicListBean neMusiclib) {
        return checkQupuList.contains(neMusiclib);
    }
}
