/*
 * Coroutine body that gathers the items marked selected in a VideosFragment and passes them to
 * MediaSaver.saveStatusesToDownloads, together with the fragment's context and view model and a
 * VideosAdCallback bound to the fragment. The fragment is the only captured state, and the whole
 * job runs in one pass without suspending.
 */
package app.gallery.coroutines;

import android.content.Context;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.wa.VideosFragment;
import app.gallery.RecoverViewModel;
import app.status.MediaSaver;
import app.status.callbacks.VideosAdCallback;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Builds selectedItems list then launches saveStatusesToDownloads
public final class SelectedVideosAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideosFragment fragment;

    public SelectedVideosAction(kotlin.coroutines.Continuation continuation, VideosFragment videosFragment) {
        super(2, continuation);
        this.fragment = videosFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Each new run shares the same fragment, and the value argument is ignored.
        return new SelectedVideosAction(continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectedVideosAction) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        VideosFragment videosFragment = this.fragment;
        Context context = videosFragment.getContext();
        // getContext is null when the fragment is not attached. In that case nothing is collected
        // or saved, and the body just returns Unit.
        if (context != null) {
            RecoverViewModel viewModel = videosFragment.getViewModel();
            ArrayList selected = new ArrayList<>();
            // Selection is read from the items at run time and list order is kept. An empty
            // selection is still passed on to the saver.
            Iterator it = videosFragment.getItems().iterator();
            while (it.hasNext()) {
                Object media = it.next();
                if (((Media) media).isSelected()) {
                    selected.add(media);
                }
            }
            MediaSaver.saveStatusesToDownloads(context, viewModel, selected, new VideosAdCallback(videosFragment, 1));
        }
        return Unit.INSTANCE;
    }
}
