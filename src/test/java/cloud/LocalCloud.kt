package cloud

import cloudserver.CloudServer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** The local cloud server for tests: starts it, points the app at it, and reads its sign-in codes. */
object LocalCloud {
    /** The app's Retrofit services keep the first base URL for the whole run, so a later server reuses its port. */
    fun start(root: File): CloudServer {
        val server = CloudServer.start(root, System.getProperty("cloud.server")?.let { URL(it).port } ?: 0)
        System.setProperty("cloud.server", server.url())
        return server
    }

    /** The code the server's sign-in page at [path] hands to [redirect], read as the login activities do. */
    fun authorize(server: CloudServer, path: String, redirect: String): String {
        val c = URL(server.url() + path + "?redirect_uri=" + redirect).openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        val location = c.getHeaderField("Location")
        return location.substring(location.indexOf("=") + 1)
    }
}
