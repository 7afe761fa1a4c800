package app.driver.home

/** A status line with its [message]; ActionDispatcher 0 shows it as the label of a point on the map. */
class LoadingStatus(val message: String)
