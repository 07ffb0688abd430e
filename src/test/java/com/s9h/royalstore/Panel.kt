package com.s9h.royalstore

import android.os.Looper
import com.PanelUrl
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.robolectric.Shadows.shadowOf

/**
 * Serves stubs/panel on a free port of this machine and points the app at it. The panel's own
 * address in apps and ads becomes this server's; overrides replace whole files.
 */
object Panel {
    private val overrides = HashMap<String, String>()
    /**
     * Port 0 picks a free port, and a backlog of 0 takes the system default.
     */
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val name = exchange.requestURI.path.removePrefix("/")
            val file = File("stubs/panel", name)
            val body = overrides[name]?.toByteArray()
                ?: if (!file.isFile) null
                else if (name == "apps" || name == "ads") file.readText().replace("http://127.0.0.1:8080/", url).toByteArray()
                else file.readBytes()
            // A length of -1 means the 404 is sent with no body.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
        start()
    }
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun serve(vararg files: Pair<String, String>) {
        // Overrides last until the next serve, which clears them first.
        overrides.clear()
        overrides.putAll(files)
        PanelUrl._panelURL = url
    }
}

/** Runs the main looper until the condition holds, for up to ten seconds. */
fun waitFor(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // Runs the work posted to the main thread, such as callbacks from background requests.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}
