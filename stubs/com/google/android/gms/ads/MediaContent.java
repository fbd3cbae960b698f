// Stand-in for the Google Mobile Ads SDK's MediaContent (not served): serves no ads.
package com.google.android.gms.ads;

/**
 * The Mobile Ads SDK declares MediaContent as an interface.
 */
public final class MediaContent {
    private final VideoController videoController;

    public MediaContent(VideoController videoController) {
        this.videoController = videoController;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
