/*
 * Coroutine body that republishes the videos fragment's items to MediaFlows, using the fragment's
 * current page as the position argument. Both values are read from the fragment when the body
 * runs, and invoke chains create and invokeSuspend so that a single call performs the push.
 */
package app.gallery.coroutines;

import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment;
import app.status.MediaFlows;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Calls MediaFlows.pushMediaList on WhatsApp videos tab with current videos list
public final class VideosRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the only captured state, and create hands it to every new run.
     */
    public final VideosFragment fragment;

    public VideosRefresher(kotlin.coroutines.Continuation continuation, VideosFragment videosFragment) {
        super(2, continuation);
        this.fragment = videosFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new VideosRefresher(continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        // A non-CoroutineScope argument fails the cast before any work is done.
        return ((VideosRefresher) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.flow.MutableStateFlow mediaListFlow = MediaFlows.INSTANCE.getMediaListFlow();
        VideosFragment videosFragment = this.fragment;
        // getCurrentPage fills the slot that MoveToStatusScreenTask fills with a list index. The
        // page and the items are both read at this moment.
        MediaFlows.INSTANCE.pushMediaList(videosFragment.getCurrentPage(), videosFragment.getItems());
        return Unit.INSTANCE;
    }
}
