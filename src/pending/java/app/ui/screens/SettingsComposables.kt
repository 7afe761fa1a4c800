/*
 * Supplies fifteen fixed composable lambdas for settings and password screens. Each lambda calls
 * the private Content function with its own index, and Content draws a single Text or Icon for
 * that index. The comment on each branch names the property that uses it, but what is drawn comes
 * from the branch body, not from the property name.
 */
package app.ui.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.lambda.getBackArrowIcon
import app.lambda.getClearCacheIcon
import app.lambda.getSettingsIcon
import app.ui.icons.ArrowIcons
import app.ui.util.ComposeUiHelpers

/**
 * The properties are created once, when the object initializes, so callers receive the same lambda
 * reference on every recomposition.
 */
object SettingsComposables {

    /**
     * The index passed here must match a branch in Content. Adding a property without adding a
     * branch sends it to the else branch.
     */
    val changePasswordTitleLambda: @Composable () -> Unit = { Content(0) }
    val backButtonLambda: @Composable () -> Unit = { Content(1) }
    val logoutHeaderLambda: @Composable () -> Unit = { Content(2) }
    val newPasswordTitleLambda: @Composable () -> Unit = { Content(3) }
    val confirmPasswordTitleLambda: @Composable () -> Unit = { Content(4) }
    val settingsTitleLambda: @Composable () -> Unit = { Content(5) }
    val logoutDialogLambda: @Composable () -> Unit = { Content(6) }
    val cacheDialogLambda: @Composable () -> Unit = { Content(7) }
    val clearCacheLambda: @Composable () -> Unit = { Content(8) }
    val deleteDataLambda: @Composable () -> Unit = { Content(9) }
    val sessionEndLambda: @Composable () -> Unit = { Content(10) }
    val themeLambda: @Composable () -> Unit = { Content(11) }
    val settingsLambda: @Composable () -> Unit = { Content(12) }
    val cacheTitleLambda: @Composable () -> Unit = { Content(13) }
    val homeTitleLambda: @Composable () -> Unit = { Content(14) }

    @Composable
    private fun Content(index: Int) {
        // Index 14, and any value outside 0 to 13, is handled by the else branch.
        when (index) {
            0 -> { /* changePasswordTitleLambda */
                Text(
                    text = "Сменить пароль",
                    fontWeight = FontWeight.C
                )
            }
            // Back arrow, with "Назад" (Back) as its accessibility description.
            1 -> { /* backButtonLambda */
                Icon(
                    imageVector = ArrowIcons.getArrowBackIcon(),
                    contentDescription = "Назад",
                )
            }
            // Close icon with a null description, which marks it as decorative.
            2 -> { /* logoutHeaderLambda */
                Icon(
                    imageVector = ComposeUiHelpers.getCloseIcon(),
                    contentDescription = null,
                )
            }
            3 -> { /* newPasswordTitleLambda */
                Text(
                    text = "Новый пароль",
                )
            }
            4 -> { /* confirmPasswordTitleLambda */
                Text(
                    text = "Подтвердите пароль",
                )
            }
            5 -> { /* settingsTitleLambda */
                Icon(
                    imageVector = getSettingsIcon(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.w,
                )
            }
            // Shows the clear-cache label "Очистить кэш", which pairs with the explanation text at
            // index 7.
            6 -> { /* logoutDialogLambda */
                Text(
                    text = "Очистить кэш",
                )
            }
            // Explanation that clearing removes downloaded images and stored chat history, while
            // unsent messages and the offline action queue stay.
            7 -> { /* cacheDialogLambda */
                Text(
                    text = "Будут удалены загруженные картинки и сохранённая история переписки. Неотправленные сообщения и очередь офлайн-действий НЕ пострадают — всё остальное подтянется с сервера заново.",
                )
            }
            8 -> { /* clearCacheLambda */
                Icon(
                    imageVector = getClearCacheIcon(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.w,
                )
            }
            // Shows the log-out label "Выход из аккаунта".
            9 -> { /* deleteDataLambda */
                Text(
                    text = "Выход из аккаунта",
                )
            }
            // Shows the label "Тема" (Theme).
            10 -> { /* sessionEndLambda */
                Text(
                    text = "Тема",
                )
            }
            // Log-out confirmation question, saying the user will have to sign in again.
            11 -> { /* themeLambda */
                Text(
                    text = "Вы уверены, что хотите выйти из аккаунта? Вам потребуется снова войти, чтобы использовать приложение.",
                )
            }
            12 -> { /* settingsLambda */
                Text(
                    text = "Настройки",
                )
            }
            // Back arrow from getBackArrowIcon, a different source than the ArrowIcons icon at
            // index 1.
            13 -> { /* cacheTitleLambda */
                Icon(
                    imageVector = getBackArrowIcon(),
                    contentDescription = "Назад",
                )
            }
            else -> { /* homeTitleLambda */
                // Same close icon as index 2, but drawn with a tint.
                Icon(
                    imageVector = ComposeUiHelpers.getCloseIcon(),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.a,
                )
            }
        }
    }
}
