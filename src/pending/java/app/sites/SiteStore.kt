/*
 * Keeps two kinds of state in shared untyped fields: a site list stored as JSON in
 * SharedPreferences and synced to a coordinator, and a keyset that is read from or created in
 * preferences as hex, optionally encrypted with an Android Keystore master key. The four-argument
 * constructor prepares the list role by filling state with a MutableStateFlow, output with its
 * read-only view and codec with Json, then loading any saved list. The keyset role expects
 * setSharedPrefs, optionally setMasterKeyUri, and a key template in state before build() reads the
 * stored bytes and either creates a new keyset or parses the stored one. Each method casts the
 * fields to the types it needs, so which methods work depends on how the fields were filled.
 */
package app.sites

import app.work.repository.CoordinatorRepository
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Log
import com.talvitor.work.data.remote.dto.coordinator.UpdateSiteRequest
import com.google.crypto.tink.shaded.protobuf.I_2
import com.google.crypto.tink.shaded.protobuf.k_2
import com.google.crypto.tink.shaded.protobuf.t_2
import encoding.HexCodec
import handles.KeysetContainer
import java.io.ByteArrayInputStream
import java.io.CharConversionException
import java.io.IOException
import java.io.InputStream
import java.security.GeneralSecurityException
import java.security.KeyStoreException
import java.security.ProviderException
import keysetproto.EncryptedKeysetProto
import keysetproto.KeyStatus
import keysetproto.KeysetBuilder
import keysetproto.KeysetProto
import keysets.KeyTemplateSpec
import keysets.KeysetEditor
import keysets.KeysetUtil
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import sitedata.Site

class SiteStore() {
    var name: String? = null      // keyPrefix хранилища / имя keyset
    var prefsSource: Any? = null  // SharedPreferences / Context

    var remote: Any? = null       // CoordinatorRepository / URI мастер-ключа

    suspend fun syncCoordinatorSite() {
        if (name != "coordinator") return  // только для coordinator

        // A missing repository or no active site ends the sync without error.
        val repo = remote as CoordinatorRepository? ?: return
        val site = findCoordinator() ?: return

        val response = repo.getSite()

        // The local update is sent only when getSite yields a non-null value; a failed or empty
        // fetch skips it.
        if (response.getOrNull() == null) return

        // Empty measurements and blank comments are passed as null, e.g. comments "  " becomes
        // null, while status is always passed.
        val measurements = site.measurements.takeIf { it.isNotEmpty() }
        val comments = site.comments.takeIf { it.isNotBlank() }

        val update = UpdateSiteRequest(
            measurements = measurements,
            comments = comments,
            status = site.status
        )

        (remote as CoordinatorRepository).updateSite(
            update
        )
    }

    var state: Any? = null     // MutableStateFlow<List<Site>> / шаблон ключа
    var prefsKey: Any? = null  // ключ списка в SharedPreferences / имя файла настроек
    var output: Any? = null    // StateFlow<List<Site>> / собранный keyset
    var codec: Any? = null     // Json / Aead мастер-ключа


    // suffix — суффикс ключа в SharedPreferences
    // keyPrefix — префикс ключа, ключ списка: keyPrefix + "_sites_" + suffix
    constructor(
        suffix: String,
        context: SharedPreferences,
        coordinatorRepository: CoordinatorRepository?,
        keyPrefix: String
    ) : this() {
        prefsSource = context
        remote = coordinatorRepository
        this.name = keyPrefix
        // E.g. keyPrefix "coordinator" and suffix "42" give "coordinator_sites_42"; that keyPrefix
        // is also the name syncCoordinatorSite requires.
        val key = keyPrefix + "_sites_" + suffix
        prefsKey = key

        // ignoreUnknownKeys lets saved lists with extra fields still decode.
        val json = Json { ignoreUnknownKeys = true }
        codec = json

        val flow = MutableStateFlow<List<Site>>(emptyList())
        state = flow
        // Writers in this class go through state, while output exposes the same values read-only.
        output = flow.asStateFlow()

        // Загрузка сохранённого списка
        val saved = context.getString(key, null)
        // A missing key leaves the list empty; a value that fails to decode is logged and also
        // leaves it empty instead of throwing from the constructor.
        if (saved != null) {
            try {
                flow.value = json.decodeFromString(ListSerializer(Site.serializer()), saved)
            } catch (e: Exception) {
                Log.e("SiteStore", "Failed to load sites", e)
            }
        }
    }

