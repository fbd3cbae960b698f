package app.dialog;

import android.view.View;

import app.model.SkinRenderer;

import com.bradavel.mcpe.ui.FragmentItemInfo;

import binding.DialogBinding;

/**
 * Toggles fastRotation and the renderer's rotating flag together. The button label names the action
 * the next tap will take.
 */
public final class SpeedClickListener
    implements View.OnClickListener {

  public SpeedClickListener(FragmentItemInfo fragment, DialogBinding binding) {
    this.fragment = fragment;
    this.binding = binding;
  }

  @Override
  public final void onClick(View it) {
    // Speed can only be toggled while the model is playing
    if (fragment.autoRotate) {
      // fastRotation true goes with rotating = true and the "Speed down" label; false goes with
      // rotating = false and "Speed up".
      if (fragment.fastRotation) {
        fragment.fastRotation = false;
        SkinRenderer skinTexture
            = fragment.skinTexture;
        // With no renderer, the flag and label still change.
        if (skinTexture != null) {
          skinTexture.rotating = false;
        }
        binding.speedButton.setText(
            "Speed up");
      } else {
        {
          fragment.fastRotation = true;
          SkinRenderer skinTexture
              = fragment.skinTexture;
          if (skinTexture != null) {
            skinTexture.rotating = true;
          }
          binding.speedButton.setText(
              "Speed down");
        }
      }
    }
  }

  private final FragmentItemInfo fragment;

  private final DialogBinding binding;
}
