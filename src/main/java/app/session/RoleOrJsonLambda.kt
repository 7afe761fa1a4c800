/*
 * One function class whose id picks its behaviour. NAME_OF_ROLE turns a UserRole into its enum
 * name, and JSON_CONFIG turns on ignoreUnknownKeys for a JsonBuilder.
 */
package app.session

import com.talvitor.work.data.models.UserRole
import kotlinx.serialization.json.JsonBuilder

public class RoleOrJsonLambda(
    private final val id: Int,
) : Function1<Any?, Any> {
    public final override operator fun invoke(value: Any?): Any =
        when (id) {
            0 -> {
                // The cast throws ClassCastException for any value that is not a UserRole.
                val it = value as UserRole
                it.name
            }

            else -> {
                val it = value as JsonBuilder
                it.ignoreUnknownKeys = true
                Unit
            }
        }

    public companion object {
        public final val NAME_OF_ROLE: RoleOrJsonLambda = RoleOrJsonLambda(0)
        public final val JSON_CONFIG: RoleOrJsonLambda = RoleOrJsonLambda(1)
    }
}
