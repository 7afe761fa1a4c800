/*
 * Holds the fixed texts and icons of the reports filter screen as parameterless composable
 * lambdas, so the screen can pass them in as slot content. None of them reads any state. What is
 * selected or shown is decided where they are used.
 */
package app.reports

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DateRange
import app.curator.ui.getCheckIcon

object ReportsFilterContent {

    val reportsTitle: @Composable () -> Unit = {
        Text("Отчеты по сменам")
    }

    val allRolesLabel: @Composable () -> Unit = {
        Text("Все роли")
    }

    /**
     * Identical to iconSecondary, iconTertiary and defaultIcon: the 18dp icon from getCheckIcon.
     * It has a null content description, so screen readers skip it.
     */
    val iconPrimary: @Composable () -> Unit = {
        Icon(
            imageVector = getCheckIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * Fixed text; it does not read the view model's current rate.
     */
    val rate500Label: @Composable () -> Unit = {
        Text("500 ₽/час")
    }

    val iconSecondary: @Composable () -> Unit = {
        Icon(
            imageVector = getCheckIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    val rate600Label: @Composable () -> Unit = {
        Text("600 ₽/час")
    }

    val iconTertiary: @Composable () -> Unit = {
        Icon(
            imageVector = getCheckIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }

    /**
     * The only icon here with a content description, so screen readers announce it.
     */
    val backLabel: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Назад"
        )
    }

    val fromDateLabel: @Composable () -> Unit = {
        Text("С даты")
    }

    /**
     * The same DateRange icon as calendarIconAlt, also with no description.
     */
    val calendarIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.DateRange,
            contentDescription = null
        )
    }

    val toDateLabel: @Composable () -> Unit = {
        Text("По дату")
    }

    val calendarIconAlt: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.DateRange,
            contentDescription = null
        )
    }

    val installersOnlyLabel: @Composable () -> Unit = {
        Text("Только монтажники")
    }

    val defaultIcon: @Composable () -> Unit = {
        Icon(
            imageVector = getCheckIcon(),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
    }
}
