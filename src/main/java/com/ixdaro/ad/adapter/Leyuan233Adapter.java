/*
 * Connects the MetaAd rewarded-video SDK to AdManager. Loading the class runs a static block that
 * registers one instance, and AppActivity.loadAll triggers that load through Class.forName. initAd
 * starts the SDK with the configured app key and marks the adapter ready only on a success status.
 * showVideo stores the caller's callback and turns SDK events into onStart, onClick and onFinish,
 * and a reward flag decides the Status reported when the video closes.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAd;
import com.meta.android.mpg.cm.api.VideoAdCallback;
import com.ixdaro.ad.AdManager;

import org.json.JSONObject;

public class Leyuan233Adapter extends AdBaseAdapter {

    private static final String TAG = "233";

    static {
        // This runs once per class initialisation, so each load of the class adds one registered
        // adapter.
        AdManager.ins().addAdapter(new Leyuan233Adapter());
    }

    @Override
    public void initAd(Activity activity) {
        super.initAd(activity);
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] Init Ad - " + mConfigValue.toString());
        }

        // Without an app key the SDK is never initialised and isInit keeps its previous value,
        // which isVideoReady then reports.
        if (TextUtils.isEmpty(mConfigValue.appKey)) {
            return;
        }
        // isInit is set inside the SDK callback, so it turns true only after the SDK reports
        // success, and nothing here sets it back to false.
        MetaAd.init(activity.getApplication(), mConfigValue.appKey, status -> {
            if ("success".equals(status)) {
                isInit = true;
            }
        });
    }

    @Override
    public boolean isVideoReady() {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] isVideoReady:true");
        }
        // This returns the init state from initAd, not whether an ad has been loaded.
        return isInit;
    }

    @Override
    public void showVideo(final AdManager.AdCallBack adVideoCallBack) {
        if (isDebug) {
            Log.i("AdManager", "[" + TAG + "] showVideo");
        }

        // With no video key the method returns without calling any callback method, so the caller
        // never receives onFinish.
        if (TextUtils.isEmpty(mConfigValue.videoKey)) {
            return;
        }
        // The callback is kept in a field so the SDK callbacks can reach it and onVideoClose can
        // clear it.
        this.adVideoCallBack = adVideoCallBack;
        // Integer.parseInt throws NumberFormatException if the key is not a decimal integer.
        MetaAd.showVideoAd(mActivity, Integer.parseInt(mConfigValue.videoKey), new VideoAdCallback() {

            @Override
            public void onVideoShow() {
                // The flag is reset on each show so a reward from an earlier video cannot carry
                // over.
                isVideoPlayFinish = false;
                if (Leyuan233Adapter.this.adVideoCallBack != null) {
                    Leyuan233Adapter.this.adVideoCallBack.onStart(new JSONObject());
                }
            }

            @Override
            public void onVideoShowSkip() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoShowSkip");
                }
            }

            @Override
            public void onVideoShowFail(String error) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoShowFail : " + error);
                }
                isVideoPlayFinish = false;
                // This calls the callback's own onVideoClose, so a failure reaches the caller as
                // onFinish with Status false.
                onVideoClose(false);
            }

            @Override
            public void onVideoReward() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoReward");
                }
                // Only a reward sets the flag, and onVideoClose reports this flag rather than its
                // finishPlaying argument.
                isVideoPlayFinish = true;
            }

            @Override
            public void onVideoClose(boolean finishPlaying) {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoClose");
                }
                if (Leyuan233Adapter.this.adVideoCallBack != null) {
                    final JSONObject jsonResult = new JSONObject();
                    try {
                        jsonResult.put("Status", isVideoPlayFinish);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Leyuan233Adapter.this.adVideoCallBack.onFinish(jsonResult);
                    // Clearing the field means later events for this video find no callback, so
                    // onFinish fires at most once per showVideo.
                    Leyuan233Adapter.this.adVideoCallBack = null;
                }
            }

            @Override
            public void onVideoClick() {
                if (isDebug) {
                    Log.i("AdManager", "[" + TAG + " - VideoAd] onVideoClick");
                }
                if (Leyuan233Adapter.this.adVideoCallBack != null) {
                    Leyuan233Adapter.this.adVideoCallBack.onClick(new JSONObject());
                }
            }
        });
    }

    @Override
    public String adName() {
        return TAG;
    }

    @Override
    public boolean isOut() {
        return false;
    }
}
