// Stand-in for the 3D skin renderer's skin converter (not served): turns an old 64x32 skin into
// the 64x64 layout, whose lower half holds the left leg and left arm.
package app.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public final class BitmapScaler {
    private BitmapScaler() {
    }

    public static Bitmap scale(Bitmap skin) {
        Bitmap result = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(skin, null, new Rect(0, 0, 64, 32), null);
        // The old layout has one leg and one arm, worn on both sides.
        canvas.drawBitmap(result, new Rect(0, 16, 16, 32), new Rect(16, 48, 32, 64), null);
        canvas.drawBitmap(result, new Rect(40, 16, 56, 32), new Rect(32, 48, 48, 64), null);
        return result;
    }
}
