/*
 * Supplies a data store's migration list. INSTANCE is a shared one-argument function that ignores
 * its context and returns L7.t_2.b.
 */
package app.datastore

import android.content.Context
import kotlin.jvm.internal.Lambda

class EmptyMigrationsProvider(arity: Int) : Lambda<List<Any>>(arity), X7.b_2<Context, List<Any>> {
    companion object {
        @JvmField
        val INSTANCE: EmptyMigrationsProvider = EmptyMigrationsProvider(1)
    }

    override fun invoke(context: Context): List<Any> {
        return L7.t_2.b
    }
}
