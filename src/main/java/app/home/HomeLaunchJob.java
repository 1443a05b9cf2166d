package app.home;

import com.syneza.statussaver.ui.activities.main.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeLaunchJob extends SuspendLambda implements Function2 {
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

    /**
     * Returns right after starting HomeSetupCoroutine, without waiting for it. The home setup runs
     * in its own scope rather than in this job.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        p8.d_2 dispatcher = i8.P_2.a;
        // Launches the home setup in a new scope.
        i8.G_2.s(i8.G_2.b(n8.q_2.a), null, 0, new HomeSetupCoroutine(null, this.$activity), 3);
        return Unit.INSTANCE;
    }
}
