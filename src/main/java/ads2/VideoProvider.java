package ads2;

import gms.VideoController;

/**
 * Gives access to a video controller through its single method.
 */
public interface VideoProvider {

    /** Returns the controller for the video playback. */
    VideoController getVideoController();
}
