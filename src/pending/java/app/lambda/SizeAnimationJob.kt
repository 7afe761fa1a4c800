/*
 * Coroutine body that animates the owner's size animatable towards targetSize with one of two
 * material3 specs, chosen by useFirstSpec, and does nothing when the owner has no animatable.
 */
package app.lambda

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class SizeAnimationJob(
	val owner: SizeAnimationNode,
	val targetSize: Float,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		val previousLookaheadSize = owner.sizeAnimatable
		if (previousLookaheadSize != null) {
			val expectedSize = targetSize
			val sizeAnimation =
				if (owner.useFirstSpec) androidx.compose.material3.a_2.f else
					androidx.compose.material3.a_2.g
			// Animates towards the target with the chosen spec
			suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
				v.c_2.c(previousLookaheadSize, expectedSize, sizeAnimation, null, continuation, 12)
			}
		}
	}
}
