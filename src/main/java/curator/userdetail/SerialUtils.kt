package curator.userdetail

/** The user page's one-shot notice: [userId] is shown once in the snackbar ([UserDetailRefresher]), then cleared. */
data class SerialUtils(val userId: String? = null)
