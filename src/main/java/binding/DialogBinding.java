/*
 * Holds the skin detail screen's views in final fields that the constructor fills from its
 * arguments. Callers reach each view directly, and no lookup happens here; the caller must pass
 * views of one inflated layout in the matching order.
 */
package binding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import luthfipun.minecraft3dskinrender.skins.render.SkinGLSurfaceView;

/**
 * The views of the skin detail screen; playButton is the pause button.
 */
public final class DialogBinding {
    public final ConstraintLayout root;
    public final ImageView backBtn;
    public final Button downloadBtn;
    public final Guideline guideline;
    public final TextView itemTitle;
    public final LinearLayout linearLayout;
    public final Button playButton;
    public final ImageView questionImg;
    public final TextView questionText;
    public final Button speedButton;
    /**
     * The 3D view; DetailTest reaches the skin renderer through its renderer field.
     */
    public final SkinGLSurfaceView surfaceView;

    /**
     * Arguments come in the same order as the fields, and no view is checked for null.
     */
    public DialogBinding(ConstraintLayout root, ImageView backBtn, Button downloadBtn, Guideline guideline,
            TextView itemTitle, LinearLayout linearLayout, Button playButton, ImageView questionImg,
            TextView questionText, Button speedButton, SkinGLSurfaceView surfaceView) {
        this.root = root;
        this.backBtn = backBtn;
        this.downloadBtn = downloadBtn;
        this.guideline = guideline;
        this.itemTitle = itemTitle;
        this.linearLayout = linearLayout;
        this.playButton = playButton;
        this.questionImg = questionImg;
        this.questionText = questionText;
        this.speedButton = speedButton;
        this.surfaceView = surfaceView;
    }
}
