/*
 * Coroutine body that reads the business media fragment's current items and scroll offset and
 * hands both to MediaFlows.pushMediaList in one pass that never suspends. The fragment is the only
 * captured state. create copies it into each new run, and invoke chains create and invokeSuspend
 * so that one call does the whole job.
 */
package app.gallery.coroutines;

import com.syneza.statussaver.ui.fragments.status.business.AllWBMediaFragment;
import app.status.MediaFlows;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Pushes the business app media list and its position to MediaFlows
public final class AllWbMediaRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The fragment is read only when the body runs, so the list and offset pushed are the ones
     * current at that moment, not at construction.
     */
    public final AllWBMediaFragment fragment;

    public AllWbMediaRefresher(kotlin.coroutines.Continuation continuation, AllWBMediaFragment allWBMediaFragment) {
        super(2, continuation);
        this.fragment = allWBMediaFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new AllWbMediaRefresher(continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // The scope cast throws ClassCastException for any argument that is not a CoroutineScope,
        // even though create then ignores it.
        return ((AllWbMediaRefresher) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.flow.MutableStateFlow mediaListFlow = MediaFlows.INSTANCE.getMediaListFlow();
        AllWBMediaFragment allWBMediaFragment = this.fragment;
        // The offset fills the position slot that MoveToStatusScreenTask fills with a list index.
        MediaFlows.INSTANCE.pushMediaList(allWBMediaFragment.getScrollOffset(), allWBMediaFragment.getItems());
        return Unit.INSTANCE;
    }
}
