package app.foreman.ui

import android.content.Context

/** Dials a member's [phone], which the team DTOs hold as nullable; no number dials nothing. */
internal fun dialPhone(context: Context, phone: String?) = dialPhone(context, phone.orEmpty())
