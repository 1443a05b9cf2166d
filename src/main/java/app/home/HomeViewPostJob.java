/*
 * Coroutine body that queues a HomeTaskRunnable, built with the captured activity and the value 3,
 * on the home screen's root view. View.post runs it later on the UI thread, after the current
 * message, rather than inside this coroutine.
 */
package app.home;

import android.view.View;

import app.bindings.ActivityHomeBinding;

import com.syneza.statussaver.ui.activities.main.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeViewPostJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity $activity;

    public HomeViewPostJob(Continuation continuation, HomeActivity homeActivity) {
        super(2, continuation);
        this.$activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeViewPostJob(continuation, this.$activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeViewPostJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.$activity;
        ActivityHomeBinding activityHomeBinding = (ActivityHomeBinding) homeActivity.binding;
        // When the activity has no binding yet, or its root view is null, nothing is posted and
        // the job still returns Unit.
        if (activityHomeBinding != null) {
            View rootView = activityHomeBinding.root;
            if (rootView != null) {
                rootView.post(new HomeTaskRunnable(homeActivity, 3));
            }
        }
        return Unit.INSTANCE;
    }
}
