/*
 * Coroutine body that hands the home view pager's current page index, boxed as an Integer, to
 * searchResults.h on the fragment's RecoveryViewModel. It then completes with Unit without
 * suspending. The fragment and binding are kept so create can make a fresh copy for each launch.
 */
package app.launch;

import app.bindings.FragmentHomeBinding;
import app.recovery.RecoveryViewModel;

import com.syneza.statussaver.ui.fragments.auth.HomeFragment;

import app.scope.CoroutineScope;

import app.coroutines.Continuation;

import app.intrinsics.CoroutineSingletons;

import app.continuations.SuspendLambda;

import app.functions.Function2;

import app.runtime.Unit;

public final class HomeTabRestoreJob extends SuspendLambda implements Function2 {

    public final HomeFragment fragment;

    public final FragmentHomeBinding binding;

    public HomeTabRestoreJob(HomeFragment homeFragment, FragmentHomeBinding fragmentHomeBinding, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.binding = fragmentHomeBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HomeTabRestoreJob(this.fragment, this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create binds a fresh copy to the given continuation, and its body then runs with Unit as
        // the first result.
        return ((HomeTabRestoreJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // After rethrowing any failure in the incoming result, the view model is read from the
        // fragment's lazy statusViewModel and given the current pager index.
        kotlin.ResultKt.throwOnFailure(obj);
        ((RecoveryViewModel) this.fragment.statusViewModel.getValue()).searchResults.h(new Integer(this.binding.viewPager.getCurrentItem()));
        return Unit.INSTANCE;
    }
}
