/*
 * Turns one callback value into a coroutine launched in the held scope, choosing the job by
 * `$kind`. Kind 1 casts the value to Boolean, and every other kind casts it to a numeric id.
 */
package app.messenger.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchActionLambda(
    val `$scope`: CoroutineScope,
    val `$context`: Context,
    val `$kind`: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (`$kind`) {
            0 -> {
                // A value that is not a Number throws ClassCastException here, before anything is
                // launched; a Double is truncated, so 3.7 becomes id 3.
                val id = (value as Number).toInt()
                `$scope`.launch {
                    LoadItemAtJob(`$context`, id)()
                }
            }

            1 -> {
                val on = value as Boolean
                `$scope`.launch {
                    ContextFlagCoroutine(`$context`, on)()
                }
            }

            else -> {
                val id = (value as Number).toInt()
                `$scope`.launch {
                    SupportTopicCoroutine(`$context`, id)()
                }
            }
        }
    }
}
