/*
 * Holds an image, three linear layouts and a text view inside a constraint layout, and does no
 * lookup of its own. PagerHolderBinding.inflate finds these views and passes them in with viewType
 * 1. Each layout is also reachable under an action alias.
 */
package app.bindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearPanelsBinding implements ViewBinding {
    public final int viewType;

    @NonNull
    public final ConstraintLayout rootView;

    public LinearPanelsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout1,
            @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
            @NonNull AppCompatTextView textView, int viewType) {
        // viewType is only stored; getRoot returns rootView whatever its value.
        this.viewType = viewType;
        this.rootView = rootView;
        // Each alias pair shares one object, so a change made through either name affects the same
        // view.
        this.imageView = appCompatImageView;
        this.layoutOne = linearLayout1;
        this.layoutTwo = linearLayout2;
        this.layoutThree = linearLayout3;
        this.titleView = textView;
        this.layourDownload = linearLayout1;
        this.layoutRePost = linearLayout2;
        this.layoutShare = linearLayout3;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (viewType) {
            case 0:
                return rootView;
            default:
                return rootView;
        }
    }

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final LinearLayout layoutOne;

    /**
     * layoutOne under the name the preview handlers use for the download action.
     */
    @NonNull
    public final LinearLayout layourDownload;

    @NonNull
    public final LinearLayout layoutTwo;

    /**
     * layoutTwo and layoutThree under the names the preview action listener uses.
     */
    @NonNull
    public final LinearLayout layoutRePost;

    @NonNull
    public final LinearLayout layoutShare;

    @NonNull
    public final LinearLayout layoutThree;

    /**
     * When built by PagerHolderBinding, this is the linksOnly view.
     */
    @NonNull
    public final AppCompatTextView titleView;
}
