/*
 * Coroutine body that saves the selected business videos. At run time it reads the fragment's
 * items, keeps those marked selected, and calls MediaSaver.saveStatusesToDownloads with the
 * fragment's context and status view model plus a WbVideoCallback tied to the fragment. Only the
 * fragment is captured, and the body never suspends.
 */
package app.gallery.coroutines;

import android.content.Context;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.business.WbVideoFragment;
import app.gallery.RecoverViewModel;
import app.status.MediaSaver;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

// Collects selected videos and fires saveStatusesToDownloads with WbVideoCallback
public final class SelectedWbVideoAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WbVideoFragment fragment;

    public SelectedWbVideoAction(kotlin.coroutines.Continuation continuation, WbVideoFragment wbVideoFragment) {
        super(2, continuation);
        this.fragment = wbVideoFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // create ignores its value argument and only carries the fragment into the new run.
        return new SelectedWbVideoAction(continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectedWbVideoAction) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        WbVideoFragment wbVideoFragment = this.fragment;
        Context context = wbVideoFragment.getContext();
        // The body is skipped when getContext returns null, so an unattached fragment triggers no
        // save and no callback.
        if (context != null) {
            RecoverViewModel statusViewModel = wbVideoFragment.getStatusViewModel();
            ArrayList selected = new ArrayList<>();
            // Items are filtered at run time in list order. An empty selection still reaches the
            // saver as an empty list.
            Iterator it = wbVideoFragment.getItems().iterator();
            while (it.hasNext()) {
                Object media = it.next();
                if (((Media) media).isSelected()) {
                    selected.add(media);
                }
            }
            // WbVideoCallback is not imported, so it resolves from this same package, unlike the
            // callbacks the sibling actions import.
            MediaSaver.saveStatusesToDownloads(context, statusViewModel, selected, new WbVideoCallback(wbVideoFragment, 0));
        }
        return Unit.INSTANCE;
    }
}
