/*
 * Coroutine body that starts Google Mobile Ads initialization with the splash fragment's context.
 * It passes onInitialized to MobileAds.initialize, wrapped in an InitCompleteListener built with
 * 1, as the completion listener. It runs in one step and returns Unit.
 */
package app.launch;

import android.content.Context;

import app.home.InitCompleteListener;

import com.google.android.gms.ads.MobileAds;
import com.syneza.statussaver.ui.fragments.auth.SplashFragment;

import app.scope.CoroutineScope;

import app.runtime.Unit;

import app.coroutines.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.continuations.SuspendLambda;

import app.functions.Function0;
import app.functions.Function2;

public final class MobileAdsInitJob extends SuspendLambda implements Function2 {

    public final SplashFragment fragment;

    public final Function0 onInitialized;

    /**
     * The callback must be an AdsInitializedCallback, because create casts onInitialized back to
     * that type when it copies the job.
     */
    public MobileAdsInitJob(SplashFragment splashFragment, AdsInitializedCallback function0, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
        this.onInitialized = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MobileAdsInitJob(this.fragment, (AdsInitializedCallback) this.onInitialized, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MobileAdsInitJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Context context = this.fragment.attachedContext;
            // A null context means the fragment is detached, so initialization is skipped.
            if (context != null) {
                Function0 function0 = this.onInitialized;
                MobileAds.initialize(context, new InitCompleteListener(function0, 1));
            }
            return Unit.INSTANCE;
        } catch (IllegalStateException unused) {
            return Unit.INSTANCE;
        }
    }
}
