/*
 * Holds prebuilt composable lambdas that callers pass in as slot content. Each value's receiver
 * type matches the slot it fills: the badge fills a Box slot, the hint fills a Column slot, and
 * every label fills a Row slot. Since they are plain vals on an object, each lambda is created
 * once and the same instance goes to every caller. The labels that carry an icon follow one
 * pattern: icon, then a fixed-width spacer, then text.
 */
package app.foreman.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Badge
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Fixed composable contents for badges, the empty team card and button labels.
 */
object ButtonLabelContent {
    /**
     * The badge is given no content, so it draws only a colored marker, and its DangerColor
     * matches the idle dot drawn in the team member rows.
     */
    val IdleBadge: @Composable BoxScope.() -> Unit = {
        Badge(
            containerColor = DangerColor,
        )
    }

    /**
     * Shown when the team has no members; the text points the user to the «Добавить» action, whose
     * label is AddButtonLabel below.
     */
    val EmptyTeamHint: @Composable ColumnScope.() -> Unit = {
        Text(
            text = "В бригаде пока нет сотрудников. Нажмите «Добавить» и передайте монтажнику код приглашения.",
            color = SecondaryTextColor,
            fontSize = 14.sp,
        )
    }

    /**
     * The 17dp icon, 6dp gap and 13sp text are the same compact sizes AddButtonLabel uses, so
     * change both together if these two labels should keep looking alike.
     */
    val TaskButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = e9.d_2.v(),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = "Задача",
            fontSize = 13.sp,
        )
    }

    /**
     * The danger tint sits on the text itself rather than on a container, so the label keeps its
     * warning color in whatever button holds it.
     */
    val DeleteButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Удалить",
            color = DangerColor,
        )
    }

    val CancelButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Отмена",
        )
    }

    /**
     * DoneButtonLabel and DoneTextButtonLabel show the same text; this one sets FontWeight.C,
     * while DoneTextButtonLabel keeps the default weight.
     */
    val DoneButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Готово",
            fontWeight = FontWeight.C,
        )
    }

    /**
     * An 18dp icon with an 8dp gap is wider than the compact labels' 17dp/6dp pair;
     * WhereToTakeButtonLabel uses the same 18/8 pair.
     */
    val ShareButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = N.e_2.B(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Поделиться",
        )
    }

    val DoneTextButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Готово",
        )
    }

    val RetryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Повторить",
        )
    }

    val WhereToTakeButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = N.b_2.x(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = "Куда отнести",
        )
    }

    /**
     * Uses the same FontWeight.C as DoneButtonLabel, so the two confirming labels share one
     * weight.
     */
    val FinishButtonLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = "Завершить",
            fontWeight = FontWeight.C,
        )
    }

    /**
     * Mixes the two sizing groups: an 18dp icon, but the 6dp gap and 13sp text of the compact
     * labels, the same as IdleAllButtonLabel.
     */
    val BroadcastButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = z0.c_2.p(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = "Broadcast",
            fontSize = 13.sp,
        )
    }

    val IdleAllButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = N.d_2.x(),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = "Простой всей",
            fontSize = 13.sp,
        )
    }

    val AddButtonLabel: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = N.b_2.w(),
            contentDescription = null,
            modifier = Modifier.size(17.dp),
        )
        Spacer(Modifier.width(6.dp))
        Text(
            text = "Добавить",
            fontSize = 13.sp,
        )
    }
}
