// Stand-in for the recyclerview-fastscroll library (no registry serves it): a fast-scroll bar
// layout; dragging it scrolls the attached RecyclerView to the same relative position.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's FastScroller, this stub draws no handle or bubble; it only maps touches on
 * itself to list positions.
 */
public class FastScroller extends LinearLayout {
    private RecyclerView recyclerView;

    public FastScroller(Context context) {
        super(context);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            float proportion = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
            int count = recyclerView.getAdapter().getItemCount();
            recyclerView.scrollToPosition(Math.min(count - 1, (int) (proportion * count)));
            return true;
        }
        return super.onTouchEvent(event);
    }
}
