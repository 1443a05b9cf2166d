/*
 * Coroutine body that checks, through the splash fragment's context, whether the user is premium.
 * If not, it launches a HomeActionHandler coroutine in a scope obtained from the fragment. Each
 * launch gets its own copy through create, and the body always finishes in one step without
 * suspending.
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

public final class AdsCheckJob extends SuspendLambda implements Function2 {

    public final SplashFragment fragment;

    public AdsCheckJob(SplashFragment splashFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = splashFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdsCheckJob(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create binds a fresh copy to the new continuation, and its body then starts with Unit as
        // the first result.
        return ((AdsCheckJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SplashFragment splashFragment = this.fragment;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        try {
            Context context = splashFragment.attachedContext;
            // A null context (fragment not attached) or a premium user skips the launch entirely.
            if (context != null && !BannerAdsManagerKt.isPremium(context)) {
                CoroutineLauncher.launch(c0_2.g(splashFragment), null, 0, new HomeActionHandler(splashFragment, null), 3);
            }
            return Unit.INSTANCE;
        } catch (Exception unused) {
            return Unit.INSTANCE;
        }
    }
}
