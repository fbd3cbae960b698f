// Stand-in for the 3D skin renderer (not served): no GL, it holds the state that the listeners set.
package app.model;

import android.content.Context;
import android.graphics.Bitmap;

public final class SkinRenderer {
    public final int defaultSkin;
    public final PlayerModel model = new PlayerModel();
    public Bitmap skinBitmap;
    public boolean needsUpload;
    public boolean rotating;

    public SkinRenderer(Context context, int defaultSkin, boolean slim) {
        this.defaultSkin = defaultSkin;
    }
}
