package app.shift

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material.icons.outlined.AccountBalanceWallet
import androidx.compose.ui.graphics.vector.ImageVector
import app.work.repository.CuratorRepository2

/** Shared steps of the screens that list people. */
object ShiftScreen {
    /** The title of the profile's row that opens the notifications. */
    fun currentShiftTitle(): String = "Уведомления"

    /** The icon of the foreman's structure card (the object tree). */
    fun progress(): ImageVector = Icons.Filled.AccountTree

    /** The icon of the profile's "Кошелёк" row. */
    fun wallet(): ImageVector = Icons.Outlined.AccountBalanceWallet

    /** A person of a picker. */
    data class UserRow(val id: String, val displayName: String, val phone: String, val role: String)

    /**
     * The users of [role] (all roles when null), at most [limit]; [activeOnly] keeps those on a
     * shift now.
     */
    suspend fun loadAllUsers(repository: CuratorRepository2, role: String?, activeOnly: Boolean, limit: Int): Result<List<UserRow>> =
        repository.fetchAllUsers().map { users ->
            users.filter { (role == null || it.role == role) && (!activeOnly || it.effectivelyOnShift) }
                .take(limit)
                .map { UserRow(it.id, it.name?.takeIf { n -> n.isNotBlank() } ?: it.phone.orEmpty(), it.phone.orEmpty(), it.role.orEmpty()) }
        }
}
