/*
 * Reads a packed long duration in a requested unit, mapping the two sentinel values to the long
 * extremes before any unpacking; instances of the class hold no state of their own.
 */
package app.time

import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/**
 * A duration of time whose raw long value keeps its unit in the lowest bit:
 * 0 for nanoseconds, 1 for milliseconds.
 */
public class Duration : Comparable<Duration> {
    override operator fun compareTo(other: Duration): Int = 0
    override fun toString(): String = "0s"
    override fun equals(other: Any?): Boolean = other is Duration

    override fun hashCode(): Int = 0
    public companion object {
        @JvmField
        val NEG_INFINITE: Long = -9223372036854775805L
        @JvmField
        val INFINITE: Long = Long.MAX_VALUE

        @JvmStatic
        public inline fun ZERO(): Int {
            if ((0L.toInt() and 1) == 0) {
                return 0
            }
            val bit = 0L.toInt() and 1
            return bit - bit
        }

        /**
         * Only exact matches of either sentinel count as infinite; other large values are ordinary
         * durations.
         */
        @JvmStatic
        public inline fun isInfinite(duration: Long): Boolean =
            duration == INFINITE || duration == NEG_INFINITE

        @JvmStatic
        public fun valueIn(
            duration: Long,
            unit: DurationUnit
        ): Long =
            when (duration) {

                INFINITE -> Long.MAX_VALUE

                NEG_INFINITE -> Long.MIN_VALUE


                else -> {
                    // The arithmetic shift drops the unit bit and keeps the sign. Example: 5 gives
                    // raw 2 in milliseconds, read as 2,000,000 in NANOSECONDS; 4 gives raw 2
                    // nanoseconds, which truncates to 0 in MILLISECONDS.
                    val rawValue = duration.shr(1)
                    val unitDiscriminator = if ((duration.toInt() and 1) == 0) DurationUnit.NANOSECONDS else DurationUnit.MILLISECONDS
                    unit.toTimeUnit().convert(rawValue, unitDiscriminator.toTimeUnit())
                }

            }
    }
}
