package com.talvitor.work.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Role of a user. The server sends the lowercase name ("production_chief"); locally the enum
 * name is stored (see RoleOrJsonLambda.NAME_OF_ROLE and ActiveRoleFlow).
 *
 * @property title short name shown on role cards
 * @property description one line under the title
 * @property emoji icon shown before the title
 */
@Serializable
enum class UserRole(val title: String, val description: String, val emoji: String) {
    @SerialName("installer") INSTALLER("Монтажник", "Смены, фотоотчёты и задачи на объекте", "🛠"),
    @SerialName("foreman") FOREMAN("Бригадир", "Бригада, объекты и проверка работ", "👷"),
    @SerialName("coordinator") COORDINATOR("Координатор", "Команды, объекты и заявки", "🧭"),
    @SerialName("curator") CURATOR("Куратор", "Проверка фото, аналитика и поддержка", "🔎"),
    @SerialName("driver") DRIVER("Водитель", "Маршруты и доставки", "🚚"),
    @SerialName("logistician") LOGISTICIAN("Логист", "Рейсы, водители и доставки", "📦"),
    @SerialName("production_chief") PRODUCTION_CHIEF("Нач. производства", "Цех, бригады и выпуск", "🏭"),
    @SerialName("senior_worker") SENIOR_WORKER("Старший", "Смена бригады на производстве", "⭐"),
    @SerialName("worker") WORKER("Работник", "Смена и партии на производстве", "🔧"),
    @SerialName("supplier") SUPPLIER("Комплектатор", "Комплектация и остатки", "📋"),
    @SerialName("engineer") ENGINEER("Инженер", "Задачи и оборудование", "📐"),
    @SerialName("admin") ADMIN("Администратор", "Управление системой", "⚙");

    /** Same as [title]; the role lists show it next to the emoji. */
    val displayName: String get() = title

    /** The domain the role works in; the role pickers group the roles by it. */
    @get:JvmName("domain")
    val domain: UserDomain
        get() = when (this) {
            INSTALLER, FOREMAN, COORDINATOR -> UserDomain.INSTALLATION
            DRIVER, LOGISTICIAN -> UserDomain.LOGISTICS
            PRODUCTION_CHIEF, SENIOR_WORKER, WORKER, SUPPLIER, ENGINEER -> UserDomain.PRODUCTION
            CURATOR, ADMIN -> UserDomain.OBSERVER
        }

    fun getDomain(): UserDomain = domain
}
