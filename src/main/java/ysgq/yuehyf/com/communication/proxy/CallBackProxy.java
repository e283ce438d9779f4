/*
 * Keeps one current RetrofitCallBack and hands out Retrofit callbacks that send replies to it. A
 * reply goes to OnFailed when HTTP fails, when the body is null, or when a GsonBaseBean's
 * replyCode is not "0". Otherwise OnSuccess gets the request URL and the body. Transport errors go
 * to OnOtherException with code 0.
 */
package ysgq.yuehyf.com.communication.proxy;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ysgq.yuehyf.com.communication.bean.GsonBaseBean;
import ysgq.yuehyf.com.communication.callback.RetrofitCallBack;

/**
 * Turns Retrofit callbacks into RetrofitCallBack calls of the registered screen. After
 * unRegisterCallback (screen destroyed) late replies are dropped.
 */
public class CallBackProxy {

    /**
     * Every callback this proxy creates shares this field. Each getCallbackInstance call replaces
     * it, so callbacks handed out earlier then report to the newest registrant.
     */
    private RetrofitCallBack callBack;

    /** A callback for any reply type (raw, so every Call accepts it). */
    @SuppressWarnings("rawtypes")
    public Callback getCallbackInstance(RetrofitCallBack retrofitCallBack) {
        callBack = retrofitCallBack;
        return new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // The field is read once into a local so that the null check and the calls below
                // all see the same value.
                RetrofitCallBack cb = callBack;
                if (cb == null) return;
                Object body = response.body();
                if (!response.isSuccessful() || body == null) {
                    cb.OnFailed(response.code(), response.message());
                } else if (body instanceof GsonBaseBean && !"0".equals(((GsonBaseBean) body).getReplyCode())) {
                    GsonBaseBean bean = (GsonBaseBean) body;
                    cb.OnFailed(replyCode(bean.getReplyCode()), bean.getReplyMsg());
                } else {
                    // Bodies that are not a GsonBaseBean are always passed to OnSuccess, with no
                    // replyCode check.
                    cb.OnSuccess(call.request().url(), body);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                RetrofitCallBack cb = callBack;
                if (cb != null) cb.OnOtherException(0, t.getMessage());
            }
        };
    }

    public void unRegisterCallback() {
        callBack = null;
    }

    private static int replyCode(String code) {
        try {
            return Integer.parseInt(code);
        } catch (NumberFormatException e) {
            // A non-numeric replyCode such as "E1", or a null one, maps to 999 so that OnFailed
            // still gets an int.
            return 999;
        }
    }
}
