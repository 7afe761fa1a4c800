package app.instructions

/** Where the instructions lead once read (ResolveInstructionsRole): the home that fits the user. */
sealed class SimpleItem {
    /** The home of the user's own role. */
    data object Default : SimpleItem()

    /** An installer without a foreman: the invite to a team first. */
    data object NoForeman : SimpleItem()

    data object Foreman : SimpleItem()

    data object Curator : SimpleItem()

    data object Admin : SimpleItem()
}
