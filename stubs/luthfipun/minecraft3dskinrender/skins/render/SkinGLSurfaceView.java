// Stand-in for the 3D skin renderer's GL view (not served): a plain SurfaceView with no GL that
// keeps the renderer and settings it is given.
package luthfipun.minecraft3dskinrender.skins.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

import app.model.SkinRenderer;

public final class SkinGLSurfaceView extends SurfaceView {
    public SkinRenderer renderer;
    public float density;
    public int renderMode;

    public SkinGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void setRenderer(SkinRenderer renderer, float density) {
        this.renderer = renderer;
        this.density = density;
    }
}
