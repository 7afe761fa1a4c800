/*
 * Wraps one navigation call as a no-argument function object, so it can be passed wherever a () ->
 * Unit callback such as onClick is expected. The kind code picks the route: 0 opens the object
 * history, 1 opens the object screen, and any other value opens the photo search. Each route has
 * argument inserted into it.
 */
package coordinator

import android.net.Uri
import androidx.navigation.NavController

class NavigateAction(
    private val kind: Int,
    private val navigator: NavController,
    private val argument: String
) : () -> Unit {

    override operator fun invoke() {

        when (kind) {

            //-----------------------------------------
            // 1️⃣ Переход к истории по ID
            //-----------------------------------------
            0 -> {
                // The argument is inserted unescaped as a path segment, so it must be an ID
                // without '/' or '?'.
                navigator.navigate("object_history/$argument")
            }

            //-----------------------------------------
            // 2️⃣ Переход к объекту
            //-----------------------------------------
            1 -> {
                navigator.navigate("object_v3/$argument")
            }

            //-----------------------------------------
            // 3️⃣ Переход к поиску фото по запросу
            //-----------------------------------------
            2 -> {

                // Uri.encode percent-escapes spaces, '&', '?' and similar characters, so free text
                // stays a single q value. For example, "a b&c" becomes "a%20b%26c".
                val encoded = Uri.encode(argument)
                navigator.navigate("curator/ai-photo-search-ui?q=$encoded")
            }

            //-----------------------------------------
            // 4️⃣ Тот же переход к поиску фото
            //-----------------------------------------
            else -> {

                // Any kind other than 0, 1 or 2, including negative values, ends up here and
                // behaves exactly like kind 2.
                val encoded = Uri.encode(argument)
                navigator.navigate("curator/ai-photo-search-ui?q=$encoded")
            }
        }
    }
}
