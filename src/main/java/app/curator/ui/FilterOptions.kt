package app.curator.ui

/** The curator's user filters, in the order of the filter panel's chips. */
val filterOptions: List<String> = listOf("all", "active", "coordinator", "foreman", "installer")
