/*
 * Three-argument composable lambda whose kind picks one of three paths: call the content straight
 * away, call it unless the group can be skipped, or host it in a single layout node padded by the
 * PaddingValues in the first argument. The second argument is always the Composer and the third
 * the changed flags.
 */
package app.lambda

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer

class PaddingLambda(
	val content: Function2<Composer, Int, Unit>,
	val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {
	override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
		when (kind) {
			0 -> {
				val composer = p2 as Composer
				(p3 as Number).toInt()
				content.invoke(composer, 0)
			}
			1, 2 -> {
				val composer = p2 as Composer
				// The group is skipped only when the flags masked with 0x11 equal 16 and the
				// composer allows skipping.
				if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					content.invoke(composer, 0)
				}
			}
			else -> {
				val padding = p1 as PaddingValues
				val composer = p2 as Composer
				var changed = (p3 as Number).toInt()
				// If the flags hold no change state for padding, the composer is asked: 4 is added
				// when padding differs from last time and 2 when it is equal, so an unchanged
				// padding can lead to the skip below.
				if ((changed and 0xe) == 0) {
					changed = changed or (if (composer.changed(padding)) 4 else 2)
				}
				if ((changed and 0x5b) == 18 && composer.skipping) {
					composer.skipToGroupEnd()
				} else {
					// A single layout node, padded by the given values, that hosts the content
					val modifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.layout.d_2.c, padding)
					val measurePolicy = B.t_2.e(i0.b_2.a, false)
					val compositeKeyHash = composer.compoundKeyHash
					val localMap = composer.currentCompositionLocalMap
					val materialized = i0.q.d(composer, modifier)
					val factory = H0.j_2.b
					if (composer.applier !is Applier<*>) {
						W.e_2.D()
					}
					// The node is created on first insertion and reused on later passes; after it
					// the measure policy, local map and modifier are set, and endNode must follow
					// the content call to close it.
					composer.startReusableNode()
					if (composer.inserting) {
						composer.createNode(factory)
					} else {
						composer.useNode()
					}
					W.e_2.R(H0.j_2.f, composer, measurePolicy)
					W.e_2.R(H0.j_2.e, composer, localMap)
					val setCompositeKeyHash = H0.j_2.g
					// The key hash is stored and applied to the node only on insertion or when it
					// differs from the remembered value, so unchanged hashes are not reapplied.
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						composer.updateRememberedValue(compositeKeyHash)
						composer.apply(compositeKeyHash, setCompositeKeyHash)
					}
					W.e_2.R(H0.j_2.d, composer, materialized)
					content.invoke(composer, 6)
					composer.endNode()
				}
			}
		}
	}
}
