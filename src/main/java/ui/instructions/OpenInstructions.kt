package ui.instructions

/** Event of the role choice: the role is saved, the instructions open. */
object OpenInstructions
