package text;

import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml with flags, which exists from API 24.
 */
public final class HtmlApi24 {
    private HtmlApi24() {
    }

    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
