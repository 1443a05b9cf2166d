/*
 * Coroutine body that finds where a chosen Media sits in a captured file list and pushes that
 * index, with SavedFragment's saved files, to MediaFlows. It finishes in one step without
 * suspending. create passes the same list, media and fragment into each fresh instance.
 */
package app.gallery.coroutines;

import android.util.Log;

import app.status.MediaFlows;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MoveToStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List files;
    public final Media media;
    public final SavedFragment fragment;

    public MoveToStatusCoroutine(ArrayList arrayList, Media media, SavedFragment savedFragment, Continuation continuation) {
        super(2, continuation);
        this.files = arrayList;
        this.media = media;
        this.fragment = savedFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Cast back to ArrayList to match the constructor, which only accepts an ArrayList for
        // files.
        return new MoveToStatusCoroutine((ArrayList) this.files, this.media, this.fragment, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MoveToStatusCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // indexOf compares with Media.equals and returns -1 when the media is absent; that -1 is
        // logged and pushed unchanged. The index counts positions in files, not in getSavedFiles.
        int indexOf = this.files.indexOf(this.media);
        Log.e("moveToStatusScreen", "moveToStatusScreen: " + indexOf);
        kotlinx.coroutines.flow.MutableStateFlow refreshSignal = MediaFlows.INSTANCE.getMediaListFlow();
        MediaFlows.INSTANCE.pushMediaList(indexOf, this.fragment.getSavedFiles());
        return Unit.INSTANCE;
    }
}
