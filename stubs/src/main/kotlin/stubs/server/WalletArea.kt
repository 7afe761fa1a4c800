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

    /** An accepted cabinet that earned money (the items of the monthly acts). */
    class Accrual(
        val userId: String,
        val year: Int,
        val month: Int,
        val cabinetNumber: String,
        val objectName: String?,
        val meters: Double,
        val amount: Double,
    )

    val txs = ArrayList<Tx>()
    val accruals = ArrayList<Accrual>()
    /** userId -> act status of a month ("year-month" key): draft, signed, paid. */
    val actStatus = HashMap<String, String>()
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

    /** Books an accepted cabinet: the act item and the accrual movement. */
    fun accrue(a: Accrual) {
        accruals += a
        txs += Tx(newId("tx-"), a.userId, "accrual", a.amount, "done", "Кабинет ${a.cabinetNumber} · ${a.meters} п.м.")
    }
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
        data.accrue(WalletData.Accrual(a.id, today.year, today.monthValue, "12", "ЖК Северный", 12.0, 12 * METER_RATE))
        data.accrue(WalletData.Accrual(a.id, today.year, today.monthValue, "14", "ЖК Северный", 8.0, 8 * METER_RATE))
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

    fun money(v: Double): String = if (v % 1.0 == 0.0) v.toLong().toString() else "%.2f".format(java.util.Locale.ROOT, v)

    /** The act of [userId] for a month: its id is "act-<userId>-<year>-<month>". */
    fun actJson(data: WalletData, core: Core, userId: String, year: Int, month: Int): JsonObject? {
        val items = data.accruals.filter { it.userId == userId && it.year == year && it.month == month }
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
    }
}
