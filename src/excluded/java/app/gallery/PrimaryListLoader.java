/*
 * A coroutine block that, when run, passes the captured list to the i method of the owner's
 * statusLiveData field and finishes at once without suspending.
 */
package app.gallery;

import K7.z_2;

import O7.d_2;

import P7.a_2;

import Q7.i;

import X7.c_2;

import i8.F_2;

import java.util.List;

public final class PrimaryListLoader extends i implements c_2 {
    public final HomeActionHandler owner;
    public final List items;

    public PrimaryListLoader(HomeActionHandler owner, List itemsToShow, d_2 continuation) {
        super(2, continuation);
        this.owner = owner;
        this.items = itemsToShow;
    }

    /**
     * Builds a new copy bound to the given continuation; value is not kept, so every copy carries
     * the same owner and list.
     */
    @Override
    public final d_2 create(Object value, d_2 continuation) {
        HomeActionHandler owner = this.owner;
        List list = this.items;

        return new PrimaryListLoader(owner, list, continuation);
    }

    /**
     * Casts both arguments, creates a copy and runs its body with z_2.a as the incoming result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PrimaryListLoader) this.create((F_2) scope, (d_2) continuation)).invokeSuspend(z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows a failed result, so the list is only handed over on success.
        kotlin.ResultKt.throwOnFailure(result);

        HomeActionHandler owner = this.owner;
        List list = this.items;

        owner.statusLiveData.i(list);

        return z_2.a;
    }
}
