package delay

/** The unit of a DelayInterval. */
enum class DelayUnit {
    HOURS,
    DAYS
}
