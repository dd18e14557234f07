/*
 * Handles item selection in a bottom navigation menu. Reselecting the current item goes to the
 * reselect listener. Otherwise the item id is navigated to through the selection listener's
 * NavController with single-top, state-restoring options. Animations depend on the kind of
 * destination, primary items pop back to the graph's start while saving state, and the result
 * depends on whether the shown destination matches the item.
 */
package app.ui.nav

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.ralratec.messmanager.app.R
import setup.NavControllerListener
import v6.ApplicationContextModule

class NavItemSelectedListener(val bottomNav: BottomNavView) :
    MenuBuilder.Callback {
    override fun onMenuModeChange(menu: MenuBuilder) {}
    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // The event is consumed here only when a reselect listener exists and the item is already
        // selected. Otherwise it falls through to normal selection.
        bottomNav.reselectListener?.takeIf { item.itemId == bottomNav.selectedItemId }?.let {
            it.onItemReselected()
            return true
        }

        return bottomNav.selectListener
            ?.let { listener ->
                val navController = (listener as NavControllerListener).navController as NavController
                val backStackEntry = navController.currentDestination!!
                // The item id is looked up from the current destination's parent graph, with
                // parent graphs searched too. A missing node is not an activity destination, so
                // the animator branch applies.
                val destinationId =
                    backStackEntry.parent!!
                        .findNode(item.itemId, true)
                val isNavigationActivities = destinationId is ActivityNavigator.Destination
                val builder =
                    NavOptions
                        .Builder()
                        .setLaunchSingleTop(true)
                        .setRestoreState(true)
                if (isNavigationActivities) {
                    builder
                        .setEnterAnim(R.anim.nav_default_enter_anim)
                        .setExitAnim(R.anim.nav_default_exit_anim)
                        .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
                } else {
                    builder
                        .setEnterAnim(R.animator.nav_default_enter_anim)
                        .setExitAnim(R.animator.nav_default_exit_anim)
                        .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                        .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
                }
                // An order without the CATEGORY_SECONDARY bit, such as 0, marks a primary item.
                // Popping to the start destination with saveState set keeps that item's back stack
                // so setRestoreState can bring it back later.
                val isOnBackStackMenuItem = (item.order and Menu.CATEGORY_SECONDARY) == 0
                if (isOnBackStackMenuItem) {
                    builder.setPopUpTo(navController.graph.findStartDestination().id, false, true)
                }
                val animAnimatorsOptions = builder.build()
                val matched = try {
                    navController.navigate(item.itemId, null, animAnimatorsOptions)
                    // True only if the destination now shown belongs to this menu item.
                    navController.currentDestination
                        ?.let {
                            ApplicationContextModule.matchDestination(
                                it,
                                item.itemId
                            )
                        }
                        ?: false
                } catch (e: IllegalArgumentException) {
                    // navigate throws IllegalArgumentException for an id the graph cannot reach.
                    // That case counts as no match.
                    false
                }
                // Returning true leaves the item unchecked when its destination was not reached.
                !matched
            }
            ?: false
    }
}
