/*
 * Places a selection handle: x is the cursor's horizontal position at the offset, adjusted for
 * bidirectional text, and y is the bottom of that offset's line.
 */
package ui.theme

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import kotlin.math.max

internal fun TextLayoutResult.getCursorX(offset: Int, isStartHandle: Boolean, isEndHandle: Boolean): Float {
    val cursorOriginalDirection = getParagraphDirection(offset)
    // True when exactly one flag is set; then the run direction is read at the offset itself, not
    // at the previous character.
    val isSelectedBackward =
        isStartHandle && !isEndHandle || !isStartHandle && isEndHandle
    // The Bidi run direction of the character where the cursor is at.
    val runDirection = getBidiRunDirection(if (isSelectedBackward) offset else max(offset - 1, 0))
    // Uses the primary position only when the run direction matches the paragraph direction.
    return getHorizontalPosition(offset, cursorOriginalDirection == runDirection)
}

internal fun getCursorOffset(
    textLayoutResult: TextLayoutResult,
    offset: Int,
    isStartHandle: Boolean,
    isEndHandle: Boolean
) = Offset(
    textLayoutResult.getCursorX(offset, isStartHandle, isEndHandle),
    textLayoutResult.getLineBottom(textLayoutResult.getLineForOffset(offset))
)
