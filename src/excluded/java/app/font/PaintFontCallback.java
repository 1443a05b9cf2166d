/*
 * Wraps another ViewUtils callback so that a TextPaint is restyled when a font arrives. A typeface
 * result is applied to the paint through TextAppearance.applyTypefaceToPaint and then forwarded
 * with its flag. A failure code is forwarded untouched, so the paint keeps whatever typeface it
 * already had.
 */
package app.font;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.utils2.ViewUtils;

public final class PaintFontCallback extends ViewUtils {
    public final TextAppearance appearance;
    public final Context context;
    public final TextPaint paint;
    public final ViewUtils callback;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, ViewUtils viewUtils) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = viewUtils;
    }

    @Override // ViewUtils
    public final void setCurrentPosition(int i) {
        this.callback.setCurrentPosition(i);
    }

    @Override // ViewUtils
    public final void setTypefaceStyle(Typeface typeface, boolean z) {
        // The paint is updated before forwarding, so the downstream callback already sees it
        // restyled.
        this.appearance.applyTypefaceToPaint(this.context, this.paint, typeface);
        this.callback.setTypefaceStyle(typeface, z);
    }
}
