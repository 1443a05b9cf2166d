/*
 * Creates one g0.d_2 per delegate on first read and returns the same instance after that.
 * Double-checked locking on lock means concurrent first reads build it only once. Construction
 * passes the serializer, the migrations produced for the application context, and the scope to
 * c_2.f.
 */
package app.datastore

import android.content.Context
import com.bumptech.glide.c_2
import i8.F_2

class DataStoreDelegate(
    val name: String,
    private val serializer: T3.c_2?,
    private val produceMigrations: X7.b_2<Context, List<Any>>,
    private val scope: F_2
) : a8.b_2<Context, g0.d_2> {

    private val lock = Any()

    /**
     * Volatile, so a store that one thread publishes inside the lock is seen by threads that read
     * it outside the lock.
     */
    @Volatile
    private var cachedStore: g0.d_2? = null

    override fun getValue(thisRef: Context, property: e8.u_2<*>): g0.d_2 {
        return cachedStore ?: synchronized(lock) {
            cachedStore ?: run {
                val applicationContext = thisRef.applicationContext
                c_2.f(
                    serializer,
                    produceMigrations(applicationContext),
                    scope,
                    a9.a_2(3, applicationContext, this)
                ).also { cachedStore = it }
            }
        }
    }
}
