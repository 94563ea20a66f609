package com.ixdaro;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.ixdaro.ad.AdManager;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // the launching class registers the plug-ins, as the engine's bridge calls it
            getClass().getMethod("loadAll").invoke(null);
        } catch (ReflectiveOperationException e) {
            Log.e("MainActivity", "loadAll", e);
        }
        AdManager.ins().initAd(this);
    }
}
