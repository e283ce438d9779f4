/*
 * Shows one score library: a header with its name, description, score count and cover, then its
 * scores in a list, from which the user picks scores to attach to a course. onCreate parses the
 * intent, and the suffix of courseId sets one of three course-type flags. initView then builds the
 * header and picks an adapter, and getData sends the library request, whose reply arrives in
 * OnSuccess or OnFailed. changeCheck fills checkQupuList, capped at twelve together with size. The
 * right toolbar button uploads that selection to the endpoint that matches the flag set in
 * onCreate.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.practice.adapter.AiQupuListAdapter1;
import com.melveren.pianoclass_tearcher.adapter.QupuListAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.ListEvent;
import com.melveren.pianoclass_tearcher.utils.ImageLoadoptions;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean;
import ysgq.yuehyf.com.communication.bean.GsonGetMusiclibraryDetailBean3;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.entry.EduMusiclibraryBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.entry.MusicListInfo;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * 曲谱列表
 */
public class QupuListActivity extends BaseActivity {

    @BindView(R.id.fl_contener)
    FrameLayout flContener;
    private TextView tv_name;
    private TextView tv_author;
    private TextView tv_count;
    private ImageView iv_piano_class;
    /**
     * Count of scores already taken before this screen opened, from the "size" extra (default 0).
     * changeCheck adds it to the current selection to enforce the limit of twelve.
     */
    private int size;
    /**
     * The same list instance is handed to both adapters, so appending here and notifying updates
     * whichever adapter is attached.
     */
    private final List<MusicListInfo> qupuList = new ArrayList<>();
    /**
     * Scores the user has picked. It is posted on EventBus after a successful upload.
     */
    private List<MusicListInfo> checkQupuList = new ArrayList<>();
    private String courseId;
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private boolean isQuPuFromSearch;//是否从搜索列表跳转过来
    private String keyWord;//搜索关键字
    private QupuListAdapter adapter;
    private AiQupuListAdapter1 adapter1;
    private String otherCourseId;
    /**
     * The three flags come from the courseId format in onCreate, and at most one of them is set.
     * If none is set, onViewClicked sends no request.
     */
    private boolean isoto = false;
    private boolean isclass = false;
    private boolean isotm = false;
    private String studentId;
    /**
     * A value of zero or less, or exactly 3, uses QupuListAdapter, with 3 also marking it as an AI
     * class. Other positive values use AiQupuListAdapter1. Any positive value, including 3, uses
     * the second detail endpoint in getData.
     */
    private int isAipractice;
    private String libraryId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qupulist);
        ButterKnife.bind(this);
        courseId = getIntent().getStringExtra("courseId");
        if (!TextUtils.isEmpty(courseId)){
            // Java's split drops trailing empty strings. So "12:bk" gives ["12","bk"] and sets
            // isclass, while "12:" gives ["12"] and reaches the endsWith check below. "12:x" only
            // trims courseId to "12" and sets no flag.
            if (courseId.split(":").length > 1){
                if ("bk".equals(courseId.split(":")[1]) || "hzk".equals(courseId.split(":")[1])){
                    isclass = true;
                }
                courseId = courseId.split(":")[0];
            }else {
                // For example, "12:" sets isotm and becomes "12", while a plain "12" sets isoto
                // and stays unchanged.
                if (courseId.endsWith(":")){
                    isotm = true;
                    courseId = courseId.split(":")[0];
                }else {
                    isoto = true;
                }
            }
        }
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        studentId = getIntent().getStringExtra("studentId");
        isQuPuFromSearch = getIntent().getBooleanExtra("isQuPuFromSearch", false);
        keyWord = getIntent().getStringExtra("keyword");
        libraryId = getIntent().getStringExtra("libraryId");
        // initView must run before getData, because OnSuccess writes into the header views and
        // adapters created there.
        initView();
        showProgressDialog();
        getData();
    }

    private void initView() {
        // The header is inflated without a parent and attached to the list as a header view at the
        // end of initView.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_musiclist_head, null);
        tv_name = view.findViewById(R.id.tv_name);
        tv_author = view.findViewById(R.id.tv_author);
        tv_count = view.findViewById(R.id.tv_count);
        iv_piano_class = view.findViewById(R.id.iv_piano_class);
        // The count line is made visible only outside search mode. Otherwise it keeps the
        // visibility set in the layout.
        if (!isQuPuFromSearch) {
            tv_count.setVisibility(View.VISIBLE);
        }
        String tag = getIntent().getStringExtra("tag");
        size = getIntent().getIntExtra("size", 0);
        isAipractice = getIntent().getIntExtra("isAipractice", 0);
        // The right button gets its label only when tag is not "1" and the plain adapter is used.
        // Its click handler stays bound in every case.
        if (!"1".equals(tag)) {
            if (isAipractice <= 0 || isAipractice == 3)
                tvRight.setText(R.string.add_course);
        }
        toolbarTitle.setText(R.string.music_detail);
        // This local shadows the field and reads the raw extra, so the adapter receives courseId
        // with its ":" suffix still on it.
        String courseId = getIntent().getStringExtra("courseId");
        adapter = new QupuListAdapter(mContext, qupuList, R.layout.item_music_list, tag, keyWord, courseId,otherCourseId,studentId);
        adapter1 = new AiQupuListAdapter1(mContext, qupuList, R.layout.item_music_list_ai, isAipractice);
        adapter1.setLibraryId(libraryId);
        adapter1.setKeyword(keyWord);
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        if (isAipractice <= 0 || isAipractice == 3) {
            recyclelist.setAdapter(adapter);
            if (isAipractice == 3)
                adapter.setAiClass(true);
        }
        else {
            recyclelist.setAdapter(adapter1);
        }
        recyclelist.addHeaderView(view);
    }

    /**
     * Any ListEvent<MusicListBean> delivered to this activity closes it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> event) {
        finish();
    }


    private void getData() {
        // When offline, the retry container appears only if nothing has loaded yet, so rows that
        // are already shown stay visible. btn_send calls getData again.
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            ToastUtils.showNoNetToast(mContext);
            stopProgressDialog();
            if (qupuList == null || qupuList.size() == 0) {
                flContener.setVisibility(View.VISIBLE);
            }
            return;
        }
        String id = getIntent().getStringExtra("id");
        // The "id" extra identifies the library. Without it no request is made, and the result of
        // the request is routed to OnSuccess or OnFailed through mcallpolicy.
        if (TextUtils.isEmpty(id)){
            ToastUtils.showToast(mContext, getString(R.string.get_pu_fail));
            stopProgressDialog();
            return;
        } else if(isAipractice > 0)
            RetrofitUtils.getInstance().getEleMusicLibraryDetail2(id, keyWord)
                    .enqueue(mcallpolicy.getCallbackInstance(this));
        else
            RetrofitUtils.getInstance().getMusiclibraryDetail(GlobalUtils.uid, id, keyWord)
                    .enqueue(mcallpolicy.getCallbackInstance(this));
    }

    @Override
    public void OnSuccess(HttpUrl url, Object body) {
        super.OnSuccess(url, body);
        // Any successful reply hides the retry container, even before the body is checked.
        flContener.setVisibility(View.GONE);
        // The runtime type of the body decides which branch parses it. The two branches differ
        // only in bean type and in which adapters they notify.
        if (body instanceof GsonGetMusiclibraryDetailBean) {
            GsonGetMusiclibraryDetailBean.ResultDataBean resultData = ((GsonGetMusiclibraryDetailBean) body).getResultData();
            if (resultData == null) return;
            if (resultData.getMusicList() != null) {
                // Scores are appended to the list rather than replacing it.
                qupuList.addAll(resultData.getMusicList());
            }
            adapter.notifyDataSetChanged();
            EduMusiclibraryBean library = resultData.getEduMusiclibrary();
            // With no library bean, the list is still filled, but the header keeps its previous
            // text and image.
            if (library == null) return;
            tv_name.setText(library.getName());
            tv_author.setText(library.getContent());
            // The count text is the amount followed by the unit string, for example 20 followed by
            // R.string.shou.
            tv_count.setText(library.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(library.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        }
        else if (body instanceof GsonGetMusiclibraryDetailBean3){
            GsonGetMusiclibraryDetailBean3.ResultDataBean resultData = ((GsonGetMusiclibraryDetailBean3) body).getResultData();
            if (resultData == null) return;
            if (resultData.getMusicList() != null) {
                qupuList.addAll(resultData.getMusicList());
            }
            adapter.notifyDataSetChanged();
            // Both adapters are notified because either one may be attached to the list.
            adapter1.notifyDataSetChanged();
            EduMusiclibraryBean library = resultData.getEduMusiclibrary();
            if (library == null) return;
            tv_name.setText(library.getName());
            tv_author.setText(library.getContent());
            tv_count.setText(library.getAmout() + getString(R.string.shou));
            ImageLoader.getInstance().displayImage(library.getCover(), iv_piano_class, ImageLoadoptions.getFangOptions());
        }
    }

    @Override
    public void OnFailed(int code, String message) {
        super.OnFailed(code, message);
        // A failure shows the retry container only when the list is empty.
        if (qupuList == null || qupuList.size() == 0) {
            flContener.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_send)
    public void onBtnSendClicked() {
        getData();
    }

    @OnClick(R.id.back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // An empty selection only shows a toast and sends no request.
        if (checkQupuList.size() == 0) {
            ToastUtils.showToast(mContext, getString(R.string.plz_select_qupu));
            return;
        }
        showProgressDialog(getString(R.string.uploading));
        // Selected ids are joined with commas: ids 5, 8 and 13 give "5,8,13". The builder is never
        // null after the loop, because the selection is non-empty here.
        StringBuilder sBuilder = null;
        for (MusicListInfo qupu : checkQupuList) {
            if (sBuilder == null) {
                sBuilder = new StringBuilder(qupu.getId());
            } else {
                sBuilder.append(",").append(qupu.getId());
            }
        }
        Call<GsonSimpleBean> call = null;
        // A missing otherCourseId is replaced with an empty string before it is passed to the
        // class upload.
        if (TextUtils.isEmpty(otherCourseId))
            otherCourseId = "";
        String id;
        // The student id is used when one was given, otherwise the current user's uid. The
        // one-to-one upload does not take this id.
        if (!TextUtils.isEmpty(studentId)){
            id = studentId;
        }else {
            id = GlobalUtils.uid;
        }
        // The button is disabled while a request is in flight to block repeated uploads. Every
        // path below re-enables it, except a successful reply, which closes the screen.
        tvRight.setClickable(false);
        // If more than one flag were set, isclass would take priority over isotm, and isotm over
        // isoto.
        if (isclass){
            call = RetrofitUtils.getInstance().uploadEduCourseMusic(courseId, otherCourseId, sBuilder.toString(), id);
        }else if (isotm){
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTM(courseId, sBuilder.toString(), id);
        }else if (isoto){
            call = RetrofitUtils.getInstance().uploadEduCourseMusicOTO(courseId, sBuilder.toString());
        }
        // When no course type was recognised, the dialog and the button are restored without
        // sending anything.
        if (call == null) {
            stopProgressDialog();
            tvRight.setClickable(true);
            return;
        }
        call.enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful()) {
                    stopProgressDialog();
                    GsonSimpleBean bean = response.body();
                    // Reply code "0" means success. The screen then posts a "changeCourseMusicBox"
                    // string and the selected list on EventBus, then closes.
                    if ("0".equals(bean.getReplyCode())) {
                        ToastUtils.showToast(mContext, getString(R.string.qupu_uploading_success));
                        EventBus.getDefault().post("changeCourseMusicBox");
                        EventBus.getDefault().post(checkQupuList);
                        finish();
                    } else {
                        ToastUtils.showToast(mContext, bean.getReplyMsg());
                    }
                }
                // This runs on every response, including unsuccessful HTTP replies, which show no
                // message.
                stopProgressDialog();
                tvRight.setClickable(true);
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                // A network failure during upload closes the screen.
                stopProgressDialog();
                finish();
                tvRight.setClickable(true);
            }
        });
    }

    /**
     * Tapping a score toggles it. For example, with size 10 and one score picked, 11 < 12 allows a
     * second pick (total 12), and the next pick shows the limit toast.
     */
    public void changeCheck(MusicListInfo qupu) {
        if (contains(qupu)) {
            checkQupuList.remove(qupu);
        } else {
            if ((checkQupuList.size() + size) < 12) {
                checkQupuList.add(qupu);
            } else {
                ToastUtils.showToast(mContext, getString(R.string.most_12));
            }
        }
    }

    /**
     * Membership uses List.contains, so it follows MusicListInfo equality, the same test that
     * remove in changeCheck relies on.
     */
    public boolean contains(MusicListInfo qupu) {
        if (checkQupuList.contains(qupu)) {
            return true;
        } else {
            return false;
        }
    }
}
