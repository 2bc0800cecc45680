package browse

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.nav.directions.LocalFileDirections
import com.example.pdf.viewer.screen.cloud.search.CloudSearchFragmentArgs
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragmentArgs
import com.example.pdf.viewer.screen.local.search.LocalSearchFragmentArgs
import com.spdfreader.pdfviewer.R
import nav.CloudSearchAction
import nav.SearchAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowseRoutesTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    private val graph: NavGraph = NavigatorProvider().let { provider ->
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        NavInflater(activity, provider).inflate(R.xml.main_graph)
    }

    private fun follow(from: Int, directions: NavDirections, to: Int) = directions.arguments.also {
        assertEquals(to, graph.findNode(from)!!.getAction(directions.actionId)!!.destinationId)
    }

    /**
     * Global search's "show more" opens local search with the query, or cloud search with the
     * account's email, its cloud and the query; the local share sheet's "go to folder" opens the
     * local browser at the file's folder.
     */
    @Test
    fun showMoreAndGoToFolderLeadWhereTheirArgumentsAreRead() {
        val local = follow(R.id.searchFragment, SearchAction("report"), R.id.localSearchFragment)
        assertEquals("report", LocalSearchFragmentArgs.fromBundle(local).search)

        val cloud = follow(R.id.searchFragment, CloudSearchAction("a@b.c", "DROPBOX", "report"), R.id.cloudSearchFragment)
        assertEquals(CloudSearchFragmentArgs("a@b.c", "DROPBOX", "report"), CloudSearchFragmentArgs.fromBundle(cloud))

        val folder = follow(R.id.shareLocalFragment, LocalFileDirections("/sdcard/docs"), R.id.localBrowserFragment)
        assertEquals("/sdcard/docs", LocalBrowserFragmentArgs.fromBundle(folder).path)
    }
}
