package app.launch;

import androidx.activity.q_2;

public final class BackPressCallback extends q_2 {

    public final int mode;

    /**
     * z goes straight to the superclass constructor.
     */
    public BackPressCallback(boolean z, int i) {
        super(z);
        this.mode = i;
    }

    private final void dismissIfNeeded() {
    }

    private final void resetState() {
    }

    @Override
    public final void d() {
        int i = this.mode;
    }
}
