package timing

import saturation.SaturatedMath

/**
 * A time mark (that is, a particular instant in time) holding a monotonic clock reading.
 */
internal class ValueTimeMark(val reading: Long) : ComparableMark, Comparable<ComparableMark> {

    override fun compareTo(other: ComparableMark): Int {
        // Readings are only comparable within one time source, so any other mark type is rejected.
        if (other !is ValueTimeMark) {
            throw IllegalArgumentException(
                "Subtracting or comparing time marks from different time sources is not possible: $this and $other"
            )
        }
        val otherReading = other.reading
        // A reading of Long.MIN_VALUE or Long.MAX_VALUE is saturated (infinite)
        val difference = if ((otherReading - 1L or 1L) == Long.MAX_VALUE) {
            // Two equal infinite readings compare as equal; otherwise the sign comes from the
            // other reading alone.
            if (reading == otherReading) 0L else Duration.negate(SaturatedMath.toInfiniteDuration(otherReading))
        } else if ((reading - 1L or 1L) == Long.MAX_VALUE) {
            SaturatedMath.toInfiniteDuration(reading)
        } else {
            SaturatedMath.saturatingDiff(reading, otherReading, DurationUnit.NANOSECONDS)
        }
        return Duration.compare(difference, 0L)
    }

    override fun equals(other: Any?): Boolean = other is ValueTimeMark && this.reading == other.reading

    override fun hashCode(): Int = reading.hashCode()

    /** Returns a string representation of this ValueTimeMark. */
    override fun toString(): String = "ValueTimeMark(reading=$reading)"

    companion object {
        /** Returns the duration elapsed from the reading [duration] until now. */
        @JvmStatic
        fun fromNow(duration: Long): Long {
            val timeMark = MonotonicClock.read()
            // A reading of Long.MIN_VALUE or Long.MAX_VALUE is saturated (infinite)
            return if ((duration - 1L or 1L) == Long.MAX_VALUE) {
                Duration.negate(SaturatedMath.toInfiniteDuration(duration))
            } else {
                SaturatedMath.saturatingDiff(timeMark, duration, DurationUnit.NANOSECONDS)
            }
        }
    }
}
