/*
 * Builds a serializer from a class and its type arguments: one serializer per KType is resolved
 * against an empty serializers module, then the class, those serializers and a ListLambda over the
 * types go to AppHelpers.createSerializer. Mode 0 returns the result as is and any other mode
 * returns its nullable form; the two shared instances feed the descriptor providers in
 * SerializerFactories.
 */
package app.serialization

import common.AppHelpers
import app.lambdas.ListLambda
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule

public class PolymorphicSerializerFactory(arity: Int, val mode: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                // The !! requires a non-null list here; a null result throws NullPointerException.
                val serializers = AppHelpers.typeArgumentsSerializers(EmptySerializersModule(), types, true)!!
                return AppHelpers.createSerializer(clazz, serializers, ListLambda(types, 2))
            }
            else -> {
                val clazz = p1 as KClass<Any>
                val types = p2 as List<KType>
                val serializers = AppHelpers.typeArgumentsSerializers(EmptySerializersModule(), types, true)!!
                // .nullable is applied only to a non-null result, and ListLambda gets 3 here where
                // mode 0 passes 2.
                return AppHelpers.createSerializer(clazz, serializers, ListLambda(types, 3))?.nullable
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: PolymorphicSerializerFactory = PolymorphicSerializerFactory(2, 0)

        @JvmField
        val NULLABLE_INSTANCE: PolymorphicSerializerFactory = PolymorphicSerializerFactory(2, 1)
    }
}
