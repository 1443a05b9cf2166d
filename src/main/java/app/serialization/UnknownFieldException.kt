/*
 * A serialization error for an unrecognized field, built from a message or a field index; index 5
 * gives "An unknown field for index 5".
 */
package app.serialization

import kotlinx.serialization.SerializationException

public open class UnknownFieldException : SerializationException {
    public constructor(message: String) : super(message)

    public constructor(index: Int) : super("An unknown field for index " + index)

    public constructor(message: String?, marker: Int) : super(message)
}
