/*
 * Runs the app's launch, rewarded video, file sharing, notification and web view paths under
 * Robolectric, against an ad SDK whose init reports success and whose video plays through to its
 * reward unless the activity is finishing. The ad tests go through the AdManager singleton, so
 * they depend on AppActivity's launch having registered and initialised an adapter. UnsetAdapter
 * shows the case where the settings asset has no keys for the adapter's name.
 */
package com.torsavo.motor4.m233;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.ixdaro.ad.AdManager;
import com.ixdaro.ad.adapter.Leyuan233Adapter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /** The 233 adapter with no entry in the settings asset: empty appKey and videoKey. */
    static class UnsetAdapter extends Leyuan233Adapter {
        /**
         * initAd builds its keys from this name, so only the lookup changes and the rest of the
         * adapter stays as it is.
         */
        @Override
        public String adName() {
            return "unset";
        }
    }

    static class Events implements AdManager.AdCallBack {
        final List<String> seen = new ArrayList<>();

        public void onStart(JSONObject result) {
            seen.add("start");
        }

        public void onFinish(JSONObject result) {
            // optBoolean gives false when Status is missing or not a boolean, so "finish false"
            // covers both a reported failure and a result without a status.
            seen.add("finish " + result.optBoolean("Status"));
        }

        public void onClick(JSONObject result) {
            seen.add("click");
        }
    }

    @Test
    public void launchInitialisesAdapterWithAppKey() {
        Activity activity = Robolectric.setupActivity(AppActivity.class);
        // Passes only if launching AppActivity registered at least one adapter and that adapter's
        // initAd left a video ready.
        assertTrue(AdManager.ins().isVideoReady());

        UnsetAdapter unset = new UnsetAdapter();
        unset.initAd(activity);
        // With both keys empty the adapter is expected to report no video even though its init
        // ran.
        assertFalse(unset.isVideoReady());
    }

    @Test
    public void rewardedVideoReportsStartAndFinish() {
        Activity activity = Robolectric.setupActivity(AppActivity.class);
        Events events = new Events();
        // The SDK calls show, reward and close(true) in one synchronous pass, so the events arrive
        // in order: start, then a successful finish.
        AdManager.ins().showVideo(events);
        assertEquals("[start, finish true]", events.seen.toString());

        // After finish() the activity reports isFinishing(), so the SDK calls onVideoShowFail. The
        // adapter is expected to turn this into one unsuccessful finish with no start.
        activity.finish();
        Events failed = new Events();
        // This reaches the adapter only if it still reports a video ready after the activity
        // finished, because AdManager otherwise drops the call.
        AdManager.ins().showVideo(failed);
        assertEquals("[finish false]", failed.seen.toString());

        UnsetAdapter unset = new UnsetAdapter();
        unset.initAd(activity);
        Events none = new Events();
        // Calling the adapter directly skips AdManager's readiness check. An adapter without a
        // video key is expected to raise no events at all.
        unset.showVideo(none);
        assertTrue(none.seen.isEmpty());
    }

    @Test
    public void fileProviderSharesAppFilesOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "save.txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("level 3".getBytes("UTF-8"));
        }
        String authority = "com.torsavo.motor4.m233.fileprovider";
        // The file lies under the app's files directory, so the provider is expected to map it to
        // a content URI that reads back the written line.
        Uri uri = FileProvider.getUriForFile(context, authority, file);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertEquals("level 3", new Scanner(in, "UTF-8").nextLine());
        }
        try {
            // getUriForFile throws IllegalArgumentException when no configured root contains the
            // file. Reaching the next line would mean a file outside the app was shared.
            FileProvider.getUriForFile(context, authority, new File("/etc/hosts"));
            throw new AssertionError("outside file shared");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void broadcastPostsNotification() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent(context, AppNotification.class)
                .putExtra("title", "Energy full").putExtra("text", "Come back"));
        // Broadcast delivery is queued on the main looper, so the looper is run until idle before
        // looking for the posted notification.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Energy full", posted.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", posted.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void webViewLoadsIntentUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppWebView.class)
                .putExtra("url", "https://example.com/news");
        // setup() runs create, start and resume, so onCreate has already set the WebView as
        // content and loaded the URL.
        Activity activity = Robolectric.buildActivity(AppWebView.class, intent).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The content frame holds whatever setContentView set, so its first child is the WebView
        // made in onCreate.
        WebView webView = (WebView) content.getChildAt(0);
        assertEquals("https://example.com/news", shadowOf(webView).getLastLoadedUrl());
    }
}
