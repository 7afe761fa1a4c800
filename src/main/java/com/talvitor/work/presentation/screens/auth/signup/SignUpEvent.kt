package com.talvitor.work.presentation.screens.auth.signup

/** Events of the sign-up form for its host screen; none is sent so far. */
abstract class SignUpEvent
