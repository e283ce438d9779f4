/*
 * Shows an instrument sound picker. onCreate, reached through the timing proxy, sets the layout,
 * binds views and loads instrument groups from an XML asset. Group names fill a vertical list, and
 * the first group's instruments fill a three-column grid. chose swaps the grid contents to another
 * group in place. The search entry opens SearchYinseActivity with the same isAll flag and closes
 * this screen.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.YinseAdapter2;
import com.melveren.pianoclass_tearcher.adapter.YinseNameAdapter2;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.melveren.pianoclass_tearcher.utils.piano.XmlParseUtils;
import com.melveren.pianoclass_tearcher.view.WrapRecyclerView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

//音色管理
public class ChoseYinseTuttimanagerActivity extends BaseActivity {
    @BindView(R.id.recycle_name)
    WrapRecyclerView recycleName;
    @BindView(R.id.recyclelist)
    WrapRecyclerView recyclelist;
    /**
     * Read from the isAll extra, defaulting to true, and passed on unchanged to the search screen.
     */
    private boolean updateAll=false;
    private YinseNameAdapter2 yinseNameAdapter;
    private YinseAdapter2 adapter;
    /**
     * names and values are filled together in one loop, so index i in names is the name of the
     * group at values.get(i).
     */
    private final ArrayList<String> names = new ArrayList<>();
    private final List<XmlParseUtils.Instruments> values = new ArrayList<>();
    /**
     * Backing list shared with the grid adapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private final List<XmlParseUtils.Instrument> instrumentList = new ArrayList<>();

    /**
     * Runs only through MethodProxy_onCreate2, which wraps it with timing.
     */
    final void onCreate$original(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_chosetuttimanager_yinse);
        // Must follow setContentView, or the bound ids would not be found in the window.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            setTranslucentStatus(true);
        }

        initData();
    }

    private void initData() {
        updateAll = getIntent().getBooleanExtra("isAll",true);
        initData2();
        if (names != null && values != null) {
            recycleName.setLayoutManager(new LinearLayoutManager(mContext));
            yinseNameAdapter = new YinseNameAdapter2(mContext, names, R.layout.item_yinse_name);
            recycleName.setAdapter(yinseNameAdapter);

            // values must hold at least one group here because get(0) has no size check; the first
            // group is what the grid shows until chose is called.
            instrumentList.addAll(values.get(0).getInstrumentList());
            recyclelist.setLayoutManager(new GridLayoutManager(mContext, 3));
            adapter = new YinseAdapter2(mContext, instrumentList, R.layout.item_yinse_all,getIntent().getBooleanExtra("isAll",false));
            recyclelist.setAdapter(adapter);
        } else {
            ToastUtils.showToast(mContext, "获取数据失败");
        }
    }

    private void initData2() {
        try {
            // The asset file name comes from a string resource. Any failure to open or parse is
            // printed and leaves names and values as they were, empty on first load.
            InputStream inputStream = mContext.getAssets().open(getString(R.string.yingsecfg));
            XmlParseUtils parseUtils = new XmlParseUtils();
            List<XmlParseUtils.Instruments> lists = parseUtils.parserXml(inputStream);
            if (lists != null) {
                for (XmlParseUtils.Instruments instruments : lists) {
                    names.add(instruments.getName());
                    values.add(instruments);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * position must be a valid index into values. With three groups, chose(2) clears the grid
     * list, copies in group 2's instruments and redraws the grid.
     */
    public void chose(final int position) {
        instrumentList.clear();
        instrumentList.addAll(values.get(position).getInstrumentList());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
    @OnClick({R.id.linearLayout_seach, R.id.search_et_input})
    public void onseachClicked(){
        Intent intent=new Intent(this,SearchYinseActivity.class);
        intent.putExtra("isAll",updateAll);
        startActivity(intent);
        // This screen finishes after launching search, so it is not left underneath in the back
        // stack.
        finish();
    }

    // Goes through the woven proxy, which times onCreate$original
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ChoseYinseTuttimanagerActivity$_boostWeave.MethodProxy_onCreate2(this, savedInstanceState);
    }
}
