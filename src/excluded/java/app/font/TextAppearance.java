/*
 * Reads a text appearance style into fixed fields and turns it into a typeface and paint settings.
 * applyToPaint calls applyFont, which either loads the font resource synchronously through
 * loadTypeface or applies the fallback from resolveTypeface at once. In the fallback case it also
 * calls loadTypefaceAsync, whose PaintFontCallback restyles the paint when the font arrives. The
 * mutable typeface and fontLoaded fields are shared with TextAppearanceFontCallback, which writes
 * both when an asynchronous load ends. Once fontLoaded is true, loadTypeface returns the cached
 * typeface without loading again.
 */
package app.font;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.audio.AudioFragmentHelper;
import com.google.android.material.resources.MaterialResources;
import app.res.FontLoadCallback;
import app.res.FontResourceLoader;
import app.styleable.StyleableIds;
import app.utils2.ViewUtils;

public final class TextAppearance {
    private static final String LOG_TAG = "TextAppearance";
    public final String fontFamily;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList textColor;
    public final int textStyle;
    public final int typefaceIndex;
    public final int fontResId;
    public float textSize = 0.0f;
    public Typeface typeface;
    public boolean fontLoaded = false;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;

    public TextAppearance(Context context, int i) {
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(i, StyleableIds.collapseAttrs);
        this.textSize = typedArrayObtainStyledAttributes.getDimension(0, 0.0f);
        this.textColor = MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 3);
        MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 4);
        MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 5);
        this.textStyle = typedArrayObtainStyledAttributes.getInt(2, 0);
        // Defaults to 1, which resolveTypeface maps to Typeface.SANS_SERIF when neither the family
        // name nor the font resource yields a typeface.
        this.typefaceIndex = typedArrayObtainStyledAttributes.getInt(1, 1);
        // Prefer the font attribute at index 12, else the one at index 10.
        int i2 = typedArrayObtainStyledAttributes.hasValue(12) ? 12 : 10;
        // This is 0 when the chosen attribute is not a resource reference, and loadTypefaceAsync
        // treats 0 as nothing to load.
        this.fontResId = typedArrayObtainStyledAttributes.getResourceId(i2, 0);
        this.fontFamily = typedArrayObtainStyledAttributes.getString(i2);
        typedArrayObtainStyledAttributes.getBoolean(14, false);
        this.shadowColor = MaterialResources.getColorStateList(context, typedArrayObtainStyledAttributes, 6);
        this.shadowDx = typedArrayObtainStyledAttributes.getFloat(7, 0.0f);
        this.shadowDy = typedArrayObtainStyledAttributes.getFloat(8, 0.0f);
        this.shadowRadius = typedArrayObtainStyledAttributes.getFloat(9, 0.0f);
        // The first array is recycled before the second is obtained, so nothing may be read from
        // it after this line.
        typedArrayObtainStyledAttributes.recycle();
        TypedArray typedArrayObtainStyledAttributes2 = context.obtainStyledAttributes(i, StyleableIds.headerAttrs);
        // Recorded separately so applyTypefaceToPaint overrides the paint's letter spacing only
        // when the style sets one, never with the 0 default.
        this.hasLetterSpacing = typedArrayObtainStyledAttributes2.hasValue(0);
        this.letterSpacing = typedArrayObtainStyledAttributes2.getFloat(0, 0.0f);
        typedArrayObtainStyledAttributes2.recycle();
    }

    /**
     * Fills typeface only while it is still null, first from the family name with textStyle, then
     * from typefaceIndex. Example: no family, typefaceIndex 3 and textStyle 1 give MONOSPACE
     * recreated with style 1; an index of 0 or 4 gives DEFAULT.
     */
    public final void resolveTypeface() {
        Typeface typeface = this.typeface;
        int i = this.textStyle;
        if (typeface == null) {
            String str = this.fontFamily;
            if (str != null) {
                this.typeface = Typeface.create(str, i);
            }
        }
        if (this.typeface == null) {
            switch (this.typefaceIndex) {
                case 1:
                    this.typeface = Typeface.SANS_SERIF;
                    break;
                case 2:
                    this.typeface = Typeface.SERIF;
                    break;
                case 3:
                    this.typeface = Typeface.MONOSPACE;
                    break;
                default:
                    this.typeface = Typeface.DEFAULT;
                    break;
            }
            // The generic family is recreated with textStyle, so the index path carries the same
            // style as the family-name path.
            this.typeface = Typeface.create(this.typeface, i);
        }
    }

    /**
     * Memoized: the first call tries the font resource, falls back through resolveTypeface and
     * sets fontLoaded, and later calls return the same typeface.
     */
    public final Typeface loadTypeface(Context context) {
        if (this.fontLoaded) {
            return this.typeface;
        }
        if (!context.isRestricted()) {
            try {
                Typeface loadedTypeface = FontResourceLoader.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, false);
                // Stored even when null, so a failed load clears any earlier typeface and
                // resolveTypeface below supplies the fallback.
                this.typeface = loadedTypeface;
                if (loadedTypeface != null) {
                    this.typeface = Typeface.create(loadedTypeface, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException ignored) {
            } catch (Exception e) {
                // Missing or unsupported fonts are ignored silently; any other exception is
                // logged. Both cases end in the fallback below.
                Log.d(LOG_TAG, "Error loading font " + this.fontFamily, e);
            }
        }
        resolveTypeface();
        this.fontLoaded = true;
        return this.typeface;
    }

    /**
     * Delivers the typeface to viewUtils at once with flag true, or later through
     * TextAppearanceFontCallback with flag false, or else reports a failure code.
     */
    public final void loadTypefaceAsync(Context context, ViewUtils viewUtils) {
        if (hasFontResource(context)) {
            loadTypeface(context);
        } else {
            resolveTypeface();
        }
        // With no font resource there is nothing to wait for, so the fallback typeface from
        // resolveTypeface counts as final.
        if (this.fontResId == 0) {
            this.fontLoaded = true;
        }
        // True here after a successful synchronous load, since loadTypeface sets fontLoaded, or
        // when fontResId is 0.
        if (this.fontLoaded) {
            viewUtils.setTypefaceStyle(this.typeface, true);
            return;
        }
        try {
            FontLoadCallback textAppearanceFontCallback = new TextAppearanceFontCallback(this, viewUtils);
            int i = this.fontResId;
            ThreadLocal threadLocal = FontResourceLoader.typedValueCache;
            // A restricted context cannot load resources, so the callback is given failure code -4
            // instead of a load being started.
            if (context.isRestricted()) {
                textAppearanceFontCallback.notifyFailure(-4);
            } else {
                FontResourceLoader.loadFont(context, i, new TypedValue(), 0, textAppearanceFontCallback, false, false);
            }
        } catch (Resources.NotFoundException ignored) {
            // A missing resource and any other exception both end the wait: fontLoaded becomes
            // true and viewUtils gets code 1 or -3 respectively.
            this.fontLoaded = true;
            viewUtils.setCurrentPosition(1);
        } catch (Exception e) {
            Log.d(LOG_TAG, "Error loading font " + this.fontFamily, e);
            this.fontLoaded = true;
            viewUtils.setCurrentPosition(-3);
        }
    }

    /**
     * Tries a synchronous load with no callback. The result is true only when fontResId is
     * nonzero, the context is not restricted and the loader returns a typeface. No exception is
     * caught here, so a loader failure reaches the caller.
     */
    public final boolean hasFontResource(Context context) {
        int i = this.fontResId;
        Typeface loadedTypeface = null;
        if (i != 0) {
            ThreadLocal threadLocal = FontResourceLoader.typedValueCache;
            if (!context.isRestricted()) {
                loadedTypeface = FontResourceLoader.loadFont(context, i, new TypedValue(), 0, null, false, true);
            }
        }
        return loadedTypeface != null;
    }

    public final void applyToPaint(Context context, TextPaint textPaint, ViewUtils viewUtils) {
        int shadowColorValue;
        ColorStateList colorStateList2;
        int defaultColor;
        applyFont(context, textPaint, viewUtils);
        ColorStateList colorStateList3 = this.textColor;
        if (colorStateList3 != null) {
            // Text color follows the paint's current drawableState, using the list's default when
            // no state matches; with no list it is -16777216, opaque black.
            defaultColor = colorStateList3.getColorForState(textPaint.drawableState, colorStateList3.getDefaultColor());
        } else {
            defaultColor = -16777216;
        }
        textPaint.setColor(defaultColor);
        // With no shadow color the shadow layer is still set, with color 0, so any earlier shadow
        // on this paint is overwritten.
        if (this.shadowColor != null) {
            colorStateList2 = this.shadowColor;
            shadowColorValue = colorStateList2.getColorForState(textPaint.drawableState, colorStateList2.getDefaultColor());
        } else {
            shadowColorValue = 0;
        }
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
    }

    /**
     * When the font cannot be loaded synchronously, the fallback is applied immediately so the
     * paint is never left unstyled, and loadTypefaceAsync later reapplies the real font to the
     * same paint.
     */
    public final void applyFont(Context context, TextPaint textPaint, ViewUtils viewUtils) {
        if (hasFontResource(context)) {
            applyTypefaceToPaint(context, textPaint, loadTypeface(context));
            return;
        }
        resolveTypeface();
        applyTypefaceToPaint(context, textPaint, this.typeface);
        loadTypefaceAsync(context, new PaintFontCallback(this, context, textPaint, viewUtils));
    }

    public final void applyTypefaceToPaint(Context context, TextPaint textPaint, Typeface typeface) {
        // The typeface returned by AudioFragmentHelper is used when it is non-null; otherwise the
        // given one stays.
        Typeface adjustedTypeface = AudioFragmentHelper.adjustTypeface(context.getResources().getConfiguration(), typeface);
        if (adjustedTypeface != null) {
            typeface = adjustedTypeface;
        }
        textPaint.setTypeface(typeface);
        // Styles the typeface lacks are simulated with fake bold and skew.
        int style = (~typeface.getStyle()) & this.textStyle;
        // Example: textStyle 3 with a typeface whose style is 1 gives ~1 & 3 = 2, so there is no
        // fake bold but a -0.25 skew stands in for italic.
        textPaint.setFakeBoldText((style & 1) != 0);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25f : 0.0f);
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
