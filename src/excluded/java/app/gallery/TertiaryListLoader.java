/*
 * A coroutine block that sends the captured directory list to the i method of the owner's
 * previewLiveData field and completes in one step without suspending.
 */
package app.gallery;

import K7.z_2;

import O7.d_2;

import P7.a_2;

import Q7.i;

import X7.c_2;

import i8.F_2;

import java.util.List;

public final class TertiaryListLoader extends i implements c_2 {

    public final HomeActionHandler owner;
    public final List items;

    public TertiaryListLoader(HomeActionHandler owner, List directoryList, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.items = directoryList;
    }

    /**
     * Only the continuation changes between copies; the value argument is unused, so owner and
     * list carry over.
     */
    @Override
    public final d_2 create(Object value, d_2 continuation) {
        HomeActionHandler owner = this.owner;
        List list = this.items;

        return new TertiaryListLoader(owner, list, continuation);
    }

    /**
     * Creates a copy for the new continuation and runs its body at once with z_2.a.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((TertiaryListLoader) create((F_2) scope, (d_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so previewLiveData is not touched on failure.
        kotlin.ResultKt.throwOnFailure(result);

        List list = this.items;

        this.owner.previewLiveData.i(list);
        return z_2.a;
    }
}
