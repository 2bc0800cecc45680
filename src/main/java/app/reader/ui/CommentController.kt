/*
 * Connects the PDF reader's comment UI to the comment view models and to the saved style
 * preferences. The constructor registers the controller as a listener on the PDF view, the done
 * button and the config and tool layouts. It also observes view-model style and comment data, so
 * changes reach the preview and the page. Choosing a tool loads that type's saved colour, alpha,
 * text size and stroke width into the view model, and each later style change updates the view
 * model and is then written back by saveStyle. Annotation callbacks from the page add, update or
 * select comments and move the reader between reading, input and selected states.
 */
package app.reader.ui

import android.graphics.Color
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import app.comment.CommentConfig
import style.CommentToolStyle
import app.db.CommentDao
import annotation.AnnotationData
import app.pdf.annotation.AnnotationListener
import model.AnnotationType
import app.pdf.annotation.PdfGestureHandler
import app.color.ColorPalette
import app.observer.DetailScreenObserver
import app.reader.tools.ToolDefaults
import com.example.pdf.viewer.BaseApplication
import com.spdfreader.pdfviewer.R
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
    val activity: PdfViewActivity
) : CommentConfigLayout.ConfigListener,
    CommentToolsLayout.ToolListener,
    AnnotationListener,
    AlphaChooseView.OnAlphaChangedListener,
    View.OnClickListener {


    /**
     * Resolved on first use from the application's comment database, so the application must be a
     * BaseApplication.
     */
    private val commentDao: CommentDao by lazy { (activity.application as BaseApplication).commentDatabase.pdfCommentDao }
    val viewModel: PdfViewModel by lazy { activity.viewModel }
    /**
     * Scoped to the activity's ViewModelStore, so the same instance is returned for the activity's
     * lifetime; the factory gets the reader view model and the DAO.
     */
    val commentViewModel: ReaderCMViewModel by ViewModelLazy(
        ReaderCMViewModel::class,
        ViewModelStoreSupplier(activity) as () -> ViewModelStore,
        {
            ReaderCMViewModelFactory(
                activity.viewModel, commentDao
            )
        }
    )
    val binding: ReaderCommentLayoutBinding by lazy {
        activity.binding.commentLayout
    }
    /**
     * Records whether comment input was the state before a comment became selected, so clearing
     * the selection can return there instead of to reading.
     */
    private var wasCommentInput = false
    private val styleStore by lazy {
        CommentConfig(activity)
    }

    val commentSelector by lazy {
        ReaderCommentSelector(activity, commentViewModel, commentDao)
    }

    init {
        activity.binding.pdfView.setOnCommentListener(this)
        activity.binding.doneCommentBtn.setOnClickListener(this)
        binding.configLayout.setListener(this)
        binding.toolLayout.setListener(this)
        binding.fakeView.setOnTouchListener(MotionStartListener(this))
        // Style changes are pushed into the active preview
        commentViewModel.getConfigColor().observe(activity, ConfigObserver(this, 0))
        commentViewModel.color.observe(activity, CommentObserver(this, 0))
        commentViewModel.alpha.observe(activity) { refreshPreview() }
        commentViewModel.strokeWidth.observe(activity, DetailScreenObserver(this))
        commentViewModel.textSize.observe(activity, ConfigObserver(this, 1))
        // Any change to the stored comments is handed to the page view, which draws them.
        commentViewModel.comments.observe(activity, CommentObserver(this, 1))
    }

    override fun selectCommentType(type: AnnotationType?) {
        binding.commentMotion.transitionToStart()
        binding.toolLayout.setCommentType(type)
        binding.configLayout.setCommentType(type)
    }

    /**
     * Maps each drawing tool to a default style built from the current view-model values; tools
     * not listed do nothing.
     */
    override fun onToolClick(tool: CommentTool) {
        val comment: CommentToolStyle = when (tool) {
            CommentTool.TEXT_OVERLAY -> ToolDefaults.textOverlay(commentViewModel)
            CommentTool.DRAWING -> ToolDefaults.drawing(commentViewModel)
            CommentTool.UNDERLINE -> ToolDefaults.underline(commentViewModel)
            CommentTool.STRIKE_THROUGH -> ToolDefaults.strikeThrough(commentViewModel)
            CommentTool.HIGHLIGHT -> ToolDefaults.highlight(commentViewModel)
            CommentTool.NOTE -> ToolDefaults.note(commentViewModel)
            // The config tool only opens or closes the panel and sets no preview.
            CommentTool.CONFIG -> {
                val color = binding.commentMotion
                // Toggles the panel: from the start state it moves to the end state, and from any
                // other state it moves back to start.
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

    /**
     * Choosing the tool already in preview stops here and loads nothing; otherwise the saved style
     * for the tool's type is pushed into the view model.
     */
    fun applyToolPreview(tool: CommentToolStyle) {
        val pdfView = activity.binding.pdfView

        // Same tool again → cancel the preview
        if (tool.type == pdfView.previewCommentType) {
            pdfView.G(null)
            return
        }

        pdfView.G(tool)

        val type = tool.type ?: return


        // The saved int holds colour and alpha together, and here alpha is forced to 255, e.g. a
        // saved 0x80FF0000 becomes 0xFFFF0000; with no saved value the first palette colour is
        // used.
        val staticColor = styleStore.colorKeyFor(type)
            ?.let { CommentConfig.readIntOrNull(styleStore, it, null, 0) }
            ?.let { saved ->
                Color.argb(255, Color.red(saved), Color.green(saved), Color.blue(saved))
            }
            ?: ColorPalette.colors[0]

        commentViewModel.selectColor(staticColor)


        // Alpha comes from the same saved int, so 0x80FF0000 gives 128; without a saved value it
        // is 255.
        val a = styleStore.colorKeyFor(type)
            ?.let { CommentConfig.readIntOrNull(styleStore, it, null, 0) }
            ?.let(Color::alpha)?:255
        commentViewModel.updateAlpha(a)


        // Text size and stroke width each use one key shared by every tool type, and stay
        // unchanged when nothing was saved.
        CommentConfig.readFloatOrNull(styleStore, "text_overlay_size", null, 0)
            ?.let { commentViewModel.updateTextSize(it) }

        CommentConfig.readFloatOrNull(styleStore, "draw_size", null, 0)
            ?.let { commentViewModel.updateStrokeWidth(it) }
    }

    /**
     * Persists the current style for the type in preview; it does nothing when no preview type is
     * set, and it skips the colour when the type has no colour key.
     */
    fun saveStyle() {
        val type = activity.binding.pdfView.previewCommentType ?: return
        // Colour
        commentViewModel.getConfigColor().value?.let { color ->
            val colorKey = styleStore.colorKeyFor(type as AnnotationType) ?: return@let
            styleStore.preferences.edit().putInt(colorKey, color).apply()
        }

        // Stroke
        commentViewModel.strokeWidth.value?.let { w ->
            styleStore.preferences.edit().putFloat("draw_size", w).apply()
        }

        // Text size
        commentViewModel.textSize.value?.let { s ->
            styleStore.preferences.edit().putFloat("text_overlay_size", s).apply()
        }
    }

    /**
     * Rebuilds the previewed type's style from the latest view-model values; it runs whenever
     * alpha changes.
     */
    fun refreshPreview() {
        val pdf = activity.binding.pdfView
        val style: CommentToolStyle = when (pdf.previewCommentType) {
            AnnotationType.TEXT_OVERLAY -> ToolDefaults.textOverlay(commentViewModel)
            AnnotationType.DRAWING -> ToolDefaults.drawing(commentViewModel)
            AnnotationType.UNDERLINE -> ToolDefaults.underline(commentViewModel)
            AnnotationType.STRIKE_THROUGH -> ToolDefaults.strikeThrough(commentViewModel)
            AnnotationType.HIGHLIGHT -> ToolDefaults.highlight(commentViewModel)
            AnnotationType.NOTE -> ToolDefaults.note(commentViewModel)
            else -> return
        }

        // Only the preview of the active type takes the new style
        val handler = pdf.g0 as PdfGestureHandler
        // The style is attached only when the gesture handler has an active mode of the same type,
        // and then the PDF view is redrawn.
        val preview = handler.activeMode
        if (preview != null && style.type == handler.activeAnnotationType) {
            preview.loadListener = style
            (preview.context as PDFView).invalidate()
        }
    }

    /**
     * Each style callback updates the view model first, so saveStyle reads the new value when it
     * persists.
     */
    override fun onAlphaChanged(alpha: Int) {
        commentViewModel.updateAlpha(alpha)
        saveStyle()
    }

    override fun onColorPicked(color: Int) {
        commentViewModel.selectColor(color)
        saveStyle()
    }

    override fun onTextSizeChanged(newSize: Float) {
        commentViewModel.updateTextSize(newSize)
        saveStyle()
    }

    override fun onStrokeWidthChanged(width: Float) {
        commentViewModel.updateStrokeWidth(width)
        saveStyle()
    }

    fun cancelComment() {
        // 1. Update PDF preview
        activity.binding.pdfView.G(null)
        // 2. Update ViewModel
        viewModel.setPdfViewState(ViewState.READING)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            activity.binding.doneCommentBtn.id -> cancelComment()
        }
    }

    /**
     * Null annotations from the page are ignored; others are added to or updated in the stored
     * comments through the view model.
     */
    override fun onAnnotationCreated(annotation: AnnotationData?) {
        if (annotation == null) return
        commentViewModel.addComment(annotation)

    }

    override fun onAnnotationUpdated(annotation: AnnotationData?) {
        if (annotation == null) return
        commentViewModel.updateComment(annotation)

    }

    /**
     * A null annotation clears the selection: the reader returns to comment input if that was the
     * state before selecting, otherwise to reading.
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
            // Only the first selection records the previous state, so switching between comments
            // keeps the original value of wasCommentInput.
            if (viewModel.state.value != ViewState.COMMENT_SELECTED) {
                wasCommentInput = viewModel.state.value == ViewState.COMMENT_INPUT
            }
            viewModel.setPdfViewState(ViewState.COMMENT_SELECTED)
        } else if (wasCommentInput) {
            viewModel.setPdfViewState(ViewState.COMMENT_INPUT)
        } else {
            viewModel.setPdfViewState(ViewState.READING)
        }

        if(annotation ==null){
            activity.binding.pdfView.C(0,0)
        }

        // Returns false only for a non-null annotation that is missing from the current comment
        // list; null or a listed comment yields true.
        return annotation?.let { a ->
            val comments = commentViewModel.comments.value?.find { comment -> comment.id == a.id }
            comments != null
        }
            ?: true

    }
}
