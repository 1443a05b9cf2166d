/*
 * Wraps a single root view and returns it from getRoot, cast to the type that viewType names.
 */
package app.bindings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleRootBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    public SimpleRootBinding(@NonNull ViewGroup rootView, @NonNull View view, @NonNull TextView textView,
            int viewType) {
        this.viewType = viewType;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // viewType 0 and 1 expect a ConstraintLayout root, and any other value expects a
        // LinearLayout. For example, viewType 2 with a ConstraintLayout root throws
        // ClassCastException.
        switch (viewType) {
            case 0:
                return (ConstraintLayout) rootView;
            case 1:
                return (ConstraintLayout) rootView;
            default:
                return (LinearLayout) rootView;
        }
    }

    public final int viewType;

    /**
     * Sets viewType 0, which matches the ConstraintLayout argument in getRoot.
     */
    public SimpleRootBinding(@NonNull ConstraintLayout rootView) {
        this.viewType = 0;
        this.rootView = rootView;
    }

}
