// Stand-in for the willy ratingbar library (no registry serves it): the rating bar the layouts use;
// it behaves as BaseRatingBar (the scale animation of its stars is the app's own StarLevelUpdater).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context) {
        super(context);
    }

    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
