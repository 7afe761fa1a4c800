package app.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/** A collector whose emit resumes through [CollectContinuation]. */
abstract class ErrorCallback : FlowCollector<Any?>
