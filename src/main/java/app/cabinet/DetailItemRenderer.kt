/*
 * Builds click-driven list items for a LazyColumn. Each function takes a callback and returns a
 * LazyItemScope content lambda, which is passed to an item call such as scope.item(content =
 * submitItem(onSubmit)). Buttons and surfaces span the full width. The two surfaces share a 14dp
 * rounded shape and 1dp tonal elevation, and their bodies come from NoticeStaticContent or
 * WarningNoticeContent.
 */
package app.cabinet

import J3.AlertLevel
import J3.alertColors
import R4.appColors
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import common.ActionButton
import app.driver.ui.NoticeStaticContent
import app.driver.ui.WarningNoticeContent

/**
 * Full-width submit button in the success colour.
 */
fun submitItem(onSubmit: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Button(
        onClick = onSubmit,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(containerColor = appColors().success),
        content = CabinetDetailsStaticContent.submitLabel
    )
}

/**
 * Wraps the shared ActionButton at full width and passes the click callback through unchanged.
 */
fun actionButtonItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    ActionButton(onClick, Modifier.fillMaxWidth())
}

/**
 * Clickable notice surface in the primary container colour.
 */
fun noticeItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.primaryContainer,
        tonalElevation = 1.dp,
        content = NoticeStaticContent.noticeContent
    )
}

/**
 * Clickable warning surface; the container colour is drawn at 40% alpha.
 */
fun warningNoticeItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    val (contentColor, containerColor) = alertColors(AlertLevel.WARNING)
    Surface(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(14.dp),
        color = containerColor.copy(alpha = 0.4f),
        tonalElevation = 1.dp
    ) {
        // Gets its content colour from the same WARNING alertColors result that supplies the
        // container colour; only the container is drawn at reduced alpha.
        WarningNoticeContent(contentColor)
    }
}

/**
 * A text button at full width with 4dp of vertical padding; its label comes from
 * NoticeStaticContent.textActionContent and the click goes straight to onClick.
 */
fun textActionItem(onClick: () -> Unit): @Composable LazyItemScope.() -> Unit = {
    TextButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
        content = NoticeStaticContent.textActionContent
    )
}
