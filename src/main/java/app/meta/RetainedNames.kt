package app.meta

/**
 * Alternative names for an element. Has no targets of its own, so it is only
 * used as a value inside other annotations.
 */
@Target()
annotation class RetainedNames(vararg val names: String)
