// Stand-in for the 233 ad SDK's video callback: the events that Leyuan233Adapter handles.
package com.meta.android.mpg.cm.api;

public interface VideoAdCallback {
    void onVideoShow();

    void onVideoShowSkip();

    void onVideoShowFail(String error);

    void onVideoReward();

    void onVideoClose(boolean finishPlaying);

    void onVideoClick();
}
