/*
 * Tests AndroidBridge.callAppFunc through HostExample.callFeature, using a list's add method as
 * the webview so that each script sent to the page is captured. Each test asks, idles the main
 * looper so posted answers run, and then unpacks the one callback script into JSON. Together they
 * expect trimmed keywords, Shenzhen places only, no places without a point, an error status for
 * blank keywords, and separate answers for requests that overlap.
 */
package com.sd.smalllovecar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.util.JSUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlaceSuggestionsTest {

    private static void ask(IWebview webview, String callbackId, String keyword) throws Exception {
        HostExample.callFeature("AndroidBridge", "callAppFunc", webview, new JSONArray().put(callbackId).put(keyword));
    }

    /** The one script that the page received, as [callback id, status, places, keep callback]. */
    private static JSONArray onlyCallback(List<String> page) throws Exception {
        // Fails if the page got no script or more than one.
        assertEquals(1, page.size());
        String script = page.get(0);
        // Keeps the text between the first '(' and the last ')' and wraps it in brackets, so
        // callbackFromNative("cb1", 1, "[..]", false); becomes ["cb1",1,"[..]",false].
        return new JSONArray("[" + script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')) + "]");
    }

    private static List<String> keywords(JSONArray places) throws Exception {
        List<String> keywords = new ArrayList<>();
        for (int i = 0; i < places.length(); i++) {
            keywords.add(places.getJSONObject(i).getString("keyword"));
        }
        return keywords;
    }

    @Test
    public void trimmedKeywordGetsItsShenzhenPlacesOnItsCallbackId() throws Exception {
        List<String> page = new ArrayList<>();
        // The padding must be trimmed, since the expected places match 科技园.
        ask(page::add, "cb1", "  科技园 ");
        shadowOf(Looper.getMainLooper()).idle();

        JSONArray callback = onlyCallback(page);
        assertEquals("cb1", callback.getString(0));
        assertEquals(JSUtil.OK, callback.getInt(1));
        // The places come as a JSON string inside the message, so they are parsed a second time.
        JSONArray places = new JSONArray(callback.getString(2));
        // 中关村科技园 also contains 科技园 but lies in another city, so its absence checks the city limit.
        assertEquals(List.of("科技园", "科技园地铁站"), keywords(places));
        JSONObject first = places.getJSONObject(0);
        // The 1e-9 tolerance means the coordinates must arrive unchanged.
        assertEquals(22.5405, first.getDouble("lat"), 1e-9);
        assertEquals(113.9530, first.getDouble("lng"), 1e-9);
        assertEquals("南山区", first.getString("title"));
    }

    @Test
    public void placesWithoutAPointAreLeftOut() throws Exception {
        List<String> page = new ArrayList<>();
        // 南山 matches both the district 南山区, which has no point, and 南山书城, so only the latter may
        // appear.
        ask(page::add, "cb1", "南山");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("南山书城"), keywords(new JSONArray(onlyCallback(page).getString(2))));
    }

    @Test
    public void emptyKeywordGetsAnErrorOnItsCallbackId() throws Exception {
        List<String> page = new ArrayList<>();
        ask(page::add, "cb1", " ");
        shadowOf(Looper.getMainLooper()).idle();

        JSONArray callback = onlyCallback(page);
        assertEquals("cb1", callback.getString(0));
        assertEquals(JSUtil.ERROR, callback.getInt(1));
    }

    @Test
    public void queriesBeforeTheAnswersEachGetTheirOwnPlaces() throws Exception {
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        // Both are asked before idling, so two answers are pending at once, and each must reach
        // its own page with its own id; 北站 also matches a place in another city.
        ask(first::add, "cb1", "北站");
        ask(second::add, "cb2", "科技园");
        shadowOf(Looper.getMainLooper()).idle();

        JSONArray firstCallback = onlyCallback(first);
        assertEquals("cb1", firstCallback.getString(0));
        assertEquals(List.of("深圳北站"), keywords(new JSONArray(firstCallback.getString(2))));
        JSONArray secondCallback = onlyCallback(second);
        assertEquals("cb2", secondCallback.getString(0));
        assertEquals(List.of("科技园", "科技园地铁站"), keywords(new JSONArray(secondCallback.getString(2))));
    }
}
