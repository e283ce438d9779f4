/*
 * Instrument search screen. Instruments are loaded from an XML asset. Typed text is filtered into
 * a result list after a 500 ms pause, and quick-pick tags are read from shared preferences under
 * "yinse" or taken from a default list. Picking a result or tag posts a BusEvent carrying the
 * instrument, then finishes. The "isAll" intent extra chooses "UPDATE_YINSE_ALL" or
 * "UPDATE_YINSE". Cancel reopens the selection screen with the same flag.
 */
package com.melveren.pianoclass_tearcher.activity.banke;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.commonlib.base.BusEvent;
import com.fynn.fluidlayout.FluidLayout;
import com.google.gson.Gson;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.piano.XmlParseUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class SearchYinseActivity extends BaseActivity {


    @BindView(R.id.matchlist)
    ListView matchlist;
    @BindView(R.id.search_et_input)
    EditText searchEtInput;
    @BindView(R.id.clean)
    ImageView clean;
    @BindView(R.id.fluid_layout)
    FluidLayout fluidLayout;
    @BindView(R.id.thistoryreocrd)
    TextView thistoryreocrd;


    /**
     * Kept in step with matchnames: list row i shows matchnames[i] and delivers matchlistd[i].
     */
    final List<XmlParseUtils.Instrument> matchlistd = new ArrayList<>();
    private final ArrayList<String> matchnames = new ArrayList<>();
    ArrayAdapter matchadapte = null;
    /**
     * Defaults to true when the launching intent has no "isAll" extra.
     */
    boolean updateAll = true;
    /**
     * Message 1 runs the filter on the main thread with the text current when it fires.
     */
    final Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String match = searchEtInput.getText().toString();
                matchlistd.clear();
                matchnames.clear();
                // Matching is a case-sensitive substring test on the instrument name, in the order
                // of instrumentList.
                if (!TextUtils.isEmpty(match)) {
                    for (XmlParseUtils.Instrument entry : instrumentList
                    ) {
                        if (entry.getName().contains(match)) {
                            matchlistd.add(entry);
                            matchnames.add(entry.getName());
                        }
                    }
                    // The tag area is hidden only when something matched. With no matches it keeps
                    // its previous visibility.
                    if (matchnames.size() > 0) {
                        thistoryreocrd.setVisibility(View.GONE);
                        fluidLayout.setVisibility(View.GONE);
                    }
                } else {
                    thistoryreocrd.setVisibility(View.VISIBLE);
                    fluidLayout.setVisibility(View.VISIBLE);
                }
                matchadapte.notifyDataSetChanged();

            }
        }
    };

    /**
     * Replaced in onCreate by the stored array when preferences parse to a non-null value.
     */
    private String[] tags = {"八音盒", "钢弦吉他", "小提琴", "弦乐合奏音色1", "长号"};
    private final List<XmlParseUtils.Instrument> instrumentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalUtils.goLandscape = true;
        setContentView(R.layout.activity_searchyinse);
        ButterKnife.bind(this);
        updateAll = getIntent().getBooleanExtra("isAll", true);
        SharedPreferences sp2 = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        try {
            // If parsing throws, the exception is swallowed and genTag is skipped, so no tags are
            // shown. A null result keeps the defaults and still builds the tags.
            String[] stored = gson.fromJson(sp2.getString("yinse", ""), new String[]{}.getClass());
            if (stored != null) tags = stored;
            genTag(true);
        } catch (Exception e) {
        }
        matchadapte = new ArrayAdapter(this, R.layout.item_seachwifilist, R.id.tv_wifi_name, matchnames);
        matchlist.setAdapter(matchadapte);
        // The position indexes matchlistd directly, so the two lists must not change between
        // filtering and the click.
        matchlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BusEvent busEvent = new BusEvent();
                if (updateAll)
                    busEvent.setMsg("UPDATE_YINSE_ALL");
                else
                    busEvent.setMsg("UPDATE_YINSE");
                busEvent.setData(matchlistd.get(i));
                EventBus.getDefault().post(busEvent);
                finish();
            }
        });

        searchEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Dropping the pending message before reposting means only the last edit within
                // 500 ms triggers a filter.
                myHandler.removeMessages(1);
                myHandler.sendEmptyMessageDelayed(1, 500);
                if (editable.toString().length() > 0) {
                    clean.setVisibility(View.VISIBLE);
                } else {
                    clean.setVisibility(View.INVISIBLE);
                }
            }
        });

        initData2();


    }

    /**
     * Rebuilds one text chip per entry of tags. The instrument lookup happens at click time, so
     * chips built before initData2 still work.
     */
    private void genTag(boolean sel) {
        fluidLayout.removeAllViews();
        fluidLayout.setGravity(Gravity.TOP);
        for (int i = 0; i < tags.length; i++) {
            TextView textView = new TextView(this);
            textView.setText(tags[i]);
            textView.setTextSize(18);
            textView.setBackgroundResource(R.drawable.text_bg);
            textView.setTextColor(Color.parseColor("#666666"));
            FluidLayout.LayoutParams layoutParams = new FluidLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(12, 12, 12, 12);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = ((TextView) view).getText().toString();
                    for (XmlParseUtils.Instrument entry : instrumentList
                    ) {
                        // The first instrument whose name equals the tag exactly is sent. A tag
                        // with no such instrument does nothing.
                        if (entry.getName().equals(tag)) {
                            BusEvent busEvent = new BusEvent();
                            if (updateAll)
                                busEvent.setMsg("UPDATE_YINSE_ALL");
                            else
                                busEvent.setMsg("UPDATE_YINSE");
                            busEvent.setData(entry);
                            EventBus.getDefault().post(busEvent);
                            finish();
                            break;
                        }
                    }
                }
            });
            fluidLayout.addView(textView, layoutParams);
        }
    }

    /**
     * Returns to the selection screen, passing the same isAll value, and closes this one.
     */
    @OnClick(R.id.tcancle)
    public void ontcancleClicked() {
        Intent intent = new Intent(this, ChoseYinseTuttimanagerActivity.class);
        intent.putExtra("isAll", updateAll);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.clean)
    public void oncleanClicked() {
        // Clearing the text fires afterTextChanged, which schedules a filter that empties the
        // results and shows the tags.
        searchEtInput.setText("");
        clean.setVisibility(View.INVISIBLE);

    }

    /**
     * Flattens every group parsed from the XML asset into instrumentList. On any error it logs and
     * keeps whatever was added. The stream is closed in all cases.
     */
    private void initData2() {
        InputStream inputStream = null;
        try {
            inputStream = mContext.getAssets().open(getString(R.string.yingsecfg));
            List<XmlParseUtils.Instruments> groups = new XmlParseUtils().parserXml(inputStream);
            if (groups != null) {
                for (XmlParseUtils.Instruments instruments : groups) {
                    instrumentList.addAll(instruments.getInstrumentList());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }

    }
}
