/*
 * Starts the Mobile Ads SDK with a HomeActivity as context and passes the stored completion
 * callback to an InitCompleteListener built with 0 as its second argument. create copies the
 * activity and handler into a fresh instance bound to the given continuation. invoke runs that
 * copy's body at once. The body has no suspension point, so it either returns Unit or throws.
 */
package app.home;

import com.google.android.gms.ads.MobileAds;
import com.syneza.statussaver.ui.activities.main.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MobileAdsInitJob extends SuspendLambda implements Function2 {
    public final Function0 $onInitialized;
    public final HomeActivity activity;

    public MobileAdsInitJob(HomeActivity homeActivity, HomeActionHandler homeActionHandler, Continuation continuation) {
        super(2, continuation);
        this.activity = homeActivity;
        this.$onInitialized = homeActionHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The cast holds because the constructor only accepts a HomeActionHandler.
        return new MobileAdsInitJob(this.activity, (HomeActionHandler) this.$onInitialized, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance from create rather than on this one.
        return ((MobileAdsInitJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it, and the SDK is not
        // initialized.
        kotlin.ResultKt.throwOnFailure(obj);
        // If initialize throws IllegalStateException, it is swallowed. The completion listener is
        // then never registered, so onInitialized does not run from this job.
        try {
            HomeActivity homeActivity = this.activity;
            Function0 function0 = this.$onInitialized;
            MobileAds.initialize(homeActivity, new InitCompleteListener(function0, 0));
        } catch (IllegalStateException ignored) {
        }
        return Unit.INSTANCE;
    }
}
