/*
 * Coroutine body that rebuilds a SavedFragment's saved-files list from a source list in source
 * order. Each media whose file no longer exists in the status download folder is passed to the
 * view model's deleteMedia and left out, and each survivor is copied over. The fragment's list is
 * replaced only after the whole pass, and the Boolean returned by addAll becomes the body's
 * result.
 */
package app.gallery.coroutines;

import com.syneza.statussaver.models.gallery.Media;
import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment;
import app.status.DateLabels;
import app.status.StatusFiles;

import java.io.File;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Drops saved media whose file is gone and inserts a date header before the first media of each day
public final class SavedMediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList mediaList;
    public final SavedFragment fragment;

    public SavedMediaLoader(kotlin.coroutines.Continuation continuation, SavedFragment savedFragment, ArrayList mediaList) {
        super(2, continuation);
        this.mediaList = mediaList;
        this.fragment = savedFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SavedMediaLoader(continuation, this.fragment, this.mediaList);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object continuation) {
        return ((SavedMediaLoader) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ArrayList kept = new ArrayList<>();
        ArrayList source = this.mediaList;
        int i = 0;
        // Day of the last media that was kept; headers follow the kept items only
        long previousDay = 0L;
        for (Object item : source) {
            int nextIndex = i + 1;
            // Guards the running counter: if it wraps past Integer.MAX_VALUE and turns negative,
            // the loop stops with an index overflow error instead of continuing.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Media media = (Media) item;
            long startOfDay = DateLabels.INSTANCE.startOfDay(media.getLastModifiedTime());
            // isNewDay is computed before the existence check, but previousDay advances only on
            // kept items. So day-1 items A, B (missing) and C, then day-2 item D, give header, A,
            // C, header, D. If A were missing, C would get the day-1 header.
            boolean isNewDay = startOfDay != previousDay;
            if (!new File(StatusFiles.INSTANCE.getStatusDownloadPath(), media.getName()).exists()) {
                this.fragment.getStatusViewModel().deleteMedia(media);
            } else {
                if (isNewDay) {
                    // The header copies only this media's lastModifiedTime. Every other field is
                    // empty, zero, false or null except the tenth argument, which is true.
                    kept.add(new Media(0, false, "", "", "", 0, 0, media.getLastModifiedTime(), false, true, null));
                }
                kept.add(media);
                previousDay = startOfDay;
            }
            i = nextIndex;
        }
        SavedFragment savedFragment = this.fragment;
        // Clearing first makes the list hold exactly the new result, rather than the old entries
        // followed by the new ones.
        savedFragment.getSavedFiles().clear();
        return savedFragment.getSavedFiles().addAll(kept);
    }
}
