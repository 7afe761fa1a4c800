/*
 * Holds the create-group screen state and adds a static, Java-callable copy in which a bitmask
 * decides, field by field, whether to keep the current value or take the passed argument. The
 * @JvmField fields are exposed to Java as plain fields.
 */
package app.messenger.ui

import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto

data class CreateGroupUiState(
    val contacts: List<ContactDTO>,
    val objects: List<SiteObjectDto>,
    val selectedIds: Set<String>,
    val name: String,
    @JvmField val isForum: Boolean,
    val selectedObjectId: String?,
    val isCreating: Boolean,
    @JvmField val createdThreadId: String?,
    val error: String?
) {
    /**
     * A mask of 9 (1 + 8) keeps contacts and name and takes everything else from the arguments,
     * and a mask of 511 returns an equal copy. When a non-null field is taken from the arguments
     * but the argument is null, the list or set becomes empty and the name becomes "". Nullable
     * fields take null as given.
     */
    companion object {
        /** The copy the Java effects call (GroupCreationAction): bit i of [mask] keeps field i. */
        @JvmStatic
        fun `copy$default`(state: CreateGroupUiState, contacts: List<ContactDTO>?, objects: List<SiteObjectDto>?, selectedIds: Set<String>?, name: String?, isForum: Boolean, selectedObjectId: String?, isCreating: Boolean, createdThreadId: String?, error: String?, mask: Int): CreateGroupUiState =
            CreateGroupUiState(
                if (mask and 1 != 0) state.contacts else contacts ?: emptyList(),
                if (mask and 2 != 0) state.objects else objects ?: emptyList(),
                if (mask and 4 != 0) state.selectedIds else selectedIds ?: emptySet(),
                if (mask and 8 != 0) state.name else name ?: "",
                if (mask and 16 != 0) state.isForum else isForum,
                if (mask and 32 != 0) state.selectedObjectId else selectedObjectId,
                if (mask and 64 != 0) state.isCreating else isCreating,
                if (mask and 128 != 0) state.createdThreadId else createdThreadId,
                if (mask and 256 != 0) state.error else error,
            )
    }
}
