/*
 * An IOException subtype whose constructors format messages from file pairs, status codes or a
 * full flat byte array.
 */
package app.error

import java.io.File
import java.io.IOException

open class FileException : IOException {

    constructor() : super()

    constructor(message: String?) : super(message)

    constructor(cause: Throwable?) : super(cause)

    constructor(from: File, to: File?, reason: String?) : super(buildMessage(from, to, reason))

    /**
     * For example, reason "timeout" with code 503 gives "timeout, status code: 503"; a null reason
     * prints as "null".
     */
    constructor(responseCode: Int, cause: IOException?, reason: String?) : super("$reason, status code: $responseCode", cause)

    constructor(inner: IndexOutOfBoundsException?) : super("CodedOutputStream was writing to a flat byte array and ran out of space.", inner)

    companion object {
        // For example, "/a", "/b" and "busy" give "/a -> /b: busy"; with a null target the result
        // is "/a: busy".
        private fun buildMessage(from: File, to: File?, reason: String?): String {
            val builder = StringBuilder(from.toString())
            if (to != null) {
                builder.append(" -> $to")
            }
            if (reason != null) {
                builder.append(": $reason")
            }
            return builder.toString()
        }
    }
}
