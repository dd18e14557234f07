/*
 * Declares an empty composable with ScreenLayout's padding, full size and vertical centering but
 * no scrolling; it draws nothing besides blank padded space.
 */
package com.ralratec.messmanager.app.views.composable.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Try() {
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 24.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center
    ) {
    }
}
