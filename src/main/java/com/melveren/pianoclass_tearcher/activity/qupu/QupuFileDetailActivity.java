/*
 * Pages through a list of local image file paths, lets the user crop or delete the current image,
 * and reports each change on EventBus as a PicEvent. Setup runs in onCreateOriginal, reached from
 * onCreate through the timer. initView reads the start index and path list from the intent and
 * shows the bottom area, then getData builds the adapter again. mPosition tracks the visible page
 * and is shared by crop, delete and the rebuild after each change. Crop sends the path and index
 * to CropImageActivity, and a result for request 2002 swaps the new path into the same slot.
 */
package com.melveren.pianoclass_tearcher.activity.qupu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.QupuPageFileAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.eventbus.PicEvent;
import com.melveren.pianoclass_tearcher.utils.DialogUtils;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.view.CropImageActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QupuFileDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.viewPage)
    ViewPager viewPage;
    private QupuPageFileAdapter adapter;
    @BindView(R.id.tv_pages)
    TextView tvPages;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_contener)
    View flContener;

    /**
     * Index of the visible page, kept current by the page listener and adjusted after deletes.
     */
    private int mPosition;
    private List<String> qupuList =  new ArrayList<>();

    final void onCreateOriginal( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qupu_detail);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        flContener.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.delete);
        mPosition = getIntent().getIntExtra("position", 0);
        // This can be null when the extra is absent; getData, onBottomClicked and onRightClicked
        // check for that before using the list.
        qupuList = getIntent().getStringArrayListExtra("data");
        viewPage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                tvPages.setText(position + 1 + "/" + qupuList.size());
                mPosition = position;
            }
        });
    }

    private void getData() {
        // Runs again after each delete or crop, creating a fresh adapter over the same list.
        if (qupuList == null)
            return;
        adapter = new QupuPageFileAdapter(qupuList,QupuFileDetailActivity.this);
        viewPage.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        tvPages.setText("1/" + qupuList.size());

        if (qupuList.size() > mPosition){
            viewPage.setCurrentItem(mPosition);
        }
    }

    @OnClick(R.id.ll_back)
    public void onBackClicked() {
        finish();
    }

    @OnClick(R.id.fl_contener)
    public void onBottomClicked() {
        if (!onBaseClicked() || qupuList == null){
            return;
        }
        Intent intent = new Intent(mContext, CropImageActivity.class);
        intent.setData(Uri.fromFile(new File(qupuList.get(mPosition))));
        intent.putExtra("crop_image_w", 1200);
        intent.putExtra("crop_image_h", 1600);
        // The index travels with the intent, so the result handler knows which slot to replace.
        intent.putExtra("position", mPosition);
        mContext.startActivityForResult(intent, 2002);
    }

    @OnClick(R.id.tv_right)
    public void onRightClicked() {
        if (qupuList != null && qupuList.size() > 0){
            DialogUtils utils = new DialogUtils(mContext);
            utils.showDialog(mContext,mContext.getString(R.string.is_delete_qupu));
            utils.setCallBack(new DialogUtils.Callback() {
                @Override
                public void confim() {
                    ToastUtils.showToast(mContext,getString(R.string.delete_success));
                    // Posts the removed path with type 0; crop results use type 3.
                    EventBus.getDefault().post(new PicEvent(0,qupuList.remove(mPosition)));
                    // The removal happens before the step back, so on the last item the index now
                    // equals the size. For example, deleting index 2 of 3 leaves 2 items and moves
                    // to index 1. Deleting the only item gives -1, which closes the screen.
                    if (mPosition == qupuList.size()){
                        mPosition--;
                    }
                    if (mPosition < 0 ){
                        finish();
                        return;
                    }
                    getData();
                }

                @Override
                public void cancle() {

                }
            });

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode ==   Activity.RESULT_OK ) {
            if (requestCode == 2002) {
                String path = data.getStringExtra("crop_path");
                if (path != null) {
                    File file = new File(path);
                    int position = data.getIntExtra("position",-1);
                    // Only an index still inside the list is replaced, e.g. 0 to 4 for 5 items; a
                    // stale index or a missing one (-1) is dropped silently.
                    if ( position >= 0 && position <= (qupuList.size() - 1 ) ){
                        qupuList.remove(position);
                        // Removing and then adding at the same index keeps the list's order and
                        // size.
                        qupuList.add(position,path);
                        EventBus.getDefault().post(new PicEvent(3,path,position));
                        getData();
                    }
                } else {
                    // Only a missing crop_path shows this toast; a non-OK result code or another
                    // request code is ignored.
                    Toast.makeText(this, getString(R.string.screenshot_failed), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    // Timed through the woven hook, which runs onCreateOriginal
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        QupuFileDetailActivityTimer.logOnCreateTime(this, savedInstanceState);
    }
}
