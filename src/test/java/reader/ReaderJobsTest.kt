/*
 * Runs PdfViewActivity as the app starts it, on PDFs that TestPdfs writes into filesDir. Documents
 * are opened by path or by recent id, and each reader controller is kept so it can be closed after
 * the test. The tests check the password dialog, page navigation, orientation lock, bookmarks and
 * reading settings, and that settings persist per document in the recent table. They also cover
 * the more sheet, the back-press order, and the detail screen with its outline, bookmark and
 * thumbnail tabs. Shown page labels are one-based while pdfView.currentPage is zero-based, so page
 * 2 on screen reads as 1 in the view.
 */
package reader

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.print.PrintManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ads3.PdfInterstitialAd
import app.dialog2.ConfirmDialog
import app.dialog3.GoToPageDialog
import app.dialog3.PasswordDialog
import app.pdf.data.Bookmark
import app.pdf.data.RecentPdf
import app.print.PdfPrintAdapter
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.activities.ViewState
import com.example.pdf.viewer.screen.detail.DetailPdfFragment
import com.example.pdf.viewer.screen.home.device.dialog.RecordingPrintManager
import com.github.barteksc.pdfviewer.c_2
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import waits.waitFor

/** The reader as the app starts it: PdfViewActivity on PDFs made here. */
@RunWith(RobolectricTestRunner::class)
class ReaderJobsTest {
    /**
     * A getter, so each access fetches the application context of the test currently running.
     */
    private val app get() = ApplicationProvider.getApplicationContext<BaseApplication>()
    private val dao get() = app.database.pdfReaderDao

    @Before
    fun sharedStorage() {
        // Gives the app shared external storage to see.
        ShadowEnvironment.addExternalDir("sdcard")
        // A fresh process: no exit interstitial left over from an earlier test's reader.
        PdfInterstitialAd.instance.activityRef = null
        PdfInterstitialAd.instance.interstitialAd = null
    }


    /**
     * The name may include a folder, such as v1.2/report; that folder must already exist.
     */
    private fun pdf(name: String, password: String? = null) = TestPdfs.write(File(app.filesDir, name), password)

    /**
     * Every reader built here is closed in closeReaders, including one started from a captured
     * intent.
     */
    private val readers = mutableListOf<ActivityController<PdfViewActivity>>()

    /**
     * setup takes the activity through create, start and resume with the given extras.
     */
    private fun start(extras: Intent.() -> Unit): ActivityController<PdfViewActivity> =
        Robolectric.buildActivity(PdfViewActivity::class.java, Intent(app, PdfViewActivity::class.java).apply(extras)).setup().also { readers += it }

    /** Closes the readers, so no later test's night-mode switch reaches them. */
    @After
    fun closeReaders() = readers.forEach { it.close() }

    /** The exit interstitial (ads) shows first when it is ready; closing it leaves the reader. */
    private fun assertLeaves(a: PdfViewActivity) {
        // The safe call covers the case where no interstitial was ready and no dialog is showing.
        ShadowDialog.getLatestDialog()?.dismiss()
        waitFor { a.isFinishing }
    }

    /** Starts the reader and waits until the document is shown. */
    private fun open(extras: Intent.() -> Unit): PdfViewActivity {
        val a = start(extras).get()
        waitFor { a.viewModel.state.value == ViewState.READING && !a.binding.pdfView.E }
        return a
    }

    @Test
    fun opensByPathKeepsLastPageAndReopensByRecentId() {
        val file = pdf("doc.pdf")
        // A second recent row, so the tests can check that reopening does not add a row and which
        // row comes first.
        runBlocking { dao.insertRecent(RecentPdf(1, pdf("older.pdf").path, "older", null, 0, 1, 2, 1000, null)) }
        val a = open { putExtra("path", file.path) }
        // Both pages are counted, and the reader opens on the first page, shown as 1.
        assertEquals("2", a.binding.totalPage.text.toString())
        assertEquals("1", a.binding.currentPage.text.toString())
        a.goToPage(2)
        // The current page is saved to the recent table asynchronously, so the test polls the
        // newest row.
        waitFor { runBlocking { dao.getRecentList() }.first().currentPage == 2 }
        val top = runBlocking { dao.getRecentList() }.first()
        // The newest row is this document, with its two pages.
        assertEquals(listOf(file.path, 2), listOf(top.path, top.totalPage))

        val b = open { putExtra("id", top.id) }
        // Opened by id, the reader resumes at the saved page: 2 on screen, index 1 in the view.
        assertEquals(1, b.binding.pdfView.currentPage)
        assertEquals("2", b.binding.currentPage.text.toString())
        // Reopening by id reuses the row, so the count stays at 2.
        assertEquals(2, runBlocking { dao.getRecentList() }.size)
    }

