/*
 * Both ViewUtils callbacks take the same steps: return when cancelled, hand a typeface to the
 * TypefaceTextHelper held as the wrapper's target, and call recalculate(false) only when
 * updateTypeface reports a change. An unchanged typeface therefore costs no recalculation.
 */
package app.font;

import android.graphics.Typeface;

import app.text.TypefaceTextHelper;
import app.utils2.ViewUtils;
import app.utils2.WrapperAdapter;

/**
 * Applies the loaded typeface to the wrapped text helper, or the fallback typeface on failure.
 */
public final class FallbackFontCallback extends ViewUtils {
    /**
     * Public and never set in this class; once set to true from outside, both callbacks ignore
     * every later result.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final WrapperAdapter wrappedFallbackFontTaskCallback;

    public FallbackFontCallback(WrapperAdapter wrapperAdapter, Typeface typeface) {
        this.typeface = typeface;
        this.wrappedFallbackFontTaskCallback = wrapperAdapter;
    }

    /**
     * The failure code i is not read; the typeface given at construction is applied in its place.
     */
    @Override // ViewUtils
    public final void setCurrentPosition(int i) {
        if (this.cancelled) {
            return;
        }
        // The target must be a TypefaceTextHelper, or this cast throws ClassCastException.
        TypefaceTextHelper textHelper = (TypefaceTextHelper) this.wrappedFallbackFontTaskCallback.target;
        if (textHelper.updateTypeface(this.typeface)) {
            textHelper.recalculate(false);
        }
    }

    /**
     * The flag z is not read, and the delivered typeface is applied as is, with no fallback to the
     * stored one.
     */
    @Override // ViewUtils
    public final void setTypefaceStyle(Typeface typeface, boolean z) {
        if (this.cancelled) {
            return;
        }
        TypefaceTextHelper textHelper = (TypefaceTextHelper) this.wrappedFallbackFontTaskCallback.target;
        if (textHelper.updateTypeface(typeface)) {
            textHelper.recalculate(false);
        }
    }
}
