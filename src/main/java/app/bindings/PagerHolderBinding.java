package app.bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the views around a ViewPager2 together with a nested LinearPanelsBinding. It has no
 * inflate or bind, so instances come only from this constructor.
 */
public final class PagerHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * appCompatImageView is stored as imageView and viewPager2 as pager.
     */
    public PagerHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView appCompatImageView, @NonNull FrameLayout frameLayout,
            @NonNull LinearPanelsBinding linearPanelsBinding, @NonNull TextView textView,
            @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.imageView = appCompatImageView;
        this.frameLayout = frameLayout;
        this.linearPanelsBinding = linearPanelsBinding;
        this.textView = textView;
        this.pager = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * A nested binding object rather than a view; its own views are reached through it.
     */
    @NonNull
    public final LinearPanelsBinding linearPanelsBinding;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 pager;
}
