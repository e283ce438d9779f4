/*
 * Builds "javascript:" calls to functions of the rendered score page and runs them in a WebView.
 * Each public method forwards its arguments to the page function of the same name through one
 * shared builder, which passes every argument as a quoted string, so the page receives numbers as
 * text.
 */
package dramebex;

import android.webkit.WebView;

/** Calls into the script of the rendered score page. */
public class JsUtils {

    static void call(WebView webView, String function, Object... args) {
        // A null webView makes every call here a no-op.
        if (webView == null) return;
        StringBuilder js = new StringBuilder("javascript:").append(function).append('(');
        for (int i = 0; i < args.length; i++) {
            if (i > 0) js.append(',');
            // Each argument goes in through its toString inside single quotes, so call(v, "f", 3,
            // "a") runs javascript:f('3','a').
            js.append('\'').append(args[i]).append('\'');
        }
        // The null callback discards whatever the script returns.
        webView.evaluateJavascript(js.append(')').toString(), null);
    }

    /** Colours element id: colorType 1 right, 2 wrong, 3 off time; type 1 stem, 2 note head. */
    public static void setElementValue(WebView webView, String id, int colorType, int type) {
        call(webView, "setElementValue", id, colorType, type);
    }

    public static void setTextShadow(WebView webView, String id, int type) {
        call(webView, "setTextShadow", id, type);
    }

    public static void clearTextShadow(WebView webView) {
        call(webView, "clearTextShadow");
    }

    public static void setABShadeStart(WebView webView, int x, int y, int height, int staff, int page) {
        call(webView, "setABShadeStart", x, y, height, staff, page);
    }

    public static void setABShadeEnd(WebView webView, int x, int y, int height, int staff, int page) {
        call(webView, "setABShadeEnd", x, y, height, staff, page);
    }

    public static void clearABShades(WebView webView) {
        call(webView, "clearABShades");
    }

    public static void clearCuoyinNumberText(WebView webView) {
        call(webView, "clearCuoyinNumberText");
    }
}
