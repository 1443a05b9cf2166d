/*
 * Receives the result of an asynchronous font load started by TextAppearance.loadTypefaceAsync. On
 * success the font is recreated with the appearance's textStyle, stored, marked loaded and passed
 * on with flag false. On failure the appearance is still marked loaded, so later calls stop
 * waiting, and the code is forwarded.
 */
package app.font;

import android.graphics.Typeface;

import app.res.FontLoadCallback;
import app.utils2.ViewUtils;

public final class TextAppearanceFontCallback extends FontLoadCallback {
    public final TextAppearance appearance;
    public final ViewUtils callback;

    public TextAppearanceFontCallback(TextAppearance textAppearance, ViewUtils viewUtils) {
        this.appearance = textAppearance;
        this.callback = viewUtils;
    }

    @Override // FontLoadCallback
    public final void onFontFailed(int i) {
        this.appearance.fontLoaded = true;
        this.callback.setCurrentPosition(i);
    }

    @Override // FontLoadCallback
    public final void onFontLoaded(Typeface typeface) {
        this.appearance.typeface = Typeface.create(typeface, this.appearance.textStyle);
        this.appearance.fontLoaded = true;
        this.callback.setTypefaceStyle(this.appearance.typeface, false);
    }
}
