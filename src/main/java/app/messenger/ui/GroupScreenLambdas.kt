/*
 * Supplies fixed pieces of Compose content (texts, icons and icon boxes) as reusable values of the
 * composable function type. Each instance stores only an index, and invoke matches it to pick one
 * element to draw. The companion object builds one shared instance for each index from 0 to 29, so
 * callers pass these objects wherever a composable slot is expected. The index never changes, so
 * an instance always draws the same thing. Theme colors and typography are read from MaterialTheme
 * each time an instance draws.
 */
package app.messenger.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RemoveCircleOutline
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.actions.ActionIcons
import app.icons.attach.AttachIcons
import app.icons.chat.ChatIcons
import app.icons.chat.MediaIcons
import app.icons.chat.VoiceIcons
import app.icons.dialog.DialogIcons
import app.icons.group.GroupIcons
import app.theme.AccentColor
import app.ui.theme.iconTint

// Shared composable slots (titles, labels, icons); the index selects which one is drawn.
class GroupScreenLambdas(
    private val index: Int
) : @Composable () -> Unit {

    /**
     * Takes no arguments, so what it draws depends only on the index given at construction, plus
     * the current theme and accent values.
     */
    @Composable
    override fun invoke() {
        // The branches are not in numeric order, and 15 and 5 come last, so match by value rather
        // than by position. Any index without its own branch, including 29 and anything outside 0
        // to 28 such as -1 or 30, falls to the else branch.
        when (index) {
            0 -> Text("Инфо о группе")
            // Omits the tint name because it is passed fourth by position, which Icon reads as the
            // tint after the description and modifier.
            1 -> Icon(ActionIcons.edit(), "Редактировать", Modifier.size(18.dp), MaterialTheme.colorScheme.onSurfaceVariant)
            2 -> Box(contentAlignment = Alignment.Center) {
                Icon(ChatIcons.avatar(), null, Modifier.size(22.dp), MaterialTheme.colorScheme.onPrimaryContainer)
            }
            // AccentColor is passed third by position, which Text takes as the text color. The
            // padding is 6 dp on each side and 2 dp top and bottom.
            3 -> Text(
                "Админ",
                Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                AccentColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelSmall
            )
            // The error color at 70 percent alpha gives a softer red than the plain error color.
            4 -> Icon(
                Icons.Filled.RemoveCircleOutline, "Удалить", tint = MaterialTheme.colorScheme.error.copy(alpha = 0.7f)
            )
            6 -> Text("Добавить участника")
            // Same layout as index 2, but 20 dp instead of 22 dp and with no explicit tint.
            7 -> Box(contentAlignment = Alignment.Center) {
                Icon(ChatIcons.avatar(), null, Modifier.size(20.dp))
            }
            8 -> Icon(ActionIcons.back(), "Назад")
            9 -> Text("Удалить участника")
            // At 40 dp this is the largest icon in the set, tinted with AccentColor like the badge
            // text at index 3.
            10 -> Box(contentAlignment = Alignment.Center) {
                Icon(
                    GroupIcons.largeAvatar(), null, modifier = Modifier.size(40.dp), tint = AccentColor
                )
            }
            11 -> Text("Название группы")
            12 -> Icon(ActionIcons.back(), "Назад", tint = MaterialTheme.colorScheme.onSurface)
            13 -> Text("AI-сводка за сутки")
            // Same close icon as indices 16 and 25, but at 18 dp with onSurfaceVariant. 16 is 15
            // dp with no tint, and 25 has neither size nor tint.
            14 -> Icon(DialogIcons.close(), "Отменить ответ", tint = MaterialTheme.colorScheme.onSurfaceVariant, modifier = Modifier.size(18.dp))
            16 -> Icon(DialogIcons.close(),"Открепить", modifier = Modifier.size(15.dp))
            // Padding is applied before size, so the 22 dp icon sits inside 11 dp of padding,
            // about 44 dp in all.
            17 -> Icon(AttachIcons.attach(), "Прикрепить", modifier = Modifier.padding(11.dp).size(22.dp), tint = iconTint())
            18 -> Text("Фото")
            19 -> Icon(MediaIcons.photo(), null)
            20 -> Text("Файл")
            21 -> Icon(ChatIcons.file(), null)
            22 -> Text("Надиктовать (AI)")
            23 -> Icon(VoiceIcons.dictation(), null)
            24 -> Icon(MediaIcons.scrollDown(), "Вниз")
            25 -> Icon(DialogIcons.close(), "Отмена")
            26 -> Text("Переслать в…")
            27 -> Icon(DialogIcons.arrowBack(), "Назад")
            28 -> Icon(DialogIcons.arrowBack(), "Назад")
            // Indices 15 and 5 draw nothing, so their instances fill a slot with empty content.
            15 -> {}
            5 -> {}
            else -> Text("Очистить кэш переписки?")
        }
    }

    /**
     * The fields are JvmField, so Java code reads them as plain static fields with no getter. Each
     * field is created once and shared by every caller.
     */
    companion object {
        @JvmField val groupInfoTitle = GroupScreenLambdas(0)
        @JvmField val editIcon = GroupScreenLambdas(1)
        @JvmField val avatarIconBox = GroupScreenLambdas(2)
        @JvmField val adminBadge = GroupScreenLambdas(3)
        @JvmField val removeMemberIcon = GroupScreenLambdas(4)
        @JvmField val emptyContent = GroupScreenLambdas(5)
        @JvmField val addMemberTitle = GroupScreenLambdas(6)
        @JvmField val smallAvatarIconBox = GroupScreenLambdas(7)
        @JvmField val backIcon = GroupScreenLambdas(8)
        @JvmField val removeMemberTitle = GroupScreenLambdas(9)
        @JvmField val largeAvatarIconBox = GroupScreenLambdas(10)
        @JvmField val groupNameLabel = GroupScreenLambdas(11)
        @JvmField val tintedBackIcon = GroupScreenLambdas(12)
        @JvmField val dailySummaryTitle = GroupScreenLambdas(13)
        @JvmField val cancelReplyIcon = GroupScreenLambdas(14)
        @JvmField val emptyContentAlt = GroupScreenLambdas(15)
        @JvmField val unpinIcon = GroupScreenLambdas(16)
        @JvmField val attachIcon = GroupScreenLambdas(17)
        @JvmField val photoLabel = GroupScreenLambdas(18)
        @JvmField val photoIcon = GroupScreenLambdas(19)
        @JvmField val fileLabel = GroupScreenLambdas(20)
        @JvmField val fileIcon = GroupScreenLambdas(21)
        @JvmField val dictateLabel = GroupScreenLambdas(22)
        @JvmField val dictateIcon = GroupScreenLambdas(23)
        @JvmField val scrollDownIcon = GroupScreenLambdas(24)
        @JvmField val cancelIcon = GroupScreenLambdas(25)
        @JvmField val forwardToTitle = GroupScreenLambdas(26)
        @JvmField val arrowBackIcon = GroupScreenLambdas(27)
        /**
         * Indices 27 and 28 draw the same arrowBack icon with the same description.
         */
        @JvmField val arrowBackIconAlt = GroupScreenLambdas(28)
        /**
         * Index 29 has no branch of its own and is drawn by the else branch.
         */
        @JvmField val clearCacheTitle = GroupScreenLambdas(29)
    }
}
