/*
 * Collects a feedback text of up to 200 characters and any number of picked pictures, then submits
 * them. The images list ends with one empty-string entry that the adapter shares, and picked paths
 * are inserted before it. With no pictures the text is sent at once. Otherwise one upload token
 * per picture is fetched and each picture is uploaded with Qiniu's UploadManager. Once every
 * upload has returned its address, the addresses are joined with commas and sent with the text. A
 * progress dialog covers the process; success and failure both stop it.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.YijianAdapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.FragmentYijianBinding;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;
import com.qiniu.android.storage.UploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonSimpleBean;
import ysgq.yuehyf.com.communication.bean.GsonTokensBean;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Feedback: a text and the pictures picked through YijianAdapter (request code 1), uploaded first
 * and sent as comma-joined addresses with addFeedback.
 */
public class YijianActivity extends BaseActivity {
    private static final int MAX_LENGTH = 200;
    private FragmentYijianBinding binding;
    /**
     * Shared with YijianAdapter, so changes here show after notifyDataSetChanged.
     */
    private final List<String> images = new ArrayList<>();
    private YijianAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        binding = FragmentYijianBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // Placeholder entry kept at the end of the list; with no picks the grid holds only it.
        images.add("");
        adapter = new YijianAdapter(this, images, R.layout.item_video_more);
        RecyclerView list = findViewById(R.id.rv_yijian);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(adapter);
        binding.etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.tvCount.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        binding.submit.setOnClickListener(v -> submit());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // Removing the placeholder and adding it back keeps it last. With a and b picked and c
            // returned, the list goes from a, b, "" to a, b, c, "".
            images.remove("");
            images.addAll(data.getStringArrayListExtra("select_result"));
            images.add("");
            adapter.notifyDataSetChanged();
        }
    }

    private void submit() {
        // A copy without the placeholder, so the upload count matches the real pictures and the
        // shared list is left alone.
        List<String> picked = new ArrayList<>(images);
        picked.remove("");
        showProgressDialog(getString(R.string.uploading));
        if (picked.isEmpty()) {
            send("");
            return;
        }
        // Asks for as many grants as pictures, passed as a decimal string; grant i is used for
        // picture i.
        RetrofitUtils.getInstance().getImageUploadTokens(picked.size() + "").enqueue(new Callback<GsonTokensBean>() {
            @Override
            public void onResponse(Call<GsonTokensBean> call, Response<GsonTokensBean> response) {
                if (!response.isSuccessful() || !response.body().isSuccess()) {
                    failed();
                    return;
                }
                List<GsonTokensBean.ResultDataBean> grants = response.body().getResultData();
                // Indexed by picture position, so the joined string follows pick order whatever
                // order the uploads finish in.
                String[] urls = new String[picked.size()];
                // A one-element array lets the upload callbacks increment the shared count.
                int[] done = {0};
                UploadManager uploadManager = new UploadManager();
                for (int i = 0; i < urls.length; i++) {
                    GsonTokensBean.ResultDataBean grant = grants.get(i);
                    int index = i;
                    uploadManager.put(picked.get(i), grant.getPath(), grant.getToken(), (key, info, res) -> {
                        if (!info.isOK()) {
                            failed();
                            return;
                        }
                        // The address is the grant's visit URL, a slash, and the key the upload
                        // returned; visit URL V and key k give V/k.
                        urls[index] = grant.getVisitUrl() + "/" + key;
                        // Only the last upload to succeed sends: with three pictures the third
                        // success calls send with u0,u1,u2.
                        if (++done[0] == urls.length) send(TextUtils.join(",", urls));
                    }, null);
                }
            }

            @Override
            public void onFailure(Call<GsonTokensBean> call, Throwable t) {
                failed();
            }
        });
    }

    private void send(String imageUrls) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", GlobalUtils.uid);
        map.put("content", binding.etName.getText().toString());
        map.put("images", imageUrls);
        RetrofitUtils.getInstance().addFeedback(RetrofitUtils.getJsonRequestBody(map)).enqueue(new Callback<GsonSimpleBean>() {
            @Override
            public void onResponse(Call<GsonSimpleBean> call, Response<GsonSimpleBean> response) {
                if (response.isSuccessful() && response.body().isSuccess()) {
                    stopProgressDialog();
                    ToastUtils.showToast(mContext, getString(R.string.upload_success1));
                    finish();
                } else {
                    failed();
                }
            }

            @Override
            public void onFailure(Call<GsonSimpleBean> call, Throwable t) {
                failed();
            }
        });
    }

    /**
     * Leaves the screen open with the text and pictures in place, so the user can submit again.
     */
    private void failed() {
        stopProgressDialog();
        ToastUtils.showToast(mContext, getString(R.string.submit_fail));
    }
}
