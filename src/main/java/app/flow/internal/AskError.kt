package app.flow.internal

/** A shared flow whose collectors hold slots ([SlotPolicy] takes and frees them). */
abstract class AskError
