/*
 * Compose UI for the messenger's thread list: a screen that shows chat threads, searches them, and
 * starts new conversations with contacts, plus the row composables it draws. ThreadListScreen
 * collects every piece of state from ThreadListViewModel and sends user actions back to it
 * (search, refresh, load contacts, send, open chat); it holds only local UI state such as the
 * selected filter tab and which dialog or sheet is open. Starting a chat is a two-step flow:
 * ContactSearchList picks a contact, then ContactScreen either sends a first message or opens a
 * direct chat. Navigation is driven through the caller's callbacks, and a pending thread id from
 * the model is consumed once and then acknowledged.
 */
package app.messenger.ui

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.talvitor.work.data.models.ContactDTO
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ThreadDTO
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel

/**
 * Dialog for one picked contact: the confirm button hands the typed text (possibly empty) to
 * onSelect, and the dismiss button calls onEdit rather than onBack, so in ThreadListScreen it
 * opens a direct chat. Tapping outside the dialog calls onBack. The title shows the contact's full
 * name, or the phone when the name is blank.
 */
@Composable
fun ContactScreen(dto: ContactDTO, onBack: () -> Unit, onSelect: (String) -> Unit, onEdit: () -> Unit) {
    // Draft text lives only in this composition, so closing and reopening the dialog starts from
    // an empty field.
    var message by remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    AlertDialog(
        onDismissRequest = onBack,
        confirmButton = {
            TextButton(onClick = { onSelect(message) }) {
                Icon(Icons.AutoMirrored.Filled.Send, contentDescription = null)
            }
        },
        dismissButton = {
            TextButton(onClick = onEdit) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        title = {
            Text(dto.fullName.ifBlank { dto.phone })
        },
        text = {
            OutlinedTextField(
                value = message,
                onValueChange = { message = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
            )
            // Keying on Unit requests focus once, when the field first enters the dialog's composition, so the
            // keyboard opens on the text field.
            LaunchedEffect(Unit) {
                focusRequester.requestFocus()
            }
        },
    )
}

/**
 * Contact picker dialog with a search field; `set` holds user ids that rank a contact higher.
 * Contacts matching the query are shown in two groups in one list: priority contacts first, then
 * the rest. Each group keeps the input list's order. onEdit is bound to the add button, not to
 * dismissal.
 */
@Composable
fun ContactSearchList(
    list: List<ContactDTO>,
    set: Set<String>,
    onBack: () -> Unit,
    onSelect: (ContactDTO) -> Unit,
    onEdit: () -> Unit,
) {
    var query by remember { mutableStateOf("") }
    // Recomputed only when the list or query changes; a blank or whitespace-only query shows every
    // contact unfiltered. A query is matched against the name, phone and the role's display label,
    // so searching by a role label works too.
    val filtered = remember(list, query) {
        if (query.isBlank()) {
            list
        } else {
            list.filter {
                ContactFilters.matches(query, it.fullName, it.phone, ContactFilters.roleLabel(it.role))
            }
        }
    }

    // Contacts already met in a thread, curators and coordinators come first
    val priorityContacts = remember(filtered, set) {
        // A contact counts as priority if its id is in `set` or its role is exactly "curator" or
        // "coordinator". Because the match is exact, a role in a different case is not
        // prioritised.
        filtered.filter { it.id in set || it.role == "curator" || it.role == "coordinator" }
    }
    // Excludes by id rather than by object, so every contact sharing an id with a priority contact
    // is left out of the second group as well.
    val otherContacts = remember(filtered, priorityContacts) {
        val priorityIds = priorityContacts.map { it.id }.toSet()
        filtered.filter { it.id !in priorityIds }
    }

    // No confirm button: a choice is made by tapping a row, which calls onSelect with that
    // contact.
    AlertDialog(
        onDismissRequest = onBack,
        confirmButton = {},
        dismissButton = {
            TextButton(onClick = onBack) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        },
        title = {
            Icon(Icons.Default.Person, contentDescription = null)
        },
        text = {
            Column {
                OutlinedTextField(
                    value = query,
                    onValueChange = { query = it },
                    modifier = Modifier.fillMaxWidth(),
                    singleLine = true,
                    leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                )
                TextButton(onClick = onEdit) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
                // weight with fill = false lets the list take at most the height left under the
                // field and button, and shrink to its content when short, so the search field
                // stays visible with long lists.
                LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
                    items(priorityContacts) { contact ->
                        ContactItem(contact) { onSelect(contact) }
                    }
                    items(otherContacts) { contact ->
                        ContactItem(contact) { onSelect(contact) }
                    }
                }
            }
        },
    )
}

/**
 * Main messenger screen. Every value below is collected from the model's state flows, so any model
 * update recomposes the screen. A non-blank search query swaps the tabbed thread list for a search
 * results list. Dialogs and the actions sheet are drawn after the main column, so they overlay it.
 * onNavigateToThread defaults to onNavigateToConversation. The onRefresh, onOpen and onSettings
 * parameters are not read here; pull-to-refresh calls model.refresh().
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThreadListScreen(
    onNavigateToConversation: (String) -> Unit,
    onNavigateToThread: (String) -> Unit = onNavigateToConversation,
    onBack: () -> Unit = {},
    onRefresh: () -> Unit = {},
    onOpen: () -> Unit = {},
    onExtra: () -> Unit = {},
    onSettings: () -> Unit = {},
    model: ThreadListViewModel = viewModel(),
) {
    val threads by model.threads.collectAsState()
    val contacts by model.contacts.collectAsState()
    val isLoading by model.isLoading.collectAsState()
    val pendingThreadId by model.pendingThreadId.collectAsState()
    val searchQuery by model.searchQuery.collectAsState()
    val messageSearchResults by model.messageSearchResults.collectAsState()
    val isSearchingMessages by model.isSearchingMessages.collectAsState()
    val currentUserId by model.currentUserId.collectAsState()
    val onlineUserIds by model.onlineUserIds.collectAsState()
    val onShiftUserIds by model.onShiftUserIds.collectAsState()
    val loadingThreadId by model.loadingThreadId.collectAsState()
    val isRefreshing by model.isRefreshing.collectAsState()
    val error by model.error.collectAsState()
    val context = LocalContext.current
    // Runs again each time error changes to a new value. Clearing it right after the toast returns
    // it to null, so a later, identical message still changes the key and shows again.
    LaunchedEffect(error) {
        error?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.clearError()
        }
    }
    val infoMessage by model.infoMessage.collectAsState()
    // Same show-then-clear pattern as error, for non-error notices.
    LaunchedEffect(infoMessage) {
        infoMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            model.clearInfoMessage()
        }
    }

    // Local dialog state: the picker opens first, and choosing a contact closes it and sets
    // selectedContact, which opens ContactScreen.
    var showContactPicker by remember { mutableStateOf(false) }
    var selectedContact by remember { mutableStateOf<ContactDTO?>(null) }
    // Filter key compared against the tab keys below; any unknown key falls into the default
    // branch (non-archived threads).
    var selectedFilter by remember { mutableStateOf("all") }
    var actionThread by remember { mutableStateOf<ThreadDTO?>(null) }

    // Local, case-insensitive match on the thread's display name only. Message text is searched by
    // the model, and its results come in messageSearchResults.
    val searchResults = remember(threads, searchQuery) {
        if (searchQuery.isBlank()) {
            threads
        } else {
            threads.filter { it.displayName.contains(searchQuery, ignoreCase = true) }
        }
    }

    // Navigates once per pending id and then tells the model it was handled, so recomposing or
    // coming back to this screen does not navigate again.
    LaunchedEffect(pendingThreadId) {
        pendingThreadId?.let {
            onNavigateToConversation(it)
            model.onPendingThreadHandled()
        }
    }

    val colorScheme = MaterialTheme.colorScheme
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorScheme.surface),
    ) {
        // Header
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorScheme.primary)
                .statusBarsPadding()
                .padding(start = 20.dp, top = 12.dp, end = 12.dp, bottom = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Header title; the weight pushes the two round buttons to the end of the row.
            Text(
                text = "Мессенджер",
                modifier = Modifier.weight(1f),
                color = colorScheme.onPrimary,
                fontSize = 26.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = (-0.5).sp,
            )
            Surface(
                onClick = onExtra,
                shape = CircleShape,
                color = colorScheme.surfaceContainerHighest,
            ) {
                Icon(Icons.Default.Person, contentDescription = null, modifier = Modifier.padding(8.dp))
            }
            Spacer(modifier = Modifier.width(8.dp))
            // Contacts are requested before the picker opens. The picker reads the contacts state,
            // so it fills in when the model's flow updates, and until then may show an older or
            // empty list.
            Surface(
                onClick = {
                    model.loadContacts()
                    showContactPicker = true
                },
                shape = CircleShape,
                color = colorScheme.surfaceContainerHighest,
            ) {
                Icon(Icons.Default.Add, contentDescription = null, modifier = Modifier.padding(8.dp))
            }
        }
        // Search bar
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            shape = RoundedCornerShape(24.dp),
            color = colorScheme.surfaceContainerHighest,
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 14.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(Icons.Default.Search, contentDescription = null, tint = colorScheme.onSurfaceVariant)
                Spacer(modifier = Modifier.width(8.dp))
                // The field is fully driven by the model: its value is searchQuery, and each
                // keystroke goes through onSearchQueryChange rather than local state.
                BasicTextField(
                    value = searchQuery,
                    onValueChange = { model.onSearchQueryChange(it) },
                    modifier = Modifier.weight(1f),
                    singleLine = true,
                )
            }
        }

        // Search mode shows matching threads first, then a spinner while the message search runs,
        // then message hits. Filter tabs and pinning do not apply here, and archived threads are
        // not excluded.
        if (searchQuery.isNotBlank()) {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Long press is a no-op in search mode, so the actions sheet can only be opened
                // from the normal list.
                items(searchResults) { thread ->
                    ThreadItem(
                        thread = thread,
                        currentUserId = currentUserId,
                        onClick = { onNavigateToThread(thread.id) },
                        onLongClick = {},
                    )
                }
                if (isSearchingMessages) {
                    item {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator(color = accentColor())
                        }
                    }
                }
                // A message hit opens the conversation by its threadId through
                // onNavigateToConversation, not onNavigateToThread.
                items(messageSearchResults) { message ->
                    MessageSearchResultItem(message) { onNavigateToConversation(message.threadId) }
                }
            }
        } else {
            // Counts non-archived threads with unread messages or mentions, using the same rule as
            // the "unread" filter, so the badge matches that tab's length (not counting the
            // support thread). For example, three such threads give the unread tab's label with "
            // 3" appended; with zero, the plain label is shown.
            val unreadCount = remember(threads) {
                threads.count { (it.unreadCount > 0 || it.unreadMentions > 0) && !it.isArchived }
            }
            // Filter tabs
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .horizontalScroll(rememberScrollState())
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                listOf(
                    "all" to "Все",
                    "unread" to "Непрочитанные",
                    "groups" to "Группы",
                    "objects" to "Объекты",
                    "archive" to "Архив",
                ).forEach { (key, label) ->
                    FilterChip(
                        selected = selectedFilter == key,
                        onClick = { selectedFilter = key },
                        label = {
                            Text(if (key == "unread" && unreadCount > 0) "$label $unreadCount" else label)
                        },
                        shape = RoundedCornerShape(9.dp),
                    )
                }
            }

            // Picks the first support thread the policy lets this user see. It is drawn as a
            // separate row above the list, and only under the "all" filter.
            val supportThread = remember(threads, currentUserId) {
                threads.firstOrNull { it.isSupport && ChatThreadPolicy.isVisibleToUser(it, currentUserId) }
            }
            // The support thread is removed here for every filter, so under tabs other than "all"
            // it does not appear at all.
            val visibleThreads = remember(threads, selectedFilter, supportThread) {
                // The support thread is shown separately above the list
                val otherThreads = threads.filter { it.id != supportThread?.id }
                // Every filter except "archive" hides archived threads. "objects" means threads
                // linked to a site object, and "groups" means type "group".
                val filtered = when (selectedFilter) {
                    "objects" -> otherThreads.filter { it.siteObjectId != null && !it.isArchived }
                    "groups" -> otherThreads.filter { it.type == "group" && !it.isArchived }
                    "unread" -> otherThreads.filter {
                        (it.unreadCount > 0 || it.unreadMentions > 0) && !it.isArchived
                    }
                    "archive" -> otherThreads.filter { it.isArchived }
                    else -> otherThreads.filter { !it.isArchived }
                }
                // Pinned threads come first. Within each group, newer last messages come first;
                // the comparator ranks a null createdAt below any value, so threads without a last
                // message sink to the end.
                filtered.sortedWith(
                    compareByDescending<ThreadDTO> { it.isPinned }.thenByDescending { it.lastMessage?.createdAt }
                )
            }

            // The full-screen spinner is shown only for a first load with nothing to show. During
            // pull-to-refresh, or when threads are already cached, the list stays visible and the
            // refresh indicator is used instead.
            if (isLoading && threads.isEmpty() && !isRefreshing) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(color = accentColor())
                }
            } else {
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = { model.refresh() },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Checking selectedFilter == "all" here keeps the support row out of every
                        // other tab.
                        if (supportThread != null && selectedFilter == "all") {
                            item {
                                SupportThreadItem(supportThread) { onNavigateToThread(supportThread.id) }
                            }
                        }
                        // A long press stores the thread, which opens the actions sheet below.
                        items(visibleThreads) { thread ->
                            ThreadItem(
                                thread = thread,
                                currentUserId = currentUserId,
                                onClick = { onNavigateToThread(thread.id) },
                                onLongClick = { actionThread = thread },
                            )
                        }
                    }
                }
            }
        }
    }

    // The sheet is shown while actionThread is non-null. It closes either by dismissal or when
    // ThreadActionsSheet sets sheetOpen to false.
    actionThread?.let { thread ->
        ModalBottomSheet(onDismissRequest = { actionThread = null }) {
            // Keyed on the thread, so long-pressing a different thread gives a fresh flag that
            // starts open.
            val sheetOpen = remember(thread) { mutableStateOf(true) }
            // Turns the sheet's own close signal into clearing actionThread, which removes the
            // sheet from composition.
            LaunchedEffect(sheetOpen.value) { if (!sheetOpen.value) actionThread = null }
            ThreadActionsSheet(thread, model, sheetOpen)
        }
    }

    if (showContactPicker) {
        // User ids of everyone the current user already shares a thread with
        val participantIds = remember(threads, currentUserId) {
            // For example, threads with participants {me, a} and {me, a, b} give {a, b}. Blank ids
            // and the current user are dropped, so they never mark a contact as priority in the
            // picker.
            threads.flatMap { thread -> thread.participants.map { it.userId } }
                .filter { it.isNotBlank() && it != currentUserId }
                .toSet()
        }
        // onEdit closes the picker and then calls this screen's onBack callback.
        ContactSearchList(
            list = contacts,
            set = participantIds,
            onBack = { showContactPicker = false },
            onSelect = { contact ->
                showContactPicker = false
                selectedContact = contact
            },
            onEdit = {
                showContactPicker = false
                onBack()
            },
        )
    }

    // Second step of starting a chat. Sending forwards the contact and text to the model, and the
    // close button asks the model to open a direct chat. Either way the dialog closes at once, and
    // any navigation comes later through pendingThreadId.
    selectedContact?.let { contact ->
        ContactScreen(
            dto = contact,
            onBack = { selectedContact = null },
            onSelect = { text ->
                model.sendMessageToContact(contact, text)
                selectedContact = null
            },
            onEdit = {
                model.openDirectChat(contact)
                selectedContact = null
            },
        )
    }
}

/**
 * One contact row in the picker: avatar, a name line and a secondary line, with the whole row
 * clickable.
 */
@Composable
fun ContactItem(dto: ContactDTO, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 7.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar colour is seeded by the full name, or by the id when the name is blank, so
        // contacts without a name still get a stable colour.
        AvatarIcon(dto.fullName, AvatarPalette.avatar(dto.fullName.ifBlank { dto.id }), 40)
        Spacer(modifier = Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            // Name fallback chain: full name, then phone, then a fixed placeholder when both are
            // blank.
            Text(
                text = dto.fullName.ifBlank { dto.phone.ifBlank { "Без имени" } },
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium,
            )
            // Falls back to the phone when the role has no label
            Text(
                text = ContactFilters.roleLabel(dto.role).ifBlank { dto.phone },
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Clickable tinted row showing only the number passed in, followed by an indented divider.
 */
@Composable
fun SearchResultsCountRow(count: Int, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        color = AvatarPalette.brandColor.copy(alpha = 0.07f),
    ) {
        Text(
            text = count.toString(),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            fontWeight = FontWeight.SemiBold,
        )
    }
    HorizontalDivider(
        modifier = Modifier.padding(start = 73.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
    )
}

/**
 * One message search hit: sender name on one line, then the message preview clipped to two lines
 * with an ellipsis.
 */
@Composable
fun MessageSearchResultItem(message: MessengerMessageDTO, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
            Text(
                text = message.senderName,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = message.preview,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
    HorizontalDivider(
        modifier = Modifier.padding(start = 68.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
    )
}

/**
 * Small bold label in the secondary text colour, used as a section heading.
 */
@Composable
fun SectionHeader(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.labelMedium,
    )
}

/**
 * Clickable icon-and-text row. A null tint gives the icon the secondary colour and the text the
 * normal surface text colour; a non-null tint colours both the same.
 */
@Composable
fun IconLabel(
    icon: ImageVector,
    label: String,
    tint: Color? = null,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 22.dp, vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(21.dp),
            tint = tint ?: MaterialTheme.colorScheme.onSurfaceVariant,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(
            text = label,
            color = tint ?: MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Row for the support thread: only the last message preview and an unread count, on a lightly
 * tinted background. The thread may be null, which shows an empty preview and no badge.
 */
@Composable
fun SupportThreadItem(
    thread: ThreadDTO?,
    overrideUnread: Boolean = false,
    unreadOverride: Int = 0,
    onClick: () -> Unit,
) {
    val lastMessage = thread?.lastMessage
    // When overrideUnread is true, unreadOverride is shown as given (0 hides the badge) and the
    // thread's own count is ignored; otherwise it uses the thread's count, or 0 for a null thread.
    val unreadCount = if (overrideUnread) unreadOverride else thread?.unreadCount ?: 0
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        color = AvatarPalette.brandColor.copy(alpha = 0.05f),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = lastMessage?.preview ?: "",
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            if (unreadCount > 0) {
                Text(
                    text = unreadCount.toString(),
                    color = accentColor(),
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
    HorizontalDivider(
        modifier = Modifier.padding(start = 81.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
    )
}

/**
 * Second line of a thread row, built left to right: a read receipt for own messages, the sender's
 * first name in groups, a type icon, then the preview text. A thread with no last message shows a
 * fixed "no messages" text instead.
 */
@Composable
fun LastMessagePreview(thread: ThreadDTO, currentUserId: String) {
    val lastMessage = thread.lastMessage
    val secondaryColor = MaterialTheme.colorScheme.onSurfaceVariant
    Row(verticalAlignment = Alignment.CenterVertically) {
        if (lastMessage == null) {
            Text(
                text = "Нет сообщений",
                color = secondaryColor,
                fontSize = 13.5.sp,
                maxLines = 1,
            )
        } else {
            // Requires a non-blank current user id, so an unknown user never matches a message
            // whose sender id is also blank.
            val isMine = currentUserId.isNotBlank() && lastMessage.senderId == currentUserId
            // Read receipt for own messages
            if (isMine && lastMessage.messageType != "system") {
                Icon(
                    imageVector = if (lastMessage.isRead) Icons.Default.DoneAll else Icons.Default.Done,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = if (lastMessage.isRead) accentColor() else MaterialTheme.colorScheme.outline,
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Sender's first name in group threads
            if (thread.type == "group" && !isMine && lastMessage.senderName.isNotBlank() &&
                lastMessage.messageType != "system"
            ) {
                // Takes the text before the first space, for example a sender name made of three
                // words gives the first word followed by a colon.
                val firstName = lastMessage.senderName.split(" ").firstOrNull()
                Text(
                    text = (firstName ?: lastMessage.senderName) + ":",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.5.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // Chooses the icon and text per message type. Voice, photo and file get an icon and a
            // type-specific label; every other type, system included, falls back to the server
            // preview with no icon.
            val (icon, previewText) = when (lastMessage.messageType) {
                "voice" -> {
                    // Formats whole minutes and zero-padded seconds, for example 75 seconds gives
                    // " · 1:15" and 5 seconds gives " · 0:05". A missing duration leaves only the
                    // voice label.
                    val duration = lastMessage.voiceDurationSeconds?.let {
                        val totalSeconds = it.toInt()
                        " · " + String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60)
                    } ?: ""
                    Pair<ImageVector?, String>(Icons.Default.Mic, "Голосовое" + duration)
                }
                "photo" -> Pair<ImageVector?, String>(
                    Icons.Default.Photo,
                    lastMessage.text?.takeIf { it.isNotBlank() } ?: "Фото",
                )
                "file" -> Pair<ImageVector?, String>(Icons.Default.AttachFile, lastMessage.fileName ?: "Файл")
                else -> Pair<ImageVector?, String>(null, lastMessage.preview)
            }
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = secondaryColor,
                )
                Spacer(modifier = Modifier.width(4.dp))
            }
            // System messages are set in italics to set them apart from user text.
            Text(
                text = previewText,
                color = secondaryColor,
                fontSize = 13.5.sp,
                fontStyle = if (lastMessage.messageType == "system") FontStyle.Italic else FontStyle.Normal,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * One thread row: avatar with an optional presence dot, name and last message preview, and an
 * unread number. A tap opens the thread and a long press calls onLongClick.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThreadItem(
    thread: ThreadDTO,
    currentUserId: String,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
) {
    val lastMessage = thread.lastMessage
    // A thread counts as unread if it has either unread messages or unread mentions; this sets a
    // heavier name weight and shows the count on the right.
    val hasUnread = thread.unreadCount > 0 || thread.unreadMentions > 0
    // Presence is shown only for direct threads. Group and other types never get a dot.
    val presence = if (thread.type == "direct") {
        // Falls back to a participant other than the last sender when the current user is unknown
        val other = thread.participants.firstOrNull { it.userId != currentUserId && currentUserId.isNotBlank() }
            ?: thread.participants.firstOrNull { it.userId != lastMessage?.senderId }
        when {
            // Being on shift outranks being online, so a participant who is both gets the shift
            // dot.
            other != null && other.onShift -> "shift"
            other != null && other.isOnline -> "online"
            else -> null
        }
    } else {
        null
    }
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(onLongClick = onLongClick, onClick = onClick),
        color = MaterialTheme.colorScheme.surface,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                // The avatar colour is seeded by the thread id, not the name, so it stays the same
                // when the thread is renamed.
                AvatarIcon(thread.displayName, AvatarPalette.avatar(thread.id), 52)
                if (presence != null) {
                    // The dot is painted in the accent colour for on-shift and the primary colour
                    // for online, at the avatar's bottom-right corner.
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .size(12.dp)
                            .background(
                                if (presence == "shift") accentColor() else MaterialTheme.colorScheme.primary,
                                CircleShape,
                            ),
                    )
                }
            }
            Spacer(modifier = Modifier.width(13.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = thread.displayName,
                    fontWeight = if (hasUnread) FontWeight.SemiBold else FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                LastMessagePreview(thread, currentUserId)
            }
            if (hasUnread) {
                Text(
                    text = thread.unreadCount.toString(),
                    color = accentColor(),
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
    HorizontalDivider(
        modifier = Modifier.padding(start = 81.dp),
        color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.45f),
    )
}
