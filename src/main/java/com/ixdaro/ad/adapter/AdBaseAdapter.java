/*
 * Base for ad adapters. initAd keeps the activity and reads the adapter's settings from the
 * ad.properties asset, under keys prefixed with adName(). Subclasses supply readiness, showing,
 * the name and the out flag, and they share the protected fields.
 */
package com.ixdaro.ad.adapter;

import android.app.Activity;
import android.util.Log;

import com.ixdaro.ad.AdManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public abstract class AdBaseAdapter {

    private static final String CONFIG_ASSET = "ad.properties";

    public static class ConfigValue {
        public String appKey = "";
        public String videoKey = "";

        @Override
        public String toString() {
            return "appKey=" + appKey + ", videoKey=" + videoKey;
        }
    }

    protected boolean isDebug;
    protected final ConfigValue mConfigValue = new ConfigValue();
    protected boolean isInit;
    protected Activity mActivity;
    protected AdManager.AdCallBack adVideoCallBack;
    protected boolean isVideoPlayFinish;

    public void initAd(Activity activity) {
        mActivity = activity;
        Properties config = new Properties();
        // If the asset is missing or unreadable the error is logged and the config stays empty, so
        // the lookups below still run and give their defaults.
        try (InputStream in = activity.getAssets().open(CONFIG_ASSET)) {
            config.load(in);
        } catch (IOException e) {
            Log.e("AdManager", "[" + adName() + "] " + CONFIG_ASSET, e);
        }
        // parseBoolean is true only for "true" in any case, so a missing key gives false. For
        // adName "unset" the keys read are "unset.debug", "unset.appKey" and "unset.videoKey".
        isDebug = Boolean.parseBoolean(config.getProperty(adName() + ".debug"));
        // A missing key gives an empty string, never null. Each initAd call overwrites the values.
        mConfigValue.appKey = config.getProperty(adName() + ".appKey", "");
        mConfigValue.videoKey = config.getProperty(adName() + ".videoKey", "");
    }

    public abstract boolean isVideoReady();

    public abstract void showVideo(AdManager.AdCallBack adVideoCallBack);

    public abstract String adName();

    public abstract boolean isOut();
}
