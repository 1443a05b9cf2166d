/*
 * Decides which splash coroutine to start and launches it on a scope obtained from the fragment,
 * returning without waiting for it. The body never suspends, and any exception raised while
 * routing is swallowed, so that case starts neither coroutine.
 */
package app.launch;

import android.content.Context;

import androidx.lifecycle.c0_2;

import com.welsavel.adsmanager.advanced.BannerAdsManagerKt;
import com.syneza.statussaver.ui.fragments.auth.SplashFragment;

import app.scope.CoroutineScope;
import coroutines.CoroutineLauncher;

import app.coroutines.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.continuations.SuspendLambda;

import app.functions.Function2;

import app.runtime.Unit;

/**
 * Chooses the splash path. Premium users and a detached fragment go to SplashFallbackCoroutine,
 * and everyone else goes to SplashTimedCoroutine.
 */
public final class AdsRouteJob extends SuspendLambda implements Function2 {

    public final SplashFragment fragment;

    public AdsRouteJob(SplashFragment splashFragment, Continuation continuation) {
        // The arity 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the fragment carries over to the new instance.
        return new AdsRouteJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance and starts it with Unit as the resumed value.
        return ((AdsRouteJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SplashFragment splashFragment = this.fragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the coroutine was resumed with a failure, before any routing happens.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Context context = splashFragment.attachedContext;
            // A missing context is treated like premium, so exactly one of the two coroutines
            // starts whenever isPremium does not throw.
            if (context == null || BannerAdsManagerKt.isPremium(context)) {
                CoroutineLauncher.launch(c0_2.g(splashFragment), null, 0, new SplashFallbackCoroutine(splashFragment, null), 3);
            } else {
                CoroutineLauncher.launch(c0_2.g(splashFragment), null, 0, new SplashTimedCoroutine(splashFragment, null), 3);
            }
            return Unit.INSTANCE;
        } catch (Exception unused) {
            return Unit.INSTANCE;
        }
    }
}
