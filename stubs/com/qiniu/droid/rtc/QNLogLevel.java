// Stand-in for Qiniu QNDroidRTC, which no registry serves: log levels.
package com.qiniu.droid.rtc;

public enum QNLogLevel { VERBOSE }
