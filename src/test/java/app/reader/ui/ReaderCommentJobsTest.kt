/*
 * Drives the reader's comment features end to end through touch and click helpers, then checks the
 * result in three places: the comment and reply rows read back from the DAO, the shape count held
 * by the gesture handler's selection manager, and the reader view model's state. Each test calls
 * open first, directly or through allComments, because pdfId may only be read after open has
 * waited for it. Touches are given in page points and converted to view points, on page 0 unless
 * told otherwise. give and the waits on shown() count every shape on the view, so they expect a
 * page view that starts empty. Typed text goes in through post, which works on the dialog opened
 * most recently.
 */
package app.reader.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import annotation.AnnotationData
import annotation.DrawComment
import annotation.HighlightComment
import annotation.NoteData
import annotation.TextData
import app.comment2.Comment
import app.comment2.CommentReply
import app.comment2.UpdateNoteComment
import app.pdf.annotation.PdfGestureHandler
import app.shape.RectListShape
import model.AnnotationType
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import com.example.pdf.viewer.screen.reader.commnet.result.CommentResultFragment
import com.google.android.material.slider.Slider
import com.spdfreader.pdfviewer.R
import comment.CommentListItem
import comment.NoteInputDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import pdfutils.PdfCoordinates
import search.SearchPdfs
import style.CommentToolStyle
import style.DrawStyle
import java.time.Duration
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import waits.waitFor

