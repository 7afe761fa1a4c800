/*
 * Declares a private String extension that returns Unit and does nothing.
 */
package app.driver.ui

private fun String.noOp() = Unit
