package app.lifecycle;

import androidx.lifecycle.N_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Records whether a value has ever been set through {@link #h(Object)}.
 */
public final class ValueFlagLiveData extends N_2 {
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override
    public final void h(Object value) {
        // The flag is raised before delegating and is never cleared here.
        valueSet.set(true);
        super.h(value);
    }
}
