// Stand-in for Baidu's map SDK and its suggestion server (not served): searches a short built-in
// list of places by name within the option's city and answers on the main thread, as the service does.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    /** Answered when the keyword is empty or no place matches. */
    static final int RESULT_NOT_FOUND = 1;

    private static final SuggestionInfo[] PLACES = {
        new SuggestionInfo("科技园", "深圳", "南山区", 22.5405, 113.9530),
        new SuggestionInfo("科技园地铁站", "深圳", "南山区", 22.5283, 113.9469),
        new SuggestionInfo("深圳北站", "深圳", "龙华区", 22.6094, 114.0292),
        new SuggestionInfo("福田口岸", "深圳", "福田区", 22.5145, 114.0690),
        new SuggestionInfo("南山区", "深圳", "南山区"),
        new SuggestionInfo("南山书城", "深圳", "南山区", 22.5178, 113.9303),
        new SuggestionInfo("中关村科技园", "北京", "海淀区", 39.9834, 116.3164),
        new SuggestionInfo("广州北站", "广州", "花都区", 23.3790, 113.2050),
    };

    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public void requestSuggestion(SuggestionSearchOption option) {
        List<SuggestionInfo> found = new ArrayList<>();
        for (SuggestionInfo place : PLACES) {
            if (!option.keyword.isEmpty() && place.city.equals(option.city) && place.key.contains(option.keyword)) {
                found.add(place);
            }
        }
        final SuggestionResult result = found.isEmpty()
                ? new SuggestionResult(RESULT_NOT_FOUND, null) : new SuggestionResult(0, found);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
    }

    /** Releases the search: an answer not yet delivered is dropped. */
    public void destroy() {
        listener = null;
    }
}
