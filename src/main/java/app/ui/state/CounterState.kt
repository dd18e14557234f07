/*
 * Exposes a read-only count backed by Compose state, seeded from the initial value.
 */
package app.ui.state

import androidx.compose.runtime.mutableStateOf

class CounterState(
    initial:Int,val lambda:(CountState)->Boolean
):Counter {
    private val stateHolder = mutableStateOf(CountState(initial))
    override val count: Int
        get() = stateHolder.value.count

}
