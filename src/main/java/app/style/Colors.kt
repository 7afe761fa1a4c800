package app.style

/** The foreman cards' colours (app.foreman.ui). */
typealias Colors = app.foreman.ui.Colors
