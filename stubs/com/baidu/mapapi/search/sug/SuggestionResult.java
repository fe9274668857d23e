// Stand-in for Baidu's map SDK (not served): a suggestion search's answer; status 0 means places were found.
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class SuggestionResult {
    public final int status;
    private final List<SuggestionInfo> suggestions;

    SuggestionResult(int status, List<SuggestionInfo> suggestions) {
        this.status = status;
        this.suggestions = suggestions;
    }

    public List<SuggestionInfo> getAllSuggestions() {
        return suggestions;
    }

    public static class SuggestionInfo {
        final String key;
        final String city;
        final String district;
        final LatLng pt;

        SuggestionInfo(String key, String city, String district, double lat, double lng) {
            this.key = key;
            this.city = city;
            this.district = district;
            this.pt = new LatLng(lat, lng);
        }

        /** An area, such as a district, which the service names with no point. */
        SuggestionInfo(String key, String city, String district) {
            this.key = key;
            this.city = city;
            this.district = district;
            this.pt = null;
        }

        public String getKey() {
            return key;
        }

        public String getDistrict() {
            return district;
        }

        public LatLng getPt() {
            return pt;
        }
    }
}
