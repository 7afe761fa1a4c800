package app.tasks.ui

import kotlin.jvm.functions.Function4

/** Callback that ignores all of its arguments. */
object IgnoreArgsLambda : Function4<String, String?, List<*>, String, Unit> {
    /**
     * Does nothing and returns Unit, whatever the arguments.
     */
    override fun invoke(
        id: String,
        title: String?,
        items: List<*>,
        templateId: String,
    ) = Unit
}
