package errors

/** A `when` reached a value that none of its branches handles. */
class UnhandledBranchException(val kind: Int) : NoWhenBranchMatchedException()
