/*
 * Stores a rating float on top of the standard view saved state: the superclass data is written
 * first and the float last. CREATOR uses ParcelableFactory kind 0, which reads them back in the
 * same order.
 */
package app.rating;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * A {@link android.view.View} saved state that remembers
 * the current selected rating value.
 */
public class RatingSavedState extends View.BaseSavedState {

    public float rating;

    public RatingSavedState(Parcel source) {
        super(source);
    }

    public RatingSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(rating);
    }

    public static final Creator<RatingSavedState> CREATOR =
            new ParcelableFactory(0);
}
