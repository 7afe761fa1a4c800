package app.screens2

/** A site object a new batch can be sent to. */
data class TargetObject(val id: String, val name: String)
