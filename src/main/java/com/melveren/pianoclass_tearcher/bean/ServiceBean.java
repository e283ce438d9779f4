/*
 * Stores a service base URL and derives a display label from it.
 */
package com.melveren.pianoclass_tearcher.bean;

public class ServiceBean {

/**
 * Public and not final, so reassigning it changes the label getServiceName returns for any
 * unrecognised URL.
 */
public  static String LOCAL_ENV="本地环境";
    private String serviceName;
    private String serviceUrl;

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Ignores the serviceName field and always derives the label from serviceUrl, so whatever
     * setServiceName stores is never returned here.
     */
    public String getServiceName() {
        return getServiceName(serviceUrl);
    }
    /**
     * Matches by exact string equality, so a null URL, a trailing slash or a different scheme
     * falls through to LOCAL_ENV.
     */
    public static String getServiceName(String serviceUrl) {
        if("http://203.0.113.39".equals(serviceUrl)){
            return "正式环境";

        }else if("http://api-pre.service.example".equals(serviceUrl)){
            return "预发布环境";

        }else if("https://api-test11.service.example".equals(serviceUrl)){
            return "测试环境";

        }else if("https://prodapi.service.example".equals(serviceUrl)){
            return "https正式环境";

        }else if("https://api-pre.service.example".equals(serviceUrl)){
            return "https预发布环境";

        }else {
            return  LOCAL_ENV;

        }
    }

    /**
     * Writes a field that nothing in this class reads.
     */
    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
