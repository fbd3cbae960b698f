// Stand-in for the 3D skin renderer's player model (not served): its pose, no drawing.
package app.model;

public final class PlayerModel {
    public boolean mirrored;
    public final float[] rotation = new float[3];
}
