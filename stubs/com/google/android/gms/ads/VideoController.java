// Stand-in for the Google Mobile Ads SDK's VideoController (not served): serves no ads.
package com.google.android.gms.ads;

public final class VideoController {
    private final boolean hasVideo;
    public VideoLifecycleCallbacks callbacks;

    public VideoController(boolean hasVideo) {
        this.hasVideo = hasVideo;
    }

    /**
     * Returns the constructor's flag, not the loaded ad's video.
     */
    public boolean hasVideoContent() {
        return hasVideo;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
