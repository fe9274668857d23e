// Stand-in for DCloud's HTML5+ runtime (host program, not served): hands a plug-in's answer to the page.
package io.dcloud.common.util;

import io.dcloud.common.DHInterface.IWebview;

import org.json.JSONObject;

public class JSUtil {
    public static final int OK = 1;
    public static final int ERROR = 2;

    /** Calls the page's callback for callbackId with the status and message. */
    public static void execCallback(IWebview webview, String callbackId, String message, int status, boolean keepCallback) {
        webview.evalJS("callbackFromNative(" + JSONObject.quote(callbackId) + ", " + status + ", "
                + JSONObject.quote(message) + ", " + keepCallback + ");");
    }
}
