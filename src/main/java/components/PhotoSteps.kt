package components

import androidx.compose.runtime.Composable
import app.tools.ui2.PhotoCaptureController

/** A return step's photo section (app.tools.ui's). */
@Composable
fun PhotoCaptureSection(controller: PhotoCaptureController, title: String, note: String) =
    app.tools.ui.PhotoCaptureSection(controller, title, note)

/** A step's error. */
@Composable
fun ErrorMessage(message: String) = app.tools.ui.ErrorText(message)
