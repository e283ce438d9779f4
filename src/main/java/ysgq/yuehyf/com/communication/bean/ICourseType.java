package ysgq.yuehyf.com.communication.bean;

/**
 * What every course row tells about its kind: type 2 is an experience (trial) lesson, platform 1
 * is online and 2 offline.
 */
public interface ICourseType {

    String getCourseId();

    int getType();

    int getCourseTypeInt();

    int getTeachingTypeInt();

    int getPlatformInt();

    String isMajor();

    String getMainCourseId();

    String getPreviousCourseId();

    default boolean isExperience() {
        return getType() == 2;
    }

    default boolean isOnline() {
        return getPlatformInt() == 1;
    }

    default boolean isOffline() {
        return getPlatformInt() == 2;
    }
}
