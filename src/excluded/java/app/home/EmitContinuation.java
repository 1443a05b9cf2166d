/*
 * Holds the suspended state of StateCollector.emit. invokeSuspend saves the resumed result, sets
 * the sign bit of label, and re-enters emit with a null value and this continuation, leaving emit
 * to read that state.
 */
package app.home;

import app.flow.StateCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateCollector collector;

    public EmitContinuation(StateCollector stateCollector, Continuation continuation) {
        super(continuation);
        this.collector = stateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
