// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// The routing core: routes with {params}, the request (Call) and the reply (Reply), JSON helpers,
// a small multipart reader.
package stubs.server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/** Who may call a route: NONE ignores any token, OPTIONAL reads a valid one, REQUIRED answers 401 without one. */
enum class Access { NONE, OPTIONAL, REQUIRED }

/** Thrown by a handler to answer with [status] and `{"detail": message}` (the FastAPI error shape the app reads). */
class HttpError(val status: Int, message: String) : RuntimeException(message)

class Reply(
    val status: Int,
    val body: ByteArray,
    val contentType: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap(),
) {
    companion object {
        fun json(value: Any?, status: Int = 200) = Reply(status, toJson(value).toString().toByteArray())
        fun error(status: Int, detail: String) = json(obj("detail" to detail), status)
        fun bytes(data: ByteArray, contentType: String, status: Int = 200) = Reply(status, data, contentType)
        fun empty(status: Int = 204) = Reply(status, ByteArray(0))
    }
}

/** One request as a handler sees it. [user] is set when a valid bearer token came with it. */
class Call(
    val method: String,
    val path: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val rawBody: ByteArray,
    val token: String?,
    val user: Account?,
) {
    /** Header by case-insensitive name. */
    fun header(name: String): String? = headers[name.lowercase()]
    val deviceId: String? get() = header("X-Device-Id")
    val contentType: String get() = header("Content-Type") ?: ""

    /** The body as a JSON object; an empty body is `{}`; anything else that is not an object is a 400. */
    val body: JsonObject by lazy {
        if (rawBody.isEmpty()) JsonObject(emptyMap())
        else try {
            Json.parseToJsonElement(rawBody.toString(Charsets.UTF_8)) as? JsonObject
                ?: throw HttpError(400, "Ожидался JSON-объект")
        } catch (e: HttpError) {
            throw e
        } catch (e: Exception) {
            throw HttpError(400, "Некорректный JSON: ${e.message}")
        }
    }

    /** The body when it is a JSON array (for list uploads). */
    val bodyElement: JsonElement by lazy {
        if (rawBody.isEmpty()) JsonNull else try {
            Json.parseToJsonElement(rawBody.toString(Charsets.UTF_8))
        } catch (e: Exception) {
            throw HttpError(400, "Некорректный JSON: ${e.message}")
        }
    }

    /** The signed-in user; a REQUIRED route never runs without one. */
    fun me(): Account = user ?: throw HttpError(401, "Не авторизован")

    /** First present string field among [names] (lets one handler take camelCase and snake_case). */
    fun str(vararg names: String): String? = body.str(*names)

    /** Like [str], but a missing or blank field is a 422. */
    fun need(vararg names: String): String =
        str(*names)?.takeIf { it.isNotBlank() } ?: throw HttpError(422, "Поле ${names.first()} обязательно")

    /** The parts of a multipart/form-data body. */
    val parts: List<Part> by lazy { Multipart.parse(contentType, rawBody) }
}

class Part(val name: String, val fileName: String?, val contentType: String?, val data: ByteArray) {
    val text: String get() = data.toString(Charsets.UTF_8)
}

typealias Handler = (Call) -> Reply

class Route(val method: String, val pattern: List<String>, val access: Access, val handler: Handler) {
    /** The path parameters when [segments] match, else null. */
    fun match(segments: List<String>): Map<String, String>? {
        if (segments.size != pattern.size) return null
        val params = HashMap<String, String>()
        for (i in pattern.indices) {
            val p = pattern[i]
            if (p.startsWith("{") && p.endsWith("}")) params[p.substring(1, p.length - 1)] = segments[i]
            else if (p != segments[i]) return null
        }
        return params
    }
}

/**
 * The route table. Paths are written as the app's Retrofit interfaces write them, without the
 * leading slash ("auth/login", "tasks/{taskId}"). Literal routes win over routes with parameters.
 */
class Routes {
    val all = ArrayList<Route>()

    fun add(method: String, path: String, access: Access, handler: Handler) {
        all += Route(method.uppercase(), split(path), access, handler)
    }

