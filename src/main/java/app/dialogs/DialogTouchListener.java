/*
 * Built from a dialog and a rectangle whose left and top offset the content bounds. onTouch
 * compares each event with those bounds and rewrites events that fall outside before handing a
 * copy to the dialog.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

// Passes touches that land outside the dialog's content on to the dialog as outside touches.
public final class DialogTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int    left;
    public final int    top;
    public final int    touchSlop;

    public DialogTouchListener(Dialog dialog, Rect rect) {
        this.dialog   = dialog;
        this.left     = rect.left;
        this.top      = rect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View content        = v.findViewById(android.R.id.content);
        // Example: left 0, top 100 and content at 0,0 sized 1080 by 1500 give a rectangle from
        // (0,100) to (1080,1600), so a touch at y 50 is outside.
        int l               = left + content.getLeft();
        int r               = l + content.getWidth();
        int t               = top  + content.getTop();
        int b               = t + content.getHeight();
        RectF contentRect   = new RectF(l, t, r, b);

        // Returning false leaves inside touches unconsumed, so the view handles them as usual.
        if (contentRect.contains(event.getX(), event.getY())) return false;

        MotionEvent outside = MotionEvent.obtain(event);
        // On newer platforms only ACTION_UP is rewritten; other outside actions reach the dialog
        // unchanged.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            outside.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Runs after the ACTION_UP rewrite and replaces the action for every event.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Older platforms get a down event placed just beyond the window touch slop.
            outside.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16, the event sits at (-17, -17), one pixel past the slop on each
            // axis.
            outside.setLocation(-touchSlop - 1, -touchSlop -1);

        }

        v.performClick();
        return dialog.onTouchEvent(outside);
    }
}
