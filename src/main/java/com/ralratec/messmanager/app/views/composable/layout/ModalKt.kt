/*
 * Builds dialogs. Modal shows caller content inside a rounded card only while the shared
 * openDialog state is true. AreYouSureModal fills that card with a logo and title row, a message,
 * and one action button. The caller owns openDialog: setting it to true shows the dialog, and a
 * dismiss request sets it back to false.
 */
package com.ralratec.messmanager.app.views.composable.layout

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog

import com.ralratec.messmanager.app.R
import com.ralratec.messmanager.app.views.composable.form.FilledButton

@Composable
fun AreYouSureModal(
    openDialog: MutableState<Boolean>,
    btnTitle: String = "Delete Now",
    title: String = "Are You Sure?",
    message: String = "Are You Sure You Want To Delete?",
    onBtnClick: () -> Unit,
) {
    Modal(openDialog = openDialog) {
        // Both children are weighted, so they split the row's width 1:9. For example, a 300dp row
        // gives the logo 30dp and the padded title 270dp.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.logo),
                contentDescription = null,
                modifier = Modifier
                    .weight(1f)
            )
            Text(
                text = title, modifier = Modifier
                    .weight(9f)
                    .padding(horizontal = 10.dp), color = colorResource(R.color.textColorBlack),
                fontSize = 18.sp,
                textAlign = TextAlign.Left,
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = message, color = colorResource(R.color.textColorHint),
            fontSize = 16.sp,
            textAlign = TextAlign.Left,
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The click only runs onBtnClick and does not change openDialog, so the dialog stays open
        // unless the callback sets openDialog to false.
        FilledButton(title = btnTitle, onClick = { onBtnClick() })
    }
}

@Composable
fun Modal(openDialog: MutableState<Boolean>, isDismissible: Boolean = true, content: @Composable () -> Unit) {
    // When this is false, Dialog leaves the composition and its window is removed.
    if (openDialog.value) {
        // A dismiss request, such as a back press or a tap outside the dialog, is ignored when
        // isDismissible is false, so only the caller can close the dialog.
        Dialog(
            onDismissRequest = {
                if (isDismissible)
                    openDialog.value = false
            }
        ) {
            // The Int overload of RoundedCornerShape takes a percentage, so the corners scale with
            // the card's size.
            Card(
                shape = RoundedCornerShape(10),
                elevation = 8.dp,
            ) {
                // The background is set before the padding, so the white color also fills the 16dp
                // and 24dp padded margins.
                Column(
                    modifier = Modifier
                        .background(colorResource(R.color.whiteBgcolor))
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                ) {
                    // Content is emitted inside this Column, so its children stack vertically in
                    // call order.
                    content()
                }
            }
        }
    }
}
