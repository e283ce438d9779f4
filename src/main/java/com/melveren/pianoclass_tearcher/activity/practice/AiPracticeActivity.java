/*
 * Shows the AI practice screen, where a category list drives a ViewPager2 through
 * QupuCategoryHelper. Setup runs initView, then getData, then the click wiring, so the helper
 * exists before any result arrives. getData zips the recent-practice list (or an empty placeholder
 * when aiType is not 1) with the music library, converts the pair on an IO thread and hands it to
 * the helper on the main thread. One field holds the running request so that reloads and onDestroy
 * can cancel it. A "refreshAiRecent" bus event reloads the data and "changeCourseMusicBox" closes
 * the screen.
 */
package com.melveren.pianoclass_tearcher.activity.practice;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.commonlib.ExtKt;
import com.example.commonlib.ViewKt;
import com.example.commonlib.base.BusEvent;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.activity.qupu.QupuSearchActivityLand;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.NetHelper;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.category.QupuCategoryHelper;
import com.melveren.pianoclass_tearcher.view.category.QupuCategoryWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ysgq.yuehyf.com.communication.bean.GsongetMusicLibraryBoxBean;
import ysgq.yuehyf.com.communication.entry.practice.RecentPracticeBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

public class AiPracticeActivity extends BaseActivity {

    TextView title;
    RecyclerView rvCategory;
    private QupuCategoryHelper mCategoryHelper;
    /**
     * Read from the "aiType" intent extra, and 0 when the extra is absent; only the value 1
     * fetches recent practice data here.
     */
    private int aiType = 0;
    /**
     * Holds the latest request; it is disposed before being replaced in getData and again in
     * onDestroy.
     */
    private Disposable disposable;
    ViewPager2 vpContent;

    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared static landscape flag before the layout is inflated.
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_ai_practice);
        aiType = getIntent().getIntExtra("aiType", 0);
        initView();
        initData();
        onclick();
    }


    private void initView() {
        vpContent = (ViewPager2) findViewById(R.id.vp_content);
        title = (TextView) findViewById(R.id.toolbar_title);
        rvCategory = (RecyclerView) findViewById(R.id.rv_category);
        // The helper gets both the category list and the pager, plus aiType and the "courseId"
        // extra; it must exist before getData's result callback uses it.
        mCategoryHelper = new QupuCategoryHelper(this, rvCategory, vpContent);
        mCategoryHelper.setMustInfo(aiType, getIntent().getStringExtra("courseId"), null, null, null);
    }

    public void OnMainEvent(String msgEvent) {
        super.OnMainEvent(msgEvent);
        if ("changeCourseMusicBox".equals(msgEvent)) {
            finish();
        }
    }


    private void initData() {
        getData();
    }

    private void onclick() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The send button reruns the whole load, including the network check.
        findViewById(R.id.btn_send).setOnClickListener(v -> initData());
        ViewKt.setOnDelayClickListener(findViewById(R.id.et_search), 500L, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Re-targets the activity's own starting intent, so extras such as aiType and
                // courseId travel to the search screen along with isAiPractice.
                Intent intent = getIntent();
                intent.setClass(AiPracticeActivity.this, QupuSearchActivityLand.class);
                intent.putExtra("isAiPractice", aiType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void OnSuccess(HttpUrl url, Object object) {
        super.OnSuccess(url, object);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvent event) {
        if ("refreshAiRecent".equals(event.msg)) {
            getData();
        }
    }

    private void getData() {

        // Without a network the method shows a toast and returns, so the data already on screen
        // stays.
        if (!NetHelper.isNetWorkAvailable(AiPracticeActivity.this)) {
            ToastUtils.showNoNetToast(AiPracticeActivity.this);
            return;
        }
        // Cancelling the earlier request keeps a slower, older response from overwriting a newer
        // one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // zip waits for one item from each source and pairs them; the placeholder emits a single
        // empty RecentPracticeBean at once, so the pair is ready when the library request
        // delivers.
        disposable = Observable.zip(aiType == 1 ? ExtKt.toRxJava(RetrofitUtils.getInstance().getRecentlyMusic()) : Observable.create(new ObservableOnSubscribe<RecentPracticeBean>() {
            @Override
            public void subscribe(ObservableEmitter<RecentPracticeBean> observableEmitter) throws Exception {
                RecentPracticeBean recentPracticeBean = new RecentPracticeBean();
                observableEmitter.onNext(recentPracticeBean);
            }
        }), ExtKt.toRxJava(RetrofitUtils.getInstance().getMusicLibrary()), new BiFunction<RecentPracticeBean, GsongetMusicLibraryBoxBean, QupuCategoryWrapper>() {
            @Override
            public QupuCategoryWrapper apply(RecentPracticeBean recentPracticeBean, GsongetMusicLibraryBoxBean gsongetMusicLibraryBoxBean) {
                return QupuCategoryHelper.convertData(recentPracticeBean, gsongetMusicLibraryBoxBean);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<QupuCategoryWrapper>() {
            @Override
            public void accept(QupuCategoryWrapper qupuCategoryWrapper) throws Exception {

                mCategoryHelper.notifyDataChanged(qupuCategoryWrapper);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // String.valueOf turns a null error message into the text "null" instead of
                // throwing.
                ToastUtils.showToast(mContext, String.valueOf(throwable.getMessage()));
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a still-running load stops its result from reaching the helper after the
        // screen is gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // Routed through the woven proxy, which times the original onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AiPracticeActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
