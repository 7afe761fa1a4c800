package curator

/** Where a curator screen's list load stands: not started, running, done, failed. */
enum class LoadState { INITIAL, LOADING, READY, FAILED }
