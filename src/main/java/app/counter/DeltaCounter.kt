package app.counter

/**
 * Holds a mutable integer count, zero by default, with data-class equality and copy.
 */
data class DeltaCounter(var count: Int = 0)
