// Stand-in for the Baidu face liveness SDK, which no registry serves: the liveness actions.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth, HeadRight
}
