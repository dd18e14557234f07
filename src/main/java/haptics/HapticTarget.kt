package haptics

/**
 * Something that can play one haptic feedback.
 */
interface HapticTarget {
    fun performHaptic()
}
