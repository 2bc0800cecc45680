package screens

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import com.spdfreader.pdfviewer.R

/**
 * A NavController on the app's own graph (res/xml/main_graph) that opens no screen: each fragment
 * or dialog destination it goes to is added to [destinations] by its resource name, with its arguments.
 */
fun recordingNavController(context: Context, destinations: MutableList<Pair<String, Bundle?>>) = NavController(context).apply {
    navigatorProvider.addNavigator("fragment", Screens(context, destinations))
    navigatorProvider.addNavigator("dialog", Screens(context, destinations))
    setGraph(R.xml.main_graph)
}

@Navigator.Name("fragment")
private class Screens(val context: Context, val destinations: MutableList<Pair<String, Bundle?>>) : Navigator<NavDestination>() {
    override fun createDestination() = NavDestination(this)
    override fun navigate(d: NavDestination, args: Bundle?, o: NavOptions?, e: Navigator.Extras?): NavDestination {
        destinations += context.resources.getResourceEntryName(d.id) to args
        return d
    }
    override fun popBackStack() = true
}
