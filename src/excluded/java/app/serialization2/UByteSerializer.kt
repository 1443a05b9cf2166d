/*
 * Serializes UByte as an inline element over the byte descriptor, converting through the signed
 * Byte form, so 255 is written as -1 and read back as 255.
 */
package app.serialization2

import app.serialization.Decoder
import app.serialization.Encoder
import app.serialization.SerialDescriptor
import app.serialization.Serializer

internal object UByteSerializer : Serializer<UByte> {
    override val descriptor: SerialDescriptor = SerializerUtils.inlineDescriptor("kotlin.UByte",  ByteSerializer)

    override fun deserialize(decoder: Decoder): UByte {
        return decoder.decodeInlineElement(descriptor).decodeByte().toUByte()
    }

    override fun serialize(encoder: Encoder, value: UByte) {
        encoder.encodeInlineElement(descriptor).encodeByte(value.toByte())
    }
}
