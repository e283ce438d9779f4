/*
 * Binds ServiceBean rows for the server-switch list. Each row is checked when its URL equals
 * selectUrl and is tagged as current when its URL equals GlobalUtils.baseUrl; the local-env row
 * also shows an edit box filled with its URL. A shared TextWatcher records edits in
 * currentLocalText and sets isCustom, and ChangeServiceDialog reads both on confirm.
 */
package com.melveren.pianoclass_tearcher.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.bean.ServiceBean;
import com.melveren.pianoclass_tearcher.ui.CommonRecyclerAdapter;
import com.melveren.pianoclass_tearcher.ui.ViewHolder;

import java.util.List;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class ChangeServiceAdapter extends CommonRecyclerAdapter<ServiceBean> {

    public ChangeServiceAdapter(Context context, List<ServiceBean> list, int itemLayoutId) {
        super(context, list, itemLayoutId);
    }

    /**
     * URL of the checked row, set by the dialog; the empty default checks no row.
     */
    public String selectUrl = "";
    public String currentLocalText = "";
    /**
     * Set by any edit in the local box and by the dialog on row clicks; decides whether confirm
     * uses the edited text.
     */
    public boolean isCustom = false;


    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any user edit marks the choice as custom, even when no row was clicked.
            isCustom = true;
            currentLocalText = s.toString();
        }
    };

    public String getEditString() {
        return currentLocalText.trim();
    }

    @Override
    public void convert(ViewHolder holder, int position) {
        super.convert(holder, position);
    }

    @Override
    public void convert(ViewHolder holder, ServiceBean bean) {
        EditText localedit = holder.getView(R.id.local_edit);
        // Detached before setText and reattached at the end, so filling the recycled box in code
        // neither sets isCustom nor counts as an edit.
        localedit.removeTextChangedListener(textWatcher);
        if (selectUrl.equals(bean.getServiceUrl())) {
            holder.setViewVisibility(R.id.iv_check_url, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.iv_check_url, View.GONE);
        }
        String serviceName = bean.getServiceName();
        if (GlobalUtils.baseUrl.equals(bean.getServiceUrl())) {
            serviceName += " (当前)";
        }
        if (bean.getServiceName().equals(ServiceBean.LOCAL_ENV)) {
            holder.setViewVisibility(R.id.local_edit, View.VISIBLE);
            String oldEditText = bean.getServiceUrl();
            localedit.setText(oldEditText);
            // Reset to the bean's URL on every bind, so the tracked text matches what the box
            // shows.
            currentLocalText = oldEditText;
        } else {
            holder.setViewVisibility(R.id.local_edit, View.GONE);
        }
        holder.setText(R.id.tv_service_name, serviceName);
        localedit.addTextChangedListener(textWatcher);
    }
}