    /** A protected PDF asks for its password, refuses a wrong one and opens with the right one. */
    @Test
    fun protectedPdfAsksForItsPassword() {
        val a = start { putExtra("path", pdf("locked.pdf", "secret").path) }.get()
        // The password dialog appears only after the first open attempt fails, so the test polls
        // for it.
        waitFor { ShadowDialog.getLatestDialog() is PasswordDialog }
        val dialog = ShadowDialog.getLatestDialog() as PasswordDialog
        dialog.binding.password.setText("wrong")
        dialog.binding.open.performClick()
        // A wrong password sets an error on the field and leaves the dialog open.
        waitFor { dialog.binding.passwordLayout.error != null }
        assertTrue(dialog.isShowing)
        dialog.binding.password.setText("secret")
        dialog.binding.open.performClick()
        waitFor { a.viewModel.state.value == ViewState.READING && !a.binding.pdfView.E }
        assertFalse(dialog.isShowing)
        assertEquals("2", a.binding.totalPage.text.toString())
    }

    @Test
    fun passwordCancelLeavesTheReader() {
        val a = start { putExtra("path", pdf("locked.pdf", "secret").path) }.get()
        waitFor { ShadowDialog.getLatestDialog() is PasswordDialog }
        (ShadowDialog.getLatestDialog() as PasswordDialog).binding.cancel.performClick()
        // Cancel finishes the reader at once, with no polling needed.
        assertTrue(a.isFinishing)
    }

    /** Go to page takes 1..N and refuses 0, N+1 and an empty field. */
    @Test
    fun goToPageAcceptsOnlyPagesOfTheDocument() {
        val a = open { putExtra("path", pdf("doc.pdf").path) }
        a.binding.goToPageBtn.performClick()
        val dialog = ShadowDialog.getLatestDialog() as GoToPageDialog
        // For a two-page document, 0 is below the range, 3 is N+1 and the empty string has no
        // number; each must keep the dialog open with an error.
        for (bad in listOf("0", "3", "")) {
            dialog.binding.page.setText(bad)
            dialog.binding.ok.performClick()
            assertTrue(bad, dialog.binding.pageLayout.isErrorEnabled && dialog.isShowing)
        }
        dialog.binding.page.setText("2")
        dialog.binding.ok.performClick()
        waitFor { !dialog.isShowing && a.binding.currentPage.text == "2" }
        // The entry 2 lands on index 1 of the view.
        assertEquals(1, a.binding.pdfView.currentPage)
    }

