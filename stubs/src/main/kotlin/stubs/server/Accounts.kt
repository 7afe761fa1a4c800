// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// The user accounts every area shares: the seeded accounts (listed in stubs/README-accounts.md),
// sign-up, look-up by phone/username/id, and the user JSON the app's LoginUser/User DTOs read.
package stubs.server

import kotlinx.serialization.json.JsonObject
import java.util.UUID

/** The roles the app knows, as their wire names (the app's UserRole enum names, lowercased). */
val KNOWN_ROLES = listOf(
    "installer", "foreman", "coordinator", "curator", "driver", "logistician",
    "worker", "senior_worker", "production_chief", "supplier", "engineer", "admin",
)

class Account(
    val id: String,
    var phone: String,
    var password: String,
    /** Every role the user holds; [role] is the active one and is always among them. */
    var roles: MutableList<String>,
    var role: String = roles.first(),
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var username: String? = null,
    var city: String? = null,
    var telegram: String? = null,
    var about: String? = null,
    var avatarUrl: String? = null,
    var balance: Double = 0.0,
    var shortId: String? = null,
    var foremanId: String? = null,
    var inviteCode: String? = null,
    var factoryId: String? = null,
    val createdAt: String = nowIso(),
) {
    var fullNameOverride: String? = null
    val fullName: String
        get() = fullNameOverride ?: listOfNotNull(lastName, firstName).joinToString(" ").ifBlank { phone }

    /**
     * The user as the app reads it: camelCase for LoginUser, snake_case (first_name, last_name,
     * full_name, foreman_id) for the User model and the snake_case ProfileResponse.
     */
    fun toJson(): JsonObject = obj(
        "id" to id,
        "phone" to phone,
        "role" to role,
        "roles" to roles.toList(),
        "activeRole" to role,
        "firstName" to firstName,
        "lastName" to lastName,
        "first_name" to firstName,
        "last_name" to lastName,
        "fullName" to fullName,
        "full_name" to fullName,
        "shortId" to shortId,
        "foremanId" to foremanId,
        "foreman_id" to foremanId,
        "email" to email,
        "username" to username,
        "city" to city,
        "telegram" to telegram,
        "about" to about,
        "avatarUrl" to avatarUrl,
        "balance" to balance,
        "isFactoryOwner" to (factoryId != null),
        "factoryId" to factoryId,
        "createdAt" to createdAt,
    )

    /** ProfileResponse (both spellings of fullName: the app has a camelCase and a snake_case copy). */
    fun toProfileJson(): JsonObject = obj(
        "id" to id, "fullName" to fullName, "full_name" to fullName, "city" to city, "email" to email,
        "telegram" to telegram, "about" to about, "phone" to phone,
    )
}

class Accounts {
    private val byId = LinkedHashMap<String, Account>()

    val all: List<Account> get() = byId.values.toList()

    fun byId(id: String): Account? = byId[id]

    /** By phone in any common spelling (+7…, 8…, with spaces or dashes), by username or by e-mail. */
    fun find(login: String): Account? {
        val l = login.trim()
        val digits = normalizePhone(l)
        return byId.values.firstOrNull { digits != null && normalizePhone(it.phone) == digits }
            ?: byId.values.firstOrNull { it.username != null && it.username.equals(l, ignoreCase = true) }
            ?: byId.values.firstOrNull { it.email != null && it.email.equals(l, ignoreCase = true) }
    }

    fun byPhone(phone: String): Account? {
        val digits = normalizePhone(phone) ?: return null
        return byId.values.firstOrNull { normalizePhone(it.phone) == digits }
    }

    fun add(account: Account): Account {
        byId[account.id] = account
        return account
    }

    /** Creates an account; a phone already taken is a 409. */
    fun create(phone: String, password: String, roles: List<String>, firstName: String?, lastName: String?): Account {
        val normalized = normalizePhone(phone) ?: throw HttpError(422, "Некорректный телефон")
        if (byPhone(phone) != null) throw HttpError(409, "Пользователь с таким телефоном уже существует")
        val id = UUID.randomUUID().toString()
        return add(Account(id, "+$normalized", password, roles.ifEmpty { listOf("installer") }.toMutableList(),
            firstName = firstName, lastName = lastName, shortId = id.take(6)))
    }

    companion object {
        /** The common password of the seeded accounts. */
        const val SEED_PASSWORD = "test1234"

        /** Digits of a Russian mobile number with the leading 7 (8XXXXXXXXXX and XXXXXXXXXX are taken as +7), or null. */
        fun normalizePhone(phone: String): String? {
            if (phone.any { it.isLetter() || it == '@' }) return null
            var d = phone.filter { it.isDigit() }
            if (d.length == 11 && d.startsWith("8")) d = "7" + d.substring(1)
            if (d.length == 10) d = "7$d"
            return d.takeIf { it.length in 10..15 }
        }

        /** The seeded accounts: two per role, one admin and one user holding several roles. */
        fun seeded(): Accounts {
            val a = Accounts()
            val names = mapOf(
                "installer" to "Монтажник", "foreman" to "Бригадир", "coordinator" to "Координатор",
                "curator" to "Куратор", "driver" to "Водитель", "logistician" to "Логист", "worker" to "Рабочий",
                "senior_worker" to "Старший", "production_chief" to "Начальник", "supplier" to "Снабженец",
                "engineer" to "Инженер", "admin" to "Админ",
            )
            var n = 0
            for (role in KNOWN_ROLES) {
                val count = if (role == "admin") 1 else 2
                for (k in 1..count) {
                    n++
                    val num = "%02d".format(n)
                    a.add(Account(
                        id = "00000000-0000-0000-0000-0000000000$num",
                        phone = "+790000000$num",
                        password = SEED_PASSWORD,
                        roles = mutableListOf(role),
                        firstName = "${names[role]} $k",
                        lastName = "Тестовый",
                        username = "$role$k",
                        email = "$role$k@example.test",
                        city = "Москва",
                        shortId = num,
                        balance = 1000.0 * n,
                    ))
                }
            }
            a.add(Account(
                id = "00000000-0000-0000-0000-000000000030",
                phone = "+79000000030",
                password = SEED_PASSWORD,
                roles = mutableListOf("installer", "foreman", "coordinator", "driver"),
                firstName = "Мульти",
                lastName = "Ролевой",
                username = "multi",
                email = "multi@example.test",
                city = "Москва",
                shortId = "30",
            ))
            // The installers work under the first foreman.
            val foreman = a.find("foreman1")!!
            a.all.filter { it.role == "installer" }.forEach { it.foremanId = foreman.id }
            return a
        }
    }
}

fun nowIso(): String = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC)
    .withNano(0).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME)