    /**
     * The marker is ignored and every field stays null until the setters fill them.
     */
    constructor(marker: Int) : this()


    /**
     * The instance lock plus the shared AskError.LOCK serialize builds per store and across
     * stores.
     */
    @Synchronized
    @Throws(IOException::class, GeneralSecurityException::class)
    fun build(): AskError {
        val fullKeysetName = name ?: throw IllegalArgumentException("keysetName cannot be null")
        synchronized(AskError.LOCK) {
            // Null means nothing is stored under name in the chosen preferences file; bad hex
            // surfaces as CharConversionException.
            val readKeysetBytes = readKeysetBytes(prefsSource as Context, fullKeysetName, prefsKey as String?)
            // A non-null remote is the master key URI. With it, stored bytes are read as
            // encrypted, and readEncryptedKeyset falls back to plain parsing when the keystore or
            // decryption fails.
            if (readKeysetBytes == null) {
                // Keyset не найден - создаем новый
                if (remote as String? != null) {
                    // When createMasterKey returns null, codec becomes null and createKeyset
                    // stores the keyset unencrypted.
                    codec = createMasterKey()
                }
                output = createKeyset()
            } else {
                // Keyset найден - читаем существующий
                output = if (remote as String? != null) {
                    // Читаем зашифрованный keyset
                    readEncryptedKeyset(readKeysetBytes)
                } else {
                    // Читаем обычный keyset
                    parseKeyset(readKeysetBytes)
                }
            }

            // The result wraps this store, whose output now holds the keyset editor.
            return AskError(this)
        }
    }

    // Получаем активный объект
    fun findCoordinator(): Site? {
        // Null when the list is empty or no site is active.
        val sites = (state as MutableStateFlow<List<Site>>).value
        val site = sites.firstOrNull({ it.isActive })

        return site
    }

    // Переключаем активный объект
    fun selectSite(id: String) {
        val sites = (state as MutableStateFlow<List<Site>>)
        // Only sites whose siteId equals id stay active; an unknown id leaves none active.
        sites.value = sites.value.map { it.copy(isActive = it.siteId == id) }
        saveSites()
    }

    // Обновляем данные объекта
    fun updateSite(id: String, fio: String?, city: String?, nickname: String?,
                   supervisor: String?, photos: Map<String, String>?) {
        val flow = (state as MutableStateFlow<List<Site>>)
        // Each non-null argument replaces one field of the matching site and null keeps the old
        // value: fio goes to name, nickname to comments, supervisor to status, photos to
        // measurements; updatedAt is refreshed even if every argument is null.
        val sites = flow.value.map {
            if (it.siteId == id) it.copy(
                name = fio ?: it.name,
                city = city ?: it.city,
                measurements = photos ?: it.measurements,
                comments = nickname ?: it.comments,
                status = supervisor ?: it.status,
                updatedAt = System.currentTimeMillis()
            ) else it
        }
        flow.value = sites
        // Saving after each change keeps preferences in step with the flow.
        saveSites()
    }

    // Сохранение в SharedPreferences
    fun saveSites() {
        val sites = (state as MutableStateFlow<List<Site>>).value
        // The whole list is rewritten under prefsKey; apply() writes asynchronously and reports no
        // failure.
        val json =
            (codec as Json).encodeToString(ListSerializer(Site.serializer()), sites)
        (prefsSource as SharedPreferences).edit().putString(prefsKey as String?, json).apply()
    }

    // Задаёт URI мастер-ключа
    fun setMasterKeyUri(value: String) {
        // Any other value throws and leaves remote unchanged.
        if (!value.startsWith("android-keystore://")) {
            throw IllegalArgumentException("key URI must start with android-keystore://")
        }
        remote = value
    }

