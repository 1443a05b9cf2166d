/*
 * Coroutine body that publishes an ImagesFragment's current items, with its getColumnCount value,
 * to MediaFlows. create and invoke follow the SuspendLambda pattern: each invocation builds a
 * fresh instance bound to the same fragment. invokeSuspend then runs to completion in one step
 * without suspending and returns Unit.
 */
package app.gallery.coroutines;

import app.status.MediaFlows;

import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ImagesRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesFragment fragment;

    public ImagesRefreshCoroutine(Continuation continuation, ImagesFragment imagesFragment) {
        super(2, continuation);
        this.fragment = imagesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImagesRefreshCoroutine(continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ImagesRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before anything is pushed.
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.flow.MutableStateFlow refreshSignal = MediaFlows.INSTANCE.getMediaListFlow();
        ImagesFragment imagesFragment = this.fragment;
        // Both values are read from the fragment when the coroutine runs, not when it was created,
        // so later changes to the fragment before launch are included.
        MediaFlows.INSTANCE.pushMediaList(imagesFragment.getColumnCount(), imagesFragment.getItems());
        return Unit.INSTANCE;
    }
}
