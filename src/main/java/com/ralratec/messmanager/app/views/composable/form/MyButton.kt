/*
 * Provides app-styled buttons that take a title, a click callback and a colour resource id.
 * OutlinedButton picks a bordered or filled look from its outline flag. FilledButton always draws
 * a full-width filled button.
 */
package com.ralratec.messmanager.app.views.composable.form

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralratec.messmanager.app.R

/**
 * tintColor is a colour resource id, not a colour value; it is resolved with colorResource when
 * drawn.
 */
@Composable
fun OutlinedButton(
  title: String,
  onClick: () -> Unit,
  outline: Boolean = false,
  fullWidth: Boolean = true,
  shape: RoundedCornerShape = RoundedCornerShape(8),
  tintColor: Int = R.color.tintColor
) {
  // Only the filled branch uses these colours; the outline branch builds its own.
  val colors = ButtonDefaults.buttonColors(colorResource(tintColor))
  // With fullWidth false the plain Modifier is used, so the button wraps its content.
  val modifier = Modifier.let { if (fullWidth) it.fillMaxWidth() else it }

  when {
    outline -> {
      // Despite its name, this holds the 1dp border stroke in the tint colour.
      val color = BorderStroke(1.dp, colorResource(tintColor))
      val colorsButton = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent)

      // This call resolves to the material OutlinedButton, because only that one accepts border
      // and a content lambda.
      OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = color,
        colors = colorsButton,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
      ) {
        // The outline variant draws its title in the tint colour on a transparent background.
        Text(
          text = title,
          color = colorResource(tintColor),
          fontSize = 16.sp
        )
      }
    }

    else -> {
      Button(
        modifier = modifier,
        onClick = onClick,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
      ) {
        // The filled variant draws white text on a tint-coloured background.
        Text(
          text = title,
          fontSize = 16.sp,
          color = Color.White
        )
      }
    }
  }
}

/**
 * FilledButton always fills the width and keeps the default shape, with vertical padding on the
 * text.
 */
@Composable
fun FilledButton(
  title: String,
  onClick: () -> Unit,
  color: Int = R.color.tintColor
) {
  Button(
    onClick = onClick,
    modifier = Modifier
      .fillMaxWidth(),
    colors = ButtonDefaults.buttonColors(colorResource(color)),
  ) {
    Text(
      title,
      modifier = Modifier.padding(vertical = 6.dp),
      fontSize = 16.sp,
      color = Color.White
    )
  }
}
