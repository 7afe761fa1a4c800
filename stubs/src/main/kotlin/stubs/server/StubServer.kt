// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// The server itself: the list of API areas, the HTTP listener on 127.0.0.1, the bearer-token
// check, the request log, and `main` (one command starts it on a loopback port).
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One API area of the server (one source file each): it adds its routes, and keeps its data in
 * `core.data(...)` so that each server instance has its own.
 */
fun interface Area {
    fun install(routes: Routes, core: Core)
}

/** Every area the server serves. Adding an area: one file with an `object XArea : Area`, and one line here. */
val AREAS: List<Area> = listOf(
    CoreArea,
    AuthArea,
    UserArea,
    BrandCoreArea,
    AuditArea,
    DriverArea,
    LogistArea,
    NotificationsArea,
    PushArea,
    WalletArea,
    SupportArea,
    ChatArea,
    ProductionArea,
    BatchArea,
    ShiftArea,
    TeamArea,
    CoordinatorArea,
    ObjectsArea,
    MessengerArea,
    CuratorArea,
    ToolsArea,
    TasksArea,
    ReportArea,
)

/**
 * The stand-in server. In a test:
 * ```
 * val server = StubServer().apply { start() }   // port 0: a free loopback port
 * val baseUrl = server.baseUrl                   // "http://127.0.0.1:PORT/"
 * ...
 * server.stop()
 * ```
 */
class StubServer @JvmOverloads constructor(
    private val requestedPort: Int = 0,
    val core: Core = Core(),
    areas: List<Area> = AREAS,
) : AutoCloseable {
    val routes = Routes()
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    private var front: WebSocketFront? = null

    init {
        areas.forEach { it.install(routes, core) }
    }

    /** The bound port (after [start]). */
    var port: Int = 0
        private set

    /** "http://127.0.0.1:PORT/", the app's base URL for runs and tests (after [start]). */
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** Binds 127.0.0.1 only and starts serving; returns the bound port. */
    fun start(): Int {
        check(server == null) { "already started" }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        val ex = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
        s.executor = ex
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        executor = ex
        front = WebSocketFront(requestedPort, s.address.port, core) // the port's listener: WebSockets, and HTTP passed on to s
        port = front!!.port
        core.baseUrl = baseUrl
        return port
    }

    fun stop() {
        front?.close()
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
    }

    override fun close() = stop()

    private fun handle(exchange: HttpExchange) {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.path.trim('/')
        val headers = exchange.requestHeaders.entries
            .associate { (k, v) -> k.lowercase() to (v.firstOrNull() ?: "") }
        val deviceId = headers["x-device-id"]?.takeIf { it.isNotBlank() }
        var userId: String? = null
        val reply: Reply = try {
            val body = exchange.requestBody.use { it.readBytes() }
            synchronized(core) {
                if (deviceId != null) core.deviceIds += deviceId
                val (route, params) = routes.find(method, path)
                    ?: throw HttpError(404, "Not Found")
                val token = headers["authorization"]?.let { bearer(it) }
                var user: Account? = null
                if (route.access != Access.NONE && token != null) {
                    user = core.tokens.check(token)?.let { core.accounts.byId(it) }
                }
                if (route.access == Access.REQUIRED && user == null) {
                    throw HttpError(401, if (token == null) "Not authenticated" else "Invalid or expired token")
                }
                userId = user?.id
                route.handler(Call(method, path, params, parseQuery(exchange.requestURI.rawQuery), headers, body, token, user))
            }
        } catch (e: HttpError) {
            Reply.error(e.status, e.message ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
            Reply.error(500, "${e.javaClass.simpleName}: ${e.message}")
        }
        synchronized(core) {
            core.requests += Core.Logged(method, "/$path", reply.status, deviceId, userId)
        }
        if (core.log) println("[stub-server] $method /$path -> ${reply.status}" +
            (deviceId?.let { " device=$it" } ?: "") + (userId?.let { " user=$it" } ?: ""))
        try {
            exchange.responseHeaders.add("Content-Type", reply.contentType)
            if (reply.status == 401) exchange.responseHeaders.add("WWW-Authenticate", "Bearer")
            reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
            val noBody = reply.body.isEmpty() || reply.status == 204 || method == "HEAD"
            exchange.sendResponseHeaders(reply.status, if (noBody) -1 else reply.body.size.toLong())
            if (!noBody) exchange.responseBody.use { it.write(reply.body) }
        } finally {
            exchange.close()
        }
    }

    companion object {
        fun bearer(header: String): String? {
            val h = header.trim()
            if (!h.startsWith("Bearer ", ignoreCase = true)) return null
            return h.substring(7).trim().takeIf { it.isNotEmpty() }
        }

        fun parseQuery(raw: String?): Map<String, String> {
            if (raw.isNullOrEmpty()) return emptyMap()
            return raw.split('&').filter { it.isNotEmpty() }.associate {
                val k = it.substringBefore('=')
                val v = if ('=' in it) it.substringAfter('=') else ""
                URLDecoder.decode(k, Charsets.UTF_8) to URLDecoder.decode(v, Charsets.UTF_8)
            }
        }
    }
}

/** The server's own paths: a health check and the uploaded files. */
object CoreArea : Area {
    override fun install(routes: Routes, core: Core) {
        routes.get("health", Access.NONE) { Reply.json(obj("status" to "ok")) }
        routes.get("files/{name}", Access.NONE) { call ->
            val f = core.files[call.params.getValue("name")] ?: throw HttpError(404, "Файл не найден")
            Reply.bytes(f.data, f.contentType)
        }
    }
}

/** Starts the stand-in on 127.0.0.1 (port: first argument, else STUB_PORT, else 8080) and serves until stopped. */
fun main(args: Array<String>) {
    val port = args.firstOrNull()?.toIntOrNull() ?: System.getenv("STUB_PORT")?.toIntOrNull() ?: 8080
    val server = StubServer(port)
    server.start()
    Runtime.getRuntime().addShutdownHook(Thread { server.stop() })
    println("[stub-server] stand-in for the app's REST server at ${server.baseUrl}")
    println("[stub-server] seeded accounts (password ${Accounts.SEED_PASSWORD}):")
    server.core.accounts.all.forEach { println("[stub-server]   ${it.phone}  ${it.username}  ${it.roles.joinToString(",")}") }
    Thread.currentThread().join()
}
