/*
 * Provides a form text field: a full-width outlined Compose text field whose colours come from the
 * app's colour resources. The shown text is read from a caller-owned MutableState, and each edit
 * is handed back to the caller through a callback.
 */
package com.ralratec.messmanager.app.views.composable.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.ralratec.messmanager.app.R

@Composable
fun OutlinedInputField(
  value: MutableState<String>,
  label: String,
  placeholder: String? = null,
  onValueChange: (String) -> Unit
) {
  // The field displays value.value but never writes to it, so the caller's onValueChange must
  // update that state or typed text will not appear. A null placeholder falls back to the label
  // text.
  OutlinedTextField(
    value = value.value,
    onValueChange = { onValueChange(it) },
    modifier = Modifier.fillMaxWidth(),
    label = { Text(text = label) },
    placeholder = { Text(text = placeholder ?: label) },
    colors = TextFieldDefaults.outlinedTextFieldColors(
      cursorColor = colorResource(R.color.textColorBlack),
      textColor = colorResource(R.color.textColorBlack),
      focusedBorderColor = colorResource(R.color.tintColor),
      focusedLabelColor = colorResource(R.color.tintColor),
      unfocusedBorderColor = colorResource(R.color.textColorHint),
      placeholderColor = colorResource(R.color.textColorHint),
      unfocusedLabelColor = colorResource(R.color.textColorHint),
    )
  )
}