    /** The orientation button locks the screen to its current orientation, then frees it. */
    @Test
    fun orientationLockCycles() {
        val a = open { putExtra("path", pdf("doc.pdf").path) }
        a.binding.orientationBtn.performClick()
        // The first click locks the screen to its current orientation, which is portrait here.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.requestedOrientation)
        a.binding.orientationBtn.performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR, a.requestedOrientation)
    }

    /** The bookmark button marks the current page, then unmarks it. */
    @Test
    fun bookmarksAndUnbookmarksThePage() {
        val a = open { putExtra("path", pdf("doc.pdf").path) }
        // pdfId is set once the document is open and is used to look up its bookmarks.
        val id = a.viewModel.pdfId!!
        a.goToPage(2)
        waitFor { a.binding.currentPage.text == "2" }
        a.binding.bookmarkBtn.performClick()
        waitFor { a.viewModel.bookmarked.value == true }
        // The bookmark is stored with the one-based page number shown on screen.
        assertEquals(listOf(2), runBlocking { dao.observeBookmarks(id).first() }.map { it.page })
        a.binding.bookmarkBtn.performClick()
        waitFor { a.viewModel.bookmarked.value == false }
        assertTrue(runBlocking { dao.observeBookmarks(id).first() }.isEmpty())
    }

    /** Picks [id] in the reading settings sheet and waits for the document to show again. */
    private fun setting(a: PdfViewActivity, id: Int) {
        a.binding.viewSettingBtn.performClick()
        // The latest dialog is the settings sheet just opened by viewSettingBtn.
        ShadowDialog.getLatestDialog().findViewById<View>(id)!!.performClick()
        // The test waits on the same pdfView flag that open waits on before the next setting is
        // picked.
        waitFor { !a.binding.pdfView.E }
    }

    /** Reading mode, page colour, night mode and fit content apply at once and come back for that PDF. */
    @Test
    fun readingSettingsApplyAndAreKeptForThePdf() {
        val a = open { putExtra("path", pdf("doc.pdf").path) }
        val id = a.viewModel.pdfId!!
        setting(a, R.id.horizontal_btn)
        assertEquals(c_2.HORIZONTAL_ORIENTATION, a.binding.pdfView.readingMode)
        setting(a, R.id.page_color_yellow_checkbox)
        val yellow = a.binding.pdfView.pageColor
        // Only checked to differ from white; the exact yellow value is not fixed here.
        assertNotEquals(Color.WHITE, yellow)
        setting(a, R.id.night_mode_btn)
        assertTrue(a.binding.pdfView.h0)
        setting(a, R.id.fit_content_btn)
        assertTrue(a.binding.pdfView.l0)
        // The test waits for the saved config, or the reopen below could read the settings from
        // before the change.
        waitFor { runBlocking { dao.observeRecentItem(id).first() }!!.config?.fitContent == true }

        val b = open { putExtra("id", id) }
        // All four settings come back when the same PDF is reopened by id.
        with(b.binding.pdfView) { assertEquals(listOf(c_2.HORIZONTAL_ORIENTATION, yellow, true, true), listOf(readingMode, pageColor, h0, l0)) }
        setting(b, R.id.single_page_btn)
        assertEquals(c_2.SINGLE_PAGE, b.binding.pdfView.readingMode)
    }

    /** The more sheet sets the current page as thumbnail, shares, prints, and deletes after confirming. */
    @Test
    @Config(shadows = [RecordingPrintManager::class])
    fun moreSheetThumbnailSharePrintAndDelete() {
        // Turns printing on as a system feature for the print action.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_PRINTING, true)
        val file = pdf("doc.pdf")
        val a = open { putExtra("path", file.path) }
        val id = a.viewModel.pdfId!!
        a.goToPage(2)
        waitFor { a.viewModel.recentPdf?.currentPage == 2 }
        a.binding.moreBtn.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<View>(R.id.set_thumbnail_btn)!!.performClick()
        // The thumbnail is saved as the page shown on screen, 2.
        waitFor { runBlocking { dao.findRecentById(id) }!!.thumbnailPage == 2 }

        sheet.findViewById<View>(R.id.share_btn)!!.performClick()
        // Share starts a chooser whose EXTRA_INTENT holds the real SEND intent.
        val send = shadowOf(a).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val shared = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The shared Uri must give back the same bytes as the file on disk.
        assertTrue(app.contentResolver.openInputStream(shared)!!.use { it.readBytes() }.contentEquals(file.readBytes()))

        // The host has no print service: the reader's context is handed a PrintManager whose print() is recorded.
        var base: Context = a
        // The loop unwraps every ContextWrapper down to the base ContextImpl, whose shadow can
        // install a system service.
        while (base is ContextWrapper) base = base.baseContext
        Shadow.extract<ShadowContextImpl>(base).setSystemService(Context.PRINT_SERVICE, Shadow.newInstanceOf(PrintManager::class.java))
        // jobs is shared across tests, so it is cleared before this print.
        RecordingPrintManager.jobs.clear()
        sheet.findViewById<View>(R.id.print_btn)!!.performClick()
        // Each job is recorded as a pair, and its second part is the adapter given to print().
        assertEquals(file.path, (RecordingPrintManager.jobs.single().second as PdfPrintAdapter).path)

        sheet.findViewById<View>(R.id.delete_btn)!!.performClick()
        val confirm = ShadowDialog.getLatestDialog() as ConfirmDialog
        // Delete waits for the confirm dialog, so the file is still on disk at this point.
        assertTrue(file.exists())
        confirm.binding.ok.performClick()
        // Confirming removes both the file and its recent row, then the reader leaves.
        waitFor { !file.exists() && runBlocking { dao.findRecentById(id) } == null }
        assertLeaves(a)
    }

    /** Back unwinds search, comment and hidden bars before it leaves the reader. */
    @Test
    fun backUnwindsSearchCommentAndBarsBeforeLeaving() {
        val a = open { putExtra("path", pdf("doc.pdf").path) }
        // Each back press must move to the expected state without finishing the reader.
        fun back(expected: ViewState) {
            a.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(expected, a.viewModel.state.value)
            assertFalse(a.isFinishing)
        }
        a.binding.searchBtn.performClick()
        assertEquals(ViewState.SEARCH_HISTORY, a.viewModel.state.value)
        back(ViewState.READING)
        // Set directly, since reaching the result list from the UI needs a search; back from there
        // goes to SEARCH_RESULT.
        a.viewModel.setPdfViewState(ViewState.SEARCH_RESULT_LIST)
        back(ViewState.SEARCH_RESULT)
        a.binding.commentBtn.performClick()
        assertEquals(ViewState.COMMENT_INPUT, a.viewModel.state.value)
        back(ViewState.READING)
        // Leaving comment input hides the system bars; the next back brings them back and stays in
        // READING.
        assertFalse(a.systemUiVisible)
        back(ViewState.READING)
        assertTrue(a.systemUiVisible)
        // Only when nothing is left to unwind does back leave the reader.
        a.onBackPressed()
        assertLeaves(a)
    }

    private fun detail(a: PdfViewActivity): DetailPdfFragment {
        // The detail screen is found by its tag, and the test waits until its view exists.
        waitFor { (a.supportFragmentManager.findFragmentByTag("DetailPdfFragment") as? DetailPdfFragment)?.view != null }
        return a.supportFragmentManager.findFragmentByTag("DetailPdfFragment") as DetailPdfFragment
    }

    private fun DetailPdfFragment.list(id: Int): RecyclerView {
        // Each list lives in a child fragment page, so the test waits for a resumed one that holds
        // the wanted list.
        waitFor { childFragmentManager.fragments.any { it.isResumed && it.view?.findViewById<RecyclerView>(id) != null } }
        return childFragmentManager.fragments.first { it.isResumed }.requireView().findViewById(id)!!
    }

    private fun RecyclerView.rows(count: Int): List<View> {
        waitFor {
            // Exact 1080 x 1920 specs are applied on each poll so that rows added since the last
            // pass are laid out.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 1920)
            adapter!!.itemCount == count && childCount == count
        }
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun List<View>.texts(id: Int) = map { it.findViewById<TextView>(id)!!.text.toString() }

    /** Waits until the rows show [titles] and returns them. */
    private fun RecyclerView.titles(vararg titles: String): List<View> {
        // rows waits for the row count, and the titles must then match in order.
        waitFor { rows(titles.size).texts(R.id.title) == titles.toList() }
        return rows(titles.size)
    }

    /** A file without an extension in a folder with a dot in its name keeps its whole name as the title. */
    @Test
    fun detailTitleOfAFileWithoutExtensionInADottedFolder() {
        // The folder name holds a dot; the title must be the whole file name, report, not text cut
        // at that dot.
        File(app.filesDir, "v1.2").mkdirs()
        val a = open { putExtra("path", pdf("v1.2/report").path) }
        a.binding.contentBtn.performClick()
        waitFor { detail(a).requireView().findViewById<TextView>(R.id.title)!!.text.toString() == "report" }
    }

    /** Contents lists the outline, drills into a chapter and back, and a tap opens the reader at its page. */
    @Test
    fun detailOutlineDrillsDownAndOpensThePage() {
        val a = open { putExtra("path", pdf("doc.pdf").path) }
        a.binding.contentBtn.performClick()
        val contents = detail(a).list(R.id.contents)
        // The first row's more button drills into Chapter 1, which then lists its child section
        // after it.
        contents.titles("Chapter 1", "Chapter 2")[0].findViewById<View>(R.id.more_btn)!!.performClick()
        contents.titles("Chapter 1", "Section 1.1")
        // Back returns the outline to its top level rather than closing the detail screen.
        a.onBackPressed()
        // Tapping Chapter 2 opens its page, shown as 2, which is index 1 in the view.
        contents.titles("Chapter 1", "Chapter 2")[1].findViewById<View>(R.id.title)!!.performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag("DetailPdfFragment") == null }
        assertEquals(1, a.binding.pdfView.currentPage)
    }

    /** Bookmarks shows the marked pages with their text (delete removes one); thumbnails mark the current page; a tap opens it. */
    @Test
    fun detailBookmarksAndThumbnailsOpenTheirPage() {
        val a = open { putExtra("path", pdf("doc.pdf").path) }
        val id = a.viewModel.pdfId!!
        // Two bookmarks, on pages 1 and 2, are inserted directly through the dao.
        runBlocking { dao.insertBookmark(Bookmark(id, 1, 1)); dao.insertBookmark(Bookmark(id, 2, 2)) }
        a.goToPage(2)
        // Page 2 is bookmarked, so hasBookmark turns true once the reader sits on it.
        waitFor { a.viewModel.recentPdf?.currentPage == 2 && a.viewModel.hasBookmark }
        a.binding.moreBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bookmark_btn)!!.performClick()
        val bookmarks = detail(a).list(R.id.bookmarks)
        val rows = bookmarks.titles("Page 1", "Page 2")
        // Each bookmark row shows the text of its page; page 1 holds Hello World.
        assertTrue(rows[0].findViewById<TextView>(R.id.subtitle)!!.text.startsWith("Hello World"))
        rows[0].findViewById<View>(R.id.delete_btn)!!.performClick()
        bookmarks.titles("Page 2")
        assertEquals(listOf(2), runBlocking { dao.observeBookmarks(id).first() }.map { it.page })
        a.goToPage(1)
        waitFor { a.viewModel.recentPdf?.currentPage == 1 }
        // The test moves to page 1 first, so the tap on the Page 2 bookmark is seen to move the
        // reader.
        bookmarks.rows(1)[0].performClick()
        waitFor { a.supportFragmentManager.findFragmentByTag("DetailPdfFragment") == null && a.viewModel.recentPdf?.currentPage == 2 }

        a.binding.moreBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.thumb_btn)!!.performClick()
        val thumbs = detail(a).list(R.id.thumbnails).rows(2)
        assertEquals(listOf("1", "2"), thumbs.texts(R.id.page))
        // Only the thumbnail of the current page, 2, is selected.
        assertEquals(listOf(false, true), thumbs.map { it.findViewById<View>(R.id.thumb_item)!!.isSelected })
        thumbs[0].findViewById<View>(R.id.thumb_item)!!.performClick()
        // The first thumbnail opens the first page, index 0.
        waitFor { a.supportFragmentManager.findFragmentByTag("DetailPdfFragment") == null && a.binding.pdfView.currentPage == 0 }
    }

    /** Off the reader (the Home Bookmarks tab), a thumbnail tap starts the reader at that page. */
    @Test
    fun detailOffTheReaderStartsTheReaderAtThePage() {
        val file = pdf("doc.pdf")
        runBlocking { dao.insertRecent(RecentPdf(5, file.path, "doc", null, 0, 1, 2, 1000, null)) }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Hosted outside the reader, the fragment gets its arguments by hand; tab 2 leads to the
        // thumbnail list used below.
        val fragment = DetailPdfFragment().apply { arguments = bundleOf("pdfId" to 5L, "password" to null, "tab" to 2) }
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fragment.list(R.id.thumbnails).rows(2)[1].findViewById<View>(R.id.thumb_item)!!.performClick()
        // Outside the reader a tap starts a new reader instead, passing the recent id and the
        // one-based page.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(5L, started.getLongExtra("id", 0))
        assertEquals(2, started.getIntExtra("page", 0))
        val a = Robolectric.buildActivity(PdfViewActivity::class.java, started).setup().also { readers += it }.get()
        // The page extra of 2 opens the reader at index 1.
        waitFor { !a.binding.pdfView.E && a.binding.pdfView.currentPage == 1 }
    }
}
