package app.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.LocationCity
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.ui.graphics.vector.ImageVector

/** A site object (the group's "Привязать объект" row). */
fun objectIcon(): ImageVector = Icons.Filled.LocationCity

/** A message's send states: sending, not sent, read, sent. */
fun ClockIcon(): ImageVector = Icons.Filled.Schedule

fun ErrorIcon(): ImageVector = Icons.Filled.ErrorOutline

fun DoneAllIcon(): ImageVector = Icons.Filled.DoneAll

fun DoneIcon(): ImageVector = Icons.Filled.Done

/** The placeholder of a photo not loaded yet. */
fun PhotoIcon(): ImageVector = Icons.Filled.Image
