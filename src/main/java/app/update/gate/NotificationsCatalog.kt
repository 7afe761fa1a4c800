package app.update.gate

/** The name the list's toggle callback reads the catalog's entries under. */
typealias CheckboxItem = Checkbox

/**
 * The notices a user confirms before an update is downloaded. The server keeps the ids that were
 * signed (`audit/consents/accepted`); an id not signed yet shows the update gate.
 */
object NotificationsCatalog {
    val ITEMS: List<Checkbox> = listOf(
        Checkbox("apk_source", "Я понимаю, что обновление скачивается файлом APK с сервера компании, а не из магазина приложений"),
        Checkbox("unsent_data", "Все фото и отчёты смены отправлены: неотправленные данные могут потеряться при установке"),
        Checkbox("permissions", "После установки я снова разрешу доступ к камере, геолокации и уведомлениям"),
    )

    /** The change sections shown when the update can be downloaded. */
    val CHANGES: List<FeatureBlock> = listOf(
        FeatureBlock(
            "Что нового",
            listOf(
                Feature("📷", "Фотоотчёты смены отправляются надёжнее"),
                Feature("🔔", "Уведомления о новых задачах"),
                Feature("🛠", "Исправления ошибок"),
            ),
        ),
    )
}
