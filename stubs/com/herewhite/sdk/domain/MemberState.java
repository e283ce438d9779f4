// Stand-in for the Netless whiteboard SDK, which no registry serves: the current drawing tool.
package com.herewhite.sdk.domain;

public class MemberState {
    private String currentApplianceName;

    public String getCurrentApplianceName() {
        return currentApplianceName;
    }
}
