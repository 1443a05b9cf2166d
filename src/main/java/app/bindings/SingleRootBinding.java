package app.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * viewType is 0 from the one-argument constructor and 1 from the three-argument one; getRoot
 * returns rootView for both.
 */
public final class SingleRootBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public SingleRootBinding(@NonNull ConstraintLayout rootView) {
        this.viewType = 0;
        this.rootView = rootView;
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

    /**
     * firstButton and secondButton are accepted but not stored.
     */
    public SingleRootBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
            @NonNull TextView secondButton) {
        this.viewType = 1;
        this.rootView = rootView;
    }
}
