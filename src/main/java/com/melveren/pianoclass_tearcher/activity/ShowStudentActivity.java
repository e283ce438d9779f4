/*
 * Each search action, pull-to-refresh or clear tap calls getData, which posts the search box text
 * as "name" to getTeacherStudentList. On success it refills the shared students list in place and
 * tells the adapter to redraw.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.ShowOrgStudentsAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityContactsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonOrgStudentsBean;
import ysgq.yuehyf.com.communication.entry.OrgStudent;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * The teacher's students, opened from the Mine tab: the server's list, whose names hold the search
 * text (searched by the keyboard's action or a pull); a row opens the student's detail page.
 */
public class ShowStudentActivity extends BaseActivity {
    private ActivityContactsBinding binding;
    /**
     * The adapter holds this same list, so it must be changed in place and never reassigned.
     */
    private final List<OrgStudent> students = new ArrayList<>();
    private ShowOrgStudentsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = ActivityContactsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        adapter = new ShowOrgStudentsAdapter(mContext, students, R.layout.item_contacts_student);
        binding.list.setLayoutManager(new LinearLayoutManager(mContext));
        binding.list.setAdapter(adapter);
        binding.swipeList.setOnRefreshListener(this::getData);
        // Any editor action, such as the keyboard's search or enter key, starts a fetch. Returning
        // true consumes the action.
        binding.searchEtInput.setOnEditorActionListener((v, actionId, event) -> {
            getData();
            return true;
        });
        // The text is emptied before fetching, so the request carries an empty name.
        binding.clean.setOnClickListener(v -> {
            binding.searchEtInput.setText("");
            getData();
        });
        getData();
    }

    private void getData() {
        Map<String, String> map = new HashMap<>();
        map.put("name", binding.searchEtInput.getText().toString());
        RetrofitUtils.getInstance().getTeacherStudentList(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonOrgStudentsBean>() {
            @Override
            public void onResponse(Call<GsonOrgStudentsBean> call, Response<GsonOrgStudentsBean> response) {
                // The spinner stops on success and on failure alike, so a failed pull does not
                // keep spinning.
                binding.swipeList.setRefreshing(false);
                // A response that failed, or whose body reports no success, leaves the rows
                // already shown in place.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    students.clear();
                    // Null result data leaves the list empty, since it was cleared just above.
                    if (response.body().getResultData() != null) {
                        students.addAll(response.body().getResultData());
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GsonOrgStudentsBean> call, Throwable t) {
                binding.swipeList.setRefreshing(false);
            }
        });
    }
}
