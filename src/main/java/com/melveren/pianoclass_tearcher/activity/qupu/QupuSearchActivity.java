/*
 * Searches the sheet-music library by the keyword typed into a text field and lists the results in
 * a RecyclerView with pull-to-refresh. Every text edit, and the keyboard's search key, cancels and
 * re-posts one Handler message 500 ms later, so getData runs only once typing pauses. The intent
 * extras pick the backend: an RxJava AI-library call when isAiPractice is positive, otherwise one
 * of two Retrofit calls whose results return through OnSuccess/OnFailed. Each path refills the
 * shared qupuList in place, hands the keyword to the adapter and switches the empty-state view.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupukulistAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.ListEvent;
import com.melveren.pianoclass_tearcher.utils.GraffitiHelp;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.bean.GsonAiMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.entry.LibraryListBean;
import ysgq.yuehyf.com.communication.entry.MusicListBean;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class QupuSearchActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.list)
    RecyclerView recyclelist;
    @BindView(R.id.swipe_list)
    SwipeRefreshLayout swipeList;
    /**
     * Owned here and shared by reference with the adapter, so results are swapped in with
     * clear/addAll rather than by assigning a new list.
     */
    private final List<LibraryListBean> qupuList = new ArrayList<>();
    private QupukulistAdapter2 adapter;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.tv_nomsg)
    TextView tvNomsg;
    @BindView(R.id.rl_nomsg)
    RelativeLayout rlNomsg;
    private String subjectId, type;
    private String courseId;
    private String otherCourseId;
    /**
     * Zero selects the course-library search; any positive value selects the AI-library search and
     * also lifts the subjectId requirement in getData.
     */
    private int isAiPractice = 0;
    private String studentId;
    private String keyword;
    private Handler msearchHandler;
    /**
     * The only message type the handler acts on; reusing one code lets removeMessages cancel
     * whichever search is pending.
     */
    private static final int MESSAGE_FILTER = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // These extras must be read before initView, because the adapter constructor receives
        // courseId, otherCourseId, studentId and isAiPractice; subjectId and type are read
        // afterwards but are used only in getData, which at the earliest runs 500 ms after an edit
        // or on a refresh.
        isAiPractice = getIntent().getIntExtra("isAiPractice", 0);
        courseId = getIntent().getStringExtra("courseId");
        otherCourseId = getIntent().getStringExtra("otherCourseId");
        studentId = getIntent().getStringExtra("studentId");
        initView();
        subjectId = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
    }

    private void initView() {
        msearchHandler = new SearchHandler();
        searchEtInput.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        searchEtInput.addTextChangedListener(this);
        searchEtInput.requestFocus();
        searchEtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key re-posts the same delayed message instead of calling getData
                // directly. Typing at 0 ms and pressing search at 200 ms therefore gives one
                // request, at 700 ms.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    msearchHandler.removeMessages(MESSAGE_FILTER);
                    msearchHandler.sendEmptyMessageDelayed(MESSAGE_FILTER, 500);
                    GraffitiHelp.hideSoftInput(QupuSearchActivity.this);
                    return true;
                }
                return false;
            }
        });
        adapter = new QupukulistAdapter2(mContext, qupuList, R.layout.item_qupu_main, courseId,
                otherCourseId, studentId, isAiPractice);
        recyclelist.setLayoutManager(new LinearLayoutManager(mContext));
        recyclelist.setAdapter(adapter);
        swipeList.setEnabled(true);

        // Pull-to-refresh re-runs the search with the text currently in the field.
        swipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Each guard stops the refresh spinner before returning, so the list keeps its previous
     * contents. With an empty keyword, or with no subjectId outside AI practice, no request is
     * made.
     */
    public void getData() {

        if (TextUtils.isEmpty(subjectId) && isAiPractice == 0) {
            swipeList.setRefreshing(false);
            return;
        }
        keyword = searchEtInput.getText().toString();
        if (TextUtils.isEmpty(keyword)) {
            swipeList.setRefreshing(false);
            return;
        }
        if (!NetHelper.isNetWorkAvailable(mContext)) {
            swipeList.setRefreshing(false);
            ToastUtils.showNoNetToast(mContext);
            return;
        }

        // A positive isAiPractice wins over courseId; for the two Retrofit calls below, an empty
        // courseId picks the caller's own library search.
        if (isAiPractice > 0) {
            RetrofitUtils.getInstance().getAiMusicLibraryByWords(keyword)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GsonAiMusicLibraryBoxBean>() {
                        @Override
                        public void accept(GsonAiMusicLibraryBoxBean gsonAiMusicLibraryBoxBean) throws Exception {
                            swipeList.setRefreshing(false);
                            // The list is cleared before the response is checked, so an empty or
                            // null result removes the old rows and shows the no_qupu message.
                            qupuList.clear();
                            List<LibraryListBean> resultData = gsonAiMusicLibraryBoxBean.getResultData();
                            if (resultData != null && resultData.size() > 0) {
                                qupuList.addAll(resultData);
                                adapter.setKeyWord(keyword);
                            }
                            adapter.notifyDataSetChanged();
                            if (qupuList != null && qupuList.size() >= 1) {
                                rlNomsg.setVisibility(View.GONE);
                            } else {
                                rlNomsg.setVisibility(View.VISIBLE);
                                tvNomsg.setText(R.string.no_qupu);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // A failure only stops the spinner, so the rows from the previous search
                        // stay on screen.
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            swipeList.setRefreshing(false);
                        }
                    });

        } else if (TextUtils.isEmpty(courseId)) {
            // The response arrives through the callback policy in OnSuccess or OnFailed, not here.
            RetrofitUtils.getInstance().getMyMusicLibraryBoxByKeyword(keyword, subjectId, type, "2").enqueue(mcallpolicy.getCallbackInstance(this));
        } else {
            RetrofitUtils.getInstance().searchMusicLibraryBox(keyword, subjectId, type, "2").enqueue(mcallpolicy.getCallbackInstance(this));
        }
    }

    @Override
    public void OnSuccess(HttpUrl api, Object result) {
        super.OnSuccess(api, result);
        swipeList.setRefreshing(false);
        // Only GsongetMusicLibraryBoxBean results refill the list; any other result type just
        // stops the spinner.
        if (result instanceof GsongetMusicLibraryBoxBean) {
            GsongetMusicLibraryBoxBean gsongetMusicLibraryBoxBean = (GsongetMusicLibraryBoxBean) result;
            List<GsongetMusicLibraryBoxBean.ResultDataBean> resultData = gsongetMusicLibraryBoxBean.getResultData();
            qupuList.clear();
            if (resultData != null && resultData.size() > 0) {
                // Only the library list of the first result entry is shown, and any later entries
                // are ignored.
                qupuList.addAll(resultData.get(0).getLibraryList());
                adapter.setKeyWord(keyword);
            }
            adapter.notifyDataSetChanged();
            if (qupuList != null && qupuList.size() >= 1) {
                rlNomsg.setVisibility(View.GONE);
            } else {
                rlNomsg.setVisibility(View.VISIBLE);
                tvNomsg.setText(R.string.no_qupu);
            }
        }
    }

    @Override
    public void OnFailed(int code, String crror) {
        super.OnFailed(code, crror);
        swipeList.setRefreshing(false);
    }


    /**
     * Any ListEvent of MusicListBean delivered on the main thread closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListEvent<MusicListBean> event) {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.clean)
    public void onViewClicked() {
        // Emptying the field fires afterTextChanged, which hides this button and schedules a
        // search that getData then drops because the keyword is empty.
        searchEtInput.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit pushes the pending search back by 500 ms. For example, keys at 0, 300 and 600
        // ms give a single request at 1100 ms.
        msearchHandler.removeMessages(MESSAGE_FILTER);
        msearchHandler.sendEmptyMessageDelayed(MESSAGE_FILTER, 500);
        // Visibility only changes when the length crosses zero. Typing "ab" after "a" returns
        // early, and deleting down to "" hides the button.
        if (s.length() > 1 && clean.getVisibility() == View.VISIBLE) {
            return;
        }
        if (s.length() > 0) {
            clean.setVisibility(View.VISIBLE);
        } else {
            clean.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending delayed search so that getData cannot run after the activity is
        // destroyed.
        msearchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Built with the no-argument Handler constructor in initView on the main thread, so
     * handleMessage, and with it getData, runs on the main looper.
     */
    private class SearchHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MESSAGE_FILTER) {
                getData();
            }
        }
    }
}
