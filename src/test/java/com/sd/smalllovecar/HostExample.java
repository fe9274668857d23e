/*
 * Runs the app's plug-in and pay callback under Robolectric the way a host runtime would.
 * callFeature reads the packaged dcloud_properties.xml, creates the class named by the matching
 * feature element's value attribute, and invokes the action by reflection with a webview and JSON
 * arguments. The run test sends a keyword to AndroidBridge.callAppFunc and then idles the main
 * looper so posted answers reach the printing webview. It then resolves the pay-result intent
 * through the package manager and starts the matched activity. The other test classes reuse these
 * static helpers.
 */
package com.sd.smalllovecar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import io.dcloud.common.DHInterface.IWebview;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The start: does the runtime's part and WeChat's, and no more, on Robolectric's Android.
 * mvn -q test -Dtest=HostExample -Dkeyword=科技园 -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /** As the runtime does: finds the feature's class in assets/data/dcloud_properties.xml, creates it and calls the action. */
    static void callFeature(String feature, String action, IWebview webview, JSONArray args) throws Exception {
        // The try-with-resources closes the asset stream even when parsing, construction or the
        // action throws.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("data/dcloud_properties.xml")) {
            NodeList features = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("feature");
            for (int i = 0; i < features.getLength(); i++) {
                Element element = (Element) features.item(i);
                // The first element with this name wins, and the loop returns right after it.
                if (element.getAttribute("name").equals(feature)) {
                    // Each call builds a fresh instance, so the plug-in's instance fields carry
                    // nothing between calls; the class needs a no-argument constructor.
                    Object plugin = Class.forName(element.getAttribute("value")).getDeclaredConstructor().newInstance();
                    // getMethod finds only a public method taking exactly (IWebview, JSONArray);
                    // anything the action throws arrives wrapped in an InvocationTargetException.
                    plugin.getClass().getMethod(action, IWebview.class, JSONArray.class).invoke(plugin, webview, args);
                    return;
                }
            }
        }
        // This is reached when no feature element carries the name.
        throw new IllegalArgumentException("feature not registered: " + feature);
    }

    /** The intent with which WeChat starts the app's pay result callback. */
    static Intent payResult() {
        // An explicit component, so resolution depends only on the manifest declaring this
        // activity and not on intent filters.
        return new Intent().setClassName("com.sd.smalllovecar", "com.sd.smalllovecar.wxapi.WXPayEntryActivity");
    }

    static ResolveInfo resolvePayResult() {
        return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(payResult(), 0);
    }

    static Activity start(ResolveInfo info) throws Exception {
        Class<? extends Activity> activity = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // Only create() runs, so the activity's onCreate has run and a finish() made there shows
        // in isFinishing().
        return Robolectric.buildActivity(activity, payResult()).create().get();
    }

    @Test
    public void run() throws Exception {
        String keyword = System.getProperty("keyword", "科技园");
        System.out.println("page asks AndroidBridge.callAppFunc for: " + keyword);
        // IWebview has one method, so a lambda serves as the page and prints each script; the
        // arguments are [callback id, keyword].
        callFeature("AndroidBridge", "callAppFunc", script -> System.out.println("page receives: " + script),
                new JSONArray().put("cb1").put(keyword));
        // Runs what was posted to the main looper, where the search delivers its answers; without
        // it, nothing reaches the page yet.
        shadowOf(Looper.getMainLooper()).idle();

        ResolveInfo info = resolvePayResult();
        System.out.println("WeChat's intent resolves to: " + info.activityInfo.name
                + (info.activityInfo.exported ? " (exported)" : " (not exported)"));
        System.out.println("finished: " + start(info).isFinishing());
    }
}
