package app.instructions

/** A step of the instructions: one of the screen's sections. */
typealias InstructionStep = InstructionSection
