package app.work.repository

/** A pause or idle time after it ended. */
typealias EndPauseResponse = app.remote.dto.PauseResponse
