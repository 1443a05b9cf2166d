/*
 * Coroutine body that saves one Media from WBImagesFragment to downloads through
 * MediaSaver.saveStatusToDownloads. It hands the save a BusinessMediaPermissionCallback that
 * carries the fragment, the media and the refresh binding. Runs in one step without suspending;
 * create copies all three captured values into each fresh instance.
 */
package app.gallery.coroutines;

import android.content.Context;

import app.bindings.RefreshListBinding;
import app.status.MediaSaver;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.business.WBImagesFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WBMediaActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshListBinding callback;
    public final WBImagesFragment fragment;
    public final Media media;

    public WBMediaActionCoroutine(WBImagesFragment wBImagesFragment, Media media, RefreshListBinding refreshListBinding, Continuation continuation) {
        super(2, continuation);
        this.fragment = wBImagesFragment;
        this.media = media;
        this.callback = refreshListBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WBMediaActionCoroutine(this.fragment, this.media, this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WBMediaActionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        WBImagesFragment wBImagesFragment = this.fragment;
        // getContext is null once the fragment is detached; the save is then skipped silently and
        // Unit is still returned.
        Context context = wBImagesFragment.getContext();
        if (context != null) {
            // The callback receives the same media that is being saved, plus the binding and the
            // fixed value 0, as given.
            MediaSaver.saveStatusToDownloads(context, this.media, new BusinessMediaPermissionCallback(wBImagesFragment, this.media, this.callback, 0));
        }
        return Unit.INSTANCE;
    }
}
