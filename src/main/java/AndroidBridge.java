/*
 * Answers the web page's place-suggestion calls from the Baidu suggestion search, limited to one
 * fixed city. callAppFunc starts the request and returns at once. The result comes back later in
 * the listener, which builds a list of LocationBean, turns it into JSON with fastjson, and sends
 * it to the callback id the page passed in. Each call uses its own search object, so calls share
 * no state.
 */
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;

import io.dcloud.common.DHInterface.IWebview;
import io.dcloud.common.DHInterface.StandardFeature;
import io.dcloud.common.util.JSUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 地点输入建议插件，结果以 JSON 回调给网页
 */

public class AndroidBridge extends StandardFeature {

    public LocationClient mLocationClient = null;





    /**
     * The page passes a JSON array: index 0 is the callback id and index 1 is the search text. A
     * missing element reads as an empty string through optString, so trim never sees null.
     */
    public void callAppFunc(IWebview iWebview, JSONArray array) {

        String keyword=array.optString(1).trim();
        System.out.println(keyword);
        // The listener captures this local search object, so it can destroy that same object once
        // the reply arrives.
        SuggestionSearch mSuggestionSearch = SuggestionSearch.newInstance();

        // 创建建议查询监听者；
        OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
            // Runs only once the suggestion request finishes; a nonzero status or a null
            // suggestion list answers the page's callback with JSUtil.ERROR and the status.
            public void onGetSuggestionResult(final SuggestionResult res) {
                // Each call makes its own search, so it is released once its answer is in.
                mSuggestionSearch.destroy();
                List<SuggestionResult.SuggestionInfo> suggestionResult = res.getAllSuggestions();
                int status = res.status;



                Log.i("onGetInputtips: ",String.valueOf(suggestionResult)+status);
                if (status == 0 && suggestionResult != null) {

                    ArrayList<LocationBean> locationbeanlist = new ArrayList<>();
                    // Suggestion order is kept. If every suggestion lacks a point, the page still
                    // gets OK with an empty JSON array.
                    for (int i = 0; i < suggestionResult.size(); i++) {


                        SuggestionResult.SuggestionInfo suggestionInfo = suggestionResult.get(i);
                        // A suggestion without a point, such as an area, is left out.
                        if (suggestionInfo.getPt() == null) {
                            continue;
                        }
                        LocationBean locationbean = new LocationBean();
                        locationbean.lat=suggestionInfo.getPt().latitude;
                locationbean.lng=suggestionInfo.getPt().longitude;
                        locationbean.keyword=suggestionInfo.getKey();
                // The title field holds the district, not the place name. The key goes into
                // keyword.
                locationbean.title=suggestionInfo.getDistrict();
                locationbeanlist.add(locationbean);

                    }
                    Log.i("endget: ",JSON.toJSONString(locationbeanlist)+status);
                    JSUtil.execCallback(iWebview, array.optString(0), JSON.toJSONString(locationbeanlist), JSUtil.OK, false);
                } else {
                    JSUtil.execCallback(iWebview, array.optString(0), String.valueOf(status), JSUtil.ERROR, false);
                }

            }
        };
        // 设置建议查询的监听
        mSuggestionSearch
                .setOnGetSuggestionResultListener(listener);
        // 发起检索请求
        mSuggestionSearch
                .requestSuggestion((new SuggestionSearchOption())
                        .city("深圳")
                        .keyword(keyword));








    }

  /**
   * Each public field becomes a key of the same name in the JSON objects sent back to the page.
   */
  public  class   LocationBean{

      public  double    lat;
    public  double  lng;
      public   String  keyword;
      public  String  title;


    }

}
