package ads2;

import com.google.android.gms.ads.VideoController;

/**
 * Gives access to a video controller through its single method.
 */
public interface VideoProvider {

    /** Returns the controller for the video playback. */
    VideoController getVideoController();
}
