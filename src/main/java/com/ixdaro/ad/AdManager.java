/*
 * Keeps one shared registry of ad adapters. Adapters are added first, then initAd hands the
 * activity to each in the order added. Video checks and requests go to the first adapter in that
 * order that is not out and reports a video ready.
 */
package com.ixdaro.ad;

import android.app.Activity;

import com.ixdaro.ad.adapter.AdBaseAdapter;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AdManager {

    public interface AdCallBack {
        void onStart(JSONObject result);

        void onFinish(JSONObject result);

        void onClick(JSONObject result);
    }

    private static final AdManager instance = new AdManager();

    private final List<AdBaseAdapter> adapters = new ArrayList<>();

    public static AdManager ins() {
        return instance;
    }

    public void addAdapter(AdBaseAdapter adapter) {
        adapters.add(adapter);
    }

    public void initAd(Activity activity) {
        for (AdBaseAdapter adapter : adapters) {
            adapter.initAd(activity);
        }
    }

    public boolean isVideoReady() {
        return readyAdapter() != null;
    }

    /**
     * When no adapter is ready this returns without calling any method of the callback, so callers
     * get no finish event.
     */
    public void showVideo(AdCallBack adVideoCallBack) {
        AdBaseAdapter adapter = readyAdapter();
        if (adapter != null) {
            adapter.showVideo(adVideoCallBack);
        }
    }

    /**
     * Earlier-added adapters win: with two ready adapters, the first one added serves the video.
     */
    private AdBaseAdapter readyAdapter() {
        for (AdBaseAdapter adapter : adapters) {
            if (!adapter.isOut() && adapter.isVideoReady()) {
                return adapter;
            }
        }
        return null;
    }
}
