package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AMap's input tips (suggestions while typing): the names of the places in the
 * stand-in's place list (core/places.txt) that match the keyword, within the city when one is
 * given (by name or city code), told to the listener on the main thread with rCode 0 (an empty
 * list when nothing matches, or when the keyword is blank).
 */
public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    /** Throws AMapException when the place list cannot be read. */
    public void requestInputtips(String keyword, String city) throws AMapException {
        final List<Tip> tips = new ArrayList<Tip>();
        // Matching runs on the calling thread, where AMap's input tips request runs in the
        // background; only the callback is posted.
        for (String[] place : PlaceList.find(keyword, city)) {
            tips.add(new Tip(place[PlaceList.NAME]));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInputtips(tips, 0);
            }
        });
    }
}
