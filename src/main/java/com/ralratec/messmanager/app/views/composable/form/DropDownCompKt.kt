/*
 * Shows a selectable list of strings as a Compose dropdown. A read-only outlined text field
 * displays the item at a remembered index, and tapping the field or its arrow icon toggles a menu.
 * Picking a menu entry stores its index, closes the menu and passes the index to onChange. The
 * index starts at 0 on first composition, so the list must not be empty.
 */
package com.ralratec.messmanager.app.views.composable.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.toSize

import com.ralratec.messmanager.app.R

@Composable
fun DropDownComp(
    title: String,
    list: List<String>,
    onChange: (Int) -> Unit,
) {
    var selectedIdx by remember { mutableStateOf(0) }
    var open by remember { mutableStateOf(false) }
    // Holds the field's measured size in pixels, captured by onGloballyPositioned; it is Size.Zero
    // until the first layout pass.
    var textFieldSize by remember { mutableStateOf(Size.Zero) }
    // Reads the list by index, so the list must be longer than selectedIdx, or this throws.
    val selectedItem: String = list[selectedIdx]
    val icon = if (open) {
        Icons.Filled.KeyboardArrowUp
    } else {
        Icons.Filled.KeyboardArrowDown
    }

    Column {
        // The field is disabled so the keyboard never edits it; the disabled colours below keep it
        // looking active.
        OutlinedTextField(
            value = selectedItem,
            onValueChange = {},
            enabled = false,
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinate ->
                    textFieldSize = coordinate.size.toSize()
                }
                .clickable {
                    // Tapping anywhere on the field flips the menu; the icon below toggles it the
                    // same way.
                    open = !open
                },
            label = {
                Text(title)
            },
            trailingIcon = {
                androidx.compose.material.Icon(
                    icon,
                    "",
                    modifier = Modifier.clickable {
                        open = !open
                    },
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                disabledTextColor = colorResource(id = R.color.textColorBlack),
                disabledBorderColor = colorResource(id = R.color.textColorBlack),
                disabledTrailingIconColor = colorResource(id = R.color.textColorBlack),
                disabledLabelColor = colorResource(id = R.color.textColorHint),
            ),
        )

        // The menu width is converted from pixels to dp with the current density, so 720 px at
        // density 2 gives 360 dp and the menu matches the field.
        DropdownMenu(
            expanded = open,
            onDismissRequest = {
                open = false
            },
            modifier = Modifier
                .width(with(LocalDensity.current) { textFieldSize.width.toDp() })
        ) {
            // onChange receives each entry's position, not its text.
            list.withIndex().forEach { item ->
                DropdownMenuItem(
                    onClick = {
                        selectedIdx = item.index
                        open = false
                        onChange(item.index)
                    },
                ) {
                    Text(list[item.index])
                }
            }
        }
    }
}
