// Stand-in for Baidu's map SDK (not served): receives a suggestion search's answer.
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
