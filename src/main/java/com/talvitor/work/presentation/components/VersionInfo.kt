package com.talvitor.work.presentation.components

/** The version policy as the update banner keeps it. */
typealias VersionInfo = app.remote.dto.VersionPolicyDto
