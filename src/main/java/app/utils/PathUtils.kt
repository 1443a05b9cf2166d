package app.utils

/**
 * Builds file paths and phone numbers from their parts.
 */
object PathUtils {

    /** Joins [parts] as they are, e.g. (root, File.separator, "WhatsApp/Media"). */
    @JvmStatic
    fun joinPath(vararg parts: String): String = parts.joinToString("")

    /** [base] followed by [child], which starts with its own separator. */
    @JvmStatic
    fun appendPath(base: String, child: String): String = base + child

    /** The full number WhatsApp expects: the country code followed by the local number. */
    @JvmStatic
    fun joinPhoneNumber(countryCode: String, number: String): String = countryCode + number
}
