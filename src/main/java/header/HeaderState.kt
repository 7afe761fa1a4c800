package header

/** The coordinator dashboard's header: the coordinator's name and his role's line. */
data class HeaderState(val title: String = "", val subtitle: String? = null)
