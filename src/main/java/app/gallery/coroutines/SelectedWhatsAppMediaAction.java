/*
 * Coroutine body that filters the selected entries from the WhatsApp media fragment's items and
 * hands them to MediaSaver.saveStatusesToDownloads with the fragment's context and status view
 * model. The completion callback is a WhatsAppMediaCallback built from the fragment and the
 * captured binding. Both captured fields are copied by create into each run, and the body finishes
 * without suspending.
 */
package app.gallery.coroutines;

import android.content.Context;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.wa.AllWhatsAppMediaFragment;
import app.bindings.RefreshListBinding;
import app.status.MediaSaver;
import app.status.callbacks.WhatsAppMediaCallback;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.gallery.RecoverViewModel;

// Filters selected items from the grid adapter and fires saveStatusesToDownloads
public final class SelectedWhatsAppMediaAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AllWhatsAppMediaFragment fragment;
    /**
     * The binding is passed only to the callback, so the callback can reach the same binding the
     * caller supplied.
     */
    public final RefreshListBinding source;

    public SelectedWhatsAppMediaAction(RefreshListBinding refreshListBinding, kotlin.coroutines.Continuation continuation, AllWhatsAppMediaFragment allWhatsAppMediaFragment) {
        super(2, continuation);
        this.source = refreshListBinding;
        this.fragment = allWhatsAppMediaFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SelectedWhatsAppMediaAction(this.source, continuation, this.fragment);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SelectedWhatsAppMediaAction) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        AllWhatsAppMediaFragment allWhatsAppMediaFragment = this.fragment;
        Context context = allWhatsAppMediaFragment.getContext();
        // With no attached context, nothing is selected or saved and Unit is returned at once.
        if (context != null) {
            RecoverViewModel statusViewModel = allWhatsAppMediaFragment.getStatusViewModel();
            ArrayList selected = new ArrayList<>();
            // Selection flags are read when the body runs, not when it is built, and the original
            // item order is kept.
            Iterator it = allWhatsAppMediaFragment.getItems().iterator();
            while (it.hasNext()) {
                Object media = it.next();
                if (((Media) media).isSelected()) {
                    selected.add(media);
                }
            }
            // this.fragment is the same object as the local variable above, so the callback and
            // the saver see one fragment.
            MediaSaver.saveStatusesToDownloads(context, statusViewModel, selected, new WhatsAppMediaCallback(this.fragment, this.source, 2));
        }
        return Unit.INSTANCE;
    }
}
