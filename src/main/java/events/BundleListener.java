package events;

import android.os.Bundle;

/**
 * Listener for bundle events.
 */
public interface BundleListener {

    /**
     * Called once per event; name identifies it and extras carries its data.
     */
    void onBundleEvent(String name, Bundle extras);
}
