package app.index

/** The page a pager shows, as [PageIndexHolder] keeps it in snapshot state. */
data class PageIndexState(val page: Int)

/** A holder of a pager's current page ([PageIndexHolder]). */
interface PageIndexProvider
