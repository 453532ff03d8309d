package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's place (POI) search: looks the query's keyword up in the stand-in's place
 * list (core/places.txt), within the query's city when it names one, and answers the listener on
 * the main thread with the requested page: rCode 0 (an empty page when nothing matches), or 27
 * (search failed) with no result when the list cannot be read. The category is not looked at
 * (the list has none; the screens pass "").
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemDetailSearched(PoiItemDetail detail, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;
        int pageSize = 20;
        int pageNum;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private static final int SEARCH_FAILED = 27;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        PoiResult result = null;
        int rCode = 0;
        try {
            // Unlike AMap's searchPOIAsyn, which searches in the background, this stub reads and
            // filters the place list on the calling thread; only the answer is posted to the main
            // thread.
            List<String[]> places = PlaceList.find(query.keyword, query.city);
            ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
            for (int i = query.pageNum * query.pageSize; i < places.size() && i < (query.pageNum + 1) * query.pageSize; i++) {
                pois.add(new PoiItem(places.get(i)[PlaceList.CITY], PlaceList.point(places.get(i))));
            }
            result = new PoiResult(query, pois);
        } catch (AMapException e) {
            rCode = SEARCH_FAILED;
        }
        final PoiResult answer = result;
        final int code = rCode;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(answer, code);
            }
        });
    }
}
