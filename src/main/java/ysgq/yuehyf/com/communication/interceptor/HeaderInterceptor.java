/*
 * An OkHttp interceptor that copies the current global user, branch, version, device and language
 * values into headers on each outgoing request, then lets the chain proceed. The values are read
 * again on every call, so a change in GlobalUtils takes effect on the next request.
 */
package ysgq.yuehyf.com.communication.interceptor;

import android.os.Build;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.DeviceUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Adds the identity headers the API reads on every request (the same set the H5 pages get).
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        header(builder, "userId", GlobalUtils.uid);
        header(builder, "Authorization", GlobalUtils.token);
        header(builder, "phone", SharedPreferencesUtils.getString("phone", ""));
        header(builder, "branchId", GlobalUtils.branchId);
        header(builder, "version", GlobalUtils.versioncode);
        header(builder, "deviceSN", DeviceUtils.getUniqueDeviceId());
        header(builder, "language", GlobalUtils.isFantiStr());
        header(builder, "appType", "2");
        header(builder, "deviceModel", Build.MODEL);
        header(builder, "systemType", "1");
        return chain.proceed(builder.build());
    }

    private static void header(Request.Builder builder, String name, String value) {
        // Null or empty values are skipped, so no userId or Authorization header is sent until
        // those globals are filled. builder.header replaces any header of the same name that is
        // already present.
        if (value != null && !value.isEmpty()) builder.header(name, value);
    }
}
