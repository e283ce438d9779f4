// Stand-in for the Umeng oppo push channel, which no registry serves: registering with the vendor channel does nothing here.
package org.android.agoo.oppo;

public class OppoRegister {
    public static void register(android.content.Context context, String appKey, String appSecret) {
    }
}
