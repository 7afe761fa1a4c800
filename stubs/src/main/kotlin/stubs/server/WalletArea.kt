// Part of the stand-in for the app's REST server, for runs and tests (not the real server).
// Area "wallet/*" (the app's WalletApi): a user's ledger of accruals, bonuses, penalties and
// withdrawals; balance, pending and available are computed from it. Monthly acts group the
// accepted cabinets of a month. Paths and bodies: stubs/API-wallet.md.
package stubs.server

import java.time.LocalDate
import kotlinx.serialization.json.JsonObject

class WalletData {
    /** One movement of a user's wallet. */
    class Tx(
        val id: String,
        val userId: String,
        /** accrual, bonus, penalty or withdrawal */
        val type: String,
        val amount: Double,
        /** done, or for withdrawals pending / paid / rejected */
        var status: String,
        val description: String?,
        val createdAt: String = nowIso(),
        val account: String? = null,
    )

    /**
     * An earning (F3): by meters of an accepted cabinet (these are also the items of the monthly
     * acts) or by hours of a shift. Approved and later earnings are in the wallet's ledger.
     */
    class Accrual(
        val id: String,
        val userId: String,
        val year: Int,
        val month: Int,
        val cabinetNumber: String?,
        val objectName: String?,
        /** "meters" or "hours" */
        var basis: String,
        var qty: Double,
        var rate: Double,
        /** draft, approved, in_payout, paid */
        var status: String = "approved",
        val workDate: String = "%d-%02d-01".format(year, month),
    ) {
        val meters: Double get() = if (basis == "meters") qty else 0.0
        val amount: Double get() = qty * rate
    }

    /** A cabinet a curator can accept, with who made its photos (the recipients). */
    class Cabinet(val id: String, val number: String, val objectName: String, val autoMeters: Double?, val recipients: List<String>) {
        var accepted = 0
    }

    /** A payout gathered from a person's approved earnings of a month. */
    class Payout(val id: String, val userId: String, val year: Int, val month: Int, val gross: Double, var status: String = "draft", val earningIds: List<String>)

    var globalHourRate: Double? = 450.0
    val hourRates = LinkedHashMap<String, Double>()
    val cabinets = LinkedHashMap<String, Cabinet>()
    val payouts = ArrayList<Payout>()
    var companyBalance = 150_000.0
    var lowThreshold = 50_000.0

    companion object {
        fun money(v: Double): String = if (v % 1.0 == 0.0) v.toLong().toString() else "%.2f".format(java.util.Locale.ROOT, v)
    }

    val txs = ArrayList<Tx>()
    val accruals = ArrayList<Accrual>()
    /** userId -> act status of a month ("year-month" key): draft, signed, paid. */
    val actStatus = HashMap<String, String>()
    /** userId -> the tax profile's fields as saved (tax_status, inn, full_name, certificate_date, offer_accepted). */
    val taxProfiles = HashMap<String, MutableMap<String, Any?>>()
    /** Users whose wallet was seeded. */
    val seeded = HashSet<String>()
    private var next = 1
    fun newId(prefix: String) = prefix + (next++)

    fun balance(userId: String): Double = txs.filter { it.userId == userId }.sumOf {
        when {
            it.type == "withdrawal" -> if (it.status == "paid") -it.amount else 0.0
            it.type == "penalty" -> -it.amount
            else -> it.amount
        }
    }

    fun pending(userId: String): Double =
        txs.filter { it.userId == userId && it.type == "withdrawal" && it.status == "pending" }.sumOf { it.amount }

    fun available(userId: String): Double = balance(userId) - pending(userId)

    /** Books an earning; an approved one also lands in the wallet as an accrual movement. */
    fun accrue(a: Accrual) {
        accruals += a
        if (a.status != "draft") book(a)
    }

    fun book(a: Accrual) {
        val what = if (a.basis == "hours") "${a.workDate} · ${money(a.qty)} ч" else "Кабинет ${a.cabinetNumber} · ${money(a.qty)} п.м."
        txs += Tx(newId("tx-"), a.userId, "accrual", a.amount, "done", what)
    }

    fun hourRateOf(userId: String): Double? = hourRates[userId] ?: globalHourRate
}

object WalletArea : Area {
    /** Rate per running metre of an accepted cabinet. */
    const val METER_RATE = 500.0
    const val MIN_WITHDRAWAL = 500.0

