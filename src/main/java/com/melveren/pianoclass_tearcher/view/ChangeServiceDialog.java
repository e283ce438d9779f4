/*
 * Bottom-sheet dialog for switching the API server and H5 host at runtime. onCreateView inflates
 * the views and loads the cached H5 settings; onActivityCreated then fills a list of one cached
 * custom URL plus fixed server URLs. Row clicks update the adapter's selection, and confirm writes
 * the result to GlobalUtils.baseUrl and APIManager. It then caches the result, tells the callback
 * and dismisses.
 */
package com.melveren.pianoclass_tearcher.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.manager.APIManager;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * 地址转换
 */
public class ChangeServiceDialog extends BottomSheetDialogFragment {
    private ChangeServiceDialogCallBack mDialogCallBack;
    /**
     * Rows in display order; the first holds the cached custom URL.
     */
    private final List<ServiceBean> mServiceBeans = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private TextView tvConfirm;
    private ChangeServiceAdapter mServiceAdapter;
    private CheckBox cb_customh5url;
    private EditText et_customh5url;

    public interface ChangeServiceDialogCallBack {
        void startChangeService(String url);
    }

    public void setDialogCallBack(ChangeServiceDialogCallBack mDialogCallBack) {
        this.mDialogCallBack = mDialogCallBack;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // buildData uses mRecyclerView, which onCreateView has already assigned by this point in
        // the fragment lifecycle.
        buildData();
    }

    private void buildData() {
        ServiceBean localBean = new ServiceBean();
        // Custom URL from preferences, falling back to APIManager.CUSTOM_API_URL when none is
        // cached.
        localBean.setServiceUrl(SharedPreferencesUtils.getString("cache_custom_url", APIManager.CUSTOM_API_URL));
        mServiceBeans.add(localBean);
        ServiceBean testApiBean = new ServiceBean();
        testApiBean.setServiceUrl("https://api-test11.service.example");
        mServiceBeans.add(testApiBean);
        ServiceBean apiBean = new ServiceBean();
        apiBean.setServiceUrl("http://203.0.113.39");
        mServiceBeans.add(apiBean);
        ServiceBean prodApiServiceBean = new ServiceBean();
        prodApiServiceBean.setServiceUrl("https://prodapi.service.example");
        mServiceBeans.add(prodApiServiceBean);
        ServiceBean apipreBean = new ServiceBean();
        apipreBean.setServiceUrl("http://api-pre.service.example");
        mServiceBeans.add(apipreBean);
        ServiceBean prepBean = new ServiceBean();
        prepBean.setServiceUrl("https://api-pre.service.example");
        mServiceBeans.add(prepBean);

        mServiceAdapter = new ChangeServiceAdapter(getContext(), mServiceBeans, R.layout.item_change_service);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Checks the row whose URL is the base URL in use.
        mServiceAdapter.selectUrl = GlobalUtils.baseUrl;
        mRecyclerView.setAdapter(mServiceAdapter);
        mServiceAdapter.setOnItemClickListener(position -> {
            mServiceAdapter.selectUrl = mServiceBeans.get(position).getServiceUrl();
            // isCustom is true only for the local-env row, so clicking any other row drops an
            // earlier custom edit.
            mServiceAdapter.isCustom = ServiceBean.LOCAL_ENV.equals(mServiceBeans.get(position).getServiceName());
            mServiceAdapter.notifyDataSetChanged();
        });
    }

    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_service, container, false);
        mRecyclerView = view.findViewById(R.id.rv_change_service);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        cb_customh5url = view.findViewById(R.id.cb_customh5url);
        et_customh5url = view.findViewById(R.id.et_customh5url);

        // Restores the checkbox from the cached flag; unchecked is the default.
        if (SharedPreferencesUtils.getBoolean("cache_h5url_type", false)) {
            cb_customh5url.setChecked(true);
        }
        et_customh5url.setText(SharedPreferencesUtils.getString("cache_custom_h5url", "http://192.168.1.75:8081/teach/"));

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The custom branch takes the trimmed edited text as the base URL; otherwise the
                // base URL changes only if the selection differs.
                if (mServiceAdapter.isCustom) {
                    APIManager.CUSTOM_API_URL = mServiceAdapter.getEditString();
                    mServiceAdapter.selectUrl = APIManager.CUSTOM_API_URL;
                    GlobalUtils.baseUrl = APIManager.CUSTOM_API_URL;
                } else {
                    if (!GlobalUtils.baseUrl.equals(mServiceAdapter.selectUrl)) {
                        GlobalUtils.baseUrl = mServiceAdapter.selectUrl;
                    }
                }
                // Persists whichever URL ended up as the base URL.
                APIManager.saveUrlTypeToCache(GlobalUtils.baseUrl);
                // The H5 host changes only when the box is checked. Unchecking clears the cached
                // custom flag.
                if (cb_customh5url.isChecked()) {
                    APIManager.H5_HOST = et_customh5url.getText().toString();
                    APIManager.saveH5UrlTypeToCache(APIManager.H5_HOST, true);
                } else {
                    // Still saves the typed host with the flag off, while APIManager.H5_HOST stays
                    // as it was.
                    APIManager.saveH5UrlTypeToCache(et_customh5url.getText().toString(), false);
                }
                if (mDialogCallBack != null) {
                    // In the custom branch selectUrl was just set to the edited URL, so the
                    // callback receives it.
                    mDialogCallBack.startChangeService(mServiceAdapter.selectUrl);
                }
                // Dismissing while allowing state loss avoids an exception if the fragment's state
                // has already been saved.
                dismissAllowingStateLoss();
            }
        });

        return view;
    }
}
