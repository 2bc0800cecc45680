package graph.model

import android.graphics.Color
import annotation.AnnotationData
import annotation.DrawComment
import annotation.HighlightComment
import annotation.TextData

/** Types other than the three listed get a fixed fallback color. */
fun AnnotationData.getColor(): Int = when (this) {
    is HighlightComment -> color
    is DrawComment -> color
    is TextData -> color
    else -> -16777216
}

/**
 * A copy with the given values in place of the annotation's own; a null keeps its own. With neither
 * alpha nor color, the color is copied unchanged. Stroke width is truncated to an int for DrawComment.
 */
fun AnnotationData.copyWithOverrides(alpha: Int? = null, color: Int? = null, textSize: Float? = null, strokeWidth: Float? = null): AnnotationData {
    val rgb = color ?: getColor()
    val argb = if (alpha == null && color == null) getColor()
        else Color.argb(alpha ?: Color.alpha(getColor()), Color.red(rgb), Color.green(rgb), Color.blue(rgb))
    return when (this) {
        is HighlightComment -> HighlightComment(id, commentType, pageNo, text, argb, startCharIndex, endCharIndex)
        is DrawComment -> DrawComment(id, pageNo, path, argb, strokeWidth?.toInt() ?: this.strokeWidth, top, left, scaleX, scaleY)
        is TextData -> TextData(id, pageNo, text, x, y, textSize ?: this.textSize, argb, scale, angle)
        else -> AnnotationData(id, commentType, pageNo)
    }
}
