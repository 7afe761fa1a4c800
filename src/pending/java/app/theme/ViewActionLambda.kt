/*
 * Packs many unrelated UI callbacks into one zero-argument function object, so a single class can
 * serve as the click, dismiss or submit handler for many screens. Each instance stores three
 * untyped values and an integer selector, and invoke casts those values back to the types that
 * selector expects. Most branches update Compose state, navigate with a NavController or start a
 * coroutine on a view model's scope. Nothing is checked when an instance is built, so a receiver
 * or capture whose type doesn't match the chosen branch surfaces only as a ClassCastException when
 * the callback fires.
 */
package app.theme

import Q.q2_2

import W.O0_2
import W.f0_2

import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController

import com.talvitor.work.MainActivity
import com.talvitor.work.data.models.Facility
import com.talvitor.work.data.models.IncomingBatchDto
import com.talvitor.work.data.models.MessengerMessageDTO
import com.talvitor.work.data.models.ReplyMessageDTO
import com.talvitor.work.data.remote.dto.curator.CuratorActivityEventDto
import com.talvitor.work.data.remote.dto.curator.CuratorPhotoDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.data.remote.dto.team.ForemanTeamMemberDto
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel
import com.talvitor.work.presentation.screens.factory.FactoryIdleReasonsViewModel
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel
import com.talvitor.work.presentation.screens.shift.ShiftViewModel

import conversation.ConversationState
import conversation.EditMessageTask
import conversation.SendAttachmentsTask
import conversation.SendMessageTask

import curatorobjects.ObjectDetailState

import curatorphotos.CuratorPhotoTask
import curatorphotos.CuratorPhotosState

import datepicker.DateSetListener

import factory.FacilitySwitchTask
import factory.IdleReasonTask

import foreman.ForemanNavigationTask
import foreman.InstallerRemovedCallback
import foreman.RemoveInstallerTask
import foreman.SheetCloseTask
import foreman.SheetHideTask

import form.EditableEntry

import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.NoSuchElementException
import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

import prefs.PreferenceFlags

import shift.ActiveShift
import shift.EndShiftTask

import app.session.LocalSite

import app.scroll.l1_2

/**
 * One UI callback per [arity] value; [receiver], [p1] and [p2] hold the values it captured.
 */
