/*
 * Glide listener that passes each loaded bitmap to the fragment's skinTexture, replacing short
 * bitmaps with a scaled copy first. Both callbacks return false, so Glide still delivers the
 * result or the failure to its target as usual.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import app.model.BitmapScaler;
import app.model.SkinRenderer;

import com.bradavel.mcpe.ui.FragmentItemInfo;

public final class ImageLoadListener
    implements RequestListener<Bitmap> {

  public ImageLoadListener(FragmentItemInfo fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onLoadFailed(GlideException e,
      java.lang.Object model,
      Target<Bitmap> target,
      boolean isFirstResource) {
    return false;
  }

  @Override
  public boolean onResourceReady(Bitmap resource,
      java.lang.Object model,
      Target<Bitmap> target,
      DataSource dataSource,
      boolean isFirstResource) {
    SkinRenderer skinTexture
        = fragment.skinTexture;
    // With no skinTexture the bitmap is not stored, and nothing is done on the failure path
    // either.
    if (skinTexture != null) {
      try {
        Bitmap bt = resource;
        // Bitmaps under 50px high go through the scaler first
        if (bt.getHeight() < 50) {
          bt = BitmapScaler.scale(resource);
        }
        // needsUpload flags that skinBitmap now holds a new image, and an exception from the
        // scaler skips both assignments.
        skinTexture.needsUpload = true;
        skinTexture.skinBitmap = bt;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return false;
  }

  private final FragmentItemInfo fragment;
}
