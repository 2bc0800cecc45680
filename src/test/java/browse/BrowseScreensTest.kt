package browse

import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.activities.PdfViewActivity
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragment
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragmentArgs
import com.example.pdf.viewer.screen.local.search.LocalSearchFragment
import com.example.pdf.viewer.screen.local.search.LocalSearchFragmentArgs
import com.spdfreader.pdfviewer.R
import d5.TestPdfs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/** The browse and search screens as the app hosts them, on files the test makes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BrowseScreensTest {
    private val app get() = RuntimeEnvironment.getApplication() as BaseApplication
    private val root: File = Environment.getExternalStorageDirectory()
    private val destinations = mutableListOf<Pair<String, Bundle?>>()

    /** Records where the screens navigate; the graph is the app's own (res/xml/main_graph). */
    @Navigator.Name("fragment")
    private inner class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
        override fun navigate(d: NavDestination, args: Bundle?, o: NavOptions?, e: Navigator.Extras?): NavDestination {
            destinations += app.resources.getResourceEntryName(d.id) to args
            return d
        }
        override fun popBackStack() = true
    }

    private fun host(fragment: Fragment, args: Bundle? = null): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val nav = NavController(activity).apply {
            navigatorProvider.addNavigator("fragment", Screens())
            navigatorProvider.addNavigator("dialog", Screens())
            setGraph(R.xml.main_graph)
        }
        Navigation.setViewNavController(activity.findViewById<View>(android.R.id.content)!!, nav)
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitFor { true }
        return activity
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", done())
    }

    private fun pdf(dir: File, name: String, modified: Long = 1_000_000L) =
        TestPdfs.write(File(dir.apply { mkdirs() }, name)).apply { setLastModified(modified) }

    private fun RecyclerView.rows(): List<View> {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return (0 until childCount).map { getChildAt(it) }
    }

    private fun RecyclerView.texts(id: Int) = rows().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }

    private fun <T : View> Fragment.v(id: Int): T = requireView().findViewById<T>(id)!!

    /**
     * The local browser lists a folder under its ".." row, switches between list and grid, goes up
     * with ".." and opens a tapped PDF in the reader.
     */
    @Test
    fun localBrowserSwitchesListAndGridAndOpensAPdf() {
        val docs = File(root, "docs")
        pdf(docs, "a.pdf")
        pdf(File(docs, "sub"), "b.pdf")
        val fragment = LocalBrowserFragment()
        val activity = host(fragment, LocalBrowserFragmentArgs(docs.path).toBundle())
        val list = fragment.v<RecyclerView>(R.id.rv_files)
        waitFor { list.adapter?.itemCount == 3 }
        assertEquals(listOf(app.getString(R.string.dots), "sub", "a.pdf"), list.texts(R.id.name_txt))

        fragment.v<View>(R.id.view_type_grid_btn).performClick()
        waitFor { list.layoutManager is GridLayoutManager && list.adapter?.itemCount == 3 }
        fragment.v<View>(R.id.view_type_list_btn).performClick()
        waitFor { list.layoutManager !is GridLayoutManager && list.adapter?.itemCount == 3 }

        list.rows()[1].performClick()
        waitFor { list.adapter?.itemCount == 2 }
        assertEquals("b.pdf", list.texts(R.id.name_txt)[1])
        list.rows()[0].performClick()
        waitFor { list.adapter?.itemCount == 3 }

        list.rows()[2].performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, started.component!!.className)
        assertEquals(File(docs, "a.pdf").path, started.getStringExtra("path"))
    }

    private fun submit(fragment: Fragment, text: String) {
        val edit = fragment.v<EditText>(R.id.edt_txt)
        edit.setText(text)
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /**
     * Local search shows the history while the query is empty and the results once one is
     * submitted; a history row's clear button drops that entry and "clear all" drops the rest.
     */
    @Test
    fun localSearchShowsHistoryForAnEmptyQueryAndClearsOneAndAll() {
        pdf(File(root, "x"), "report.pdf")
        val fragment = LocalSearchFragment()
        host(fragment, LocalSearchFragmentArgs("").toBundle())
        val history = fragment.v<RecyclerView>(R.id.rv_history)
        val results = fragment.v<RecyclerView>(R.id.rv_result)
        submit(fragment, "other")
        submit(fragment, "rep")
        waitFor { results.isShown && results.adapter?.itemCount == 2 }
        assertEquals(listOf("report.pdf"), results.texts(R.id.title))
        assertFalse(history.isShown)

        fragment.v<View>(R.id.clear_text).performClick()
        waitFor { history.isShown && history.adapter?.itemCount == 2 }
        assertFalse(results.isShown)
        assertEquals(listOf("rep", "other"), history.texts(R.id.history_txt))
        assertTrue(fragment.v<View>(R.id.clear_all).isShown)

        history.rows()[0].findViewById<View>(R.id.clear_iv)!!.performClick()
        waitFor { history.adapter?.itemCount == 1 }
        assertEquals(listOf("other"), history.texts(R.id.history_txt))
        fragment.v<View>(R.id.clear_all).performClick()
        waitFor { history.adapter?.itemCount == 0 }
        assertFalse(fragment.v<View>(R.id.clear_all).isShown)
    }
}
