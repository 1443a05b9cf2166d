/*
 * Inflates activity_preview_media without a parent and checks its views in stages. It first checks
 * the outer views up to expandedLayout, then five views inside expandedLayout that become a
 * LinearPanelsBinding, then the remaining outer views. Labeled blocks carry the id of the first
 * missing view to one of two throw sites. Only cross, expandLayout, the panels, headerText and
 * pager are kept, and the panels object is exposed under two names.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.syneza.statussaver.R;

/**
 * Holds the views around a ViewPager2 together with a nested LinearPanelsBinding: the binding of
 * activity_preview_media, which inflate builds.
 */
public final class PagerHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Maps the arguments onto plainer names: cross becomes imageView, expandLayout becomes
     * frameLayout and headerText becomes textView. linearPanelsBinding and include4 receive the
     * same object.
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
        this.include4 = linearPanelsBinding;
    }

    @NonNull
    public static PagerHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout root's layout_ attributes are not turned into
        // LayoutParams.
        View view = inflater.inflate(R.layout.activity_preview_media, null, false);
        // Looked up in the order of ActivityPreviewMediaInflater; a missing view is reported by its
        // resource name, one inside expandedLayout against that layout's root.
        int id;
        missingId: {
            id = R.id.appBar;
            // appBar, delete, expandedIcon, materialToolbar and my_style are checked for presence
            // in the same chain, so removing any of them from the layout makes inflate throw.
            if (ViewBindings.<AppBarLayout>findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.cross;
            AppCompatImageView cross = ViewBindings.findChildViewById(view, id);
            if (cross == null) {
                break missingId;
            }
            id = R.id.delete;
            if (ViewBindings.<Barrier>findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.expandLayout;
            FrameLayout expandLayout = ViewBindings.findChildViewById(view, id);
            if (expandLayout == null) {
                break missingId;
            }
            id = R.id.expandedLayout;
            // Kept as a plain View here and cast to ConstraintLayout only when the panels are
            // built.
            View expandedLayout = ViewBindings.findChildViewById(view, id);
            if (expandedLayout == null) {
                break missingId;
            }
            int innerId;
            // Lookups inside this block search expandedLayout, not the screen root, so these ids
            // must sit beneath it.
            missingInnerId: {
                innerId = R.id.item1;
                AppCompatImageView item1 = ViewBindings.findChildViewById(expandedLayout, innerId);
                if (item1 == null) {
                    break missingInnerId;
                }
                innerId = R.id.item2;
                LinearLayout item2 = ViewBindings.findChildViewById(expandedLayout, innerId);
                if (item2 == null) {
                    break missingInnerId;
                }
                innerId = R.id.item4;
                LinearLayout item4 = ViewBindings.findChildViewById(expandedLayout, innerId);
                if (item4 == null) {
                    break missingInnerId;
                }
                innerId = R.id.item5;
                LinearLayout item5 = ViewBindings.findChildViewById(expandedLayout, innerId);
                if (item5 == null) {
                    break missingInnerId;
                }
                innerId = R.id.linksOnly;
                AppCompatTextView linksOnly = ViewBindings.findChildViewById(expandedLayout, innerId);
                if (linksOnly == null) {
                    break missingInnerId;
                }
                // Built before the remaining outer checks, so a missing pager still throws and
                // this object is dropped.
                LinearPanelsBinding panels = new LinearPanelsBinding(
                        (ConstraintLayout) expandedLayout, item1, item2, item4, item5, linksOnly, 1);
                id = R.id.expandedIcon;
                // Breaking missingId from here leaves both blocks at once and skips the inner
                // throw. The message then comes from view's resources and names this outer id.
                if (ViewBindings.<LinearLayout>findChildViewById(view, id) == null) {
                    break missingId;
                }
                id = R.id.headerText;
                TextView headerText = ViewBindings.findChildViewById(view, id);
                if (headerText == null) {
                    break missingId;
                }
                id = R.id.materialToolbar;
                if (ViewBindings.<MaterialToolbar>findChildViewById(view, id) == null) {
                    break missingId;
                }
                id = R.id.my_style;
                if (ViewBindings.<ConstraintLayout>findChildViewById(view, id) == null) {
                    break missingId;
                }
                id = R.id.pager;
                ViewPager2 pager = ViewBindings.findChildViewById(view, id);
                if (pager == null) {
                    break missingId;
                }
                // Reached only when all fifteen lookups succeeded; the root is cast to
                // ConstraintLayout here.
                return new PagerHolderBinding((ConstraintLayout) view, cross, expandLayout, panels,
                        headerText, pager);
            }
            // Reached when an inner lookup breaks missingInnerId. Example: if item4 is missing,
            // item1 and item2 were found, innerId is R.id.item4, and its name is thrown.
            String missingInner = expandedLayout.getResources().getResourceName(innerId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingInner));
        }
        // Reached on any outer break, whether before or after the inner block, with id naming the
        // view that was missing.
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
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

    @NonNull
    public final LinearPanelsBinding linearPanelsBinding;

    /**
     * The same panels under the name the preview handlers use.
     */
    @NonNull
    public final LinearPanelsBinding include4;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ViewPager2 pager;
}
