/*
 * Binds a constraint layout root in two forms. viewType 0 holds the root alone. viewType 1, built
 * by inflate, also holds a button and a text view from the tutorial dialog layout. getRoot returns
 * rootView for either form.
 */
package app.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.syneza.statussaver.R;

public final class SingleRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SingleRootBinding(@NonNull ConstraintLayout rootView) {
        this.viewType = 0;
        this.rootView = rootView;
        this.btnAction = null;
        this.txtDescriptionTxt = null;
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

    public final int viewType;

    /** The direct-message tutorial's confirm button and text (viewType 1); null for viewType 0. */
    public final MaterialButton btnAction;
    public final TextView txtDescriptionTxt;

    public SingleRootBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
            @NonNull TextView secondButton) {
        this.viewType = 1;
        this.rootView = rootView;
        this.btnAction = firstButton;
        this.txtDescriptionTxt = secondButton;
    }

    /** The direct-message tutorial dialog (layout dialog_direct_message_tutorial). */
    @NonNull
    public static SingleRootBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout_ attributes are not turned into
        // LayoutParams.
        View root = inflater.inflate(R.layout.dialog_direct_message_tutorial, null, false);
        // Uses findViewById rather than the checked lookups of the other bindings. A missing id
        // gives a null field instead of an exception, while a wrong view type still throws
        // ClassCastException.
        return new SingleRootBinding((ConstraintLayout) root,
                (MaterialButton) root.findViewById(R.id.btnAction),
                (TextView) root.findViewById(R.id.txtDescriptionTxt));
    }
}
