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

    /**
     * The full number WhatsApp expects: the country code followed by the local number, digits only
     * (the number field is formatted by the country picker, e.g. "98765 43210").
     */
    @JvmStatic
    fun joinPhoneNumber(countryCode: String, number: String): String = (countryCode + number).filter { it.isDigit() }
}
