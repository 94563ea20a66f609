/*
 * Produces device identifiers from the platform, preferring the ANDROID_ID setting. getOnlyId
 * tries getAndroidId first. When that yields nothing it calls getUniqueId, which derives a UUID
 * from the lengths of Build fields and the serial number and falls back to IdFallbacks.generateId
 * on failure. getImei is separate and returns null unless READ_PHONE_STATE is granted. Each lookup
 * catches Throwable and logs through Logger instead of throwing.
 */
package com.meta.android.mpg.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import java.util.UUID;

/**
 * This is a utility class to get Unique ID of Device.
 */
public final class DeviceIds {

    /**
     * Get ANDROID_ID as device id.
     */
    private static String getAndroidId(Context context) {
        String android_id = null;
        try {
            android_id = Settings.System.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
            Logger.log("getAndroidId", android_id);
        } catch (Throwable throwable) {
            Logger.log("getAndroidId", throwable);
        }
        // Empty results are turned into null so callers only have one case to test.
        if(TextUtils.isEmpty(android_id) || "".equals(android_id)){
            android_id = null;
        }
        return android_id;
    }

    /**
     * Get IMEI as device id.
     */
    public static String getImei(Context context){
        String imei = null;
        try {
            // Without READ_PHONE_STATE the method returns null before TelephonyManager is touched.
            if (ActivityCompat.checkSelfPermission(context,
                    Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId can throw a SecurityException on recent Android versions, and the catch
            // below then returns null.
            imei = tm.getDeviceId();
            Logger.log("getImei", imei);
            return imei;

        } catch (Throwable throwable) {
            Logger.log("getImei", throwable);
        }
        return imei;
    }

    /**
     * Returns ANDROID_ID if present, otherwise the generated unique ID.
     */
    public static String getOnlyId(Context context) {
        // A null context gives null rather than an exception.
        if (context == null)
            return null;

        String onlyId = getAndroidId(context);
        if (!TextUtils.isEmpty(onlyId)) {
            Logger.log("getOnlyId", onlyId);
            return onlyId;
        }

        onlyId = getUniqueId(context);
        Logger.log("getOnlyId", onlyId);

        return onlyId;
    }


    public static String getPlaceholderId() {
        return "";
    }

    /**
     * Builds an ID from the lengths of several build fields and the serial number,
     * falling back to a generated ID when that fails.
     */
    private static String getUniqueId(Context context) {
        try {
            // Because the expression starts with the String "35", each length % 10 is appended as
            // a single digit. For example, a BOARD of "goldfish" (8 characters) adds "8". With 13
            // fields the result is always 15 characters long. A null Build field throws here and
            // falls to the outer catch.
            String the_short_id = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10
                    + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10
                    + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                    + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10
                    + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10
                    + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                    + Build.USER.length() % 10;
            try {
                // SERIAL is read by reflection, and any failure, including a missing field or a
                // null value, switches to IdFallbacks.generateId.
                String uid = Build.class.getField("SERIAL").get(null).toString();
                // The int hash codes widen to long with sign extension, so a negative hash fills
                // the upper 32 bits of its half with ones.
                String deviceId = new UUID(the_short_id.hashCode(), uid.hashCode()).toString();
                Logger.log("getUniqueId", deviceId);
                return deviceId;
            } catch (Throwable e){
                Logger.log("getUniqueId", e);
                String uid = IdFallbacks.generateId(context);
                String deviceId = new UUID(the_short_id.hashCode(), uid.hashCode()).toString();
                Logger.log("getUniqueId", deviceId);
                return deviceId;
            }
        } catch (Throwable e) {
            Logger.log("getUniqueId", e);
        }
        // On this path the generated ID is returned as it is, not wrapped in a UUID.
        String generateUniqueId = IdFallbacks.generateId(context);
        Logger.log("getUniqueId", generateUniqueId);
        return generateUniqueId;
    }
}
