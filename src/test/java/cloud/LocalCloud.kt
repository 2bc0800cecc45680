package cloud

import cloudserver.CloudServer
import java.io.File
import java.net.URL

/** Starts the local cloud server for a test and points the app at it. */
object LocalCloud {
    /** The app's Retrofit services keep the first base URL for the whole run, so a later server reuses its port. */
    fun start(root: File): CloudServer {
        val server = CloudServer.start(root, System.getProperty("cloud.server")?.let { URL(it).port } ?: 0)
        System.setProperty("cloud.server", server.url())
        return server
    }
}
