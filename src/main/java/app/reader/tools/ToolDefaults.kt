package app.reader.tools

import com.example.pdf.viewer.screen.reader.viewmodel.ReaderCMViewModel
import model.AnnotationType
import style.CommentToolStyle
import style.DrawStyle

/** The comment palette and the comment tools made with the reader's current colour, alpha, width and text size. */
object ToolDefaults {
    @JvmField
    val colors: List<Int> = listOf(
        0xFFFF9100.toInt(), 0xFFFF1744.toInt(), 0xFFFFEA00.toInt(), 0xFF00C853.toInt(),
        0xFF2962FF.toInt(), 0xFFAA00FF.toInt(), 0xFF000000.toInt()
    )

    private fun style(type: AnnotationType, vm: ReaderCMViewModel) =
        CommentToolStyle(type, vm.getConfigColor().value ?: colors[0], vm.textSize.value ?: 14f)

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

    @JvmStatic
    fun drawing(vm: ReaderCMViewModel): CommentToolStyle =
        DrawStyle(vm.getConfigColor().value ?: colors[0], (vm.strokeWidth.value ?: 4f).toInt())
}
