/*
 * Coroutine body that starts home screen setup in a separate coroutine on the main dispatcher. It
 * builds a new CoroutineScope from Dispatchers.getMain() and hands CoroutineLauncher.launch a
 * block that calls HomeSetupCoroutineKt.setupHome with the captured activity. It then returns Unit
 * without waiting for that block to run.
 */
package app.home;

import com.syneza.statussaver.ui.activities.main.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity $activity;

    public HomeLaunchJob(Continuation continuation, HomeActivity homeActivity) {
        super(2, continuation);
        this.$activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeLaunchJob(continuation, this.$activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getMain();
        // Launches the home setup in a new scope.
        HomeActivity activity = this.$activity;
        // CoroutineScope(dispatcher) creates its own Job, so the setup coroutine is not a child of
        // this one and is not cancelled along with it.
        coroutines.CoroutineLauncher.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(dispatcher), null, 0,
                (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> {
                    HomeSetupCoroutineKt.setupHome(activity);
                    return Unit.INSTANCE;
                }, 3);
        return Unit.INSTANCE;
    }
}
