/*
 * Stand-in for AMap's POI search (com.amap.api.services.poisearch.PoiSearch of the served search
 * jar), whose answers come from AMap's servers, which cannot be reached here. It searches the places
 * it holds: those inside the bound's radius around its centre whose name or address holds the
 * keyword, nearest first, one page of the query's size (pages count from 1), answered on the main
 * looper with the served jar's PoiResult and PoiItem and code 1000 (success). The app's caller
 * imports it in place of the jar's class; Query and SearchBound are the jar's types.
 */
package com.amap.standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PoiSearch {
    /** id, name, address, latitude, longitude */
    private static final Object[][] PLACES = {
            {"B00140TZRM", "天河城", "天河路208号", 23.1325, 113.3236},
            {"B00140U0K8", "正佳广场", "天河路228号", 23.1318, 113.3270},
            {"B00140VBPA", "太古汇", "天河路383号", 23.1347, 113.3322},
            {"B0FFFAB6K1", "星巴克咖啡(天河城店)", "天河路208号天河城1楼", 23.1327, 113.3232},
            {"B00141A9VQ", "广州图书馆", "珠江东路4号", 23.1166, 113.3245},
            {"B00140Y2JF", "花城广场", "珠江新城花城大道", 23.1190, 113.3260},
            {"B00140NZYP", "广州塔", "阅江西路222号", 23.1064, 113.3245},
            {"B00140BYZB", "广州白云国际机场", "白云区机场路", 23.3924, 113.2988},
    };

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query extends com.amap.api.services.poisearch.PoiSearch.Query {
        public Query(String query, String ctgr, String city) {
            super(query, ctgr, city);
        }
    }

    public static class SearchBound extends com.amap.api.services.poisearch.PoiSearch.SearchBound {
        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            super(center, radiusInMeters, isDistanceSort);
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public PoiSearch(Context context, Query query) {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public SearchBound getBound() {
        return mBound;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        String keyword = mQuery.getQueryString() == null ? "" : mQuery.getQueryString();
        LatLonPoint center = mBound != null ? mBound.getCenter() : mQuery.getLocation();
        ArrayList<PoiItem> found = new ArrayList<>();
        for (Object[] p : PLACES) {
            LatLonPoint point = new LatLonPoint((Double) p[3], (Double) p[4]);
            int distance = center == null ? 0 : (int) Math.round(distance(center, point));
            boolean inBound = mBound == null || distance <= mBound.getRange();
            if (inBound && (((String) p[1]).contains(keyword) || ((String) p[2]).contains(keyword))) {
                PoiItem item = new PoiItem((String) p[0], point, (String) p[1], (String) p[2]);
                item.setDistance(distance);
                found.add(item);
            }
        }
        Collections.sort(found, Comparator.comparingInt(PoiItem::getDistance));
        int size = Math.max(1, mQuery.getPageSize());
        int from = Math.max(0, mQuery.getPageNum() - 1) * size;
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
        PoiResult result = PoiResult.createPagedResult(mQuery, mBound, new ArrayList<>(), new ArrayList<>(),
                size, (found.size() + size - 1) / size, page);
        mHandler.post(() -> {
            if (mListener != null) {
                mListener.onPoiSearched(result, 1000);
            }
        });
    }

    /** Great-circle distance in metres. */
    private static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
