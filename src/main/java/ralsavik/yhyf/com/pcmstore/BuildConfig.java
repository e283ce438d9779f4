package ralsavik.yhyf.com.pcmstore;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String LIBRARY_PACKAGE_NAME = "ralsavik.yhyf.com.pcmstore";
    public static final String BUILD_TYPE = "debug";
    // Fields from default config.
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