    /** Installers and workers start with two accepted cabinets of the current month. */
    fun seed(data: WalletData, a: Account) {
        if (!data.seeded.add(a.id)) return
        if (a.roles.none { it in listOf("installer", "worker", "senior_worker") }) return
        val today = LocalDate.now()
        val (y, m) = today.year to today.monthValue
        data.accrue(WalletData.Accrual(data.newId("earning-"), a.id, y, m, "12", "ЖК Северный", "meters", 12.0, METER_RATE))
        data.accrue(WalletData.Accrual(data.newId("earning-"), a.id, y, m, "14", "ЖК Северный", "meters", 8.0, METER_RATE))
        // A shift day paid by the hour, not yet approved: recomputing applies the current hourly rate.
        data.accrue(WalletData.Accrual(data.newId("earning-"), a.id, y, m, null, null, "hours", 8.0,
            data.hourRateOf(a.id) ?: 0.0, status = "draft", workDate = "%d-%02d-02".format(y, m)))
    }

    fun walletJson(data: WalletData, a: Account) = obj(
        "balance" to data.balance(a.id),
        "available" to data.available(a.id),
        "pending" to data.pending(a.id),
        "payment_method" to "Карта •• 4242",
    )

    fun txJson(t: WalletData.Tx) = obj(
        "id" to t.id, "type" to t.type, "amount" to t.amount, "status" to t.status,
        "description" to t.description, "created_at" to t.createdAt,
    )

    fun money(v: Double): String = WalletData.money(v)

    /** The act of [userId] for a month: its id is "act-<userId>-<year>-<month>". */
    fun actJson(data: WalletData, core: Core, userId: String, year: Int, month: Int): JsonObject? {
        val items = data.accruals.filter { it.userId == userId && it.year == year && it.month == month && it.basis == "meters" && it.status != "draft" }
        if (items.isEmpty()) return null
        val key = "$userId-$year-$month"
        return obj(
            "id" to "act-$key",
            "user_id" to userId,
            "user_name" to (core.accounts.byId(userId)?.fullName ?: ""),
            "label" to "%02d.%d".format(month, year),
            "status" to (data.actStatus[key] ?: "draft"),
            "total" to money(items.sumOf { it.amount }),
            "items_count" to items.size,
            "items" to items.map {
                obj("cabinet_number" to it.cabinetNumber, "object_name" to it.objectName, "meters" to it.meters, "amount" to money(it.amount))
            },
        )
    }

