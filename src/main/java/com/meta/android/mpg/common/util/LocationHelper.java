/*
 * Caches the device's last known latitude, longitude and city in static fields. Each getter calls
 * requestLocation when its value is missing and then returns whatever is cached, so early calls
 * can return null. requestLocation passes its work to ThreadUtils.execute and keeps the most
 * accurate last known fix among the enabled providers. It stores that fix's coordinates and then
 * calls reverseGeocode to look up the city.
 */
package com.meta.android.mpg.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.meta.android.mpg.common.api.core.ApiCore;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class LocationHelper {
    private static final String TAG = "";
    private static Double latitude; // 纬度
    private static Double longitude; // 经度
    /**
     * The city stays null until a reverse lookup finds a locality.
     */
    private static String city;

    public static String getCity(Context context) {
        // Every call made while the city is still empty starts another request.
        if (TextUtils.isEmpty(city)) {
            requestLocation(context);
        }
        return city;
    }

    public static String getLatitude(Context context) {
        if (null == longitude) {
            requestLocation(context);
        }
        return latitude == null ? null : latitude.toString();
    }

    public static String getLongitude(Context context) {
        if (null == longitude) {
            requestLocation(context);
        }
        return longitude == null ? null : longitude.toString();
    }

    private static void reverseGeocode() {
        // This uses the ApiCore context rather than the caller's context. It runs only after
        // latitude and longitude are set, because getFromLocation unboxes them.
        Geocoder geocoder = new Geocoder(ApiCore.getInstance().getContext(), Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            // An empty result leaves the city unchanged, and getLocality itself may return null.
            if (!addresses.isEmpty()) {
                city = addresses.get(0).getLocality();
                Logger.log(TAG, city);
            }
        } catch (IOException e) {
            // Only IOException is caught here, so other exceptions reach the Throwable catch in
            // requestLocation.
            Logger.log(TAG, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * No permission check is made here, so a SecurityException from LocationManager is absorbed by
     * the catch below.
     */
    @SuppressLint("MissingPermission")
    private static void requestLocation(final Context context) {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                    if (locationManager != null) {
                        // Only enabled providers are queried.
                        List<String> providerList = locationManager
                            .getProviders(true);
                        // find the most accurate last known location
                        Location location = null;
                        for (String provider : providerList) {
                            Location lastLocation = locationManager
                                .getLastKnownLocation(provider);
                            if (lastLocation == null) {
                                continue;
                            }
                            // getAccuracy is a radius in metres, so the smaller value wins. With
                            // gps at 10 and network at 40, the gps fix is kept.
                            if (location == null
                                || lastLocation.getAccuracy() < location
                                .getAccuracy()) {
                                location = lastLocation;
                            }
                        }

                        // When no provider has a cached fix, the stored values stay as they were.
                        if (location != null) {
                            longitude = location.getLongitude(); // 经度
                            latitude = location.getLatitude(); // 纬度
                            // 根据经纬度信息获取城市信息
                            reverseGeocode();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.log(TAG, e.toString());
                }
            }
        });
    }


}
