// Stand-in for the recommended-app catalogue server, whose mirrors can't be had here: it serves
// the catalogue (recommendedApp.json) and its icons from stubs/catalogue over HTTP on this machine.
// "{host}" in a served JSON file becomes the server's own address, so the icons load from it too.
package ego.emy.eyegym.stubs

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class CatalogueServer(private val root: File = File("stubs/catalogue"), port: Int = 0) {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** The address to give the app's eyegym.catalogue setting. */
    val address: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange ->
            val file = File(root, exchange.requestURI.path.removePrefix("/")).canonicalFile
            val body = when {
                !file.isFile || !file.path.startsWith(root.canonicalPath) -> null
                file.extension == "json" -> file.readText().replace("{host}", address).toByteArray()
                else -> file.readBytes()
            }
            exchange.responseHeaders.add("Content-Type", if (file.extension == "json") "application/json" else "image/png")
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
            body?.let { exchange.responseBody.write(it) }
            exchange.close()
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}
