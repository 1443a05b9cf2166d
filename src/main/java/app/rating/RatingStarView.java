/*
 * Relative layout holding a filled and an empty star image and a star size; StarLevelUpdater sets
 * the levels of both images.
 */
package app.rating;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class RatingStarView extends RelativeLayout {
    public ImageView filledView;
    public ImageView emptyView;
    public int starWidth;
    public int starHeight;

    public RatingStarView(Context context) {
        super(context);
    }
}
