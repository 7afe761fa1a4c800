/*
 * Failure outcome of route creation, holding the error message text.
 */
package app.driver.ui

data class Error(val message: String) : CreateRouteResult()
