package app.tools.ui2

import android.net.Uri
import com.talvitor.work.data.models.Tool
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto

/** The tool issue form: the tool room, the chosen tools and installer, the comment and the submit's outcome. */
data class ToolIssueState(
    val isLoading: Boolean,
    /** Every tool of the tool room. */
    val tools: List<Tool>,
    val error: String?,
    /** The tools to issue, at most 40. */
    val selectedTools: List<Tool>,
    val installerId: String,
    val comment: String,
    val photoUri: Uri?,
    val isSubmitting: Boolean,
    /** The submit's error, shown above the button. */
    val issueTitle: String?,
    /** A note on the selection (the 40 tools limit). */
    val operationStatus: String?,
    /** The tools were issued. */
    val success: Boolean,
    /** The foreman's installers to issue to. */
    val installers: List<ForemanTeamMemberDto>,
    val isUploadingPhoto: Boolean,
    val isLoadingInstallers: Boolean,
    /** The installer issues to himself (his own id filled in). */
    val isSelfIssue: Boolean = false,
)
