/*
 * Binds a constraint layout holding one MaterialTextView, exposed as both textView and tvTitle.
 * inflate builds it from the text_only layout with viewType 0.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.syneza.statussaver.R;

public final class TextOnlyBinding implements ViewBinding {
    public final int viewType;

    @NonNull
    public final ConstraintLayout rootView;

    public TextOnlyBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView textView, int viewType) {
        // viewType is only stored; getRoot returns rootView for any value.
        this.viewType = viewType;
        this.rootView = rootView;
        this.textView = textView;
        this.tvTitle = textView;
    }

    /**
     * textView under the name the filter adapter uses.
     */
    @NonNull
    public final MaterialTextView tvTitle;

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
    public final MaterialTextView textView;

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Not attached to parent; parent may be null.
        View root = inflater.inflate(R.layout.text_only, parent, false);
        // The root is cast before the lookup, so a root of another type fails with
        // ClassCastException before tv_text is checked.
        ConstraintLayout layout = (ConstraintLayout) root;
        int id;
        missingId: {
            id = R.id.tv_text;
            // tv_text is the one required view. When it is missing, id still names it and the
            // exception below reports that name.
            MaterialTextView textView = (MaterialTextView) ViewBindings.findChildViewById(root, id);
            if (textView != null) {
                return new TextOnlyBinding(layout, textView, 0);
            }
        }
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
