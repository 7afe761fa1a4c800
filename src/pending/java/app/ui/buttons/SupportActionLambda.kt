/*
 * Chooses one small piece of composable content, either an icon or a label or placeholder text, by
 * an integer id. invoke switches on the stored actionId and emits a single element, or nothing for
 * id 0. The companion holds seventeen ready-made instances with ids 0 to 16. Each instance holds
 * only its id, so it can be reused anywhere the same content is needed.
 */
package app.ui.buttons

import M2.x_2
import N.f_2
import N.h_2
import Q.O0_2
import V0.B_2
import a.a_2
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import k1.e_2
import app.ui.util.c_2

/**
 * actionId is fixed at construction, so a given instance draws the same content on every
 * composition.
 */
class SupportActionLambda(
    private val actionId: Int
) {
    @Composable
    operator fun invoke() {
        // Ids with no branch of their own, including negative ids and 16, go to the else branch.
        when (actionId) {
            // Id 0 emits nothing, so the slot that uses it stays empty.
            0 -> {
                // Пустой lambda
            }
            1 -> {
                Icon(
                    imageVector = c_2.r(),
                    contentDescription = "Закрыть",
                    tint = O0_2.a.current.q
                )
            }
            2 -> {
                Text(text = "Текст сообщения")
            }
            3 -> {
                Text(text = "Напишите или выберите фразу выше")
            }
            // Ids 4 and 5 draw 13dp white icons with a null contentDescription, so screen readers
            // skip them as decorative.
            4 -> {
                Icon(
                    imageVector = a_2.B(),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = Color.White
                )
            }
            5 -> {
                Icon(
                    imageVector = x_2.t(),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = Color.White
                )
            }
            6 -> {
                Icon(
                    imageVector = c_2.r(),
                    contentDescription = "Закрыть",
                    tint = Color.White
                )
            }
            7 -> {
                Text(text = "Опишите проблему")
            }
            8 -> {
                // Id 8 differs from the plain texts only by its fontWeight.
                Text(
                    text = "Причина простоя",
                    fontWeight = B_2.D
                )
            }
            9 -> {
                Text(
                    text = "Другая причина",
                    fontSize = 13.sp
                )
            }
            10 -> {
                Icon(
                    imageVector = f_2.o(),
                    contentDescription = "Обновить",
                    modifier = Modifier.size(16.dp)
                )
            }
            // Ids 11 and 12 draw the same icon with no tint, so Material3 colours them with the
            // content colour of the surrounding container.
            11 -> {
                Icon(
                    imageVector = c_2.r(),
                    contentDescription = "Скрыть уведомление об обновлении"
                )
            }
            12 -> {
                Icon(
                    imageVector = c_2.r(),
                    contentDescription = "Закрыть"
                )
            }
            13 -> {
                Text(text = "Поиск по имени или телефону")
            }
            14 -> {
                Icon(
                    imageVector = h_2.N(),
                    contentDescription = null
                )
            }
            15 -> {
                Icon(
                    imageVector = e_2.G(),
                    contentDescription = "Очистить"
                )
            }
            else -> {
                // This branch is used for DefaultAction (id 16) and for any other id that has no
                // branch. It draws a white 28dp icon with the same description as ids 1 and 6.
                Icon(
                    imageVector = c_2.r(),
                    contentDescription = "Закрыть",
                    modifier = Modifier.size(28.dp),
                    tint = Color.White
                )
            }
        }
    }

    companion object {
        /**
         * A new instance with an existing id behaves exactly like the preset with that id, because
         * the id is the only state.
         */
        val NoopAction = SupportActionLambda(0)
        val CloseDialogAction = SupportActionLambda(1)
        val SupportMessageAction = SupportActionLambda(2)
        val ProblemPromptAction = SupportActionLambda(3)
        val ReplyPromptAction = SupportActionLambda(4)
        val SkipAction = SupportActionLambda(5)
        val CloseButtonAction = SupportActionLambda(6)
        val ProblemDescriptionAction = SupportActionLambda(7)
        val ReasonSimpleAction = SupportActionLambda(8)
        val OtherReasonAction = SupportActionLambda(9)
        val UpdateButtonAction = SupportActionLambda(10)
        val HideUpdateNoticeAction = SupportActionLambda(11)
        val CloseActionAlt = SupportActionLambda(12)
        val SearchPromptAction = SupportActionLambda(13)
        val NavigateAction = SupportActionLambda(14)
        val ClearAction = SupportActionLambda(15)
        /**
         * Id 16 has no branch in the when, so this preset gets the else branch's icon.
         */
        val DefaultAction = SupportActionLambda(16)
    }
}
