package labels

/** The title of the foreman drawer's daily reports row. */
fun drawerItemLabel(): String = "Ежедневные отчёты"
