/*
 * Checks navigateSafe and navigateSafeWith against a NavController built by hand. Its navigator
 * does nothing, and its graph has a home destination with action 10 to search and a search
 * destination without that action. Because action 10 lives only on home, a repeated tap finds no
 * action once the controller is on search and is ignored, and so is an unknown id.
 */
package app.binding

import android.os.Bundle
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigateSafeTest {
    private class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination("screens")
        /**
         * navigate returns the destination it was given, so the controller records it as current
         * without showing anything.
         */
        override fun navigate(d: NavDestination, args: Bundle?, o: NavOptions?, e: Navigator.Extras?) = d
        override fun popBackStack() = true
    }

    private fun controller(): NavController = NavController(RuntimeEnvironment.getApplication()).apply {
        val screens = Screens()
        navigatorProvider.addNavigator("screens", screens)
        val home = screens.createDestination().apply { id = 1; putAction(10, NavAction(2)) }
        val search = screens.createDestination().apply { id = 2 }
        // The graph uses the NavGraphNavigator taken from the controller's own provider. Start
        // destination 1 makes home current as soon as the graph is set.
        graph = NavGraph(navigatorProvider.getNavigator(androidx.navigation.NavGraphNavigator::class.java)).apply {
            id = 100; addDestinations(home, search); startDestination = 1
        }
    }

    @Test
    fun aRepeatedTapOnlyNavigatesOnceAndUnknownActionsAreIgnored() {
        val nav = controller()
        nav.navigateSafe(10)
        nav.navigateSafe(10)
        assertEquals(2, nav.currentDestination!!.id)
        // The directions form with action id 10 is also ignored, because search has no such
        // action.
        nav.navigateSafeWith(object : NavDirections {
            override fun getActionId() = 10
            override fun getArguments() = Bundle()
        })
        nav.navigateSafe(99)
        assertEquals(2, nav.currentDestination!!.id)
    }
}
