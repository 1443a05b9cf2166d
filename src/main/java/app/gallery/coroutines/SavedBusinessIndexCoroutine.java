/*
 * Coroutine body that turns a Media's place in the business saved-status list into its place among
 * real media only. It then pushes that index and the full item list to MediaFlows. Header rows
 * mixed into getItems are filtered out before the lookup, because they are not media entries. Runs
 * in one step without suspending.
 */
package app.gallery.coroutines;

import app.status.MediaFlows;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SavedBusinessIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedBusinessStatusFragment fragment;
    public final Media media;

    public SavedBusinessIndexCoroutine(SavedBusinessStatusFragment savedBusinessStatusFragment, Media media, Continuation continuation) {
        super(2, continuation);
        this.fragment = savedBusinessStatusFragment;
        this.media = media;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavedBusinessIndexCoroutine(this.fragment, this.media, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SavedBusinessIndexCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        SavedBusinessStatusFragment savedBusinessStatusFragment = this.fragment;
        ArrayList arrayList = savedBusinessStatusFragment.getItems();
        // Index among media items only, header rows excluded
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : arrayList) {
            // Keeps only entries whose getTypeHeader is false, in their original order.
            if (!((Media) obj2).getTypeHeader()) {
                arrayList2.add(obj2);
            }
        }
        // For example, items [header, A, B, header, C] filter to [A, B, C], so C gets index 2
        // rather than 4; a media that is not in the list gives -1.
        int indexOf = arrayList2.indexOf(this.media);
        kotlinx.coroutines.flow.MutableStateFlow refreshSignal = MediaFlows.INSTANCE.getMediaListFlow();
        // The pushed list is getItems again with headers still in it, while the index counts media
        // only.
        MediaFlows.INSTANCE.pushMediaList(indexOf, savedBusinessStatusFragment.getItems());
        return Unit.INSTANCE;
    }
}
