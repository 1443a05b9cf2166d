/*
 * Coroutine body that republishes the business video fragment's items to MediaFlows, passing the
 * fragment's visible count as the position argument. The fragment is captured once and copied by
 * create into each run, and invoke runs create and then invokeSuspend so that one call performs
 * the push without suspending.
 */
package app.gallery.coroutines;

import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment;
import app.status.MediaFlows;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Calls MediaFlows.pushMediaList on business app video tab with current videos list
public final class WbVideoRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment is read only inside invokeSuspend, so later changes to its items are reflected
     * in the push.
     */
    public final WbVideoFragment fragment;

    public WbVideoRefresher(kotlin.coroutines.Continuation continuation, WbVideoFragment wbVideoFragment) {
        super(2, continuation);
        this.fragment = wbVideoFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new WbVideoRefresher(continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((WbVideoRefresher) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before anything is pushed.
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.flow.MutableStateFlow mediaListFlow = MediaFlows.INSTANCE.getMediaListFlow();
        WbVideoFragment wbVideoFragment = this.fragment;
        // getVisibleCount fills the position slot that MoveToStatusScreenTask fills with a list
        // index.
        MediaFlows.INSTANCE.pushMediaList(wbVideoFragment.getVisibleCount(), wbVideoFragment.getItems());
        return Unit.INSTANCE;
    }
}
