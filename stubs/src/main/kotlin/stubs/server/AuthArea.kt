// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "auth/*" (the app's AuthApi): login by password, SMS code (OTP) login, sign-up, forgotten
// password, token refresh, logout, Yandex sign-in. Paths and bodies: stubs/API-auth.md.
package stubs.server

class AuthData {
    class PendingCode(val code: String, val expiresAtMillis: Long, var attemptsLeft: Int = 5)

    /** "purpose:digits" -> the code last sent. */
    val codes = HashMap<String, PendingCode>()

    /** Every sign-up body as posted, with the id of the account it made. */
    val signUps = Table("signup-")
}

object AuthArea : Area {
    const val CODE_TTL_SECONDS = 300L
    const val OTP = "login"
    const val RESET = "reset-password"

    override fun install(routes: Routes, core: Core) {
        val data = core.data(AuthData::class) { AuthData() }

        fun sendCode(phone: String, purpose: String): Reply {
            val account = core.accounts.byPhone(phone)
                ?: throw HttpError(404, "Пользователь с таким телефоном не найден")
            val code = core.sendSms(account.phone, purpose)
            data.codes["$purpose:${Accounts.normalizePhone(account.phone)}"] =
                AuthData.PendingCode(code, System.currentTimeMillis() + CODE_TTL_SECONDS * 1000)
            return Reply.json(obj(
                "status" to "sent", "success" to true, "phone" to account.phone,
                "expiresIn" to CODE_TTL_SECONDS, "resendIn" to 60, "message" to "Код отправлен",
            ))
        }

        /** Checks and spends a code; a wrong one costs an attempt, the fifth wrong one voids it. */
        fun checkCode(phone: String, code: String, purpose: String): Account {
            val account = core.accounts.byPhone(phone)
                ?: throw HttpError(404, "Пользователь с таким телефоном не найден")
            val key = "$purpose:${Accounts.normalizePhone(account.phone)}"
            val pending = data.codes[key] ?: throw HttpError(400, "Код не запрашивался или истёк")
            if (pending.expiresAtMillis < System.currentTimeMillis()) {
                data.codes.remove(key)
                throw HttpError(400, "Код истёк, запросите новый")
            }
            if (pending.code != code.trim()) {
                if (--pending.attemptsLeft <= 0) data.codes.remove(key)
                throw HttpError(400, "Неверный код")
            }
            data.codes.remove(key)
            return account
        }

        routes.post("auth/login", Access.NONE) { call ->
            val login = call.need("login", "phone", "username", "email")
            val password = call.need("password")
            val account = core.accounts.find(login)
            if (account == null || account.password != password) throw HttpError(401, "Неверный логин или пароль")
            Reply.json(core.sessionJson(account))
        }

        routes.post("auth/register", Access.NONE) { call ->
            val phone = call.need("phone", "login")
            val password = call.need("password")
            if (password.length < 6) throw HttpError(422, "Пароль должен быть не короче 6 символов")
            val roles = call.body.arr("roles")?.strings() ?: listOfNotNull(call.str("role"))
            roles.firstOrNull { it !in KNOWN_ROLES }?.let { throw HttpError(422, "Неизвестная роль: $it") }
            val account = core.accounts.create(phone, password, roles, call.str("firstName", "first_name"), call.str("lastName", "last_name"))
            account.email = call.str("email")
            account.city = call.str("city")
            account.inviteCode = call.str("inviteCode", "invite_code")
            account.username = call.str("username")
            data.signUps.insert(call.body, account.id)
            Reply.json(core.sessionJson(account, mapOf("message" to "Регистрация прошла успешно", "success" to true)))
        }

        routes.post("auth/otp/send", Access.NONE) { call -> sendCode(call.need("phone"), OTP) }

        routes.post("auth/otp/verify", Access.NONE) { call ->
            val account = checkCode(call.need("phone"), call.need("code", "otp"), OTP)
            Reply.json(core.sessionJson(account))
        }

        routes.post("auth/forgot-password", Access.NONE) { call -> sendCode(call.need("phone"), RESET) }

        routes.post("auth/reset-password", Access.NONE) { call ->
            val newPassword = call.need("new_password", "newPassword", "password")
            val account = checkCode(call.need("phone"), call.need("code"), RESET)
            if (newPassword.length < 6) throw HttpError(422, "Пароль должен быть не короче 6 символов")
            account.password = newPassword
            core.tokens.revokeAll(account.id)
            Reply.json(obj("status" to "ok", "success" to true, "message" to "Пароль изменён"))
        }

        routes.post("auth/refresh", Access.NONE) { call ->
            val refreshToken = call.str("refreshToken", "refresh_token")
                ?: call.header("Authorization")?.let { StubServer.bearer(it) }
                ?: throw HttpError(422, "Поле refreshToken обязательно")
            val pair = core.tokens.refresh(refreshToken) ?: throw HttpError(401, "Недействительный refresh-токен")
            val account = core.accounts.byId(pair.userId) ?: throw HttpError(401, "Пользователь удалён")
            Reply.json(core.sessionJson(account, pair = pair))
        }

        routes.post("auth/logout", Access.REQUIRED) { call ->
            core.tokens.revoke(call.token!!)
            call.str("refreshToken", "refresh_token")?.let { core.tokens.revokeRefresh(it) }
            Reply.json(obj("status" to "ok", "success" to true))
        }

        // The Yandex sign-in SDK is replaced by a stand-in too; its tokens read "yandex:<phone or username>".
        routes.post("auth/yandex", Access.NONE) { call ->
            val token = call.need("token", "oauthToken", "oauth_token", "yandexToken")
            val login = token.removePrefix("yandex:").takeIf { token.startsWith("yandex:") }
                ?: throw HttpError(401, "Недействительный токен Яндекса")
            val account = core.accounts.find(login) ?: throw HttpError(404, "Пользователь не найден")
            Reply.json(core.sessionJson(account))
        }
    }
}