    fun get(path: String, access: Access = Access.REQUIRED, handler: Handler) = add("GET", path, access, handler)
    fun post(path: String, access: Access = Access.REQUIRED, handler: Handler) = add("POST", path, access, handler)
    fun put(path: String, access: Access = Access.REQUIRED, handler: Handler) = add("PUT", path, access, handler)
    fun patch(path: String, access: Access = Access.REQUIRED, handler: Handler) = add("PATCH", path, access, handler)
    fun delete(path: String, access: Access = Access.REQUIRED, handler: Handler) = add("DELETE", path, access, handler)

    /** (route, params) for the request, or null; a path known under another method gives a 405. */
    fun find(method: String, path: String): Pair<Route, Map<String, String>>? {
        val segments = split(path)
        val candidates = all.mapNotNull { r -> r.match(segments)?.let { r to it } }
            .sortedBy { (r, _) -> r.pattern.count { it.startsWith("{") } }
        if (candidates.isEmpty()) return null
        return candidates.firstOrNull { it.first.method == method }
            ?: throw HttpError(405, "Метод $method не поддерживается для /$path")
    }

    companion object {
        fun split(path: String): List<String> = path.trim('/').split('/').filter { it.isNotEmpty() }
    }
}

// ---- JSON helpers ----

/** Builds a JSON object from pairs; values go through [toJson]. */
fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(pairs.associate { it.first to toJson(it.second) })

/** Any plain Kotlin value (String, Number, Boolean, null, List, Map, JsonElement) as JSON. */
fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Enum<*> -> JsonPrimitive(value.name.lowercase())
    is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJson(it.value) })
    is Iterable<*> -> JsonArray(value.map { toJson(it) })
    is Array<*> -> JsonArray(value.map { toJson(it) })
    else -> JsonPrimitive(value.toString())
}

/** First present, non-null string among [names]; numbers and booleans come back as their text. */
fun JsonObject.str(vararg names: String): String? {
    for (n in names) {
        val e = this[n] ?: continue
        if (e is JsonPrimitive && e !is JsonNull) return e.contentOrNull
    }
    return null
}

fun JsonObject.int(vararg names: String): Int? = names.firstNotNullOfOrNull { (this[it] as? JsonPrimitive)?.intOrNull }
fun JsonObject.long(vararg names: String): Long? = names.firstNotNullOfOrNull { (this[it] as? JsonPrimitive)?.longOrNull }
fun JsonObject.double(vararg names: String): Double? = names.firstNotNullOfOrNull { (this[it] as? JsonPrimitive)?.doubleOrNull }
fun JsonObject.bool(vararg names: String): Boolean? = names.firstNotNullOfOrNull { (this[it] as? JsonPrimitive)?.booleanOrNull }
fun JsonObject.arr(vararg names: String): JsonArray? = names.firstNotNullOfOrNull { this[it] as? JsonArray }
fun JsonObject.has(name: String): Boolean = containsKey(name)

/** The strings of a JSON array (other elements are skipped). */
fun JsonArray.strings(): List<String> = mapNotNull { (it as? JsonPrimitive)?.takeIf { p -> p !is JsonNull }?.contentOrNull }

/** [base] with the fields of [patch] laid over it (null values in [patch] are kept as null). */
fun JsonObject.merged(patch: JsonObject): JsonObject = JsonObject(this + patch)

// ---- multipart/form-data ----

object Multipart {
    fun parse(contentType: String, body: ByteArray): List<Part> {
        val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1) ?: return emptyList()
        // ISO-8859-1 maps each byte to one char, so the file bytes survive the split unchanged.
        val text = String(body, Charsets.ISO_8859_1)
        val delimiter = "--$boundary"
        return text.split(delimiter).drop(1).mapNotNull { chunk ->
            if (chunk.startsWith("--")) return@mapNotNull null
            val headerEnd = chunk.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
            val headerText = chunk.substring(0, headerEnd)
            var content = chunk.substring(headerEnd + 4)
            if (content.endsWith("\r\n")) content = content.substring(0, content.length - 2)
            val headers = headerText.split("\r\n").filter { ':' in it }
                .associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val disposition = headers["content-disposition"] ?: ""
            val name = Regex("\\bname=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: ""
            val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            Part(name, fileName, headers["content-type"], content.toByteArray(Charsets.ISO_8859_1))
        }
    }
}