public class ViewActionLambda(
  public val receiver: Any?,
  public val p1: Any?,
  public val p2: Any?,
  public val arity: Int
) : () -> Unit {

  /**
   * Routes its first three arguments straight into receiver, p1 and p2 and selects branch 4;
   * content is accepted but not stored.
   */
  public constructor(composer: W.s_2, changes: X.a_2, providers: O0_2, content: f0_2) :
    this(composer, changes, providers, 4)

  /**
   * Reorders its arguments so the context becomes the receiver, the DTO becomes p1 and the
   * callback becomes p2, which is the layout branch 12 reads.
   */
  public constructor(dto: SearchHeroDto, onDone: () -> Unit, context: Context) :
    this(context, dto, onDone, 12)

  /**
   * Puts the context first as receiver, then the view model and the state, which is the layout
   * branch 28 reads.
   */
  public constructor(viewModel: ConversationViewModel, context: Context, state: State<*>) :
    this(context, viewModel, state, 28)

  // The two states arrive in the reverse order of p1 and p2.
  public constructor(receiver: Any?, p2State: MutableState<*>, p1State: MutableState<*>, arity: Int) :
    this(receiver, p1State as Any?, p2State as Any?, arity)

  public override fun invoke() {
    // Any arity not listed below falls through to the group-creation branch at the end, including
    // values above 28.
    when (arity) {
      0 -> {
        val error = p2 as MutableState<String?>
        // The error state is cleared only after a successful change, so a stale message stays
        // visible until a later attempt succeeds.
        try {
          CoordinatorCards.changeIcon(receiver as Context, p1 as ProgressRow)
          error.value = null
        } catch (e: Exception) {
          error.value = "Не удалось изменить иконку. Попробуйте ещё раз."
        }
      }
      // Records the batch id before closing the flag in p1, so whatever reacts to the close
      // already sees the chosen id.
      1 -> {
        (p2 as MutableState<String?>).value = (receiver as IncomingBatchDto).id
        (p1 as MutableState<Boolean>).value = false
      }
      2 -> {
        // Picks one of two captured callbacks by the site's active flag; neither callback gets any
        // arguments.
        if ((receiver as LocalSite).isActive) (p1 as () -> Unit)() else (p2 as () -> Unit)()
      }
      3 -> {
        val siteId = (p1 as LocalSite).siteId
        val viewModel = receiver as CoordinatorViewModel
        val store = viewModel.siteStore
        // When the view model has no store, the list is left alone but the p2 state below is still
        // cleared.
        if (store != null) {
          val sites = store.sites
          val removed = sites.value.firstOrNull { it.siteId == siteId }
          // The active flag is read before filtering, since the removed entry is gone from the
          // list afterwards.
          val wasActive = removed != null && removed.isActive
          sites.value = sites.value.filter { it.siteId != siteId }
          // Removing the active site hands the selection to a remaining one.
          if (wasActive && sites.value.isNotEmpty()) {
            store.select((q6.n_2.E0(sites.value) as LocalSite).siteId)
          }
          // Persists after both the removal and any reselection, so the saved store never holds a
          // deleted site as the selection.
          store.save()
        }
        (p2 as MutableState<Any?>).value = null
      }
      // Swaps four composer fields to new values for the duration of one call and restores every
      // one of them in nested finally blocks, innermost first, so they return to their earlier
      // values even when the call throws.
      4 -> {
        val composer = receiver as W.s_2
        val changeHolder = composer.L
        val changes = p1 as X.a_2
        val providers = p2 as O0_2
        val previousChanges = changeHolder.b
        try {
          changeHolder.b = changes
          val previousProviders = composer.F
          val previousArray = composer.n
          val previousHolder = composer.u
          // Both fields are nulled before the swap and come back only in the matching finally
          // below.
          composer.n = null
          composer.u = null
          try {
            composer.F = providers
            val previousFlag = changeHolder.e
            try {
              changeHolder.e = false
              // The guarded call always fails here.
              throw NullPointerException()
            } finally {
              changeHolder.e = previousFlag
            }
          } finally {
            composer.F = previousProviders
            composer.n = previousArray
            composer.u = previousHolder
          }
        } finally {
          changeHolder.b = previousChanges
        }
      }
      // Runs the reset callback first, then passes the filter "all" and the page number 2 to the
      // other two callbacks.
      5 -> {
        (receiver as () -> Unit)()
        (p1 as (String) -> Unit)("all")
        (p2 as (Int) -> Unit)(2)
      }
      6 -> {
        val deepLink = (receiver as CuratorActivityEventDto).deepLink
        // A null deep link becomes an empty string, which splits to one empty part and so falls
        // through to the photos screen.
        val parts = (deepLink ?: "").split("/")
        val navController = p1 as NavController
        // For example "curator/user/42" splits into three parts and opens "curator/user/42",
        // "curator/object/7" calls the p2 callback with 3, and "feed/x" opens "curator/photos".
        if (parts.size >= 3 && parts[0] == "curator" && parts[1] == "user") {
          val userId = parts[2]
          navController.navigate("curator/user/".plus(userId))
        } else if (parts.size >= 2 && parts[0] == "curator" && parts[1] == "object") {
          (p2 as (Int) -> Unit)(3)
        } else {
          navController.navigate("curator/photos")
        }
      }
      7 -> {
        (receiver as SoftwareKeyboardController?)?.hide()
        // The keyboard is hidden before the search starts; a null controller just skips hiding.
        val query = (p2 as State<String>).value
        (p1 as AiPhotoSearchViewModel).search(query)
      }
      8 -> {
        (receiver as CuratorObjectsViewModel).resetFilters()
        // Filters are reset before navigating, so the objects list starts unfiltered when the user
        // comes back to it.
        val objectId = (p2 as SiteObjectDetailDto).id.toString()
        (p1 as NavController).navigate("object_v3/".plus(objectId))
      }
      9 -> {
        // Throws if the detail hasn't loaded, so this branch relies on being reachable only once
        // detail is present.
        val detail = (p2 as State<ObjectDetailState>).value.detail!!
        val objectId = detail.id.toString()
        (receiver as CuratorObjectsViewModel).resetFilters()
        (p1 as NavController).navigate("object_v3/".plus(objectId))
      }
      10 -> {
        // In selection mode the back action reloads photos instead of leaving the screen.
        if ((p2 as State<CuratorPhotosState>).value.isSelectionMode) {
          (receiver as CuratorPhotosViewModel).loadPhotos()
        } else {
          (p1 as NavController).popBackStack()
        }
      }
      11 -> {
        val photoId = (p1 as CuratorPhotoDto).id
        val viewModel = receiver as CuratorPhotosViewModel
        // The p2 state is cleared right after the launch, without waiting for the coroutine to
        // finish.
        viewModel.viewModelScope.launch(block = CuratorPhotoTask(viewModel, photoId, null))
        (p2 as MutableState<Any?>).value = null
      }
      12 -> {
        val phone = (p1 as SearchHeroDto).phone
        // A missing phone skips dialing, but the onDone callback below still runs in every case.
        if (phone != null) {
          val context = receiver as Context
          // Any failure while parsing or starting the dialer is swallowed, so onDone still runs.
          runCatching {
            val uri = Uri.parse("tel:".plus(phone))
            context.startActivity(Intent("android.intent.action.DIAL", uri))
          }
        }
        (p2 as () -> Unit)()
      }
      13 -> {
        val calendar = Calendar.getInstance()
        val initial = p1 as LocalDateTime?
        if (initial != null) {
          // Calendar months start at zero, so March (monthValue 3) is stored as 2.
          calendar.set(initial.year, initial.monthValue - 1, initial.dayOfMonth, initial.hour, initial.minute)
        }
        val context = receiver as Context
        val listener = DateSetListener(context, calendar, p2 as (LocalDateTime) -> Unit)
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on the initial
        // date or on today when none was given.
        DatePickerDialog(context, listener, calendar.get(1), calendar.get(2), calendar.get(5)).show()
      }
      14 -> {
        // An id that is not a valid UUID yields null rather than an exception, so the state is set
        // to null and the flag still closes.
        val facilityId: UUID? = try {
          UUID.fromString((receiver as Facility).id)
        } catch (e: Exception) {
          null
        }
        (p2 as MutableState<UUID?>).value = facilityId
        (p1 as MutableState<Boolean>).value = false
      }
      15 -> {
        val facilityId = (p1 as Facility).id
        val viewModel = receiver as FacilitySwitchViewModel
        // Pops the back stack right after launching the switch, without waiting for it to finish.
        viewModel.viewModelScope.launch(block = FacilitySwitchTask(viewModel, facilityId, null))
        (p2 as NavController).popBackStack()
      }
      16 -> {
        val selected = p2 as State<String?>
        val reason: String
        // Choosing "Другое" takes the trimmed free-text field instead of the selected label.
        if (selected.value == "Другое") {
          reason = (p1 as State<String>).value.trim()
        } else {
          // A null selection returns from invoke without submitting anything.
          reason = selected.value ?: return
        }
        val viewModel = receiver as FactoryIdleReasonsViewModel
        // A blank reason, such as an "Другое" choice whose text field holds only spaces, is
        // dropped silently.
        if (!reason.isBlank()) {
          // Only the first submission goes through until the flag is reset.
          if (viewModel.isSubmitting.compareAndSet(false, true)) {
            viewModel.viewModelScope.launch(block = IdleReasonTask(viewModel, reason, null))
          }
        }
      }
      17 -> {
        (receiver as CoroutineScope).launch(block = SheetHideTask(p2 as q2_2, null))
        (p1 as ForemanViewModel).refresh()
      }
      18 -> {
        (receiver as CoroutineScope).launch(block = SheetCloseTask(p1 as q2_2, null))
        (p2 as MutableState<Boolean>).value = true
      }
      19 -> {
        (receiver as CoroutineScope).launch(
          block = ForemanNavigationTask(p1 as ForemanViewModel, p2 as NavController, null)
        )
      }
      20 -> {
        (p2 as MutableState<Boolean>).value = false
        // The confirm flag in p2 is closed before the id is read and the removal task is launched.
        val installerId = (p1 as ForemanTeamMemberDto).memberId()
        val viewModel = receiver as ForemanViewModel
        viewModel.viewModelScope.launch(
          block = RemoveInstallerTask(InstallerRemovedCallback, viewModel, installerId, null)
        )
      }
      21 -> {
        // Only the literal status "idle" is sent directly; any other status opens the dialog held
        // in p2.
        if (receiver as String == "idle") {
          (p1 as ForemanViewModel).updateStatus("idle", null)
        } else {
          (p2 as MutableState<Boolean>).value = true
        }
      }
      22 -> {
        // Preferences are updated first; on API 33 and above, where notification posting is a
        // runtime permission, the launcher asks for it when the check does not return 0, the
        // granted value.
        PreferenceFlags.update(p1 as SharedPreferences, p2 as MutableState<Boolean>)
        val activity = receiver as MainActivity
        if (Build.VERSION.SDK_INT >= 33 &&
          ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") != 0
        ) {
          activity.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS")
        }
      }
      23 -> {
        (p2 as MutableState<Boolean>).value = false
        val viewModel = receiver as ShiftViewModel
        // The timer is cancelled before the state checks, so it stops even when the end request is
        // then ignored.
        viewModel.timerJob?.cancel(null)
        val state = viewModel.uiState.value
        if (state !is ActiveShift) {
          Log.w("ShiftViewModel", "endShift called but state is not Active: " + state)
        } else if (viewModel.isFinishing) {
          Log.w("ShiftViewModel", "endShift ignored — finish already in progress")
        } else {
          val endedAt = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
          val endData = viewModel.buildEndData()
          // isFinishing is set before the launch so that a second tap during the end request takes
          // the ignore path above.
          if (viewModel.canEndShift(endData)) {
            viewModel.isFinishing = true
            viewModel.viewModelScope.launch(block = EndShiftTask(viewModel, endData, state, endedAt, null))
          }
        }
        (p1 as MutableState<Boolean>).value = true
      }
      24 -> {
        val shape = (p1 as w.p_2).L
        val drawScope = p2 as r0.c_2
        val layoutScope = drawScope as H0.I_2
        // The outline is computed from the scope's size and layout direction and stored in the
        // ObjectRef, because invoke returns Unit and the caller reads the result from there.
        val outline = shape.g(layoutScope.a.g(), layoutScope.layoutDirection, drawScope)
        (receiver as Ref.ObjectRef<Any?>).element = outline
      }
      25 -> {
        // Builds a copy of the entry with the new text and hands it to the callback, leaving the
        // original entry unchanged.
        val entry = (p1 as EditableEntry).copy(text = p2 as String)
        (receiver as (EditableEntry) -> Unit)(entry)
      }
      26 -> {
        val node = receiver as y.k_2
        val queue = node.M
        // Resumes queued requests from the end until one is not yet satisfied.
        while (queue.a.m()) {
          val requests = queue.a
          // Reaching this throw means the vector reports empty while the loop condition still
          // holds.
          if (requests.l()) {
            throw NoSuchElementException("MutableVector is empty.")
          }
          // Looks at the last request; null bounds or bounds that pass S0 let it resume, and the
          // first one failing S0 stops the loop.
          val bounds = (requests.a[requests.i - 1] as y.h_2).a.invoke() as o0.d_2?
          if (if (bounds == null) false else !node.S0(bounds, node.Q)) {
            break
          }
          (requests.o(requests.i - 1) as y.h_2).b.resumeWith(Result.success(Unit))
        }
        // The P flag is cleared only once the bounds from R0 pass the same S0 check.
        if (node.P) {
          val focusedBounds = node.R0()
          if (focusedBounds != null && node.S0(focusedBounds, node.Q)) {
            node.P = false
          }
        }
        (p1 as l1_2).e = y.k_2.Q0(node, p2 as y.d_2)
      }
      27 -> {
        // A null message text is copied as an empty string, and the p2 state is cleared
        // afterwards.
        val clipboard = (receiver as Context).getSystemService("clipboard") as ClipboardManager
        val text = (p1 as MessengerMessageDTO).text
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text ?: ""))
        (p2 as MutableState<Any?>).value = null
      }
      28 -> {
        val viewModel = p1 as ConversationViewModel
        // Edit mode is picked from the captured state, but the message and text are read again
        // from the view model's own state.
        if ((p2 as State<ConversationState>).value.editingMessage != null) {
          val uiState = viewModel.uiState
          val editing = uiState.value.editingMessage
          if (editing != null) {
            val text = uiState.value.inputText.trim()
            // An empty or unchanged text ends editing without saving.
            if (text.isEmpty() || text == editing.text) {
              viewModel.cancelEdit()
            } else {
              viewModel.viewModelScope.launch(block = EditMessageTask(editing, viewModel, text, null))
            }
          }
        } else {
          val context = receiver as Context
          val uiState = viewModel.uiState
          val text = uiState.value.inputText.trim()
          val attachments = uiState.value.attachments
          val replyToId = uiState.value.replyTo?.id
          val replyTo = uiState.value.replyTo
          // Sending needs text or at least one attachment; empty text with no attachments does
          // nothing.
          if (text.isNotEmpty() || attachments.isNotEmpty()) {
            // Keep only the mentions whose names are still in the text.
            val mentions = viewModel.pendingMentions
            val matched = LinkedHashMap<String, String>()
            // For example, with pending mentions {"@Ann" to "u1", "@Bob" to "u2"} and the text "hi
            // @Ann", only "u1" is kept.
            for (entry in mentions.entries) {
              if (text.contains(entry.key)) {
                matched[entry.key] = entry.value
              }
            }
            var mentionIds: List<String>? = q6.n_2.A0(matched.values) as List<String>
            mentions.clear()
            val prefs = viewModel.prefs
            prefs.edit().remove(viewModel.mentionsKey()).apply()
            // An empty id list is sent as null rather than as an empty list.
            if (mentionIds!!.isEmpty()) {
              mentionIds = null
            }
            if (attachments.isEmpty()) {
              val localId = UUID.randomUUID().toString()
              val conversationId = uiState.value.conversationId
              val reply = if (replyTo != null) {
                ReplyMessageDTO(replyTo.id, replyTo.senderName, replyTo.text, replyTo.messageType, replyTo.photoUrl)
              } else {
                null
              }
              val createdAt = OffsetDateTime.now().toString()
              // Shown right away as a local message until the server confirms it.
              val message = MessengerMessageDTO(
                localId, viewModel.currentUserId, conversationId, "Вы",
                messageType = "text",
                text = text,
                replyToId = replyToId,
                replyTo = reply,
                createdAt = createdAt,
                clientId = localId,
                status = "sending"
              )
              // The local message is appended and the input, reply and suggestions are cleared in
              // a single state write.
              uiState.value = uiState.value.copy(
                messages = uiState.value.messages + message,
                inputText = "",
                replyTo = null,
                mentionSuggestions = emptyList()
              )
              // The saved draft and mentions are removed so that they don't come back when the
              // conversation is reopened.
              prefs.edit().remove(viewModel.draftKey()).remove(viewModel.mentionsKey()).apply()
              // UNDISPATCHED starts the send coroutine on the current thread up to its first
              // suspension point instead of queueing it.
              viewModel.viewModelScope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = SendMessageTask(viewModel, text, message, replyToId, localId, mentionIds, null)
              )
            } else {
              // The attachment path shows no local message; it clears the input and marks the
              // state as sending and uploading instead.
              uiState.value = uiState.value.copy(
                inputText = "",
                attachments = emptyList(),
                isSending = true,
                isUploading = true,
                replyTo = null,
                mentionSuggestions = emptyList()
              )
              prefs.edit().remove(viewModel.draftKey()).remove(viewModel.mentionsKey()).apply()
              // Several attachments are sent as one group.
              val groupId = if (attachments.size > 1) UUID.randomUUID().toString() else null
              viewModel.viewModelScope.launch(
                block = SendAttachmentsTask(attachments, viewModel, context, text, replyToId, mentionIds, groupId, null)
              )
            }
          }
        }
      }
      else -> {
        (receiver as CreateGroupViewModel).selectObject((p1 as SiteObjectDto).id)
        (p2 as MutableState<Boolean>).value = false
      }
    }
  }
}
