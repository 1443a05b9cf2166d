/*
 * Coroutine body that requests a native ad for DirectMessageActivity through
 * NativeAdsManagerKt.loadNativeAd, under AdUnit.DIRECT_NATIVE, with the LOADED_AD_SETTER callback
 * and the tag "loadAdOnDirectChat". create copies the captured activity into a fresh instance, and
 * invoke runs it at once with Unit. The body does not suspend: it finishes in one pass and returns
 * Unit even when the request throws.
 */
package app.home;

import app.ads.AdUnit;

import com.welsavel.adsmanager.advanced.NativeAdsManagerKt;
import com.syneza.statussaver.ui.activities.main.DirectMessageActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DirectChatNativeAdJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DirectMessageActivity $activity;

    public DirectChatNativeAdJob(DirectMessageActivity directMessageActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = directMessageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DirectChatNativeAdJob(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DirectChatNativeAdJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A resume that carries a failure rethrows it here, before any ad work starts.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            NativeAdsManagerKt.loadNativeAd(
                    this.$activity,
                    null, 2131558537, AdUnit.DIRECT_NATIVE, NativeAdSetterLambda.LOADED_AD_SETTER,
                    null, null, null, null, null, "loadAdOnDirectChat");
        } catch (Exception e) {
            // Exceptions from the ad request are printed and swallowed, so they do not propagate
            // to the scope that launched this job.
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
