package utils

import android.view.View

/**
 * The toolbar navigation click of Utils.setUpToolbar (its onBackPress), as run by ClickDispatcher
 * kind 1 through Utils.invokeBackPress.
 */
typealias BackPressAction = (View) -> Unit
