/*
 * Inflates the tabbed_pager layout, optionally adds it to a parent, and requires four views: the
 * top and bottom frames, a TabLayout and a ViewPager. The lookups stop at the first missing id and
 * report it by resource name. The constructor exposes the top frame under one more name and the
 * bottom frame under two more.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.syneza.statussaver.R;

public final class TabbedPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameTop;

    /**
     * flContainer is frameTop, while flAd and container are both frameBottom. Because the aliases
     * are the same objects, hiding container also hides flAd.
     */
    public TabbedPagerBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameTop,
            @NonNull FrameLayout frameBottom, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.flContainer = frameTop;
        this.flAd = frameBottom;
        this.container = frameBottom;
    }

    /**
     * frameTop, the native ad holder, under the name the status fragment uses.
     */
    @NonNull
    public final FrameLayout flContainer;

    /**
     * frameBottom, the banner holder, under the name the status fragment uses.
     */
    @NonNull
    public final FrameLayout flAd;

    /**
     * frameBottom again: the banner container the status fragment hides for premium users and
     * empty tabs.
     */
    @NonNull
    public final FrameLayout container;

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so inflate returns the layout root rather than parent;
        // a non-null parent supplies layout params.
        View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
        // Attaching happens before the lookups, so if one of them throws, the root stays in
        // parent. A true flag needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        missingId: {
            // The order is frame_top, frame_bottom, tab_layout, view_pager, and id holds the one
            // being checked. For example, a missing tab_layout is reported only after both frames
            // were found.
            id = R.id.frame_top;
            FrameLayout frameTop = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (frameTop != null) {
                id = R.id.frame_bottom;
                FrameLayout frameBottom = (FrameLayout) ViewBindings.findChildViewById(root, id);
                if (frameBottom != null) {
                    id = R.id.tab_layout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, id);
                    if (tabLayout != null) {
                        id = R.id.view_pager;
                        ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(root, id);
                        if (viewPager != null) {
                            return new TabbedPagerBinding((ConstraintLayout) root, frameTop, frameBottom, tabLayout, viewPager);
                        }
                    }
                }
            }
        }
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
