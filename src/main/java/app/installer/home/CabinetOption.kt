package app.installer.home

/** Кабинет, доступный для выбора. */
data class CabinetOption(
    val id: String,
    val cabinetNumber: String,
    val zoneCode: String,
    val floorNumber: Int,
    val status: String
) {
    /** Краткая подпись: номер кабинета, этаж и зона. */
    val label: String
        get() = "Каб $cabinetNumber · ${floorNumber}эт · $zoneCode"

    /** Title in the picker list. */
    val title: String
        get() = "Каб $cabinetNumber"

    /** Where the cabinet is: floor and zone. */
    val path: String
        get() = "${floorNumber}эт · $zoneCode"

    /** The id the picker hands to the view model. */
    val optionId: String
        get() = id

    /** The label the home shows for the chosen cabinet. */
    fun displayLabel(): String = label
}
