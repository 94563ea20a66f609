/*
 * Entry activity for this build. It exposes NativePluginBase.getV and can force several plugin
 * classes to initialise. loadAll calls Class.forName on each class, which runs static initialisers
 * such as Leyuan233Adapter's registration with AdManager.
 */
package com.torsavo.motor4.m233;

import androidx.annotation.Keep;

import com.ixdaro.MainActivity;
import com.ixdaro.NativePluginBase;
import com.ixdaro.ad.adapter.AdBaseAdapter;
import com.ixdaro.ad.adapter.Leyuan233Adapter;
import com.ixdaro.analytics.adapter.AnalyticsBaseAdapter;
import com.ixdaro.config.adapter.ConfigBaseAdapter;
import com.ixdaro.sns.adapter.SNSBaseAdapter;

@Keep
public class AppActivity extends MainActivity {

    public static String getV(int soff) {
        return NativePluginBase.getV(soff);
    }

    private static void load(Class<?> cls) {
        try {
            // A class literal alone does not initialise a class, but Class.forName with its name
            // does.
            Class.forName(cls.getName());
        } catch (ClassNotFoundException ex) {
        }
    }

    public static void loadAll() {
        load(NativePluginBase.class);
        load(AdBaseAdapter.class);
        load(Leyuan233Adapter.class);
        load(SNSBaseAdapter.class);
        load(AnalyticsBaseAdapter.class);
        load(ConfigBaseAdapter.class);
    }

}