    override fun install(routes: Routes, core: Core) {
        val data = core.data(WalletData::class) { WalletData() }

        fun me(call: Call): Account = call.me().also { seed(data, it) }
        if (data.seeded.isEmpty()) {
            core.accounts.all.forEach { seed(data, it) }
            val installers = core.accounts.all.filter { "installer" in it.roles }.map { it.id }.take(2)
            data.cabinets["cab-1"] = WalletData.Cabinet("cab-1", "21", "ЖК Северный", 10.5, installers)
            data.cabinets["cab-2"] = WalletData.Cabinet("cab-2", "22", "ЖК Северный", null, installers.take(1))
        }

        routes.get("wallet") { call -> Reply.json(walletJson(data, me(call))) }

        routes.get("wallet/transactions") { call ->
            val a = me(call)
            val page = call.query["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            val size = call.query["page_size"]?.toIntOrNull()?.coerceIn(1, 200) ?: 50
            val mine = data.txs.filter { it.userId == a.id }.asReversed()
            Reply.json(mine.drop((page - 1) * size).take(size).map { txJson(it) })
        }

        routes.post("wallet/withdraw") { call ->
            val a = me(call)
            val amount = call.body.double("amount") ?: throw HttpError(422, "Поле amount обязательно")
            if (amount <= 0.0) throw HttpError(422, "Сумма должна быть больше нуля")
            if (amount < MIN_WITHDRAWAL) throw HttpError(422, "Минимальная сумма вывода — ${money(MIN_WITHDRAWAL)} ₽")
            val available = data.available(a.id)
            if (amount > available) throw HttpError(400, "Недостаточно средств: доступно ${money(available)} ₽")
            val tx = WalletData.Tx(data.newId("tx-"), a.id, "withdrawal", amount, "pending", "Вывод средств",
                account = call.str("account", "payment_method"))
            data.txs += tx
            Reply.json(txJson(tx))
        }

        routes.get("wallet/acts") { call ->
            val a = me(call)
            val today = LocalDate.now()
            val year = call.query["year"]?.toIntOrNull() ?: today.year
            val month = call.query["month"]?.toIntOrNull() ?: today.monthValue
            // A curator sees everybody's acts, anyone else their own.
            val users = if (a.role == "curator") data.accruals.map { it.userId }.distinct() else listOf(a.id)
            Reply.json(users.mapNotNull { actJson(data, core, it, year, month) })
        }

        routes.get("wallet/acts/{id}") { call ->
            val a = me(call)
            val m = Regex("act-(.+)-(\\d{4})-(\\d{1,2})").matchEntire(call.params["id"]!!)
                ?: throw HttpError(404, "Акт не найден")
            val (userId, year, month) = m.destructured
            if (userId != a.id && a.role != "curator") throw HttpError(404, "Акт не найден")
            Reply.json(actJson(data, core, userId, year.toInt(), month.toInt()) ?: throw HttpError(404, "Акт не найден"))
        }
    
        // The tax profile: self-employed with no data until saved.
        routes.get("wallet/tax-profile") { call -> Reply.json(taxJson(data, me(call))) }
        routes.put("wallet/tax-profile") { call ->
            val a = me(call)
            val p = data.taxProfiles.getOrPut(a.id) { HashMap() }
            listOf("tax_status", "inn", "full_name", "certificate_date").forEach { k -> call.body.str(k)?.let { p[k] = it } }
            call.body.bool("offer_accepted")?.let { p["offer_accepted"] = it }
            Reply.json(taxJson(data, a))
        }

        // Rates per running metre: one for everybody (the rate accepted cabinets are paid at).
        routes.get("wallet/rates") { call -> me(call); Reply.json(obj("global_rate" to METER_RATE, "overrides" to emptyList<Any>())) }

        installF3(routes, core, data)
    }

    fun taxJson(data: WalletData, a: Account): JsonObject {
        val p = data.taxProfiles[a.id].orEmpty()
        return obj(
            "inn" to p["inn"], "full_name" to (p["full_name"] ?: a.fullName), "tax_status" to (p["tax_status"] ?: "self_employed"),
            "certificate_date" to p["certificate_date"], "has_certificate_file" to false, "offer_accepted" to (p["offer_accepted"] ?: false),
        )
    }

    // ---- wallet/f3/*: payroll of the curator (WalletF3Api) ----

    private val PAYROLL_ROLES = setOf("curator", "coordinator", "admin")

    fun earningJson(e: WalletData.Accrual) = obj(
        "id" to e.id, "user_id" to e.userId, "work_date" to e.workDate, "basis" to e.basis, "qty" to e.qty,
        "rate" to e.rate, "amount" to money(e.amount), "status" to e.status, "cabinet_number" to e.cabinetNumber,
        "source" to if (e.basis == "hours") "Смена" else null,
    )

    private fun installF3(routes: Routes, core: Core, data: WalletData) {
        fun curator(call: Call): Account = call.me().also {
            if (it.role !in PAYROLL_ROLES) throw HttpError(403, "Доступно куратору")
        }
        fun name(userId: String) = core.accounts.byId(userId)?.fullName
        fun ratesJson() = obj(
            "global_hour_rate" to data.globalHourRate,
            "overrides" to data.hourRates.map { (id, r) -> obj("user_id" to id, "user_name" to name(id), "hour_rate" to r) },
        )
        fun rateOf(call: Call): Double {
            val r = call.body.double("hour_rate", "rate") ?: throw HttpError(422, "Поле hour_rate обязательно")
            if (r < 0) throw HttpError(422, "Ставка не может быть отрицательной")
            return r
        }
        fun payoutJson(p: WalletData.Payout) = obj(
            "id" to p.id, "user_id" to p.userId, "user_name" to name(p.userId), "year" to p.year, "month" to p.month,
            "gross" to money(p.gross), "status" to p.status,
            "gates" to if (data.companyBalance < p.gross) listOf("Недостаточно средств на счёте компании") else emptyList(),
        )
        fun period(call: Call): Pair<Int, Int> {
            val today = LocalDate.now()
            return (call.query["year"]?.toIntOrNull() ?: today.year) to (call.query["month"]?.toIntOrNull() ?: today.monthValue)
        }

        routes.get("wallet/f3/hour-rates") { call -> curator(call); Reply.json(ratesJson()) }
        routes.put("wallet/f3/hour-rates/global") { call -> curator(call); data.globalHourRate = rateOf(call); Reply.json(ratesJson()) }
        routes.put("wallet/f3/hour-rates/{userId}") { call ->
            curator(call)
            val id = call.params["userId"]!!
            if (core.accounts.byId(id) == null) throw HttpError(404, "Пользователь не найден")
            data.hourRates[id] = rateOf(call)
            Reply.json(ratesJson())
        }
        routes.delete("wallet/f3/hour-rates/{userId}") { call -> curator(call); data.hourRates.remove(call.params["userId"]!!); Reply.json(ratesJson()) }

        routes.get("wallet/f3/people") { call ->
            curator(call)
            Reply.json(core.accounts.all.filter { "installer" in it.roles }.map {
                obj("user_id" to it.id, "user_name" to it.fullName, "rate" to (data.hourRateOf(it.id) ?: 0.0))
            })
        }

        routes.get("wallet/f3/earnings") { call ->
            curator(call)
            val userId = call.query["user_id"] ?: throw HttpError(422, "Параметр user_id обязателен")
            val (y, m) = period(call)
            Reply.json(data.accruals.filter { it.userId == userId && it.year == y && it.month == m }.sortedBy { it.workDate }.map { earningJson(it) })
        }

        // Recomputing applies the current hourly rate to the person's draft hour days of the month.
        routes.post("wallet/f3/earnings/recompute") { call ->
            curator(call)
            val userId = call.need("user_id", "userId")
            val y = call.body.int("year") ?: throw HttpError(422, "Поле year обязательно")
            val m = call.body.int("month") ?: throw HttpError(422, "Поле month обязательно")
            val mine = data.accruals.filter { it.userId == userId && it.year == y && it.month == m }
            mine.filter { it.basis == "hours" && it.status == "draft" }.forEach { it.rate = data.hourRateOf(userId) ?: 0.0 }
            Reply.json(obj("earnings" to mine.map { earningJson(it) }, "unclassified_days" to emptyList<Any>()))
        }

        routes.post("wallet/f3/earnings/{id}/approve") { call ->
            curator(call)
            val e = data.accruals.firstOrNull { it.id == call.params["id"] } ?: throw HttpError(404, "Начисление не найдено")
            if (e.status == "draft") { e.status = "approved"; data.book(e) }
            Reply.json(earningJson(e))
        }

        // A draft earning changed by the curator: its basis, quantity and amount (the rate follows).
        routes.patch("wallet/f3/earnings/{id}") { call ->
            curator(call)
            val e = data.accruals.firstOrNull { it.id == call.params["id"] } ?: throw HttpError(404, "Начисление не найдено")
            if (e.status != "draft") throw HttpError(409, "Менять можно только черновик")
            call.body.str("basis")?.let { e.basis = it }
            call.body.double("qty")?.let { if (it <= 0) throw HttpError(422, "Количество должно быть больше нуля"); e.qty = it }
            call.body.double("amount")?.let { if (e.qty > 0) e.rate = it / e.qty }
            Reply.json(earningJson(e))
        }
        routes.post("wallet/f3/earnings/{id}/void") { call ->
            curator(call)
            val e = data.accruals.firstOrNull { it.id == call.params["id"] } ?: throw HttpError(404, "Начисление не найдено")
            if (e.status != "draft") throw HttpError(409, "Сторнировать можно только черновик")
            e.status = "void"
            Reply.json(earningJson(e))
        }

        routes.get("wallet/f3/payouts") { call ->
            curator(call)
            val userId = call.query["user_id"]
            Reply.json(obj("items" to data.payouts.filter { userId == null || it.userId == userId }.asReversed().map { payoutJson(it) }))
        }
        routes.post("wallet/f3/payouts/assemble") { call ->
            curator(call)
            val userId = call.need("user_id", "userId")
            val y = call.body.int("year") ?: throw HttpError(422, "Поле year обязательно")
            val m = call.body.int("month") ?: throw HttpError(422, "Поле month обязательно")
            val ready = data.accruals.filter { it.userId == userId && it.year == y && it.month == m && it.status == "approved" }
            if (ready.isEmpty()) throw HttpError(400, "Нет одобренных начислений за период")
            ready.forEach { it.status = "in_payout" }
            val p = WalletData.Payout(data.newId("payout-"), userId, y, m, ready.sumOf { it.amount }, earningIds = ready.map { it.id })
            data.payouts += p
            Reply.json(payoutJson(p))
        }
        routes.post("wallet/f3/payouts/{id}/approve") { call ->
            curator(call)
            val p = data.payouts.firstOrNull { it.id == call.params["id"] } ?: throw HttpError(404, "Выплата не найдена")
            if (p.status != "draft") throw HttpError(409, "Выплата уже одобрена")
            p.status = "approved"
            Reply.json(payoutJson(p))
        }
        routes.post("wallet/f3/payouts/{id}/mark-paid") { call ->
            curator(call)
            val p = data.payouts.firstOrNull { it.id == call.params["id"] } ?: throw HttpError(404, "Выплата не найдена")
            if (p.status == "paid") throw HttpError(409, "Выплата уже отмечена")
            p.status = "paid"
            data.companyBalance -= p.gross
            data.accruals.filter { it.id in p.earningIds }.forEach { it.status = "paid" }
            Reply.json(payoutJson(p))
        }

        routes.get("wallet/f3/balance") { call ->
            curator(call)
            Reply.json(obj("balance" to data.companyBalance, "low_threshold" to data.lowThreshold, "payouts_enabled" to false,
                "requisites" to obj("Получатель" to "ООО «Тест»", "Счёт" to "40702810000000000001")))
        }
        // Needed: the month's approved earnings not yet paid, against what is on the account.
        routes.get("wallet/f3/forecast") { call ->
            curator(call)
            val (y, m) = period(call)
            val needed = data.accruals.filter { it.year == y && it.month == m && (it.status == "approved" || it.status == "in_payout") }.sumOf { it.amount }
            val shortfall = (needed - data.companyBalance).coerceAtLeast(0.0)
            Reply.json(obj("year" to y, "month" to m, "needed" to needed, "balance" to data.companyBalance,
                "shortfall" to shortfall, "sufficient" to (shortfall == 0.0)))
        }

        fun previewJson(c: WalletData.Cabinet) = obj(
            "cabinet_id" to c.id, "cabinet_number" to c.number, "object_name" to c.objectName,
            "auto_meters" to c.autoMeters, "meter_rate" to METER_RATE, "already_accepted" to (c.accepted > 0),
            "recipients" to c.recipients.map { obj("user_id" to it, "user_name" to name(it), "rate" to METER_RATE) },
        )
        // The cabinets not accepted yet.
        routes.get("wallet/f3/cabinets/pending") { call ->
            curator(call)
            Reply.json(data.cabinets.values.filter { it.accepted == 0 }.map { previewJson(it) })
        }
        routes.get("wallet/f3/cabinets/{cabinetId}/accept-preview") { call ->
            curator(call)
            val c = data.cabinets[call.params["cabinetId"]] ?: throw HttpError(404, "Кабинет не найден")
            Reply.json(obj(
                "cabinet_id" to c.id, "cabinet_number" to c.number, "object_name" to c.objectName,
                "auto_meters" to c.autoMeters, "meter_rate" to METER_RATE, "already_accepted" to (c.accepted > 0),
                "recipients" to c.recipients.map { obj("user_id" to it, "user_name" to name(it), "rate" to METER_RATE) },
            ))
        }
        // Each chosen recipient gets the full meters × rate as an approved earning (and a wallet accrual).
        routes.post("wallet/f3/cabinets/{cabinetId}/accept") { call ->
            curator(call)
            val c = data.cabinets[call.params["cabinetId"]] ?: throw HttpError(404, "Кабинет не найден")
            val meters = call.body.double("meters") ?: c.autoMeters ?: throw HttpError(422, "Укажите метраж")
            if (meters <= 0) throw HttpError(422, "Метраж должен быть больше нуля")
            val ids = call.body.arr("recipient_ids")?.strings() ?: c.recipients
            if (ids.isEmpty()) throw HttpError(422, "Нет получателей")
            val today = LocalDate.now()
            val made = ids.map { uid ->
                WalletData.Accrual(data.newId("earning-"), uid, today.year, today.monthValue, c.number, c.objectName, "meters", meters, METER_RATE,
                    workDate = today.toString()).also { data.accrue(it) }
            }
            c.accepted++
            Reply.json(made.map { earningJson(it) })
        }
    }
}
