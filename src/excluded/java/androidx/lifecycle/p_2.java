/*
 * Interface for types that expose a default r0.c_2 of creation extras.
 */
package androidx.lifecycle;

public interface p_2 {
   r0.c_2 getDefaultViewModelCreationExtras();
}
