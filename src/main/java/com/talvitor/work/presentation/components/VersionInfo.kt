package com.talvitor.work.presentation.components

/** The version policy the update banner shows. */
typealias VersionInfo = app.remote.dto.VersionPolicyDto
