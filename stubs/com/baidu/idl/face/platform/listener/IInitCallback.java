// Stand-in for the Baidu face liveness SDK, which no registry serves: the licence-init result callback.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
