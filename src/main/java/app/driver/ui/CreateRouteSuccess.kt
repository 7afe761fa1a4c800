/*
 * Successful outcome of route creation, holding the created route's id.
 */
package app.driver.ui

data class Success(val routeId: String) : CreateRouteResult()
