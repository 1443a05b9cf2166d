/*
 * Continuation for a j call on owner g. On resume it stores the result in f, sets the sign bit of
 * label h, and re-enters g.j with itself.
 */
package androidx.lifecycle;

import Q7.ContinuationBase;

public final class h_2 extends ContinuationBase {
   public int h;
   public Object f;
   public final i g;

   public h_2(i owner, O7.d_2 continuation) {
      super(continuation);
      this.g = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.f = result;
      this.h |= Integer.MIN_VALUE;
      this.g.j(this);
      return K7.z_2.a;
   }
}
