// Stand-in for the Umeng vivo push channel, which no registry serves: registering with the vendor channel does nothing here.
package org.android.agoo.vivo;

public class VivoRegister {
    public static void register(android.content.Context context) {
    }
}
