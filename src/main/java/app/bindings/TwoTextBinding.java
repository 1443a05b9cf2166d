/*
 * One binding type serves several small layouts, each keeping two views as firstView and
 * secondView and recording its form in viewType. bind checks four ids and keeps the two subtitles
 * (viewType 2). bindWithButton checks four other ids and keeps the details button and the title
 * (viewType 3). Two constructors build viewType 4 and 1 directly from views, and getRoot returns
 * rootView for every viewType.
 */
package app.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

public final class TwoTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public static TwoTextBinding bind(@NonNull View rootView) {
        // The cast comes before the lookups, so a root of another type fails with
        // ClassCastException even when all ids exist.
        ConstraintLayout view = (ConstraintLayout) rootView;
        int id;
        missingId: {
            // iv_group and left_title must exist for bind to succeed; only left_subtitle and
            // right_subtitle become firstView and secondView.
            id = R.id.iv_group;
            AppCompatImageView ivGroup = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivGroup != null) {
                id = R.id.left_subtitle;
                TextView leftSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (leftSubtitle != null) {
                    id = R.id.left_title;
                    AppCompatTextView leftTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (leftTitle != null) {
                        id = R.id.right_subtitle;
                        TextView rightSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (rightSubtitle != null) {
                            return new TwoTextBinding(view, leftSubtitle, rightSubtitle, 2);
                        }
                    }
                }
            }
        }
        // Example: with iv_group and left_subtitle found but left_title missing, id is
        // R.id.left_title and that name is thrown.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    /**
     * The name the list and home inflaters call for the same two-text include; it binds as bind
     * does.
     */
    @NonNull
    public static TwoTextBinding bindTwoText(@NonNull View rootView) {
        return bind(rootView);
    }

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    /**
     * General form: viewType is whatever the caller passes; bind passes 2 and bindWithButton
     * passes 3.
     */
    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull View view1,
            @NonNull View view2, int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
        this.firstView = view1;
        this.secondView = view2;
    }

    public final int viewType;

    @NonNull
    public static TwoTextBinding bindWithButton(@NonNull View rootView) {
        int id;
        missingId: {
            // The order is btn_view_details, iv_icon, rightControlview, title; iv_icon and
            // rightControlview are required too.
            id = R.id.btn_view_details;
            MaterialButton btnViewDetails = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnViewDetails != null) {
                id = R.id.iv_icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (icon != null) {
                    id = R.id.rightControlview;
                    TextView rightControlview = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (rightControlview != null) {
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (title != null) {
                            // Unlike bind, the root is cast only after all four views were found,
                            // so a missing view is reported before a wrong root type.
                            ConstraintLayout view = (ConstraintLayout) rootView;
                            return new TwoTextBinding(view, btnViewDetails, title, 3);
                        }
                    }
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        // All six branches return the same rootView.
        switch (viewType) {
            case 0:
                return rootView;
            case 1:
                return rootView;
            case 2:
                return rootView;
            case 3:
                return rootView;
            case 4:
                return rootView;
            default:
                return rootView;
        }
    }

    /**
     * viewType 4 swaps the order: mtbOption2 becomes firstView and mtbOption1 becomes secondView.
     */
    public TwoTextBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView mtbOption1, @NonNull AppCompatTextView mtbOption2) {
        this.viewType = 4;
        this.rootView = rootView;
        this.secondView = mtbOption1;
        this.firstView = mtbOption2;
    }

    /**
     * viewType 1: firstView is adStatus and secondView is view2.
     */
    public TwoTextBinding(@NonNull ConstraintLayout rootView, @NonNull View adStatus,
            @NonNull ConstraintLayout subBanner, @NonNull ImageView subBannerIcon,
            @NonNull View view2, @NonNull TextView textView) {
        this.viewType = 1;
        this.rootView = rootView;
        this.firstView = adStatus;
        this.secondView = view2;
    }

}
