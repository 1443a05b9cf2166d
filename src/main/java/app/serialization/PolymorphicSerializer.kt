/*
 * Forwards serialize and deserialize to kotlinx's own PolymorphicSerializer for baseClass but
 * supplies its own descriptor. DispatchLambda builds that descriptor on first access; under
 * PUBLICATION mode concurrent first reads may each run it, but only one result is kept.
 */
package app.serialization

import app.dispatch.DispatchLambda
import kotlin.LazyThreadSafetyMode
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer

@OptIn(InternalSerializationApi::class)
public class PolymorphicSerializer<T : Any>(baseClass: KClass<T>) : KSerializer<T> by kotlinx.serialization.PolymorphicSerializer(baseClass) {
    public val baseClass: KClass<T> = baseClass

    public override val descriptor: SerialDescriptor by lazy(LazyThreadSafetyMode.PUBLICATION) { DispatchLambda(this, 22).invoke() as SerialDescriptor }

    override fun toString(): String {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this@PolymorphicSerializer.baseClass + ")"
    }
}
