package app.driver.ui

/** The outcome of creating a route: Success (CreateRouteSuccess.kt) or Error (CreateRouteFailure.kt). */
sealed class CreateRouteResult
