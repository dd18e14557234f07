/*
 * Wraps screen content in a shared padded, full-size column, passed in as a composable lambda.
 * ScreenLayout centers content vertically and lets it scroll. ScreenLayoutWithToolbar puts a top
 * app bar with a back arrow above a non-scrolling column that centers content both ways.
 */
package com.ralratec.messmanager.app.views.composable.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.ralratec.messmanager.app.R

@Composable
fun ScreenLayout(content: @Composable () -> Unit) {
    // Remembered so the scroll position survives recomposition.
    val scrollState = rememberScrollState()
    // Padding comes before verticalScroll, so the 12/24 dp margins stay fixed while only the inner
    // content scrolls.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 24.dp)
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Center
    ) {
        content()
    }
}

@Composable
fun ScreenLayoutWithToolbar(
    title: String,
    onGoBack: () -> Unit,
    content: @Composable () -> Unit
) {
    Column {
        TopAppBar(
            title = {
                Text(title, color = colorResource(R.color.textColorBlack))
            },
            navigationIcon = {
                IconButton(onClick = { onGoBack() }) {
                    // With a null contentDescription, accessibility services announce no label for
                    // this button.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = colorResource(R.color.grayBgColor)
        )
        // Has no verticalScroll, so content taller than the space under the bar cannot be scrolled
        // into view.
        Column(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            content()
        }
    }
}
