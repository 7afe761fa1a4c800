package app.lambda

// Collects the owner's flow into a collector that shares a local reference with the owner.
class CollectStateLambda(
    @JvmField val owner: z7_2,
) : suspend (N6.I_2) -> Unit {
    override suspend fun invoke(scope: N6.I_2) {
        // A fresh reference is made per invocation and shared by the collector and owner; scope is
        // unused.
        val latest = kotlin.jvm.internal.v_2()
        val flow = owner.H.a()
        flow.collect(A.f_2(6, latest, owner))
    }
}
