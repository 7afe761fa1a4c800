package app.input

/** A marker of the pieces that take key events. */
interface KeyHandler
