/*
 * Describes an enum type for the serialization layer: it reports the ENUM kind, builds its element
 * descriptors only when one is first requested, and compares, hashes and prints itself by its
 * serial name and the names of its elements.
 */
package app.serialization2

import app.serialization.SelectionMode
import app.serialization.SerialDescriptor
import app.serialization.SerialKind
import app.serialization.elementNames

/**
 * Descriptor of an enum type; the descriptors of its elements are built on first use.
 */
public class EnumSerializer(
    serialName: String,
    arity: Int,
) : SealedSerializer(serialName, null, arity) {
    // Element descriptors are created lazily
    private val elementDescriptors: Array<SerialDescriptor> by lazy {
        createElementDescriptors(arity, serialName, this)
    }

    override val kind: SerialKind
        get() = SelectionMode.ENUM

    // Equals and hashCode are based on names
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is SerialDescriptor) return false
        // Equality holds against any descriptor class, so long as it reports the ENUM kind, the
        // same serial name and the same element names.
        if (other.kind != SelectionMode.ENUM) return false
        if (serialName != other.serialName) {
            return false
        }

        if (SerializerUtils.serialNamesOf(this) != SerializerUtils.serialNamesOf(other)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        var namesHash = 1
        for (name in elementNames) {
            // Names are folded in order, so for the single name "A" namesHash is 31 + 65 = 96.
            namesHash = namesHash * 31 + name.hashCode()
        }
        result = 31 * result + namesHash
        return result
    }

    override fun toString(): String {
        return elementNames
            .joinToString(", ", "$serialName(", ")")
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor = elementDescriptors[index]

}
