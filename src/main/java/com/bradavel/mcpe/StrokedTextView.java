/*
 * Draws text with an outline. Each onDraw builds a StaticLayout from the current text and paints
 * it twice with one shared TextPaint: first stroked in strokeColor, then filled in the default
 * text color. onMeasure widens the horizontal padding by half the stroke width and records the
 * width that layout may use. The constructor reads stroke width and color from styled attributes.
 * The setCustom setters also request a redraw.
 */
package com.bradavel.mcpe;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.s0_2;

import kotlin.jvm.internal.Intrinsics;

import ui.Styleables;

import lazy.LazyValue;

public final class StrokedTextView extends AppCompatTextView {
    public StaticLayout staticLayout;
    public float strokeWidth = 4.0f;
    /**
     * -65536 is 0xFFFF0000, opaque red as an ARGB int.
     */
    public int strokeColor = -65536;
    /**
     * The wrap width for the StaticLayout built in onDraw, set by onMeasure.
     */
    public int additionalWidth;
    /**
     * The stroke padding that the last measure added, taken off before it is added again.
     */
    public int strokePadding;
    public final LazyValue paintHolder;
    public boolean paintReady;

    private final int getAdditionalPaddingStart() {
        // Takes off the stroke padding from the last measure before adding the current half width,
        // so repeated measures don't stack. Example with strokeWidth 4 and start padding 10: the
        // first measure gives 10-0+2=12, and the next gives 12-2+2=12.
        return getPaddingStart() - this.strokePadding + getPaddingStrokeWidth();
    }

    private final int getAdditionalPaddingTop() {
        return getPaddingTop();
    }

    private final int getAdditionalPaddingEnd() {
        return getPaddingRight() - this.strokePadding + getPaddingStrokeWidth();
    }

    private final int getAdditionalPaddingBottom() {
        return getPaddingBottom();
    }

    private final int getAdditionalWidth() {
        return this.additionalWidth;
    }

    private final Layout.Alignment getCustomTextAlignment() {
        // 4 is View.TEXT_ALIGNMENT_CENTER; every other alignment falls back to ALIGN_NORMAL.
        return getTextAlignment() == 4 ? Layout.Alignment.ALIGN_CENTER : Layout.Alignment.ALIGN_NORMAL;
    }

    private final int getPaddingStrokeWidth() {
        // Truncates before halving, so a strokeWidth of 5.5 becomes 5 and then 2.
        return ((int) this.strokeWidth) / 2;
    }

    private final TextPaint getStaticLayoutPaint() {
        return (TextPaint) this.paintHolder.getValue();
    }

    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override 
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Rebuilt on every draw, so changes to text, line spacing and alignment are picked up; the
        // width comes from the most recent onMeasure.
        StaticLayout layoutBuild = StaticLayout.Builder.obtain(getText(), 0, getText().length(), getStaticLayoutPaint(), getAdditionalWidth()).setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier()).setAlignment(getCustomTextAlignment()).build();
        Intrinsics.checkNotNullExpressionValue(layoutBuild, "build(...)");
        this.staticLayout = layoutBuild;
        canvas.save();
        // Only x is offset; the layout is drawn from the view's top edge.
        canvas.translate(getPaddingStart(), 0.0f);
        // First pass draws the outline, second pass draws the fill on top.
        TextPaint paintStaticLayoutPaint = getStaticLayoutPaint();
        paintStaticLayoutPaint.setStyle(Paint.Style.STROKE);
        paintStaticLayoutPaint.setColor(this.strokeColor);
        paintStaticLayoutPaint.setStrokeWidth(this.strokeWidth);
        StaticLayout staticLayout = this.staticLayout;
        if (staticLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("staticLayout");
            throw null;
        }
        // A stroke is centred on the glyph edge, so the fill drawn next hides its inner half and
        // leaves the outer half as the outline.
        staticLayout.draw(canvas);
        TextPaint paintStaticLayoutPaint2 = getStaticLayoutPaint();
        paintStaticLayoutPaint2.setStyle(Paint.Style.FILL);
        // Uses the default color of the text color list, so state-specific text colors are not
        // used here.
        paintStaticLayoutPaint2.setColor(getTextColors().getDefaultColor());
        StaticLayout staticLayout2 = this.staticLayout;
        if (staticLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("staticLayout");
            throw null;
        }
        staticLayout2.draw(canvas);
        canvas.restore();
    }

    @Override 
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is set before super.onMeasure so that TextView measures with the widened
        // padding.
        setPadding(getAdditionalPaddingStart(), getAdditionalPaddingTop(), getAdditionalPaddingEnd(), getAdditionalPaddingBottom());
        this.strokePadding = getPaddingStrokeWidth();
        // Example: a spec size of 300 and a start padding of 12 give a layout width of 288.
        this.additionalWidth = View.MeasureSpec.getSize(widthMeasureSpec) - getPaddingStart();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setCustomStrokeColor(int color) {
        this.strokeColor = color;
        invalidate();
    }

    public final void setCustomStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    /**
     * Unlike setCustomStrokeColor, this does not invalidate, so the new color shows only on the
     * next draw.
     */
    public final void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public StrokedTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "ctx");
        // getStaticLayoutPaint reads this holder and casts its value to TextPaint.
        this.paintHolder = new LazyValue(new s0_2(4, this));
        if (!this.paintReady) {
            this.paintReady = true;
        }
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, Styleables.strokedTextView);
        // Attribute index 1 is the stroke width in pixels (default 4), and index 0 is the color
        // (default red); recycle releases the TypedArray after both reads.
        this.strokeWidth = obtainStyledAttributes.getDimensionPixelSize(1, 4);
        this.strokeColor = obtainStyledAttributes.getColor(0, -65536);
        obtainStyledAttributes.recycle();
    }
}
