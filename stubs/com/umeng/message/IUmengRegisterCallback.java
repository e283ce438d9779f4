// Stand-in for Umeng Push, which no registry serves: the device-token registration callback.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
