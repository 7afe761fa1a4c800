package app.flow.ops

/** One step of a flow operator: handles [value] for the downstream collector ([app.flow.internal.CollectorAdapter]). */
fun interface FlowTransform {
    suspend fun transform(value: Any?)
}
