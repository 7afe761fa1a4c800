/*
 * Packs the arguments of one composable call into an object so the call can be replayed by
 * invoking it. Each public constructor fixes the private kind tag alongside a matching content
 * type, and invoke switches on that tag to cast content back to the type that constructor stored.
 */
package app.toolkit

import androidx.compose.runtime.Composable
import app.lambda.AppTheme

/**
 * Runs either [QuantityStepper] or [AppTheme] again with the arguments it was created with.
 */
class DelegatingComposable private constructor(
    private val kind: Int,
    private val quantity: Int,
    private val primary: Boolean,
    private val secondary: Boolean,
    private val content: Any
) {
    constructor(
        quantity: Int,
        primary: Boolean,
        secondary: Boolean,
        onChange: (Int) -> Unit
    ) : this(0, quantity, primary, secondary, onChange)

    /**
     * quantity is set to 0 here because the AppTheme branch never reads it.
     */
    constructor(
        primary: Boolean,
        secondary: Boolean,
        content: @Composable () -> Unit
    ) : this(1, 0, primary, secondary, content)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Any kind other than 0 goes to AppTheme. The unchecked casts hold because only the two
        // public constructors call the private one, and each pairs its kind with its own content
        // type.
        when (kind) {
            0 -> {
                QuantityStepper(
                    quantity,
                    primary,
                    secondary,
                    content as (Int) -> Unit
                )
            }

            else -> {
                AppTheme(
                    primary,
                    secondary,
                    content as @Composable () -> Unit
                )
            }
        }
    }
}
