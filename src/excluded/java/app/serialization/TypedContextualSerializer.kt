/*
 * Defers to the contextual serializer that the active SerializersModule registers for
 * serializableClass with the given type-argument serializers. The lookup runs on every serialize
 * and deserialize call against that encoder's or decoder's own module, so one instance can behave
 * differently across formats. A missing registration fails only at the moment of use, not at
 * construction.
 */
package app.serialization

import app.callbacks.MultiplexCallback
import app.serialization2.SerializerUtils
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ContextDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class)
@PublishedApi
internal class TypedContextualSerializer<T : Any>(
    val serializableClass: KClass<T>,
    typeArgumentsSerializers: Array<KSerializer<*>>
) : KSerializer<T> {
    /**
     * asList wraps the constructor's array instead of copying it, so later writes to that array
     * show through in this list.
     */
    val typeArgumentsSerializers: List<KSerializer<*>> = typeArgumentsSerializers.asList()

    /**
     * The serial name is the fixed contextual-serializer name rather than the class name, and
     * MultiplexCallback built with this serializer is passed as the descriptor builder.
     */
    public override val descriptor: SerialDescriptor = ContextDescriptor(
        buildSerialDescriptor("kotlinx.serialization.ContextualSerializer", SerialKind.CONTEXTUAL, builder = MultiplexCallback(this, 25)),
        serializableClass
    )

    override fun deserialize(decoder: Decoder): T {
        // Resolves the contextual serializer from the module, or raises the not-registered error.
        val serializer = decoder.serializersModule.getContextual(serializableClass, typeArgumentsSerializers)
            ?: SerializerUtils.throwNotRegistered(serializableClass)
        // Decoding is handed over entirely, so the wire format is whatever the resolved serializer
        // reads.
        return decoder.decodeSerializableValue(serializer)
    }

    /**
     * Like deserialize, this encodes with the serializer found by the module lookup, or raises
     * the not-registered error when none is found.
     */
    override fun serialize(encoder: Encoder, value: T) {
        val serializer = encoder.serializersModule.getContextual(serializableClass, typeArgumentsSerializers)
            ?: SerializerUtils.throwNotRegistered(serializableClass)
        // The value is passed on unchanged, so its runtime type must suit the serializer the
        // module resolved.
        encoder.encodeSerializableValue(serializer, value)
    }
}
