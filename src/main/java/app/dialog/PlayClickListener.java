/*
 * Play/pause toggle for the fragment's autoRotate flag, with the button label naming what the next
 * tap will do. The same flag gates SpeedClickListener, which ignores taps while autoRotate is
 * false.
 */
package app.dialog;

import android.view.View;

import app.model.PlayerModel;
import app.model.SkinRenderer;

import com.bradavel.mcpe.ui.FragmentItemInfo;

import binding.DialogBinding;

public final class PlayClickListener
    implements View.OnClickListener {

  public PlayClickListener(FragmentItemInfo fragment, DialogBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void onClick(View it) {
    // Pausing clears mirrored and sets rotation[0], [1] and [2] to 0. Resuming sets only mirrored
    // and leaves rotation untouched. Neither path changes fastRotation.
    if (fragment.autoRotate) {
      fragment.autoRotate = false;
      // skinTexture is read once, but model is looked up again for each field. A null texture or
      // model only skips the model changes, while the flag and the label still change.
      SkinRenderer skinTexture
          = fragment.skinTexture;
      if (skinTexture != null) {
        PlayerModel model = skinTexture.model;
        if (model != null) {
          model.mirrored = false;
        }
      }
      if (skinTexture != null) {
        PlayerModel model = skinTexture.model;
        if (model != null) {
          model.rotation[0] = 0;
        }
      }
      if (skinTexture != null) {
        PlayerModel model = skinTexture.model;
        if (model != null) {
          model.rotation[1] = 0;
        }
      }
      if (skinTexture != null) {
        PlayerModel model = skinTexture.model;
        if (model != null) {
          model.rotation[2] = 0;
        }
      }
      // "Play" appears while paused, "Pause" while playing.
      binding.playButton.setText(
          "Play");
    } else {
      {
        fragment.autoRotate = true;
        SkinRenderer skinTexture
            = fragment.skinTexture;
        if (skinTexture != null) {
          PlayerModel model = skinTexture.model;
          if (model != null) {
            model.mirrored = true;
          }
        }
        binding.playButton.setText(
            "Pause");
      }
    }
  }

  private final FragmentItemInfo fragment;

  private final DialogBinding binding;
}
