/*
 * Coroutine body run on home resume. It enables refreshing through the static
 * HomeActivity.isRefreshEnabled flag, then asks the captured activity to refresh its status list,
 * finishing in one pass with Unit.
 */
package app.home;

import com.syneza.statussaver.ui.activities.main.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeResumeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity $activity;

    public HomeResumeJob(Continuation continuation, HomeActivity homeActivity) {
        super(2, continuation);
        this.$activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeResumeJob(continuation, this.$activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeResumeJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean toolbarOpen = HomeActivity.isToolbarOpen;
        // The flag is static, so it applies to every HomeActivity instance. It is set before
        // refreshStatusList, so that call already sees it as true.
        HomeActivity.isRefreshEnabled = true;
        this.$activity.refreshStatusList();
        return Unit.INSTANCE;
    }
}
