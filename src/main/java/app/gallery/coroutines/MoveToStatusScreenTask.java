/*
 * Coroutine body that finds one media item in a given list, logs its position, and publishes the
 * list with that position through MediaFlows. Both values are captured at construction, and create
 * reuses them for each run. Nothing suspends, so invoke runs the body to completion in one call.
 */
package app.gallery.coroutines;

import android.util.Log;

import com.syneza.statussaver.models.gallery.Media;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.status.MediaFlows;

// Finds the media's index in the list and pushes both to MediaFlows
public final class MoveToStatusScreenTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List mediaList;
    public final Media media;

    public MoveToStatusScreenTask(ArrayList mediaList, Media media, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.mediaList = mediaList;
        this.media = media;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The cast back to ArrayList holds because the constructor accepts only an ArrayList.
        return new MoveToStatusScreenTask((ArrayList) this.mediaList, this.media, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((MoveToStatusScreenTask) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        List list = this.mediaList;
        // indexOf matches with equals and returns -1 when the media is absent. For example, a
        // media that is not in [a, b] gives -1, and that -1 is still pushed below as the position.
        int indexOf = list.indexOf(this.media);
        // The position is logged at error level before the push, so it is visible even when the
        // push itself fails.
        Log.e("moveToStatusScreen", "moveToStatusScreen: " + indexOf);
        MediaFlows.INSTANCE.pushMediaList(indexOf, list);
        return Unit.INSTANCE;
    }
}
