/*
 * Draws a back arrow icon from a vector path. The vector is built on the first composition, kept
 * in a private field, and reused on every later composition. The icon is tinted from a color
 * resource instead of using the path's own fill color.
 */
package com.ralratec.messmanager.app.views.composable.layout

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.ralratec.messmanager.app.R

/**
 * Holds the composable lambda and the cached vector it reads, so that one arrow vector is shared
 * across every screen that uses the icon.
 */
internal object ScreenLayoutSingletons {
    // Back arrow vector, built once on first use and cached
    private var arrowBack: ImageVector? = null

    // Composes the back navigation arrow icon
    val backArrowIcon: @Composable () -> Unit = {
        Icon(
            //Icon Image Using Icon Name
            arrowBack
                ?: ImageVector.Builder(
                    name = "Filled.ArrowBack",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24f,
                    viewportHeight = 24f,
                ).addPath(
                    pathData = listOf(
                        PathNode.MoveTo(20f, 11f),
                        PathNode.HorizontalTo(7.83f),
                        PathNode.RelativeLineTo(5.59f, -5.59f),
                        PathNode.LineTo(12f, 4f),
                        PathNode.RelativeLineTo(-8f, 8f),
                        PathNode.RelativeLineTo(8f, 8f),
                        PathNode.RelativeLineTo(1.41f, -1.41f),
                        PathNode.LineTo(7.83f, 13f),
                        PathNode.HorizontalTo(20f),
                        PathNode.RelativeVerticalTo(-2f),
                        PathNode.Close,
                    ),
                    fill = SolidColor(Color.Black)
                ).build().also {
                    // Storing the built vector here means the next composition finds arrowBack
                    // non-null and skips the builder entirely. The black path fill does not show
                    // on screen, because Icon's tint replaces the fill color when the icon is
                    // drawn.
                    arrowBack = it
                },
            contentDescription = null,
            tint = colorResource(R.color.textColorBlack)
        )
    }
}
