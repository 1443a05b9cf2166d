/*
 * A serialization error that also carries the names of the missing fields, exposed read-only as
 * missingFields.
 */
package app.serialization

import kotlinx.serialization.SerializationException

public class MissingFieldException(missingFields: ArrayList<String>, message: String?, cause: MissingFieldException?) : SerializationException(message, cause) {
    public final val missingFields: List<String> = missingFields
}
