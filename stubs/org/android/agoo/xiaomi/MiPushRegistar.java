// Stand-in for the Umeng xiaomi push channel, which no registry serves: registering with the vendor channel does nothing here.
package org.android.agoo.xiaomi;

public class MiPushRegistar {
    public static void register(android.content.Context context, String appId, String appKey) {
    }
}
