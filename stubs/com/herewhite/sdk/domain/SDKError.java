// Stand-in for the Netless whiteboard SDK, which no registry serves: a whiteboard error.
package com.herewhite.sdk.domain;

public class SDKError extends Exception {
    public SDKError(String message) {
        super(message);
    }
}
