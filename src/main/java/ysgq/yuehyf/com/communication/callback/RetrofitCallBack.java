package ysgq.yuehyf.com.communication.callback;

import okhttp3.HttpUrl;

/**
 * Receives the outcome of a request enqueued with a callback from CallBackProxy.
 */
public interface RetrofitCallBack {

    void OnSuccess(HttpUrl url, Object result);

    void OnFailed(int failedCode, String message);

    void OnOtherException(int failedCode, String message);
}
