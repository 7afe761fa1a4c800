package theme

import androidx.compose.ui.graphics.Color

/** The colour of the coordinator's "Одобрить" button. */
val ApproveButtonColor = Color(0xFF2E7D32)
