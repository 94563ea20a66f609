/*
 * Tests three helpers under Robolectric: DeviceIds, LocationHelper and TextStyles. The device test
 * expects the Android ID when one is set, and otherwise a generated id that stays the same across
 * calls, with no IMEI. The location test sets a last known GPS fix and a fixed geocoder answer,
 * then polls because the values may come back null at first. The span test checks that the
 * clickable span covers only the linked text and passes the tapped view to the listener.
 */
package com.meta.android.mpg.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torsavo.motor4.m233.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    /** Stands in for the platform's geocoding service. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Takes the place of Geocoder.getFromLocation in tests marked with this shadow. It ignores
         * longitude and maxResults and returns a single address, so latitude 30.25 gives Hangzhou
         * while 30 or less gives elsewhere.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setLocality(latitude > 30 ? "Hangzhou" : "elsewhere");
            return Collections.singletonList(address);
        }
    }

    @Test
    public void deviceIdIsAndroidIdElseStableGeneratedId() {
        Context context = RuntimeEnvironment.getApplication();
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", DeviceIds.getOnlyId(context));

        // An empty Android ID is expected to count as absent, so getOnlyId falls back to a
        // generated id, and the second call must return that same id.
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        String id = DeviceIds.getOnlyId(context);
        assertNotNull(id);
        assertEquals(id, DeviceIds.getOnlyId(context));
        assertNull(DeviceIds.getImei(context));
    }

    @Test
    @Config(shadows = CityGeocoder.class)
    public void locationGivesCoordinatesAndCity() throws Exception {
        Activity activity = Robolectric.setupActivity(AppActivity.class);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(30.25);
        location.setLongitude(120.16);
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        String latitude = LocationHelper.getLatitude(activity);
        // Polls up to 100 times at 50 ms each, about five seconds in all, because the helper may
        // answer null until its value is ready.
        for (int i = 0; i < 100 && latitude == null; i++) {
            Thread.sleep(50);
            latitude = LocationHelper.getLatitude(activity);
        }
        assertEquals("30.25", latitude);
        assertEquals("120.16", LocationHelper.getLongitude(activity));
        String city = LocationHelper.getCity(activity);
        // The city goes through the shadow geocoder, so it can be ready later than the coordinates
        // and gets its own polling loop.
        for (int i = 0; i < 100 && city == null; i++) {
            Thread.sleep(50);
            city = LocationHelper.getCity(activity);
        }
        assertEquals("Hangzhou", city);
    }

    @Test
    public void clickableSpanReachesListener() {
        View[] clicked = new View[1];
        // Builds "Read the terms" with only "terms" expected to carry the span. The lambda records
        // which view reached the listener.
        SpannableStringBuilder text = TextStyles.createClickableSpan("Read the ", "terms", view -> clicked[0] = view);
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("terms", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());

        View widget = new View(RuntimeEnvironment.getApplication());
        // Calls the span as a tap on the text would, and expects the very same widget object to
        // reach the listener.
        spans[0].onClick(widget);
        assertSame(widget, clicked[0]);
    }
}