/**
 * The comment jobs through the reader as the app joins them: PdfViewActivity opens a SearchPdfs
 * file (three 300 x 400 pt pages), its comment button, tool bar, config panel and comment sheet
 * drive CommentController and ReaderCommentSelector, and the comments land in the app's comment store.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderCommentJobsTest {
    /**
     * Read on each use, so every access reaches the application Robolectric set up for the running
     * test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val dao get() = app.commentDatabase.pdfCommentDao
    private lateinit var reader: PdfViewActivity
    private val pdfView get() = reader.binding.pdfView
    /**
     * The cast holds only while the reader has installed a PdfGestureHandler; the tests reach its
     * selection manager and active mode through it.
     */
    private val gestures get() = pdfView.g0 as PdfGestureHandler
    /**
     * Throws if read before open has waited for the id, so every helper that queries the DAO must
     * run after open.
     */
    private val pdfId get() = reader.viewModel.pdfId!!

    @Before
    fun sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard")
    }

    private fun open(): PdfViewActivity {
        reader = SearchPdfs.openReader(app)
        // The id is not yet set at the moment the reader opens, so nothing may be stored or read
        // until the view model has it.
        waitFor { reader.viewModel.pdfId != null }
        return reader
    }

    /**
     * Takes only the first emission of the flow, a snapshot of that moment; callers poll it inside
     * waitFor to see later writes.
     */
    private fun stored(): List<Comment> = runBlocking { dao.observeCommentsByPdfId(pdfId).first() }

    private fun replies(): List<CommentReply> = runBlocking { dao.observeRepliesByPdfId(pdfId).first() }

    /** The page view's shapes, counted on the loader's own thread so that no rebuild of the map runs meanwhile. */
    private fun shown(): Int {
        val cache = gestures.selectionManager
        // The task runs on the loader's looper, and get blocks the test thread for at most ten
        // seconds, failing with a timeout rather than hanging if the looper never runs it.
        val count = FutureTask { cache.models.values.sumOf { it.size } }
        Handler(cache.handlerThread.looper).post(count)
        return count.get(10, TimeUnit.SECONDS)
    }

    private fun click(parent: View, id: Int) {
        parent.findViewById<View>(id)!!.performClick()
        waitFor { true }
    }

    private fun tool(id: Int) = click(reader.binding.commentLayout.toolLayout, id)

    private fun touch(action: Int, x: Float, y: Float, page: Int = 0) {
        // A test can name a spot on the page, such as the note at (60, 80), without knowing where
        // that page lies in the view.
        val point = PdfCoordinates.pageToViewPoint(pdfView, page, PointF(x, y))
        val now = SystemClock.uptimeMillis()
        // Down time and event time are the same for every event; only the order of actions forms
        // the gesture, and dispatchTouchEvent lets the view's own dispatch see it.
        pdfView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, point.x, point.y, 0))
    }

    /** A tap, confirmed once the double-tap time has passed. */
    private fun tap(x: Float, y: Float) {
        touch(MotionEvent.ACTION_DOWN, x, y)
        touch(MotionEvent.ACTION_UP, x, y)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    private fun drag(fromX: Float, fromY: Float, toX: Float, toY: Float) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY)
        // One midpoint move between the two ends: for the drag from (100, 200) to (200, 200), the
        // moves go to x 150 and then x 200.
        touch(MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2)
        touch(MotionEvent.ACTION_MOVE, toX, toY)
        touch(MotionEvent.ACTION_UP, toX, toY)
        waitFor { true }
    }

    private fun pixel(x: Float, y: Float): Int {
        val point = PdfCoordinates.pageToViewPoint(pdfView, 0, PointF(x, y))
        // The whole view is drawn into a fresh bitmap of its own size, so the pixel read includes
        // whatever draw() paints over the page, such as stored strokes.
        val bitmap = Bitmap.createBitmap(pdfView.width, pdfView.height, Bitmap.Config.ARGB_8888)
        pdfView.draw(Canvas(bitmap))
        return bitmap.getPixel(point.x.toInt(), point.y.toInt())
    }

    /** Stores [data] for the open PDF and waits until the page view shows it. */
    private fun give(vararg data: AnnotationData) {
        // Each row takes the annotation's own id, which the tests later match against selected ids
        // such as 4L or 5L.
        runBlocking { data.forEach { dao.insertComment(Comment(it.id, pdfId, null, it)) } }
        // Waits for exactly data.size shapes, so this only holds when the page view had none
        // before.
        waitFor { shown() == data.size }
    }

    /** Types [text] in the note dialog the last click opened and posts it. */
    private fun post(text: String) {
        // The cast fails if the latest dialog is not a NoteInputDialog, for instance when the
        // preceding click opened no new dialog.
        val dialog = ShadowDialog.getLatestDialog() as NoteInputDialog
        dialog.binding.input.setText(text)
        click(dialog.binding.root, R.id.post)
        // Asserted even for empty text: the dialog closes whatever was typed, and the tests check
        // separately whether anything was stored.
        assertTrue(!dialog.isShowing)
    }

    private val selector get() = reader.binding.commentSelector

    /** Lays a view out [width] px wide and at most [height] px high, as the screen would. */
    private fun View.layout(width: Int, height: Int) {
        // EXACTLY fixes the width while AT_MOST lets a list take less height than offered; layout
        // then uses the measured height.
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST))
        layout(0, 0, width, measuredHeight)
    }

    private fun PdfViewActivity.commentUi() =
        PdfViewActivity::class.java.getDeclaredMethod("commentUi").apply { isAccessible = true }.invoke(this) as CommentController

    @Test
    fun strokeWithChosenColourAlphaAndWidthIsStoredAndDrawn() {
        open()
        reader.binding.commentBtn.performClick()
        tool(R.id.draw_btn)
        // The comment button followed by the draw tool puts the reader in COMMENT_INPUT, the state
        // in which a drag makes a stroke.
        assertEquals(ViewState.COMMENT_INPUT, reader.viewModel.state.value)
        // The second swatch of the palette, the alpha bar touched at its middle, a 6 px width.
        val config = reader.binding.commentLayout.configLayout
        val swatches = config.findViewById<RecyclerView>(R.id.color_list)!!
        // The palette fills in after the panel shows, so the test waits for a second item before
        // clicking child 1.
        waitFor { swatches.adapter!!.itemCount > 1 }
        // The list has no child views to click until it is laid out.
        swatches.layout(320, 60)
        swatches.getChildAt(1).performClick()
        val alphaBar = config.findViewById<View>(R.id.alpha_choose)!!.apply { layout(200, 40) }
        // A lone ACTION_UP at x 100 on the 200 px bar, its middle, is enough for the bar to pick a
        // value; the alpha of 127 asserted below, about half of 255, comes from this touch.
        alphaBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 20f, 0))
        // The width is set through the panel's listener rather than by a touch.
        config.listener.onStrokeWidthChanged(6f)
        waitFor { true }
        drag(100f, 200f, 200f, 200f)
        // Done saves the stroke and leaves comment input; the wait covers both the store and the
        // page view showing the shape.
        reader.binding.doneCommentBtn.performClick()
        waitFor { stored().size == 1 && shown() == 1 }

        val stroke = stored().single().data as DrawComment
        assertEquals(listOf(Color.argb(127, 0xFF, 0x17, 0x44), 6, 100f, 200f), listOf(stroke.color, stroke.strokeWidth, stroke.left, stroke.top))
        // (150, 200) is the middle of the horizontal stroke drawn from x 100 to x 200, so the
        // pixel there lies on the line.
        val drawn = pixel(150f, 200f)
        assertEquals(listOf(255, 139), listOf(Color.red(drawn), Color.green(drawn)))
        assertEquals(ViewState.READING, reader.viewModel.state.value)
    }

    @Test
    fun noteIsPlacedAtTheTapAndGetsItsText() {
        open()
        reader.binding.commentBtn.performClick()
        tool(R.id.note_btn)
        // The tap point becomes the note's position; rounding in the assertion absorbs the float
        // round trip through view coordinates.
        tap(60f, 80f)
        waitFor { stored().size == 1 && shown() == 1 }
        val note = stored().single().data as NoteData
        assertEquals(listOf(0, 60, 80), listOf(note.pageNo, Math.round(note.x), Math.round(note.y)))
        assertNull(pdfView.previewCommentType)

        // A second tap on the same spot now hits the stored note and selects it, instead of
        // placing another note.
        tap(60f, 80f)
        assertEquals(ViewState.COMMENT_SELECTED, reader.viewModel.state.value)
        click(selector.root, R.id.add_note_btn)
        post("check the total")
        waitFor { stored().single().note == "check the total" }
        // The first text posted on a note becomes its note field, not a reply.
        assertEquals(emptyList<CommentReply>(), replies())
    }

    @Test
    fun emptyNoteIsRefused() {
        open()
        // Given directly with empty text, so the note starts with no note field.
        give(NoteData(4, 0, 60f, 80f, ""))
        tap(60f, 80f)
        click(selector.root, R.id.add_note_btn)
        // An empty post closes the dialog but must leave the note null and add no reply.
        post("")
        waitFor { true }
        assertNull(stored().single().note)
        assertEquals(emptyList<CommentReply>(), replies())
    }

    @Test
    fun textOverlayIsPlacedWithTheTypedTextAndTheSizeChosenOnTheSlider() {
        open()
        reader.binding.commentBtn.performClick()
        tool(R.id.text_overlay_btn)
        // The colour is set through the panel listener, and the size through a real touch on the
        // slider.
        reader.binding.commentLayout.configLayout.listener.onColorPicked(Color.BLUE)
        // A touch at the middle of the text-size slider.
        val slider = reader.binding.commentLayout.configLayout.findViewById<Slider>(R.id.text_size_slider)!!.apply { layout(320, 100) }
        // A press and release at x 160 of the 320 px slider, its middle; the assertion expects
        // text size 24 from this touch.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160f, 20f, 0))
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 160f, 20f, 0))
        waitFor { true }
        // The first tap opens the text dialog and the empty post places nothing; the second tap on
        // the same spot opens it again for "Total due". The later wait for exactly one stored row
        // shows that the empty post left no row.
        tap(120f, 90f)
        post("")
        tap(120f, 90f)
        post("Total due")
        waitFor { stored().size == 1 && shown() == 1 }
        val text = stored().single().data as TextData
        // The typed text lands both in the comment's note and in the TextData's own text.
        assertEquals(listOf("Total due", "Total due", 0, 120, 90, 24f, Color.BLUE),
            listOf(stored().single().note, text.text, text.pageNo, Math.round(text.x), Math.round(text.y), text.textSize, text.color))
        assertNull(pdfView.previewCommentType)
        val bitmap = Bitmap.createBitmap(pdfView.width, pdfView.height, Bitmap.Config.ARGB_8888).apply { pdfView.draw(Canvas(this)) }
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // More than 20 strongly blue pixels anywhere in the view show that the blue text was
        // drawn; the count says nothing about where.
        assertTrue(pixels.count { Color.blue(it) > 200 && Color.red(it) < 80 } > 20)
    }

    @Test
    fun turnedTextOverlayIsSelectedAlongItsTurnedLine() {
        open()
        give(TextData(6, 0, "Total amount due", 150f, 150f, 24f, Color.RED, 1f, 30f))
        // 60 pt from the centre along the text, which is turned 30 degrees.
        tap(202f, 180f)
        // From the centre (150, 150), 60 × cos 30° ≈ 52 and 60 × sin 30° = 30 give the tap at
        // (202, 180), 30 pt below the centre line, so the hit only lands when the turned line is
        // used.
        assertEquals(ViewState.COMMENT_SELECTED, reader.viewModel.state.value)
    }

    @Test
    fun selectedDrawingIsMovedResizedRecolouredAndDeleted() {
        open()
        // A 100 × 100 square path placed at left 100 and top 100 with scale 1 covers (100..200,
        // 100..200), so (150, 150) is its centre.
        give(DrawComment(5, 0, "M0,0L100,0L100,100L0,100Z", Color.RED, 4, 100f, 100f, 1f, 1f))
        tap(150f, 150f)
        assertEquals(ViewState.COMMENT_SELECTED, reader.viewModel.state.value)
        // Dragging from inside the square by (20, 10) moves it to left 120 and top 110, so it now
        // reaches (220, 210).
        drag(150f, 150f, 170f, 160f)
        // (225, 215) lies 5 pt past the moved bottom-right corner; dragging it out by 50 each way
        // makes the 100 pt square 150 pt, a scale of 1.5, which the assertion reads as 150 after
        // multiplying by 100.
        drag(225f, 215f, 275f, 265f)
        selector.configLayout.listener.onColorPicked(Color.BLUE)
        // A tap on empty page at (30, 350) ends the selection, and the wait then polls the store
        // for the new colour.
        tap(30f, 350f)
        waitFor { (stored().single().data as DrawComment).color == Color.BLUE }
        val moved = stored().single().data as DrawComment
        // Rounded because the position and scale come back as floats.
        assertEquals(listOf(120, 110, 150, 150), listOf(moved.left, moved.top, moved.scaleX * 100, moved.scaleY * 100).map { Math.round(it) })
        assertEquals(ViewState.READING, reader.viewModel.state.value)

        tap(150f, 150f)
        click(selector.root, R.id.delete_btn)
        // Deleting removes both the stored row and the shape on the page.
        waitFor { stored().isEmpty() && shown() == 0 }
        assertEquals(ViewState.READING, reader.viewModel.state.value)
    }

    /** In comment mode, choosing one comment, then another, then nothing goes back to comment input. */
    @Test
    fun choosingAnotherCommentThenNothingReturnsToCommentInput() {
        open()
        val square = "M0,0L100,0L100,100L0,100Z"
        // Two squares with the same path, at top 100 and top 250, so their areas (100..200 and
        // 250..350 on y) never overlap.
        give(DrawComment(5, 0, square, Color.RED, 4, 100f, 100f, 1f, 1f), DrawComment(6, 0, square, Color.RED, 4, 100f, 250f, 1f, 1f))
        // Comment mode is entered after the shapes are shown; with nothing selected, its state is
        // COMMENT_INPUT.
        reader.binding.commentBtn.performClick()
        assertEquals(ViewState.COMMENT_INPUT, reader.viewModel.state.value)
        tap(150f, 150f)
        // The selector's own LiveData of the chosen comment, reached through the controller.
        val chosen = reader.commentUi().commentSelector.viewModel.comment
        waitFor { chosen.value?.id == 5L }
        // In this setup previous_btn moves the selection from comment 5 to comment 6.
        click(selector.root, R.id.previous_btn)
        waitFor { chosen.value?.id == 6L }
        assertEquals(ViewState.COMMENT_SELECTED, reader.viewModel.state.value)
        // A tap on empty page while comment mode is on returns to COMMENT_INPUT, not to READING.
        tap(30f, 30f)
        assertEquals(ViewState.COMMENT_INPUT, reader.viewModel.state.value)
    }

    @Test
    fun highlightTakesTheColourPickedInTheSheet() {
        open()
        // Page 0's text as a string; the highlight is given as indices of "brown" in it, where
        // start + 4 is the index of the word's last letter.
        val text = pdfView.pdfFile.d.c(pdfView.pdfFile.c, 0)
        val start = text.indexOf("brown")
        give(HighlightComment(7, AnnotationType.HIGHLIGHT, 0, "brown", Color.YELLOW, start, start + 4))
        // The stored highlight is the page's single shape, a list holding one rect because "brown"
        // sits on one line; the centre of that rect lies inside the highlight.
        val line = (gestures.selectionManager.models[0]!!.single() as RectListShape).rects.single()
        tap(line.centerX(), line.centerY())
        assertEquals(ViewState.COMMENT_SELECTED, reader.viewModel.state.value)
        selector.configLayout.listener.onColorPicked(Color.GREEN)
        // A tap on empty page ends the selection, and the wait then polls the store for the green
        // colour.
        tap(30f, 350f)
        waitFor { (stored().single().data as HighlightComment).color == Color.GREEN }
    }

    /** Opens the more menu of row [index] of the comment sheet and picks [action]. */
    private fun more(index: Int, action: Int) {
        // Laid out 2000 px high so that every row of the sheet exists as a child.
        val list = selector.replyList.apply { layout(320, 2000) }
        click(list.getChildAt(index), R.id.more_btn)
        // The menu opens as a popup window, found as the latest one Robolectric recorded.
        click(shadowOf(app).latestPopupWindow!!.contentView, action)
    }

    @Test
    fun replyIsAddedEditedAndDeleted() {
        open()
        // Two empty notes; tapping (200, 300) and then (60, 80) leaves note 4 chosen after a
        // change of selection.
        give(NoteData(4, 0, 60f, 80f, ""), NoteData(6, 0, 200f, 300f, ""))
        tap(200f, 300f)
        tap(60f, 80f)
        val sheet = reader.commentUi().commentSelector.viewModel.comment
        waitFor { sheet.value?.id == 4L }
        val sheetShows = mutableListOf<Long?>()
        // Records every value the sheet emits from here on, nulls included, so the final check
        // shows that the sheet neither left note 4 nor cleared while the texts changed.
        sheet.observeForever { sheetShows += it?.id }
        click(selector.root, R.id.add_note_btn)
        post("the note")
        // Once the note has text, the same button's label changes to "add a reply", and its next
        // post makes a reply.
        waitFor { selector.addNoteLabel.text == app.getString(R.string.add_a_reply) }
        assertEquals("the note", stored().single { it.id == 4L }.note)
        click(selector.root, R.id.add_note_btn)
        post("a reply")
        // Row 0 of the sheet is the note itself and row 1 is the reply, which is how more() picks
        // them below.
        waitFor { replies().size == 1 && selector.replyList.adapter!!.itemCount == 2 }
        assertEquals(listOf(4L, "a reply"), replies().map { it.commentId to it.reply }.single().toList())

        more(1, R.id.edit_btn)
        post("an edited reply")
        waitFor { replies().single().reply == "an edited reply" }
        more(0, R.id.edit_btn)
        post("an edited note")
        waitFor { stored().single { it.id == 4L }.note == "an edited note" }
        more(1, R.id.delete_btn)
        waitFor { replies().isEmpty() }
        assertEquals(setOf(4L), sheetShows.toSet())
    }

    /** Lays the tool settings panel out and draws it, as the screen does when it shows. */
    private fun drawPanel() = reader.binding.commentLayout.configLayout.apply {
        layout(320, 400)
        draw(Canvas(Bitmap.createBitmap(320, 400, Bitmap.Config.ARGB_8888)))
    }

    @Test
    fun toolSettingsAreKeptAcrossARestart() {
        open()
        reader.binding.commentBtn.performClick()
        tool(R.id.draw_btn)
        drawPanel()
        val config = reader.binding.commentLayout.configLayout.listener
        config.onColorPicked(Color.RED)
        // Red with alpha 128 gives the colour 0x80FF0000 that is checked after the restart.
        config.onAlphaChanged(128)
        config.onStrokeWidthChanged(6f)
        // The tool is switched before the size is set, so the text size belongs to the text
        // overlay tool.
        tool(R.id.text_overlay_btn)
        config.onTextSizeChanged(22f)
        waitFor { true }
        drawPanel()
        // The first reader ends here; the next open builds a new activity, so only settings kept
        // outside it can survive.
        reader.finish()

        open()
        reader.binding.commentBtn.performClick()
        tool(R.id.draw_btn)
        waitFor { true }
        // The active mode's load listener holds the style the tool loaded, and the casts name the
        // style class each tool uses.
        val draw = gestures.activeMode!!.loadListener as DrawStyle
        assertEquals(listOf(0x80FF0000.toInt(), 6), listOf(draw.color, draw.lineWidth))
        // The panel must show the restored width as well as the tool using it.
        assertEquals(6f, drawPanel().strokeWidth)
        tool(R.id.text_overlay_btn)
        waitFor { true }
        assertEquals(22f, (gestures.activeMode!!.loadListener as CommentToolStyle).textSize)
        assertEquals(22f, drawPanel().textSize)
    }

    /** Two notes on pages 1 and 2, the first with a reply; the first is selected and its sheet's "more" opens the all-comments list. */
    private fun allComments(): RecyclerView {
        open()
        // Note 1 is on page index 0 and note 2 on page index 1; the list's headers show these as
        // pages 1 and 2.
        give(NoteData(1, 0, 60f, 80f, ""), NoteData(2, 1, 40f, 50f, ""))
        runBlocking {
            // Gives note 2 the text "second page" and note 1 a reply, "answer", straight through
            // the DAO.
            dao.updateCommentState(UpdateNoteComment(2, "second page"))
            dao.insertReply(CommentReply(pdfId, 1L, "answer"))
        }
        tap(60f, 80f)
        // The sheet's more button opens the all-comments screen as a fragment tagged
        // CommentResultFragment.
        click(selector.root, R.id.more_btn)
        val screen = reader.supportFragmentManager.findFragmentByTag("CommentResultFragment") as CommentResultFragment
        val list = screen.requireView().findViewById<RecyclerView>(R.id.comment_list)!!
        // Seven rows: for each page a header, the comment, its replies and one further row.
        waitFor { list.adapter!!.itemCount == 7 }
        return list
    }

    private fun RecyclerView.rows(): List<Any> {
        layout(320, 2000)
        // Reads the adapter's current list rather than its views; any item that is not a header,
        // comment or reply shows as "-".
        return (adapter as androidx.recyclerview.widget.ListAdapter<*, *>).currentList.map {
            when (it) {
                is CommentListItem.Header -> "page ${it.page}: ${it.count}"
                is CommentListItem.CommentItem -> it.comment.id
                is CommentListItem.ReplyItem -> it.reply.reply
                else -> "-"
            }
        }
    }

    @Test
    fun allCommentsScreenListsByPageAndATapSelectsTheComment() {
        val list = allComments()
        assertEquals(listOf("page 1: 1", 1L, "answer", "-", "page 2: 1", 2L, "-"), list.rows())
        // Child 5 is comment 2's row, following the seven-row order asserted above.
        list.getChildAt(5).performClick()
        waitFor { reader.supportFragmentManager.findFragmentByTag("CommentResultFragment") == null }
        // The screen closes first, and then the selection manager's current model becomes comment
        // 2.
        waitFor { gestures.selectionManager.findCurrentModel()?.annotation?.id == 2L }
        // The reader has moved to page index 1, where comment 2 lies.
        assertEquals(1, pdfView.currentPage)
        assertEquals(ViewState.COMMENT_SELECTED, reader.viewModel.state.value)
    }

    @Test
    fun allCommentsMoreMenuRepliesAndDeletes() {
        val list = allComments()
        // Lays the list out so that getChildAt finds its rows.
        list.rows()
        // Opens the more menu on comment 2's row; a reply posted from it appears beneath that
        // comment.
        click(list.getChildAt(5), R.id.more_btn)
        click(shadowOf(app).latestPopupWindow!!.contentView, R.id.reply_btn)
        post("late answer")
        waitFor { list.rows() == listOf("page 1: 1", 1L, "answer", "-", "page 2: 1", 2L, "late answer", "-") }
        // Child 2 is the "answer" reply; deleting it leaves comment 1 with no replies.
        click(list.getChildAt(2), R.id.more_btn)
        click(shadowOf(app).latestPopupWindow!!.contentView, R.id.delete_btn)
        waitFor { list.rows() == listOf("page 1: 1", 1L, "-", "page 2: 1", 2L, "late answer", "-") }
        // Child 1 is comment 1; deleting it removes its whole page group.
        click(list.getChildAt(1), R.id.more_btn)
        click(shadowOf(app).latestPopupWindow!!.contentView, R.id.delete_btn)
        waitFor { list.rows() == listOf("page 2: 1", 2L, "late answer", "-") }
        // Only comment 2 is left in the store.
        assertEquals(listOf(2L), stored().map { it.id })
    }
}
