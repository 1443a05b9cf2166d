/*
 * Back-press callback whose enabled state is fixed at construction; handleOnBackPressed reads mode
 * but takes no action.
 */
package app.launch;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {

    public final int mode;

    public BackPressCallback(boolean z, int i) {
        super(z);
        this.mode = i;
    }

    private final void dismissIfNeeded() {
    }

    private final void resetState() {
    }

    @Override
    public final void handleOnBackPressed() {
        int i = this.mode;
    }
}
