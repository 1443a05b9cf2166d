/*
 * Continuation that, when resumed, stores the result and calls the collector's emit again, passing
 * itself so emit can continue from its saved state.
 */
package app.launch;

import app.coroutines.Continuation;

import app.continuations.ContinuationImpl;

import app.flow.ValueCollector;

public final class CollectContinuation extends ContinuationImpl {

    public int label;

    /**
     * Holds the value this continuation was resumed with, for emit to read.
     */
    public Object result;

    public final ValueCollector collector;

    public CollectContinuation(ValueCollector valueCollector, Continuation continuation) {
        super(continuation);
        this.collector = valueCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
