package app.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.load.a_2;

import app.model.BitmapScaler;
import app.model.SkinRenderer;

import com.bradavel.mcpe.ui.FragmentItemInfo;

import request.ImageRequestListener;

import target.ImageTarget;

import engine.LoadError;

/**
 * Passes each loaded bitmap on to the fragment's renderer.
 */
public final class ImageLoadListener
    implements ImageRequestListener {

  public ImageLoadListener(FragmentItemInfo fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLoadFailed(LoadError e,
      java.lang.Object model,
      ImageTarget target,
      boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onResourceReady(java.lang.Object resource,
      java.lang.Object model,
      ImageTarget target,
      a_2 dataSource,
      boolean isFirstResource) {
    Bitmap resource1 = (Bitmap) resource;
    SkinRenderer skinTexture
        = fragment.skinTexture;
    // With no renderer, the loaded bitmap is dropped.
    if (skinTexture != null) {
      // The cast above sits outside this try, so a non-Bitmap resource is not caught here.
      try {
        Bitmap bt = resource1;
        // Bitmaps under 50px high go through the scaler first
        if (bt.getHeight() < 50) {
          bt = BitmapScaler.scale(resource1);
        }
        // needsUpload marks the stored bitmap as new for the renderer. It is set even when the
        // bitmap was not scaled.
        skinTexture.needsUpload = true;
        skinTexture.skinBitmap = (bt);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  private final FragmentItemInfo fragment;
}
