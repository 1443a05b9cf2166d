/*
 * Coroutine body that ends a refresh on SavedFragment. It turns the fragment's progress dialog
 * off, then passes shouldShowDialog to the captured callback. Runs in one step without suspending;
 * create carries the same fragment, callback and flag into each fresh instance.
 */
package app.gallery.coroutines;

import com.syneza.statussaver.ui.fragments.status.wa.SavedFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SavedFragmentRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final SavedFragment fragment;
    public final boolean shouldShowDialog;

    public SavedFragmentRefreshCoroutine(SavedFragment savedFragment, Function1 function1, boolean z, Continuation continuation) {
        super(2, continuation);
        this.fragment = savedFragment;
        this.callback = function1;
        this.shouldShowDialog = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SavedFragmentRefreshCoroutine(this.fragment, this.callback, this.shouldShowDialog, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SavedFragmentRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs before the callback, so anything the callback shows appears after
        // toggleProgressDialog(false) has been applied.
        this.fragment.toggleProgressDialog(false);
        // Boxed because Function1 takes an Object argument; the callback receives exactly the flag
        // given at construction.
        this.callback.invoke(Boolean.valueOf(this.shouldShowDialog));
        return Unit.INSTANCE;
    }
}
