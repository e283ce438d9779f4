// Stand-in for the Netless whiteboard SDK, which no registry serves: result callback of an SDK call.
package com.herewhite.sdk.domain;

public interface Promise<T> {
    void then(T t);

    void catchEx(SDKError t);
}
