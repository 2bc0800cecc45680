/*
 * Builds a comment tool style from the reader view model's current LiveData values, with one
 * factory per annotation type.
 */
package app.reader.tools

import app.color.ColorPalette
import com.example.pdf.viewer.screen.reader.viewmodel.ReaderCMViewModel
import model.AnnotationType
import style.CommentToolStyle
import style.DrawStyle

/** The comment tools made with the reader's current colour, alpha, width and text size. */
object ToolDefaults {
    /**
     * Until a colour or text size is set, the first palette colour and 14f are used.
     */
    private fun style(type: AnnotationType, vm: ReaderCMViewModel) =
        CommentToolStyle(type, vm.getConfigColor().value ?: ColorPalette.colors[0], vm.textSize.value ?: 14f)

    @JvmStatic
    fun highlight(vm: ReaderCMViewModel) = style(AnnotationType.HIGHLIGHT, vm)

    @JvmStatic
    fun strikeThrough(vm: ReaderCMViewModel) = style(AnnotationType.STRIKE_THROUGH, vm)

    @JvmStatic
    fun underline(vm: ReaderCMViewModel) = style(AnnotationType.UNDERLINE, vm)

    @JvmStatic
    fun textOverlay(vm: ReaderCMViewModel) = style(AnnotationType.TEXT_OVERLAY, vm)

    @JvmStatic
    fun note(vm: ReaderCMViewModel) = style(AnnotationType.NOTE, vm)

    /**
     * Drawing takes the stroke width instead of the text size, defaulting to 4f and truncated, so
     * 4.7 becomes 4.
     */
    @JvmStatic
    fun drawing(vm: ReaderCMViewModel): CommentToolStyle =
        DrawStyle(vm.getConfigColor().value ?: ColorPalette.colors[0], (vm.strokeWidth.value ?: 4f).toInt())
}
