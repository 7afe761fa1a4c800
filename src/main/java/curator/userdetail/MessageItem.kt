package curator.userdetail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The label and content slots of the user page's task editor ([PriorityEditorContent]) and its
 * error-coloured button ([ReportFeedbackLambda]), over the texts of [UserDetailContent].
 */
object MessageItem {
    val titleLabel: @Composable () -> Unit = { UserDetailContent.nameLabel() }
    val descriptionLabel: @Composable () -> Unit = { UserDetailContent.descriptionLabel() }
    val lowPriorityLabel: @Composable () -> Unit = { UserDetailContent.lowPriorityLabel() }
    val mediumPriorityLabel: @Composable () -> Unit = { UserDetailContent.mediumPriorityLabel() }
    val highPriorityLabel: @Composable () -> Unit = { UserDetailContent.highPriorityLabel() }

    /** The error-coloured button's text: it deletes the user. */
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Удалить") }
}
