/*
 * Looks up the serializer for a KClass through AppHelpers.serializerOrNull. Mode 0 returns it
 * unchanged and any other mode returns its nullable form, while a missing serializer stays null in
 * both modes.
 */
package app.serialization

import common.AppHelpers
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.builtins.nullable

public class SerializerFactory(arity: Int, val mode: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                return AppHelpers.serializerOrNull(p1 as KClass<Any>)
            }
            else -> {
                return AppHelpers.serializerOrNull(p1 as KClass<Any>)?.nullable
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: SerializerFactory = SerializerFactory(1, 0)

        @JvmField
        val NULLABLE_INSTANCE: SerializerFactory = SerializerFactory(1, 1)
    }
}
