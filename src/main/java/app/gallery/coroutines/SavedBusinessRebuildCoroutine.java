/*
 * Rebuilds the business saved-status grid list from a file list. Media whose file no longer exists
 * in the status download folder are deleted through the fragment's view model. The rest are kept
 * in order, with a header row inserted whenever the day changes. The fragment's item list is then
 * cleared and refilled, and invokeSuspend returns the Boolean from addAll. Only neighbouring kept
 * items are compared, so headers group days correctly only when files is already ordered by time.
 */
package app.gallery.coroutines;

import app.status.DateLabels;
import app.status.StatusFiles;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.business.SavedBusinessStatusFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SavedBusinessRebuildCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList files;
    public final SavedBusinessStatusFragment fragment;

    public SavedBusinessRebuildCoroutine(Continuation continuation, SavedBusinessStatusFragment savedBusinessStatusFragment, ArrayList arrayList) {
        super(2, continuation);
        this.files = arrayList;
        this.fragment = savedBusinessStatusFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = this.files;
        return new SavedBusinessRebuildCoroutine(continuation, this.fragment, arrayList);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SavedBusinessRebuildCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ArrayList withHeaders = new ArrayList();
        ArrayList files = this.files;
        Iterator iterator = files.iterator();
        int index = 0;
        // Starts at 0, so the first kept item gets a header unless its day start is itself 0.
        long lastDay = 0L;
        SavedBusinessStatusFragment savedBusinessStatusFragment;
        while (true) {
            boolean hasNext = iterator.hasNext();
            savedBusinessStatusFragment = this.fragment;
            if (!hasNext) {
                break;
            }
            Object next = iterator.next();
            int nextIndex = index + 1;
            // The counter only feeds this check, which throws once it wraps negative; nothing else
            // reads it.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Media media = (Media) next;
            // A header row goes before the first item of each new day
            int newDay = DateLabels.INSTANCE.startOfDay(media.getLastModifiedTime())
                    != lastDay ? 1 : 0;
            // A missing file is deleted through the view model and left out. lastDay is not
            // updated for it, so skipped items never decide where headers go.
            if (!new File(StatusFiles.INSTANCE.getStatusDownloadPath(), media.getName()).exists()) {
                savedBusinessStatusFragment.getViewModel().deleteMedia(media);
            } else {
                if (newDay != 0) {
                    long lastModifiedTime = media.getLastModifiedTime();
                    // Header placeholder: empty strings and zeros except the item's modified time
                    // and a true flag, so the row carries that day's timestamp.
                    withHeaders.add(new Media(0, false, "", "", "", 0, 0, lastModifiedTime, false, true, null));
                }
                withHeaders.add(media);
                // For example, items dated D, D, D+1 produce [header D, m1, m2, header D+1, m3].
                lastDay = DateLabels.INSTANCE.startOfDay(media.getLastModifiedTime());
            }
            index = nextIndex;
        }
        // Cleared and refilled in place rather than replaced, so every holder of this list object
        // sees the new contents.
        savedBusinessStatusFragment.getItems().clear();
        return savedBusinessStatusFragment.getItems().addAll(withHeaders);
    }
}
