/*
 * Supplies an outline taken from the shapeable image view the provider was built for, not from the
 * view the framework passes in. Each call rounds that view's c rectangle into one reused Rect,
 * sets it as the bounds of the g_2 cached in j and copies its outline.
 */
package app.shape;

import O4.g_2;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds = new Rect();
    public final ShapeableImageView view;

    public ShapeOutlineProvider(ShapeableImageView view) {
        super();
        this.view = view;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        ShapeableImageView currentView = this.view;
        // While k is null, the outline is left untouched.
        if (currentView.k == null) {
            return;
        }

        // Built from k only while j is null and kept for later calls.
        if (currentView.j == null) {
            currentView.j = new g_2(currentView.k);
        }

        RectF rectF = currentView.c;
        Rect rect = this.bounds;

        rectF.round(rect);
        currentView.j.setBounds(rect);
        currentView.j.getOutline(outline);
    }
}
