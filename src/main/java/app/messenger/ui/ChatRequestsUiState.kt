/*
 * Holds the chat requests screen state. The companion exposes a copy entry point that takes
 * explicit arguments and picks, field by field, between the given value and the current state's
 * value according to a bit mask.
 */
package app.messenger.ui

import app.work.repository.ChatRequestDTO

data class ChatRequestsUiState(
    val items: List<ChatRequestDTO> = emptyList(),
    val isLoading: Boolean = false,
    val busyId: String? = null,
    @JvmField val openedThreadId: String? = null,
    val info: String? = null,
    val error: String? = null,
) {
    /**
     * For example, mask 62 sets bits 1 to 5, so every field except items is kept. Items then comes
     * from the argument, and a null items becomes an empty list.
     */
    companion object {
        /** The copy the Java effects call (ChatRequestsCollector): bit i of [mask] keeps field i. */
        @JvmStatic
        fun `copy$default`(state: ChatRequestsUiState, items: List<ChatRequestDTO>?, isLoading: Boolean, busyId: String?, openedThreadId: String?, info: String?, error: String?, mask: Int): ChatRequestsUiState =
            ChatRequestsUiState(
                if (mask and 1 != 0) state.items else items ?: emptyList(),
                if (mask and 2 != 0) state.isLoading else isLoading,
                if (mask and 4 != 0) state.busyId else busyId,
                if (mask and 8 != 0) state.openedThreadId else openedThreadId,
                if (mask and 16 != 0) state.info else info,
                if (mask and 32 != 0) state.error else error,
            )
    }
}
