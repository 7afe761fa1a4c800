/*
 * A registration form snapshot stored as JSON by Gson; @Keep stops shrinking from renaming its
 * fields.
 */
package com.talvitor.work.presentation.screens.auth.signup

import androidx.annotation.Keep

@Keep
data class SignUpDraft(
    val phone:     String = "",
    val firstName: String = "",
    val lastName:  String = "",
    val email:     String = "",
    val roles:     List<String> = listOf("installer"),
)
