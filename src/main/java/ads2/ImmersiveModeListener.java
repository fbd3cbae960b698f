/*
 * Callback told whether immersive mode is now on or off.
 */
package ads2;

public interface ImmersiveModeListener {
    void onImmersiveModeUpdated(boolean enable);
}
