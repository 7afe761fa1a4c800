// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// What every area shares, for one server instance: accounts, tokens, the SMS log, the log of
// requests (with the X-Device-Id each carried), stored files, each area's own data, and the
// sign-in reply.
package stubs.server

import kotlinx.serialization.json.JsonObject
import java.security.SecureRandom
import java.util.UUID
import kotlin.reflect.KClass

class Core(
    /** When set, every SMS code is this one (handy in tests); otherwise codes are random 6 digits. */
    var fixedSmsCode: String? = null,
    /** Print the SMS codes and requests to stdout. */
    var log: Boolean = true,
) {
    val accounts: Accounts = Accounts.seeded()
    val tokens = Tokens()

    /** Runs [block] under the lock the server handles requests with (a test reading state while the app runs). */
    fun <T> read(block: Core.() -> T): T = synchronized(this) { block() }

    // ---- SMS ----

    class Sms(val phone: String, val code: String, val purpose: String, val at: Long = System.currentTimeMillis())

    val smsLog = ArrayList<Sms>()
    private val random = SecureRandom()

    /** "Sends" a code: prints it to the log and keeps it for [lastSmsCode]. */
    fun sendSms(phone: String, purpose: String): String {
        val code = fixedSmsCode ?: "%06d".format(random.nextInt(1_000_000))
        smsLog += Sms(phone, code, purpose)
        println("[stub-server] SMS to $phone ($purpose): code $code")
        return code
    }

    /** The newest code sent to [phone] (any spelling) for [purpose], or null. */
    fun lastSmsCode(phone: String, purpose: String? = null): String? {
        val digits = Accounts.normalizePhone(phone)
        return smsLog.lastOrNull { Accounts.normalizePhone(it.phone) == digits && (purpose == null || it.purpose == purpose) }?.code
    }

    // ---- request log ----

    class Logged(val method: String, val path: String, val status: Int, val deviceId: String?, val userId: String?)

    val requests = ArrayList<Logged>()

    /** Every X-Device-Id seen, in order of first sight. */
    val deviceIds = LinkedHashSet<String>()

    /** The X-Device-Id of the last request that carried one. */
    val lastDeviceId: String? get() = requests.lastOrNull { it.deviceId != null }?.deviceId

    // ---- files ----

    class StoredFile(val name: String, val contentType: String, val data: ByteArray, val ownerId: String?)

    val files = LinkedHashMap<String, StoredFile>()

    /** Keeps an uploaded file and returns the path it is served at ("files/NAME", relative to the base URL). */
    fun storeFile(data: ByteArray, contentType: String?, originalName: String?, ownerId: String?): String {
        val ext = originalName?.substringAfterLast('.', "")?.takeIf { it.isNotEmpty() && it.length <= 5 }
            ?: when {
                contentType?.contains("png") == true -> "png"
                contentType?.contains("jpeg") == true || contentType?.contains("jpg") == true -> "jpg"
                contentType?.contains("pdf") == true -> "pdf"
                else -> "bin"
            }
        val name = UUID.randomUUID().toString() + "." + ext
        files[name] = StoredFile(name, contentType ?: "application/octet-stream", data, ownerId)
        return "files/$name"
    }

    /** Base URL of the running server ("http://127.0.0.1:PORT/"), set on start. */
    var baseUrl: String = ""

    // ---- each area's own data ----

    val areaData = HashMap<KClass<*>, Any>()

    /** The data object of type [T] for this server, made by [init] on first use (areas keep their tables here). */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> data(type: KClass<T>, init: () -> T): T = areaData.getOrPut(type) { init() } as T

    /** For tests: the data object of type [T] an area made, or null if that area never ran. */
    inline fun <reified T : Any> dataOf(): T? = areaData[T::class] as T?

    // ---- sign-in ----

    /** The reply to every sign-in (login, OTP, Yandex, refresh, register): LoginResponse plus the refresh token. */
    fun sessionJson(
        account: Account,
        extra: Map<String, Any?> = emptyMap(),
        pair: Tokens.Pair = tokens.issue(account.id),
    ): JsonObject {
        return obj(
            "token" to pair.accessToken,
            "accessToken" to pair.accessToken,
            "refreshToken" to pair.refreshToken,
            "tokenType" to "bearer",
            "expiresIn" to pair.expiresIn,
            "user" to account.toJson(),
            "isFactoryOwner" to (account.factoryId != null),
            "factoryId" to account.factoryId,
            *extra.toList().toTypedArray(),
        )
    }
}

/**
 * A simple in-memory table for areas that "store what is posted and return it": each row is the
 * posted JSON object plus an id, createdAt and ownerId.
 */
class Table(private val prefix: String = "") {
    val rows = LinkedHashMap<String, JsonObject>()
    private var next = 1

    fun newId(): String = prefix + (next++)

    fun insert(fields: JsonObject, ownerId: String? = null, id: String = newId()): JsonObject {
        val row = JsonObject(fields + obj("id" to id, "createdAt" to nowIso(), "ownerId" to ownerId))
        rows[id] = row
        return row
    }

    operator fun get(id: String): JsonObject? = rows[id]

    fun update(id: String, patch: JsonObject): JsonObject? {
        val row = rows[id] ?: return null
        val updated = row.merged(JsonObject(patch - "id"))
        rows[id] = updated
        return updated
    }

    fun remove(id: String): JsonObject? = rows.remove(id)

    val all: List<JsonObject> get() = rows.values.toList()
}
