/*
 * Binds one of two row layouts and records which one in viewType. Form 1 is a LinearLayout row
 * with a label, two buttons and two inner layouts. Form 0 is a ConstraintLayout row with a check
 * box, image views and a save image. The shared fields label, firstButton, footer, content and
 * secondButton point at different views in each form, and form 0 also fills four extra aliases.
 * inflate builds only form 0, and getRoot casts rootView back to the root type that matches
 * viewType.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.syneza.statussaver.R;

public final class CheckableItemBinding implements ViewBinding {
    public final int viewType;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final TextView label;

    /**
     * Form 1. The four media aliases are set to null, so code that reads them has to know the
     * binding is form 0.
     */
    public CheckableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
            @NonNull Button firstButton, @NonNull LinearLayout content, @NonNull LinearLayout footer,
            @NonNull Button secondButton) {
        this.viewType = 1;
        this.rootView = rootView;
        this.label = label;
        this.firstButton = firstButton;
        this.content = content;
        this.footer = footer;
        this.secondButton = secondButton;
        this.chkSelection = null;
        this.imgPlay = null;
        this.ivSelectedLayer = null;
        this.icDownload = null;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Not attached to parent; parent may be null and only supplies layout params.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        int id;
        missingId: {
            id = R.id.check_view;
            // Six views are required, in this order. The first missing one ends the chain with id
            // still set to it.
            MaterialCheckBox checkView = (MaterialCheckBox) ViewBindings.findChildViewById(root, id);
            if (checkView != null) {
                id = R.id.iv_hide;
                AppCompatImageView ivHide = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                if (ivHide != null) {
                    id = R.id.iv_image;
                    ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(root, id);
                    if (ivImage != null) {
                        id = R.id.iv_share;
                        AppCompatImageView ivShare = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
                        if (ivShare != null) {
                            id = R.id.mtbSave;
                            ImageView mtbSave = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (mtbSave != null) {
                                id = R.id.text_view;
                                AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                if (textView != null) {
                                    // Because the first argument's static type is
                                    // ConstraintLayout, which is no LinearLayout, overload
                                    // resolution picks the form 0 constructor.
                                    return new CheckableItemBinding((ConstraintLayout) root, checkView, ivHide, ivImage, ivShare, mtbSave);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reports the missing view by resource name; for example, it names R.id.iv_share when the
        // first three views were found.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

    @NonNull
    public final View firstButton;

    @NonNull
    public final View footer;

    @NonNull
    public final View content;

    @NonNull
    public final View secondButton;

    /**
     * Form 0 mapping: the check box is both label and chkSelection, ivHide is firstButton and
     * imgPlay, ivShare is content and ivSelectedLayer, and the save image is secondButton and
     * icDownload. statusImage is kept only as footer.
     */
    public CheckableItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCheckBox materialCheckBox, @NonNull AppCompatImageView mtbUnhide,
            @NonNull ShapeableImageView statusImage, @NonNull AppCompatImageView mtbShare,
            @NonNull ImageView mtbSave) {
        this.viewType = 0;
        this.rootView = rootView;
        this.label = materialCheckBox;
        this.firstButton = mtbUnhide;
        this.footer = statusImage;
        this.content = mtbShare;
        this.secondButton = mtbSave;
        this.chkSelection = materialCheckBox;
        this.imgPlay = mtbUnhide;
        this.ivSelectedLayer = mtbShare;
        this.icDownload = mtbSave;
    }

    // The viewType 0 views under the names the media row holder uses; null in the viewType 1 form.
    public final MaterialCheckBox chkSelection;

    public final AppCompatImageView imgPlay;

    public final AppCompatImageView ivSelectedLayer;

    public final ImageView icDownload;

    @Override
    @NonNull
    public View getRoot() {
        // The cast matches the constructor that set viewType; a rootView of the other type would
        // throw ClassCastException here.
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }
}
