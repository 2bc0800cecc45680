/*
 * Robolectric tests of the home screen's pages: Recent, Bookmark, Tags, Device and the add-tag
 * screen. Most tests host one fragment in a bare AppCompatActivity whose content view holds a
 * recording NavController, so navigation lands in destinations as destination name and argument
 * pairs that the tests assert on. Each test seeds the app's Room DAO or tag manager first, hosts
 * the fragment, waits for a list's item count, then lays the list out at 1080 by 1920 to read or
 * click its rows. One test builds MainActivity instead, to reach Home's tabs.
 */
package com.example.pdf.viewer.screen.home

import android.app.AppOpsManager
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import app.pdf.data.Bookmark
import app.pdf.data.RecentPdf
import app.pdf.db.Tag
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.MainActivity
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.screen.home.bookmark.BookmarkFragment
import com.example.pdf.viewer.screen.home.device.AllFileFragment
import com.example.pdf.viewer.screen.home.recent.RecentFragment
import com.example.pdf.viewer.screen.home.tag.PdfTagFragment
import com.example.pdf.viewer.screen.home.tag.addtag.AddTagFragment
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.junit.Before
import app.dialog2.ConfirmDialog
import com.example.pdf.viewer.screen.dialog.MoreBottomSheet
import com.example.pdf.viewer.screen.settings.SettingDialog
import java.io.File
import waits.waitFor
import screens.recordingNavController

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class HomeJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val dao get() = app.database.pdfReaderDao
    /**
     * Filled through every host call's NavController and kept across hosts within one test, which
     * is why the device test clears it before hosting again.
     */
    private val destinations = mutableListOf<Pair<String, Bundle?>>()

    @Before
    fun sharedStorage() {
        ShadowEnvironment.addExternalDir("sdcard") // the home screen's Device page checks it
    }

    private fun host(fragment: Fragment): AppCompatActivity {
        // A plain activity with no navigation graph of its own, so the fragment's navigation
        // reaches only the recording controller.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val nav = recordingNavController(activity, destinations)
        // Set on the content view, whose descendants find it through Navigation's lookup up the
        // view parents, so the hosted fragment navigates into destinations.
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, nav)
        // commitNow attaches the fragment and creates its view before host returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { true }
        return activity
    }


    private fun pdf(name: String): File = TestPdfs.write(File(app.filesDir, name))

    /**
     * Only the id, path, name and time vary; a larger time counts as more recent, so 2000 lists
     * before 1000.
     */
    private fun recent(id: Long, file: File, time: Long) =
        RecentPdf(id, file.path, file.name, null, 0, 0, 2, time, null)

    /**
     * An exact measure and layout at 1080 by 1920 make the list bind its visible rows as children.
     */
    private fun RecyclerView.layout() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    private fun RecyclerView.texts(id: Int): List<String> {
        layout()
        // Rows without that view id, such as headers, are skipped.
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /** Hosts the home screen and returns its Recent page's list once the page is up. */
    private fun home(): Pair<HomeFragment, RecyclerView> {
        val fragment = HomeFragment()
        host(fragment)
        var list: RecyclerView? = null
        waitFor {
            // RecentFragment is a child fragment of HomeFragment, so the lookup is repeated on
            // each wait until its view and list exist.
            list = fragment.childFragmentManager.fragments.filterIsInstance<RecentFragment>().firstOrNull()
                ?.view?.findViewById(R.id.recycler_recent)
            // The wait ends only at two rows, so home() suits only tests that stored two Recent
            // entries.
            list?.adapter?.itemCount == 2
        }
        return fragment to list!!
    }

    private fun HomeFragment.click(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        waitFor { true }
    }

    /** Picks a row of the home screen's "more" sheet. */
    private fun HomeFragment.more(row: Int) {
        // The sheet is a dialog, reached as the latest one after more_btn is clicked.
        click(R.id.more_btn)
        (ShadowDialog.getLatestDialog() as MoreBottomSheet).findViewById<View>(row)!!.performClick()
        waitFor { true }
    }

    /** Recent lists opened PDFs newest first, switches to a grid and opens a tapped one in the reader. */
    @Test
    fun recentListsNewestFirstSwitchesToGridAndOpensTappedFile() {
        runBlocking {
            dao.insertRecent(recent(1, pdf("old.pdf"), 1000))
            dao.insertRecent(recent(2, pdf("new.pdf"), 2000))
        }
        val (home, list) = home()
        // Names show without the .pdf extension, newest first.
        assertEquals(listOf("new", "old"), list.texts(R.id.name))

        home.more(R.id.grid)
        waitFor { list.layoutManager is GridLayoutManager && list.adapter!!.itemCount == 2 }

        list.layout()
        // Row 0 is the newest entry, id 2; tapping its thumbnail starts the reader with that id.
        list.getChildAt(0).findViewById<View>(R.id.thumbnail)!!.performClick()
        val started = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, started.component!!.className)
        assertEquals(2L, started.getLongExtra("id", -1))
    }

    /** Select mode from the "more" sheet; select all, then clear after confirming, removes them from Recent. */
    @Test
    fun selectModeSelectsAllAndRemovesThemFromRecent() {
        runBlocking {
            dao.insertRecent(recent(1, pdf("a.pdf"), 1000))
            dao.insertRecent(recent(2, pdf("b.pdf"), 2000))
        }
        val (home, list) = home()
        // Select mode, entered from the sheet, shows select_all_btn.
        home.more(R.id.select)
        val selectAll = home.requireView().findViewById<View>(R.id.select_all_btn)!!
        assertEquals(View.VISIBLE, selectAll.visibility)

        home.click(R.id.select_all_btn)
        val selected = home.requireView().findViewById<TextView>(R.id.selected_txt)!!
        // The count text is the app's format string filled with 2, one for each Recent entry.
        waitFor { selected.text.toString() == String.format(app.getString(R.string.home_number_item_selected_format), 2) }
        // Clearing asks first; only the dialog's ok removes the entries from the list and the DAO.
        home.click(R.id.clear_btn)
        (ShadowDialog.getLatestDialog() as ConfirmDialog).binding.ok.performClick()
        waitFor { list.adapter!!.itemCount == 0 }
        assertEquals(0, runBlocking { dao.getRecentList() }.size)
        // The files stay on the device, and the emptied list leaves select mode.
        assertTrue(File(app.filesDir, "a.pdf").exists())
        waitFor { selectAll.visibility != View.VISIBLE }
    }

    /** The settings button opens the settings sheet, whose "recently deleted" opens the trash screen. */
    @Test
    fun settingsSheetFromHomeOpensTrash() {
        val home = HomeFragment()
        host(home)
        home.click(R.id.setting_btn)
        (ShadowDialog.getLatestDialog() as SettingDialog).findViewById<View>(R.id.recently_delete_btn)!!.performClick()
        // The settings sheet navigates by destination name; the last one recorded must be the
        // trash screen's.
        assertEquals("pdfDeletedFragment", destinations.last().first)
    }

    /** Bookmarks lists bookmarked PDFs with their pages and opens the detail screen's bookmarks tab. */
    @Test
    fun bookmarksListPagesAndOpenTheDetailBookmarksTab() {
        runBlocking {
            dao.insertRecent(recent(1, pdf("plain.pdf"), 1000))
            dao.insertRecent(recent(2, pdf("marked.pdf"), 2000))
            // Both bookmarks are on PDF 2, so plain.pdf stays out of the list and marked.pdf shows
            // both pages.
            dao.insertBookmark(Bookmark(2, 3, 500))
            dao.insertBookmark(Bookmark(2, 1, 600))
        }
        val fragment = BookmarkFragment()
        host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)!!
        waitFor { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("marked"), list.texts(R.id.title))
        // The description is the bookmark_page string followed by the pages joined with a middle
        // dot: 1·3.
        assertEquals(app.getString(R.string.bookmark_page) + "1·3", list.texts(R.id.description).single())

        list.getChildAt(0).performClick()
        waitFor { destinations.isNotEmpty() }
        val (name, args) = destinations.last()
        assertEquals("detailPdfFragment", name)
        assertEquals(2L, args!!.getLong("pdfId"))
        // The arguments name the PDF's id and tab 1, the bookmarks tab.
        assertEquals(1, args.getInt("tab"))
    }

    /** Tags lists each tag as a header followed by its files. */
    @Test
    fun tagsListEachTagWithItsFiles() {
        val a = pdf("a.pdf")
        val b = pdf("b.pdf")
        runBlocking {
            val tags = app.tagManager
            // insertTag returns the new tag's id, which addTagToPdf then takes.
            val work = tags.dao.insertTag(Tag(0, "Work"))
            val home = tags.dao.insertTag(Tag(0, "Home"))
            tags.addTagToPdf(a.path, work)
            tags.addTagToPdf(b.path, work)
            tags.addTagToPdf(b.path, home)
        }
        val fragment = PdfTagFragment()
        host(fragment)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_tag)!!
        // Five rows: two tag headers, Work's a and b, and Home's b.
        waitFor { list.adapter!!.itemCount == 5 }
        list.layout()
        val rows = (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            // Header rows have type_txt and are marked with #; other rows become their name plus
            // their tag text, such as b Work | Home.
            row.findViewById<TextView>(R.id.type_txt)?.text?.toString()?.let { "#$it" }
                ?: (row.findViewById<TextView>(R.id.name)!!.text.toString() + " " + row.findViewById<TextView>(R.id.tags)!!.text)
        }
        assertEquals(setOf("#Work", "#Home"), rows.filter { it.startsWith("#") }.toSet())
        val work = rows.indexOf("#Work")
        // The two rows after #Work are its files; b's tag text may list its tags in either order,
        // so Home | Work is rewritten as Work | Home before comparing.
        assertEquals(setOf("a Work", "b Work | Home"), rows.subList(work + 1, work + 3).map { it.replace("Home | Work", "Work | Home") }.toSet())
    }

    /** After Home's more → Grid, the Bookmark and Category pages of MainActivity's Home open with their rows. */
    @Test
    fun bookmarkAndCategoryPagesOpenAfterAViewModeSwitch() {
        val file = pdf("marked.pdf")
        runBlocking {
            dao.insertRecent(recent(1, file, 1000))
            dao.insertBookmark(Bookmark(1, 2, 500))
            app.tagManager.addTagToPdf(file.path, app.tagManager.dao.insertTag(Tag(0, "Work")))
        }
        // The full MainActivity here, so Home is found through the nav host's primary fragment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var home: HomeFragment? = null
        waitFor {
            home = main.supportFragmentManager.findFragmentById(R.id.main_graph)?.childFragmentManager
                ?.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
            home?.view != null
        }
        // Switches the view mode before the other pages open; those pages must still show their
        // rows.
        home!!.more(R.id.grid)
        val tabs = home!!.requireView().findViewById<TabLayout>(R.id.tab_layout)!!
        // Selects the tab at index, then waits until that page's fragment has a list with the
        // expected row count.
        fun <T : Fragment> page(index: Int, type: Class<T>, listId: Int, rows: Int): RecyclerView {
            tabs.getTabAt(index)!!.select()
            var list: RecyclerView? = null
            waitFor {
                list = home!!.childFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.view?.findViewById(listId)
                list?.adapter?.itemCount == rows
            }
            return list!!
        }
        assertEquals(listOf("marked"), page(2, BookmarkFragment::class.java, R.id.recyclerView, 1).texts(R.id.title))
        // Two rows on the Category page, the Work header and marked.pdf, laid out in a grid after
        // the switch.
        val category = page(3, PdfTagFragment::class.java, R.id.rv_tag, 2)
        assertTrue(category.layoutManager is GridLayoutManager)
        // Header text comes first, then the file name.
        assertEquals(listOf("Work", "marked"), category.texts(R.id.type_txt) + category.texts(R.id.name))
    }

    /** A Device row opens the reader and its "more" opens the file sheet for that file; so does a Tags row's. */
    @Test
    fun deviceAndTagRowsOpenTheFileSheet() {
        // Marks all-files access as allowed for the app before the Device page lists shared
        // storage.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        // A PDF in external storage, tagged Work so that it also shows under Tags.
        val file = TestPdfs.write(File(Environment.getExternalStorageDirectory(), "report.pdf"))
        runBlocking { app.tagManager.addTagToPdf(file.path, app.tagManager.dao.insertTag(Tag(0, "Work"))) }
        // Clicks in the first row that has a more button, skipping headers: the row itself for
        // null, otherwise the view with that id inside it.
        fun RecyclerView.clickRow(id: Int?) {
            layout()
            val row = (0 until childCount).map { getChildAt(it) }.first { it.findViewById<View>(R.id.more_btn) != null }
            (if (id == null) row else row.findViewById(id)!!).performClick()
        }

        val device = AllFileFragment()
        val activity = host(device)
        val files = device.requireView().findViewById<RecyclerView>(R.id.rv_files)!!
        waitFor { files.adapter!!.itemCount == 1 }
        files.clickRow(null)
        // A row tap starts the reader with the file's path under path.
        assertEquals(file.path, shadowOf(activity).nextStartedActivity.getStringExtra("path"))
        files.clickRow(R.id.more_btn)
        // More navigates to the file sheet with the same path.
        assertEquals("fileShareFragment" to file.path, destinations.last().let { it.first to it.second!!.getString("path") })

        destinations.clear()
        val tags = PdfTagFragment()
        host(tags)
        val rows = tags.requireView().findViewById<RecyclerView>(R.id.rv_tag)!!
        // Two rows: the Work header and report.pdf.
        waitFor { rows.adapter!!.itemCount == 2 }
        rows.clickRow(R.id.more_btn)
        assertEquals("fileShareFragment" to file.path, destinations.last().let { it.first to it.second!!.getString("path") })
    }

    /** The add-tag screen creates a tag for the file, refuses an empty or repeated name, and deletes a tag. */
    @Test
    fun addTagCreatesTicksRefusesDuplicatesAndDeletes() {
        val file = pdf("doc.pdf")
        val fragment = AddTagFragment().apply { arguments = Bundle().apply { putString("path", file.path) } }
        host(fragment)
        val view = fragment.requireView()
        val edit = view.findViewById<EditText>(R.id.edt)!!
        val all = view.findViewById<RecyclerView>(R.id.rv_all_tag)!!
        val fileTags = view.findViewById<RecyclerView>(R.id.rv_file_tag)!!
        fun type(name: String) {
            edit.setText(name)
            edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }

        // Whitespace alone counts as an empty name and is refused with a toast.
        type("  ")
        assertEquals(app.getString(R.string.tag_name_empty), ShadowToast.getTextOfLatestToast())
        type("Work")
        // A new tag joins both the list of all tags and the file's own tags.
        waitFor { all.adapter!!.itemCount == 1 && fileTags.adapter!!.itemCount == 1 }
        all.layout()
        // The tick marks the tag as set on this file.
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById<View>(R.id.tick)!!.visibility)
        assertEquals(listOf("Work"), fileTags.texts(R.id.tag_name))

        type("Work")
        assertEquals(app.getString(R.string.tag_already_exists), ShadowToast.getTextOfLatestToast())
        // Counts only after a wait, so a duplicate added late would still be caught.
        waitFor { true }
        assertEquals(1, all.adapter!!.itemCount)

        all.layout()
        // Deleting the tag removes it from both lists.
        all.getChildAt(0).findViewById<View>(R.id.delete_btn)!!.performClick()
        waitFor { all.adapter!!.itemCount == 0 && fileTags.adapter!!.itemCount == 0 }
    }
}
