/*
 * Reacts to the two switches on the member settings screen. Action 0 toggles dark mode, and any
 * other code toggles the app language between Bangla and English. Each choice is written with
 * Paper under a fixed key so it can be read back later, then it is applied at once.
 */
package com.ralratec.messmanager.app.views.fragments

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import com.ralratec.messmanager.app.Helper.Helper
import com.ralratec.messmanager.app.views.activity.HomeViewPagerActivity
import io.paperdb.Paper

class MemProfileCheckedChangeListener(
        private val activity: MemProfileSettingFragment,
        private val action: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (action) {
            0 -> {
                if (isChecked) {
                    Helper.TOAST(activity.context, "Enable Dark Mode")
                    Paper.book().write("KEY_DARK_MODE", "YES_DARK_MODE")
                    // setDefaultNightMode applies to the whole app; afterwards the host activity,
                    // cast to HomeViewPagerActivity, reloads page 0 so the screen redraws in the
                    // new theme.
                    setDefaultNightMode(MODE_NIGHT_YES)
                } else {
                    Helper.TOAST(activity.context, "Enable Day Mode")
                    Paper.book().write("KEY_DARK_MODE", "NO_DARK_MODE")
                    setDefaultNightMode(MODE_NIGHT_NO)
                }
                (activity.contxt as HomeViewPagerActivity).reloadScreen(0)
            }else -> {
            if (isChecked) {
                Helper.TOAST(activity.context, "Enabled Bangla.")
                Paper.book().write("ACTIVE_KEY_LANG", "bn")

            } else {
                Helper.TOAST(activity.context, "Enable English.")
                Paper.book().write("ACTIVE_KEY_LANG", "en")
            }
                // The language code is stored first and then passed to the fragment's
                // changeLanguage; checked means "bn" and unchecked means "en".
                activity.changeLanguage(if (isChecked) "bn" else "en")
        }
        }
    }
}
