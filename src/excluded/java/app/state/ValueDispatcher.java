package app.state;

import actions.DefaultHomeActionHandler;
import actions.HomeActionHandler;
import constraints.ConstrainedState;
import constraints.ConstraintState;
import constraints.UnconstrainedState;

/**
 * Routes each raw value to the sink as either a constrained or an unconstrained state.
 */
public final class ValueDispatcher {

    public final ConstraintController gate;
    public final HomeActionHandler sink;

    public ValueDispatcher(final ConstraintController gate, final HomeActionHandler sink) {
        this.gate = gate;
        this.sink = sink;
    }

    public final void dispatch(final Object raw) {
        // Builds a new ConstrainedState with the current scheduler limit on every call; the
        // unconstrained case reuses one shared instance. The sink must be a
        // DefaultHomeActionHandler, or the cast below throws ClassCastException.
        final ConstraintState next = gate.isConstrained(raw)
                ? new ConstrainedState(gate.getSchedulerLimit())
                : UnconstrainedState.INSTANCE;
        ((DefaultHomeActionHandler) sink).send(next);
    }
}