    /**
     * A null prefsName later selects the default shared preferences when the keyset is read or
     * written.
     */
    fun setSharedPrefs(context: Context?, keysetName: String?, prefsName: String?) {
        if (context == null) {
            throw IllegalArgumentException("need an Android context")
        }
        if (keysetName == null) {
            throw IllegalArgumentException("need a keyset name")
        }
        prefsSource = context
        name = keysetName
        prefsKey = prefsName
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun createKeyset(): KeysetEditor {
        // The key template must be in state; without it no keyset is generated.
        if ((state as KeyTemplateSpec?) == null) {
            throw GeneralSecurityException("cannot read or generate keyset")
        }
        val manager = KeysetEditor(KeysetProto.newBuilder(), 3)
        val template = state as KeyTemplateSpec
        synchronized(manager) {
            manager.add(template.proto)
        }
        // The first key listed in the new keyset is taken as the added key's id.
        val keysetId = KeysetUtil.getKeysetInfo(manager.getHandle().keyset as KeysetProto).getFirstKeyInfo().getKeyId()
        // Новый ключ становится основным
        synchronized(manager) {
            var index = 0
            // Linear search by id: running past the last key, or matching a key whose status is
            // not ENABLED, throws instead of setting a primary.
            while (true) {
                if (index >= ((manager.builder as KeysetBuilder).c as KeysetProto).getKeyCount()) {
                    throw GeneralSecurityException("key not found: $keysetId")
                }
                val key = ((manager.builder as KeysetBuilder).c as KeysetProto).getKey(index)
                if (key.getKeyId() == keysetId) {
                    if (key.getStatus() != KeyStatus.ENABLED) {
                        throw GeneralSecurityException("cannot set key as primary because it's not enabled: $keysetId")
                    }
                    val builder = manager.builder as KeysetBuilder
                    builder.f()
                    KeysetProto.writePrimaryKeyId(builder.c as KeysetProto, keysetId)
                    break
                }
                index++
            }
        }
        // Сохраняем keyset
        val prefs = (prefsSource as Context)
        val keysetName = name
        val prefsName = prefsKey as String?
        if (keysetName == null) throw IllegalArgumentException("keysetName cannot be null")
        val appContext = prefs.applicationContext
        // The same file choice as readKeysetBytes, so the next build finds the keyset again.
        val editor = if (prefsName == null) {
            PreferenceManager.getDefaultSharedPreferences(appContext).edit()
        } else {
            appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit()
        }
        // A non-null codec is the master key from createMasterKey, and its presence selects
        // encrypted storage.
        if ((codec as PhotoSessionHolder?) != null) {
            val handle = manager.getHandle()
            val masterKey = codec as PhotoSessionHolder
            val associatedData = ByteArray(0)
            val keyset = handle.keyset as KeysetProto
            // The keyset is encrypted, then decrypted and compared with the original; a mismatch
            // or unparseable decrypted bytes abort before anything is written. The same associated
            // data goes to both calls.
            val encrypted = masterKey.encrypt(keyset.e(), associatedData)
            try {
                val keysetFromDecrypted = KeysetProto.parseFromBytes(
                    masterKey.decrypt(encrypted, associatedData), t_2.a()
                )
                if (keysetFromDecrypted != keyset) {
                    throw GeneralSecurityException("cannot encrypt keyset")
                }
            } catch (e: I_2) {
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            // The stored record holds the ciphertext plus keyset info built from the plaintext
            // keyset.
            val encryptedKeysetProto = EncryptedKeysetProto.newBuilder()
            val encryptedBytes = k_2.g(0, encrypted.size, encrypted)
            encryptedKeysetProto.f()
            EncryptedKeysetProto.writeEncryptedKeyset(encryptedKeysetProto.c as EncryptedKeysetProto, encryptedBytes)
            val keysetInfo = KeysetUtil.getKeysetInfo(keyset)
            encryptedKeysetProto.f()
            EncryptedKeysetProto.writeKeysetInfo(encryptedKeysetProto.c as EncryptedKeysetProto, keysetInfo)

            // commit() writes synchronously and returns success, so a failed write becomes
            // IOException rather than being lost.
            val success = editor
                .putString(keysetName, HexCodec.encode((encryptedKeysetProto.c() as EncryptedKeysetProto).e()))
                .commit()
            if (!success) {
                throw IOException("Failed to write to SharedPreferences")
            }
        } else {
            // No encryption
            val success = editor
                .putString(keysetName, HexCodec.encode((manager.getHandle().keyset as KeysetProto).e()))
                .commit()
            if (!success) {
                throw IOException("Failed to write to SharedPreferences")
            }
        }
        return manager
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun readEncryptedKeyset(encrypted: ByteArray): KeysetEditor {
        try {
            // If fetching the master key fails in the keystore, the bytes are parsed as a plain
            // keyset; when that fails with IOException, the original keystore error is rethrown.
            codec = KeystoreClient().getAead(remote as String)
        } catch (e: GeneralSecurityException) {
            try {
                val manager = parseKeyset(encrypted)
                Log.w("b", "cannot use Android Keystore, it'll be disabled", e)
                return manager
            } catch (ignored: IOException) {
                throw e // Rethrow original exception
            }
        } catch (e: ProviderException) {
            try {
                val manager = parseKeyset(encrypted)
                Log.w("b", "cannot use Android Keystore, it'll be disabled", e)
                return manager
            } catch (ignored: IOException) {
                throw e
            }
        }
        // If reading or decrypting fails, plain parsing is tried, and when that fails with
        // IOException the first error is rethrown.
        try {
            val inputStream = ByteArrayInputStream(encrypted)
            val reader = KeysetEditor(inputStream, 1)
            val decrypted = KeysetContainer.readEncrypted(reader, codec as PhotoSessionHolder)
            return KeysetEditor((decrypted.keyset as KeysetProto).y() as KeysetBuilder, 3)
        } catch (e: IOException) {
            try {
                return parseKeyset(encrypted)
            } catch (ignored: IOException) {
                throw e
            }
        } catch (e: GeneralSecurityException) {
            try {
                return parseKeyset(encrypted)
            } catch (ignored: IOException) {
                throw e
            }
        }
    }

    /**
     * A keystore failure while generating or checking the key returns null, which leaves storage
     * unencrypted. If loading fails afterwards, a false result from generateKeyIfAbsent throws
     * KeyStoreException, while a true result is logged and returns null.
     */
    @Throws(KeyStoreException::class)
    fun createMasterKey(): PhotoSessionHolder? {
        val client = KeystoreClient()
        val hasKey: Boolean
        try {
            hasKey = KeystoreClient.generateKeyIfAbsent(remote as String)
        } catch (e: GeneralSecurityException) {
            Log.w("b", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            Log.w("b", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
        try {
            return client.getAead(remote as String)
        } catch (e: GeneralSecurityException) {
            if (!hasKey) {
                throw KeyStoreException("the master key " + (remote as String) + " exists but is unusable", e)
            }
            Log.w("b", "cannot use Android Keystore, it'll be disabled", e)
            return null
        } catch (e: ProviderException) {
            if (!hasKey) {
                throw KeyStoreException("the master key " + (remote as String) + " exists but is unusable", e)
            }
            Log.w("b", "cannot use Android Keystore, it'll be disabled", e)
            return null
        }
    }

    companion object {
        /**
         * A missing entry returns null, and both a non-string value and invalid hex become
         * CharConversionException.
         */
        @JvmStatic
        @Throws(CharConversionException::class)
        fun readKeysetBytes(context: Context, keysetName: String?, prefsName: String?): ByteArray? {
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }

            val appContext = context.applicationContext

            // A null prefsName selects the application context's default preferences.
            val prefs = if (prefsName == null) {
                PreferenceManager.getDefaultSharedPreferences(appContext)
            } else {
                appContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            }

            try {
                val hexString = prefs.getString(keysetName, null)
                    ?: return null

                // Конвертация hex string в byte array
                return HexCodec.decode(hexString)
            } catch (e: ClassCastException) {
                throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
            } catch (e: IllegalArgumentException) {
                throw CharConversionException("can't read keyset; the pref value $keysetName is not a valid hex string")
            }
        }

        @JvmStatic
        @Throws(IOException::class, GeneralSecurityException::class)
        fun parseKeyset(encoded: ByteArray): KeysetEditor {
            // The stream is closed even when parsing throws; the parsed keyset is then wrapped in
            // a handle and a new editor.
            val inputStream: InputStream = ByteArrayInputStream(encoded)
            val keyset: KeysetProto
            try {
                keyset = KeysetProto.parseFromStream(inputStream, t_2.a())
            } finally {
                inputStream.close()
            }
            val handle = KeysetContainer.fromKeyset(keyset)
            return KeysetEditor((handle.keyset as KeysetProto).y() as KeysetBuilder, 3)
        }
    }
}
