package app.status2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public final class WatcherAddCoroutine
        extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public final RecoveryObserver manager;
    public final List<RecoveryEventObserver> pending;

    public WatcherAddCoroutine(
            final RecoveryObserver manager,
            final ArrayList pending,
            final Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.pending = pending;
    }

    /**
     * Passes the same pending list to the new instance.
     */
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        return new WatcherAddCoroutine(manager, (ArrayList) pending, continuation);
    }

    @Override
    public final Object invoke(final Object scope, final Object con) {
        ((WatcherAddCoroutine)
                create((CoroutineScope) scope, (Continuation) con))
                .invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // Pending observers are appended to the existing ones, and then every observer in the
            // list is started, including any that were already there. One try wraps the whole
            // block: the first exception, including one from addAll when observers is null, is
            // logged, and the observers after it are not started.
            manager.observers.addAll(pending);
            if(manager.observers != null && !manager.observers.isEmpty()) {
                for(Object item : manager.observers) {
                    RecoveryEventObserver observer = (RecoveryEventObserver) item;
                    observer.startWatching();
                }
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }
}
