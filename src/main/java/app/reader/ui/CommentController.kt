package app.reader.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.comment.CommentConfig
import app.comment.CommentToolStyle
import app.db.CommentDao
import annotation.AnnotationData
import app.pdf.annotation.AnnotationListener
import model.AnnotationType
import app.pdf.annotation.PdfGestureHandler
import app.reader.tools.ToolDefaults
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.R
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import com.example.pdf.viewer.databinding.ReaderCommentLayoutBinding
import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel
import com.example.pdf.viewer.screen.reader.viewmodel.ReaderCMViewModel
import com.example.pdf.viewer.screen.reader.viewmodel.ReaderCMViewModelFactory
import com.example.pdf.viewer.ui.comment.AlphaChooseView
import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout
import com.example.pdf.viewer.ui.comment.tools.CommentTool
import com.example.pdf.viewer.ui.comment.tools.CommentToolsLayout
import com.github.barteksc.pdfviewer.PDFView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class CommentController(
    private val activity: PdfViewActivity
) : CommentConfigLayout.ConfigListener,
    CommentToolsLayout.ToolListener,
    AnnotationListener,
    AlphaChooseView.AlphaListener,
    View.OnClickListener {


    /**
     * Resolved lazily, so the application database is reached only on first use; the view model
     * factory also reads it.
     */
    private val commentDao: CommentDao by lazy { (activity.application as BaseApplication).commentDatabase.pdfCommentDao }
    private val pdfViewModel: PdfViewModel by lazy { activity.viewModel }
    /**
     * Kept in the activity's ViewModelStore, so the factory runs only when no instance is stored
     * yet, and the instance outlives this controller.
     */
    private val readerViewModel: ReaderCMViewModel by ViewModelLazy(
        ReaderCMViewModel::class,
        ViewModelStoreSupplier(activity),
        {
            ReaderCMViewModelFactory(
                activity.viewModel, commentDao
            )
        }
    )
    private val commentLayoutBinding: ReaderCommentLayoutBinding by lazy {
        activity.binding.commentLayout
    }
    /**
     * Whether input mode was active when a comment was chosen, so clearing the choice can return
     * to it.
     */
    private var wasCommentInput = false
    private val styleStore by lazy {
        CommentConfig(activity)
    }

    private val commentSelector by lazy {
        ReaderCommentSelector(activity, readerViewModel, commentDao)
    }

    init {
        activity.binding.pdfView.setOnCommentListener(this)
        activity.binding.doneCommentBtn.setOnClickListener(this)
        commentLayoutBinding.configLayout.setListener(this)
        commentLayoutBinding.toolLayout.setListener(this)
        // Returning false leaves the touch unconsumed, so views underneath still receive it after
        // the panel collapses.
        commentLayoutBinding.fakeView.setOnTouchListener { _, _ ->
            commentLayoutBinding.commentMotion.transitionToStart()
            false
        }
        // Style changes are pushed into the active preview
        readerViewModel.configColor.observe(activity) { refreshPreview() }
        readerViewModel.color.observe(activity) { refreshPreview() }
        readerViewModel.alpha.observe(activity) { refreshPreview() }
        readerViewModel.strokeWidth.observe(activity) { refreshPreview() }
        readerViewModel.textSize.observe(activity) { refreshPreview() }
        // Any change to the stored comments redraws the page view.
        readerViewModel.comments.observe(activity) { activity.binding.pdfView.invalidate() }
    }

    override fun onAnnotationTypeChanged(type: AnnotationType?) {
        commentLayoutBinding.commentMotion.transitionToStart()
        commentLayoutBinding.toolLayout.setCommentType(type)
        commentLayoutBinding.configLayout.setCommentType(type)
    }

    override fun onToolClick(tool: CommentTool) {
        val comment: CommentToolStyle = when (tool) {
            CommentTool.BOLD -> ToolDefaults.bold(readerViewModel)
            CommentTool.ITALIC -> ToolDefaults.italic(readerViewModel)
            CommentTool.UNDERLINE -> ToolDefaults.underline(readerViewModel)
            CommentTool.STRIKE -> ToolDefaults.strike(readerViewModel)
            CommentTool.HIGHLIGHT -> ToolDefaults.highlight(readerViewModel)
            CommentTool.NOTE -> ToolDefaults.note(readerViewModel)
            // The colour tool only opens or closes the panel and sets no preview.
            CommentTool.COLOR -> {
                val color = commentLayoutBinding.commentMotion
                if (color.currentState == R.id.start) {
                    color.transitionToEnd()
                } else {
                    color.transitionToStart()
                }
                return
            }

            else -> return
        }

        applyToolPreview(comment)
    }

    fun applyToolPreview(tool: CommentToolStyle) {
        val pdfView = activity.binding.pdfView

        // Same tool again → cancel the preview
        if (tool.type == pdfView.previewCommentType) {
            pdfView.G(null)
            return
        }

        pdfView.G(tool)

        // A style without a type is still handed to the view, but no saved settings are loaded for
        // it.
        val type = tool.type ?: return


        // Saved colours carry their alpha; it is dropped here so the colour is opaque, e.g.
        // 0x80FF0000 becomes 0xFFFF0000. Without a key or saved value the first default colour is
        // used.
        val staticColor = styleStore.colorKeyFor(type)
            ?.let { styleStore.readIntOrNull(it) }
            ?.let { saved ->
                Color.argb(255, Color.red(saved), Color.green(saved), Color.blue(saved))
            }
            ?: ToolDefaults.colors[0]

        readerViewModel.selectColor(staticColor)


        // Alpha comes from the same saved value, 128 in that example, or 255 when nothing is
        // saved.
        val a = styleStore.colorKeyFor(type)
            ?.let { styleStore.readIntOrNull(it) }
            ?.let(Color::alpha)?:255
        readerViewModel.updateAlpha(a)


        // Text size and stroke width use one key for all types, so they carry across tools.
        styleStore.readFloatOrNull("text_overlay_size")
            ?.let { readerViewModel.updateTextSize(it) }

        styleStore.readFloatOrNull("draw_size")
            ?.let { readerViewModel.updateStrokeWidth(it) }
    }

    /**
     * Does nothing without a preview type. configColor is stored as given; applyToolPreview later
     * splits it into opaque colour and alpha.
     */
    fun saveStyle() {
        val type = activity.binding.pdfView.previewCommentType ?: return
        // Colour
        readerViewModel.configColor.value?.let { color ->
            val colorKey = styleStore.colorKeyFor(type) ?: return@let
            styleStore.preferences.edit().putInt(colorKey, color).apply()
        }

        // Stroke
        readerViewModel.strokeWidth.value?.let { w ->
            styleStore.preferences.edit().putFloat("draw_size", w).apply()
        }

        // Text size
        readerViewModel.textSize.value?.let { s ->
            styleStore.preferences.edit().putFloat("text_overlay_size", s).apply()
        }
    }

    fun refreshPreview() {
        val pdf = activity.binding.pdfView
        // With no preview type, or one without a tool style, nothing is refreshed.
        val style: CommentToolStyle = when (pdf.previewCommentType) {
            AnnotationType.BOLD -> ToolDefaults.bold(readerViewModel)
            AnnotationType.ITALIC -> ToolDefaults.italic(readerViewModel)
            AnnotationType.UNDERLINE -> ToolDefaults.underline(readerViewModel)
            AnnotationType.STRIKE -> ToolDefaults.strike(readerViewModel)
            AnnotationType.HIGHLIGHT -> ToolDefaults.highlight(readerViewModel)
            AnnotationType.NOTE -> ToolDefaults.note(readerViewModel)
            else -> return
        }

        // Only the preview of the active type takes the new style
        val handler = pdf.g0 as PdfGestureHandler
        if (handler.pdfView != null && style.type == handler.activeAnnotationType) {
            val preview = handler.pdfView!!
            preview.style = style
            (preview.view as PDFView).invalidate()
        }
    }

    /**
     * Each setting change is written to preferences at once.
     */
    override fun onAlphaChanged(alpha: Int) {
        readerViewModel.updateAlpha(alpha)
        saveStyle()
    }

    override fun onColorPicked(color: Int) {
        readerViewModel.selectColor(color)
        saveStyle()
    }

    override fun onTextSizeChanged(newSize: Float) {
        readerViewModel.updateTextSize(newSize)
        saveStyle()
    }

    override fun onStrokeWidthChanged(width: Float) {
        readerViewModel.updateStrokeWidth(width)
        saveStyle()
    }

    fun exitCommentMode() {
        // 1. Update PDF preview
        activity.binding.pdfView.G(null)
        // 2. Update ViewModel
        pdfViewModel.setPdfViewState(ViewState.READING)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            activity.binding.doneCommentBtn.id -> exitCommentMode()
        }
    }

    override fun onAnnotationCreated(annotation: AnnotationData?) {
        if (annotation == null) return
        readerViewModel.addComment(annotation)

    }

    override fun onAnnotationUpdated(annotation: AnnotationData?) {
        if (annotation == null) return
        readerViewModel.updateComment(annotation)

    }

    /**
     * Returns true when nothing is chosen or the chosen id is in the current comment list; false
     * if it is absent or the list is not loaded yet.
     */
    override fun onAnnotationChosen(annotation: AnnotationData?): Boolean {
        // Collapse the comment sheet and select the chosen comment in it
        val id = annotation?.id
        commentSelector.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        commentSelector.binding.motionLayout.transitionToState(R.id.start)
        commentSelector.viewModel.selectComment(
            commentId = id
        )

        // Update the reader state
        if (annotation != null) {
            // Recorded before switching to COMMENT_SELECTED, so a later empty choice can restore
            // input mode.
            wasCommentInput = pdfViewModel.state.value == ViewState.COMMENT_INPUT
            pdfViewModel.setPdfViewState(ViewState.COMMENT_SELECTED)
        } else if (wasCommentInput) {
            pdfViewModel.setPdfViewState(ViewState.COMMENT_INPUT)
        } else {
            pdfViewModel.setPdfViewState(ViewState.READING)
        }

        if(annotation ==null){
            activity.binding.pdfView.C(0,0)
        }

        return annotation?.let { a ->
            val comments = readerViewModel.comments.value?.find { comment -> comment.id == a.id }
            comments != null
        }
            ?: true

    }
}
