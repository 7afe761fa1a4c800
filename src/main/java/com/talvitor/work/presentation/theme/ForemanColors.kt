package com.talvitor.work.presentation.theme

import app.foreman.ui.StatusStyles

/** The foreman screens' primary and success colours. */
object ForemanColors {
    val Primary = StatusStyles.PRIMARY
    val Success = StatusStyles.SUCCESS_DARK
}
