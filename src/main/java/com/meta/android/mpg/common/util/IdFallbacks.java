package com.meta.android.mpg.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class IdFallbacks {

    private static final String PREFS = "mpg_device";
    private static final String KEY_ID = "generated_id";

    /**
     * Makes a random id once and keeps it, so that every call answers the same id.
     */
    public static synchronized String generateId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
