package app.ui.state

/**
 * Something that exposes a current count.
 */
interface Counter {
    val count: Int
}

/**
 * The value CounterState keeps in Compose state.
 */
data class CountState(val count: Int)
