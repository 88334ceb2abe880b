/*
 * Renders a test result screen section: two rounded labels with the first entry's left and right
 * eye scores, then a square canvas with a grid and one smoothed line chart per eye. ResultChart
 * turns each UserAction into a plain float per eye, with nulls becoming 0, and hands both lists to
 * EyeGraphSection. That canvas draws the grid first and then each eye's chart, so later drawings
 * cover earlier ones. Both lists come from the same actions, so they have equal length, and the
 * grid sizes its vertical lines from that length.
 */
package ego.emy.eyegym.feature.presentation.screen.test.result

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.common.math.IntMath
import com.google.common.primitives.Floats
import ego.emy.eyegym.R
import ego.emy.eyegym.feature.domain.model.UserAction
import ego.emy.eyegym.ui.theme.spacing
import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.min

@Composable
fun ResultChart(
    modifier: Modifier,
    userActions: List<UserAction>,
    leftColor: Color = MaterialTheme.colors.primaryVariant,
    rightColor: Color = MaterialTheme.colors.secondary,
    leftTestColor: Color = MaterialTheme.colors.background,
    rightTestColor: Color = MaterialTheme.colors.background,
) {
    // CEILING rounds up at the second decimal, so 0.121 shows as 0.13 rather than 0.12.
    val df = remember {
        DecimalFormat("#.##").apply {
            roundingMode = RoundingMode.CEILING
        }
    }
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.Top
    ) {
        // The label takes the first entry, which drawChart places at the far right after reversing
        // the list; the score is capped at 1, and a missing entry or missing value shows as 0.
        Text(
            text = stringResource(R.string.left_eye, df.format(min(userActions.firstOrNull()?.leftEye ?: 0f,1f))),
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .padding(MaterialTheme.spacing.medium)
                .clip(CircleShape)
                .background(leftColor),
            color = leftTestColor,
            fontSize = MaterialTheme.typography.h5.fontSize,
            textAlign = TextAlign.Center
        )
        // The width fraction 1f here applies to the width the left label leaves, so the two labels
        // split the row.
        Text(
            text = stringResource(R.string.right_eye, df.format(min(userActions.firstOrNull()?.rightEye ?: 0f,1f))),
            modifier = Modifier
                .fillMaxWidth(1f)
                .padding(MaterialTheme.spacing.medium)
                .clip(CircleShape)
                .background(rightColor),
            color = rightTestColor,
            fontSize = MaterialTheme.typography.h5.fontSize,
            textAlign = TextAlign.Center
        )
    }

    // Null scores become 0 so both series keep one point per action and stay aligned by index.
    val leftList = userActions.map { it.leftEye ?: 0f }
    val rightList = userActions.map { it.rightEye ?:0f }

    EyeGraphSection(
        modifier = Modifier
            .fillMaxWidth()
            .padding(MaterialTheme.spacing.small)
            .aspectRatio(1f, false),
        leftResultHistory = leftList,
        rightResultHistory = rightList,
        leftColor = leftColor,
        rightColor = rightColor
    )
}

@Composable
fun EyeGraphSection(
    modifier: Modifier,
    leftResultHistory: List<Float>,
    rightResultHistory: List<Float>,
    leftColor: Color,
    rightColor: Color,
    gridColor: Color = MaterialTheme.colors.onSurface,
) {
    val df = remember {
        DecimalFormat(".##").apply {
            roundingMode = RoundingMode.CEILING
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier.fillMaxSize()
        ) {
            // Drawn first so the grid lines lie under both charts.
            drawGrid(
                gridColor = gridColor,
                df = df,
                verticalLineCount = leftResultHistory.size
            )

            drawChart(
                resultHistory = leftResultHistory,
                color = leftColor
            )

            // The right eye's fill and line are drawn after the left eye's, so they cover it where
            // the two overlap.
            drawChart(
                resultHistory = rightResultHistory,
                color = rightColor
            )
        }
    }
}

/**
 * Draws horizontal lines with value labels along the left side and vertical lines that split the
 * width into evenly spaced columns.
 */
