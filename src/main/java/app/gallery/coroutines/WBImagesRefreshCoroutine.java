/*
 * Coroutine body that publishes WBImagesFragment's current items, with its getScrollOffset value,
 * to MediaFlows. It finishes in one step without suspending. Each create builds a fresh instance
 * bound to the same fragment.
 */
package app.gallery.coroutines;

import app.status.MediaFlows;

import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WBImagesRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WBImagesFragment fragment;

    public WBImagesRefreshCoroutine(Continuation continuation, WBImagesFragment wBImagesFragment) {
        super(2, continuation);
        this.fragment = wBImagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WBImagesRefreshCoroutine(continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WBImagesRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Propagates a failed resume result before anything is pushed.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.flow.MutableStateFlow refreshSignal = MediaFlows.INSTANCE.getMediaListFlow();
        WBImagesFragment wBImagesFragment = this.fragment;
        // Both values are read when the coroutine runs, so the push reflects the fragment's state
        // at that moment rather than at launch.
        MediaFlows.INSTANCE.pushMediaList(wBImagesFragment.getScrollOffset(), wBImagesFragment.getItems());
        return Unit.INSTANCE;
    }
}
