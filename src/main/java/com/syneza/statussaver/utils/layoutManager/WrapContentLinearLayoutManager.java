package com.syneza.statussaver.utils.layoutManager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A GridLayoutManager despite its name.
 */
public final class WrapContentLinearLayoutManager extends GridLayoutManager {
    public WrapContentLinearLayoutManager(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // An IndexOutOfBoundsException thrown during layout is swallowed, so that pass ends early
        // instead of crashing.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // Out-of-range positions during layout are ignored.
        }
    }

    /** Three columns: GridSpanLookup gives a header row all 3 spans and a media item 1. */
    public WrapContentLinearLayoutManager() {
        super(null, 3);
    }
}
