package app.status2;

import android.os.FileObserver;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.Iterator;

/**
 * Starts every observer held by the watcher's list.
 */
public final class WatcherStartCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final WatcherManager watcher;

    public WatcherStartCoroutine(final WatcherManager watcher, final Continuation continuation) {
        super(2, continuation);
        this.watcher = watcher;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        // The value argument is ignored; each call gets a fresh instance bound to the same
        // watcher.
        return new WatcherStartCoroutine(watcher, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object con) {
        ((WatcherStartCoroutine) create((CoroutineScope) scope, (Continuation) con))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        WatcherManager manager = watcher;
        // A null or empty list starts nothing. An exception from one observer is logged and the
        // loop goes on to the rest. The cast runs outside the try.
        if (manager.observers != null && !manager.observers.isEmpty()) {
            for (Iterator iterator = watcher.observers.iterator(); iterator.hasNext(); ) {
                FileObserver observer = (SubdirEventObserver) iterator.next();
                try {
                    observer.startWatching();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
