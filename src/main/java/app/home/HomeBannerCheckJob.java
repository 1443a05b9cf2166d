/*
 * Coroutine body that marks the home screen's preview view model as having requested a banner. For
 * a user whom BannerAdsManagerKt.isPremium reports as premium, the flag is left as it was.
 * Otherwise it ends true whatever its earlier value. create builds a fresh instance with the same
 * activity, and invoke runs it at once with Unit, finishing without suspending.
 */
package app.home;

import com.welsavel.adsmanager.advanced.BannerAdsManagerKt;
import com.syneza.statussaver.ui.activities.main.HomeActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeBannerCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity $activity;

    public HomeBannerCheckJob(Continuation continuation, HomeActivity homeActivity) {
        super(2, continuation);
        this.$activity = homeActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeBannerCheckJob(continuation, this.$activity);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeBannerCheckJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume is rethrown here, before the flag is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        HomeActivity homeActivity = this.$activity;
        if (!BannerAdsManagerKt.isPremium(homeActivity)) {
            if (!homeActivity.getPreviewViewModel().bannerRequested) {
                homeActivity.getPreviewViewModel().bannerRequested = true;
            }
        }
        return Unit.INSTANCE;
    }
}