fun DrawScope.drawGrid(
    gridColor: Color,
    verticalLineCount: Int,
    df: DecimalFormat,
    horizontalLineCount: Int = 4,
    lineTextSize: Float = 30f

) {
    val textPaint = Paint().apply {
        textAlign = Paint.Align.CENTER
        textSize = lineTextSize
        color = gridColor.toArgb()
    }

    // With the default count of 4, lines sit at the bottom, 3/4, 1/2 and 1/4 of the height; no
    // line is drawn at the top edge.
    for (i in 0 until horizontalLineCount) {
        // For height 400, i=2 gives y = 400 - 100*2 = 200.
        val y = size.height - (size.height / horizontalLineCount) * i
        drawLine(
            color = gridColor,
            start = Offset(lineTextSize * 2, y),
            end = Offset(size.width, y),
            strokeWidth = 1f
        )
        // The labels step by 10 divided by the line count (0, 2.5, 5, 7.5 by default), drawn at
        // x=30 and shifted down by half the text size to sit near their line.
        drawContext.canvas.nativeCanvas.drawText(
            df.format(10f / horizontalLineCount * i),
            30f,
            y + lineTextSize / 2,
            textPaint
        )
    }

    // The column count is the square root of the point count, rounded up: 10 points give 4 columns
    // and 0 points draw no vertical lines.
    val squareMatrixSide = IntMath.sqrt(verticalLineCount, RoundingMode.UP)

    for (i in 0 until squareMatrixSide) {
        // Like the horizontal pass, the lines run from the right edge inward, so x=0 gets no line.
        val x = size.width - (size.width / squareMatrixSide) * i
        drawLine(
            color = gridColor,
            start = Offset(x, 0f),
            end = Offset(x, size.height),
            strokeWidth = 1f
        )
    }
}

/**
 * Builds a smoothed path through the scores, fills the area under it with a fading gradient, then
 * strokes the path on top.
 */
fun DrawScope.drawChart(
    resultHistory: List<Float>,
    color: Color
) {
    val axisToGraphSpace = 50f

    // Point i sits at width*(i+1)/n: with 4 points on width 400, x is 100, 200, 300, 400.
    val lineSectionWidth = { i: Int ->
        size.width * ((i + 1f) / resultHistory.size)
    }

    // A score of 1 maps to the top (y=0) and 0 to the bottom; scores above 1 are clamped to the
    // top.
    val lineSectionHeight = { result: Float, x:Float ->
        Math.max(size.height - (size.height * result), 0f)
    }

    var previousX = axisToGraphSpace

    //Line chart
    val leftPath = Path().apply {
        // Starts at the height of the last score, which becomes the first point after reversing,
        // so the opening segment is flat.
        var previousY = if (resultHistory.isNotEmpty()) {
            Floats.max(size.height - (size.height * resultHistory.last()), 0f)
        } else {
            size.height - axisToGraphSpace
        }

        resultHistory.reversed().forEachIndexed { index, result ->
            val currentX = lineSectionWidth(index)
            val currentY = lineSectionHeight(result, currentX)

            // Begin our line with the first point in our line graph
            if (index == 0) {
                moveTo(previousX, previousY)
                previousY = currentY
            }

            // Connect the dots in our line graph
            val averageX = (previousX + currentX) / 2
            // Both control points share the midpoint x, giving an S-shaped curve that is flat as
            // it leaves each point and as it arrives at the next.
            cubicTo(
                x1 = averageX,
                y1 = previousY,
                x2 = averageX,
                y2 = currentY,
                x3 = currentX,
                y3 = currentY
            )

            previousX = currentX
            previousY = currentY
        }
    }

    // The fill is built on a copy so the closing lines are not added to the path that gets
    // stroked.
    val fillPath = android.graphics.Path(leftPath.asAndroidPath()).asComposePath().apply {
        // Closes the shape down to the baseline 50 px above the bottom and back to the starting x.
        lineTo(previousX, size.height - axisToGraphSpace)
        lineTo(axisToGraphSpace, size.height - axisToGraphSpace)
        close()
    }

    // The gradient fades from half-opacity at the top to transparent at the baseline.
    drawPath(
        path = fillPath,
        brush = Brush.verticalGradient(
            colors = listOf(
                color.copy(alpha = 0.5f),
                Color.Transparent
            ),
            endY = size.height - axisToGraphSpace
        )
    )

    // Stroked after the fill so the line stays fully visible above the shaded area.
    drawPath(
        path = leftPath,
        color = color,
        style = Stroke(
            width = 3.dp.toPx(),
            cap = StrokeCap.Round
        )
    )
}
