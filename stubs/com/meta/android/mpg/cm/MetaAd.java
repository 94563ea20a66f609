// Stand-in for the 233 ad SDK, which is not to be had here: init answers "success",
// and a video ad plays as one watched to its reward, or fails to show on a finishing activity.
package com.meta.android.mpg.cm;

import android.app.Activity;
import android.app.Application;

import com.meta.android.mpg.cm.api.VideoAdCallback;
import com.meta.android.mpg.common.api.core.ApiCore;

public final class MetaAd {

    public interface InitCallback {
        void onInit(String status);
    }

    public static void init(Application application, String appKey, InitCallback callback) {
        ApiCore.getInstance().init(application);
        callback.onInit("success");
    }

    public static void showVideoAd(Activity activity, int posId, VideoAdCallback callback) {
        if (activity.isFinishing()) {
            callback.onVideoShowFail("activity is finishing");
            return;
        }
        callback.onVideoShow();
        callback.onVideoReward();
        callback.onVideoClose(true);
    }
}
