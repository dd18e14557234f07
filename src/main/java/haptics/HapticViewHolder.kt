/*
 * Makes the wrapped view emit text-handle-move haptic feedback whenever it is used as a
 * HapticTarget.
 */
package haptics

import android.view.HapticFeedbackConstants
import android.view.View

class HapticViewHolder(val view: View) : HapticTarget {
    override fun performHaptic() {
            view.performHapticFeedback(HapticFeedbackConstants.TEXT_HANDLE_MOVE)
    }
}
