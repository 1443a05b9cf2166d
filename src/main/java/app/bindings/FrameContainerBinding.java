/*
 * Binds a constraint layout whose frame_top child is the one view it keeps. inflate builds it from
 * the frame_container layout with viewType 1. The constructor exposes that view under three names,
 * and getRoot returns rootView for any viewType.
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

import androidx.viewbinding.ViewBindings;

import com.syneza.statussaver.R;

public final class FrameContainerBinding implements ViewBinding {
    public final int viewType;

    @NonNull
    public final ConstraintLayout rootView;

    public FrameContainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View fragmentContainerView, int viewType) {
        // contentView is null only when the given view is no ViewGroup. inflate always passes a
        // FrameLayout, so the field is non-null on that path.
        this.viewType = viewType;
        this.rootView = rootView;
        this.fragmentContainerView = fragmentContainerView;
        this.contentView = fragmentContainerView instanceof ViewGroup
                ? (ViewGroup) fragmentContainerView : null;
        this.tvDate = fragmentContainerView;
    }

    /**
     * fragmentContainerView under the names the row holders use: the ad holder's container (null
     * when the view is no ViewGroup) and the date header's text.
     */
    public final ViewGroup contentView;

    @NonNull
    public final View tvDate;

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
    public final View fragmentContainerView;

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // Not attached to parent; parent may be null and only guides layout params.
        View root = inflater.inflate(R.layout.frame_container, parent, false);
        int id;
        missingId: {
            id = R.id.frame_top;
            FrameLayout fragmentContainerView = (FrameLayout) ViewBindings.findChildViewById(root, id);
            if (fragmentContainerView != null) {
                // Reached only when frame_top was found. Otherwise id still names it, and the
                // exception below reports that name.
                return new FrameContainerBinding((ConstraintLayout) root, fragmentContainerView, 1);
            }
        }
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
