/*
 * Coroutine body that saves every selected image of an ImagesFragment to downloads. It collects
 * the items whose isSelected is true and hands them, with the fragment's status view model, to
 * MediaSaver.saveStatusesToDownloads. An ImagesFragmentCallback wrapping the fragment and the
 * binding goes along with them. It completes in one step, and nothing is saved when the fragment
 * has no context.
 */
package app.gallery.coroutines;

import android.content.Context;

import app.bindings.RefreshListBinding;
import app.status.callbacks.ImagesFragmentCallback;
import app.status.MediaSaver;
import app.gallery.RecoverViewModel;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.wa.ImagesFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SelectedImagesLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RefreshListBinding callback;
    public final ImagesFragment fragment;

    public SelectedImagesLoader(RefreshListBinding callback, Continuation continuation, ImagesFragment imagesFragment) {
        super(2, continuation);
        this.fragment = imagesFragment;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SelectedImagesLoader(this.callback, continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectedImagesLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ImagesFragment imagesFragment = this.fragment;
        // getContext is null while the fragment is not attached; then the whole save is skipped
        // and the coroutine still returns Unit.
        Context context = imagesFragment.getContext();
        if (context != null) {
            RecoverViewModel statusViewModel = imagesFragment.getStatusViewModel();
            ArrayList arrayList = imagesFragment.getItems();
            // The filtered list keeps the items' order, and an empty selection is still passed on
            // to saveStatusesToDownloads.
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : arrayList) {
                if (((Media) obj2).isSelected()) {
                    arrayList2.add(obj2);
                }
            }
            // The same binding given at construction reaches the callback, together with the
            // fragment and the fixed value 2.
            MediaSaver.saveStatusesToDownloads(context, statusViewModel, arrayList2, new ImagesFragmentCallback(imagesFragment, this.callback, 2));
        }
        return Unit.INSTANCE;
    }
}
