/*
 * Updates one star of a rating bar when run: it compares the star's position with rating to choose
 * a partial or a full fill, then with ratingTo to decide whether to animate. The filled and empty
 * image levels always add up to 10000, so the two images split the star between them.
 */
package app.rating;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.syneza.statussaver.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Sets the fill level of one star and animates the star whose position matches the target rating.
 */
public final class StarLevelUpdater implements Runnable {

    public final ScaleRatingBar bar;
    public final int position;
    public final double rating;
    public final RatingStarView starView;
    public final float ratingTo;

    public StarLevelUpdater(ScaleRatingBar bar, int position, double rating, RatingStarView layout,
                            float ratingTo) {
        this.bar = bar;
        this.position = position;
        this.rating = rating;
        this.starView = layout;
        this.ratingTo = ratingTo;
    }

    @Override
    public void run() {
        int position = this.position;
        double positionValue = position;
        double rating = this.rating;
        float ratingTo = this.ratingTo;
        RatingStarView ratingStarView = starView;
        // Exact double comparison: only the star whose index equals rating gets a partial fill,
        // and every other star is set to full.
        if (positionValue == rating) {
            ratingStarView.getClass();
            // Fraction of the rating shown on this star, as an image level out of 10000
            int level = (int) (ratingTo % 1.0F * 10000.0F);
            // A whole ratingTo such as 3.0 gives a fraction of 0, which would leave the star
            // empty, so it is drawn full instead; 2.5 gives 5000 for each image.
            if (level == 0) {
                level = 10000;
            }
            ratingStarView.filledView.setImageLevel(level);
            ratingStarView.emptyView.setImageLevel(10000 - level);
        } else {
            ratingStarView.filledView.setImageLevel(10000);
            ratingStarView.emptyView.setImageLevel(0);
        }
        // The int position can equal the float ratingTo only when ratingTo is a whole number, so a
        // target of 2.5 animates no star while 3.0 animates star 3.
        if (position == ratingTo) {
            ScaleRatingBar scaleRatingBar = bar;
            Animation animation = AnimationUtils.loadAnimation(scaleRatingBar.getContext(), R.anim.star_scale_up);
            Animation nextAnimation = AnimationUtils.loadAnimation(scaleRatingBar.getContext(), R.anim.star_scale_down);

            ratingStarView.startAnimation(animation);
            ratingStarView.startAnimation(nextAnimation);
        }
    }
}
