package com.ralratec.messmanager.app.views.fragments

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralratec.messmanager.app.views.composable.form.FilledButton
import com.ralratec.messmanager.app.views.composable.form.OutlinedInputField
import com.ralratec.messmanager.app.views.composable.layout.Modal

/**
 * The caller's mess_name is written on every keystroke, so onClick reads the latest typed value
 * with no separate copy.
 */
@Composable
fun MessInfoDialog(
    mess_name: MutableState<String>,
    openDialog: MutableState<Boolean>,
    onClick: () -> Unit
) {
    Modal(
        showModal = openDialog,
        containerContent = {
            Text(
                text = "Update Mess Info",
                fontSize = 18.sp,
                color = colorResource(id = com.ralratec.messmanager.app.R.color.textColorBlack),
            )
            Spacer(modifier = Modifier.size(2.dp))

            OutlinedInputField(
                value = mess_name,
                title = "Enter Mess Name",
                placeholderText = "e.g. Bachelor Home",
                onValueChange = remember(mess_name) {
                    { name: String ->
                        mess_name.value = name
                    }
                }
            )
            Spacer(modifier = Modifier.size(12.dp))
            FilledButton(
                text = "Update Now",
                onClick = remember(openDialog, onClick) {
                    {
                        // The dialog is closed before onClick runs, so the callback already sees
                        // openDialog as false.
                        openDialog.value = false
                        onClick()
                    }
                })
        }
    )
}
