/*
 * Two-argument coroutine block bound to controller g. create copies the block with the scope
 * stored in f. invoke builds such a copy and runs it at once with unit, so it does the whole job
 * in one synchronous pass.
 */
package androidx.lifecycle;

import i8.AdKeys;
import i8.ContinuationResumer;

public final class w_2 extends Q7.i implements X7.c_2 {
   public Object f;
   public final x_2 g;

   public w_2(x_2 controller, O7.d_2 continuation) {
      super(2, continuation);
      this.g = controller;
   }

   @Override
   public final O7.d_2 create(Object scope, O7.d_2 continuation) {
      w_2 block = new w_2(this.g, continuation);
      block.f = scope;
      return block;
   }

   @Override
   public final Object invoke(Object coroutineScope, Object continuation) {
      // It never returns COROUTINE_SUSPENDED and always reports unit after the synchronous run.
      w_2 block = (w_2) this.create((i8.F_2) coroutineScope, (O7.d_2) continuation);
      K7.z_2 unit = K7.z_2.a;
      block.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      P7.a_2 suspendLambda = P7.a_2.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(object);
      i8.F_2 scope = (i8.F_2) this.f;
      // If the state d of g.b is INITIALIZED or later, g is passed to g.b.a. Otherwise the scope's
      // Job, when present, is resumed with null.
      if (((E_2) this.g.b).d.compareTo(u_2.INITIALIZED) >= 0) {
         this.g.b.a(this.g);
      } else {
         ContinuationResumer job = (ContinuationResumer) scope.getCoroutineContext().get(AdKeys.Job);
         if (job != null) {
            job.resume(null);
         }
      }

      return K7.z_2.a;
   }
}
