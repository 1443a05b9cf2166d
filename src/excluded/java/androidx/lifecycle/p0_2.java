/*
 * Abstract base whose subclasses implement d to receive a j0_2 value.
 */
package androidx.lifecycle;

public abstract class p0_2 {
   public abstract void d(j0_2 value);
}
