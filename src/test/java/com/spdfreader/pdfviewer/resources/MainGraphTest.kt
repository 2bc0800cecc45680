/*
 * Inflates the app's main navigation graph with real navigators and checks that each generated
 * directions class matches it. For each action, the test checks that the action exists on its
 * source node and leads to the expected destination. It also checks that the merged arguments read
 * back through the matching generated Args class. follow rebuilds the argument Bundle much as
 * NavController does: declared defaults first, then the directions' own arguments. Each declared
 * argument must then be present and readable as its declared NavType.
 */
package com.spdfreader.pdfviewer.resources

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavType
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.navigation.MainToAccountManagerDirections
import app.navigation.MainToDetailPdfDirections
import app.navigation2.FileShareToAccountSelect
import app.navigation2.FileShareToAddTag
import app.navigation2.FileShareToLocalBrowser
import com.example.pdf.viewer.screen.cloud.account.AccountManagerFragmentArgs
import com.example.pdf.viewer.screen.detail.DetailPdfFragmentArgs
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragmentArgs
import com.example.pdf.viewer.screen.share.ShareFragmentArgs
import com.spdfreader.pdfviewer.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sharedialog.SharePathDialogToShareFragmentDirections

@RunWith(RobolectricTestRunner::class)
class MainGraphTest {
    /**
     * The navigators below need a live activity and its fragment manager, so the activity is built
     * before the graph.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * NavInflater needs a navigator for each element kind the xml uses: nested graphs, fragments
     * and dialogs. The container id 1 given to FragmentNavigator is never used, because the test
     * only reads the graph and never navigates.
     */
    private val graph: NavGraph = NavigatorProvider().let { provider ->
        provider.addNavigator(NavGraphNavigator(provider))
        provider.addNavigator(FragmentNavigator(activity, activity.supportFragmentManager, 1))
        provider.addNavigator(DialogFragmentNavigator(activity, activity.supportFragmentManager))
        NavInflater(activity, provider).inflate(R.xml.main_graph)
    }

    /** Follows [directions] from [from] as NavController would and returns the destination's arguments. */
    private fun follow(from: Int, directions: NavDirections, to: Int): Bundle {
        // getAction also searches the enclosing graph, so a global action declared on the root is
        // found as well.
        val action = graph.findNode(from)!!.getAction(directions.actionId)
        assertNotNull("no action ${directions.javaClass.simpleName} on $from", action)
        assertEquals(to, action!!.destinationId)
        val destination = graph.findNode(to)!!
        val args = Bundle()
        // A NavType<*> cannot be handed a value, so the type is cast in order to write the default
        // into the Bundle.
        @Suppress("UNCHECKED_CAST")
        destination.arguments.forEach { (name, arg) ->
            if (arg.isDefaultValuePresent) (arg.type as NavType<Any?>).put(args, name, arg.defaultValue)
        }
        // The directions' arguments are added after the defaults, so an explicit value replaces a
        // default of the same name.
        args.putAll(directions.arguments)
        destination.arguments.forEach { (name, arg) ->
            assertTrue("$name missing", args.containsKey(name))
            // Reading back with the declared NavType fails if a value was stored as the wrong
            // type, for example an Int where a Long is declared.
            arg.type[args, name]
        }
        return args
    }

    @Test
    fun theDirectionsLeadWhereTheirArgsClassesCanReadThem() {
        assertEquals(R.id.mainFragment, graph.startDestination)
        assertEquals("com.example.pdf.viewer.screen.main.MainFragment",
            (graph.findNode(R.id.mainFragment) as FragmentNavigator.Destination).className)

        // Round trip: the values 5L, null and 1 go in through the directions, and the Args class
        // must rebuild an equal object from the Bundle.
        val detail = follow(R.id.mainFragment, MainToDetailPdfDirections(5L, null, 1), R.id.detailPdfFragment)
        assertEquals(DetailPdfFragmentArgs(5L, null, 1), DetailPdfFragmentArgs.fromBundle(detail))
        val account = follow(R.id.mainFragment, MainToAccountManagerDirections("DROPBOX"), R.id.accountManagerFragment)
        assertEquals("DROPBOX", AccountManagerFragmentArgs.fromBundle(account).cloud)

        val folder = follow(R.id.fileShareFragment, FileShareToLocalBrowser(), R.id.localBrowserFragment)
        // FileShareToLocalBrowser passes nothing, so path comes from the graph's default, which
        // here is the empty string.
        assertEquals("", LocalBrowserFragmentArgs.fromBundle(folder).path)
        // AddTagFragment is read by its raw key, path, because no Args class is used for it here.
        assertEquals("/a.pdf", follow(R.id.fileShareFragment, FileShareToAddTag("/a.pdf"), R.id.addTagFragment).getString("path"))
        // Only the action, its destination and argument presence are checked; nothing is read
        // back.
        follow(R.id.fileShareFragment, FileShareToAccountSelect("/a.pdf"), R.id.accountSelectFragment)

        val share = follow(R.id.sharePathDialog, SharePathDialogToShareFragmentDirections(9L), R.id.shareFragment)
        assertEquals(9L, ShareFragmentArgs.fromBundle(share).id)
        // shareFragment is a dialog destination, so it is shown by DialogFragmentNavigator rather
        // than FragmentNavigator.
        assertTrue(graph.findNode(R.id.shareFragment) is DialogFragmentNavigator.Destination)
    }
}
