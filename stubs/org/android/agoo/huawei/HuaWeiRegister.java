// Stand-in for the Umeng huawei push channel, which no registry serves: registering with the vendor channel does nothing here.
package org.android.agoo.huawei;

public class HuaWeiRegister {
    public static void register(android.app.Application application) {
    }
}
