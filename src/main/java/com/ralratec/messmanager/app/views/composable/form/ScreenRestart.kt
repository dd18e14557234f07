/*
 * Draws a full-size screen with a single outlined button titled "Choose Now", centred on both
 * axes.
 */
package com.ralratec.messmanager.app.views.composable.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ScreenRestart() {
  // Padding comes before fillMaxSize, so the column fills the space left inside the padding.
  Column(
    modifier = Modifier.padding(horizontal = 12.dp, vertical = 24.dp).fillMaxSize(),
    verticalArrangement = Arrangement.Center,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    OutlinedButton(
      title = "Choose Now",
      onClick = {},
      outline = true
    )
  }
}
