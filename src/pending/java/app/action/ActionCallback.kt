/*
 * Implements one zero-argument function object whose behavior is picked by an integer kind, so
 * many UI click handlers can share a single class. Each instance stores a target and a payload,
 * and invoke casts both to the types that kind expects before navigating, updating view-model
 * state, launching coroutines or building serialization descriptors. The secondary constructors
 * fix the kind and argument order for some call sites, while the primary one takes kind, target
 * and payload directly. A target or payload whose type differs from what its branch expects fails
 * with a ClassCastException when invoked.
 */
package app.action

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.lifecycle.viewModelScope
import app.analytics.ui.ChatEntry
import app.analytics.ui.ChatStatus
import app.analytics.ui.QueryParams
import app.compose.util.BuildKind
import app.compose.util.JsonConverterFactory
import app.compose.util.SerialDescriptor
import app.compose.util.SerialKind
import app.config.ConfigNavigator
import app.debug.settings.NavOptionsLambda
import app.driver.home.RoutePoint
import app.lambda.DispatchLambda
import app.meta.Json
import app.meta.NameIndex
import app.meta.RetainedNames
import app.metrics.EnumDescriptor
import app.metrics.EnumSerializer
import app.metrics.MetricState
import app.navigation.ConfigElement
import app.navigation.ConfigVisitor
import app.navigation.NavController
import app.remote.dto.CuratorAlertItemDto
import app.screens.SearchDestination
import app.state.ReadableState
import app.state.WritableState
import app.ui.objects.CuratorObjectsUiState
import curator.analytics.ui.CuratorAnalyticsUiState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.talvitor.work.data.models.AiPhotoSearchResultItem
import com.talvitor.work.data.models.Batch
import com.talvitor.work.data.remote.dto.analytics.AnalyticsPersonDto
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.curator.TeamMemberDto
import com.talvitor.work.data.remote.dto.objects.ObjectPhotoDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDetailDto
import com.talvitor.work.data.remote.dto.objects.SiteObjectDto
import com.talvitor.work.data.remote.dto.search.SearchHeroDto
import com.talvitor.work.data.remote.dto.search.SearchItemDto
import com.talvitor.work.presentation.screens.curator.alerts.CuratorAlertsFeedViewModel
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel
import java.util.Locale

// One no-argument callback shared by many small UI actions; [kind] selects the action.
class ActionCallback(
  private val kind: Int,
  private val target: Any?,
  private val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {
  /**
   * Takes the payload first and the navController second, then reorders them into the primary
   * (kind, target, payload) order, so the navController becomes the target.
   */
  constructor(payload: Any?, navController: NavController, kind: Int) : this(kind, navController, payload)

  /**
   * Fixes kind 9 and stores the string "kotlin.Unit" as the target, which branch 9 later passes as
   * the serial name to the descriptor builder.
   */
  constructor(metricState: MetricState) : this(9, "kotlin.Unit", metricState)

  /**
   * Fixes kind 2, keeping the navController as target and the alert item as payload; only these
   * two are kept.
   */
  constructor(item: CuratorAlertItemDto, scope: LazyItemScope, navController: NavController) : this(2, navController, item)

  /**
   * Fixes kind 26, keeping the visitor as target and the element as payload; the flag is not kept.
   */
  constructor(visitor: ConfigVisitor, element: ConfigElement, flag: Boolean) : this(26, visitor, element)

  /**
   * Branches that launch coroutines end with Unit so the caller receives Unit rather than the
   * launched Job, while other branches return whatever their final call yields.
   */
  override fun invoke(): Any? {
    return when (kind) {
      0 -> {
        (target as NavController).navigate("photo_detail/${(payload as AiPhotoSearchResultItem).id}")
      }
      // Stores the chosen severity filter in the feed state before reloading, so loadAlerts sees
      // the new filter.
      1 -> {
        val viewModel = target as CuratorAlertsFeedViewModel
        val severity = payload as String
        viewModel.mutableState.value = viewModel.mutableState.value.copy(severityFilter = severity)
        viewModel.loadAlerts()
      }
      // Does nothing when the alert has no deep link; runCatching discards any exception that
      // navigate throws.
      2 -> {
        val item = payload as CuratorAlertItemDto
        val navController = target as NavController
        item.deepLink?.let { deepLink -> runCatching { navController.navigate(deepLink) } }
        Unit
      }
      // Reloads analytics for the period currently held in the screen state rather than one passed
      // in.
      3 -> {
        val period = (payload as ReadableState<CuratorAnalyticsUiState>).value.period
        (target as CuratorAnalyticsViewModel).loadAnalytics(period)
      }
      // Reads and clears the input field first, so the field empties even when the question is
      // blank or an earlier answer is still loading and nothing is sent.
      4 -> {
        val mutableQuestion = payload as WritableState<String>
        val question = mutableQuestion.value
        mutableQuestion.value = ""
        val viewModel = target as CuratorInsightsViewModel
        // Surrounding whitespace is dropped, so "  hi " sends "hi" and an input of only spaces
        // sends nothing.
        val trimmed = question.trim()
        if (trimmed.isNotEmpty()) {
          val state = viewModel.mutableState
          // Ignore new questions while an answer is still pending.
          if (!state.value.isLoading) {
            val params = state.value.queryParams
            // The counter is bumped before the entry is added, giving each question a new id: with
            // the counter at 4, the entry gets id 5 and askInsights is told to fill message 5.
            val messageId = viewModel.messageIdCounter + 1L
            viewModel.messageIdCounter = messageId
            // Adds the pending chat entry and sets isLoading in one atomic update, which also
            // blocks further questions until isLoading is reset.
            state.update { current ->
              current.copy(
                messages = current.messages + ChatEntry(messageId, trimmed, params, ChatStatus.PENDING),
                isLoading = true,
              )
            }
            viewModel.viewModelScope.launch { viewModel.askInsights(trimmed, params, messageId) }
          }
        }
        Unit
      }
      // Kinds 5, 6, 7, 13, 14 and 25, and the final else branch, forward the payload or one of its
      // fields to a callback held as the target.
      5 -> (target as (Long) -> Unit)((payload as ChatEntry).id)
      6 -> (target as (AnalyticsPersonDto) -> Unit)(payload as AnalyticsPersonDto)
      7 -> (target as (QueryParams) -> Unit)(payload as QueryParams)
      // Returns the serializer's existing descriptor when it has one; otherwise it builds a
      // descriptor named by the payload, with one element per enum value in the order of the
      // values array, each added with false.
      8 -> {
        val enumSerializer = target as EnumSerializer
        enumSerializer.descriptor ?: EnumDescriptor(payload as String, enumSerializer.values.size).also { descriptor ->
          for (enumValue in enumSerializer.values) {
            descriptor.addElement(enumValue.name, false)
          }
        }
      }
      // Builds a descriptor whose serial name is the target string, with no type parameters and a
      // builder lambda wrapping the metric state.
      9 -> JsonConverterFactory.buildDescriptor(
        target as String,
        BuildKind.DEFAULT,
        emptyArray(),
        DispatchLambda(payload as MetricState, 19),
      )
      // Detail loading runs in the view model's scope, so this call returns at once and the work
      // is tied to the view model's lifetime.
      10 -> {
        val id = (payload as SiteObjectDto).id
        val viewModel = target as CuratorObjectsViewModel
        viewModel.viewModelScope.launch { viewModel.loadObjectDetail(id) }
        Unit
      }
      11 -> {
        val id = (payload as SiteObjectDetailDto).id
        val viewModel = target as CuratorObjectsViewModel
        viewModel.viewModelScope.launch { viewModel.deleteObject(id) }
        Unit
      }
      12 -> {
        // Requires a selected detail in the state; with none, the !! throws a
        // NullPointerException.
        val id = (payload as ReadableState<CuratorObjectsUiState>).value.selectedDetail!!.id
        val viewModel = target as CuratorObjectsViewModel
        viewModel.viewModelScope.launch { viewModel.deleteObject(id) }
        Unit
      }
      13 -> (target as (String) -> Unit)((payload as Batch).id.toString())
      14 -> (target as (String) -> Unit)((payload as ObjectPhotoDto).id)
      15 -> {
        // Index of element names and their alternative names for the given descriptor.
        val indices = LinkedHashMap<String, Int>()
        val prepareNameMap = payload as Json
        val descriptor = target as SerialDescriptor
        // namingStrategy is non-null only for enum descriptors under a case-insensitive
        // configuration; in that case every name is lowercased with Locale.ROOT, so matching does
        // not depend on the device locale.
        val namingStrategy = if (prepareNameMap.configuration.caseInsensitive && descriptor.kind == SerialKind.ENUM) "" else null
        val capacity = descriptor.elementsCount
        NameIndex.prepare(descriptor, prepareNameMap)
        // For each element, aliases from a RetainedNames annotation are indexed first; the
        // element's own name is added only in the case-insensitive enum case.
        for (i in 0 until capacity) {
          val names = descriptor.elementAnnotations(i).filterIsInstance<RetainedNames>().firstOrNull()
          if (names != null) {
            val aliases = names.names
            if (aliases != null) {
              for (name in aliases) {
                val adjustedName = if (namingStrategy != null) name.lowercase(Locale.ROOT) else name
                NameIndex.putName(indices, descriptor, adjustedName, i)
              }
            }
          }
          val elemName = if (namingStrategy != null) descriptor.elementName(i).lowercase(Locale.ROOT) else null
          if (elemName != null) {
            NameIndex.putName(indices, descriptor, elemName, i)
          }
        }
        // Returns an empty map instead of the LinkedHashMap when no names were indexed.
        if (indices.isEmpty()) emptyMap<String, Int>() else indices
      }
      // Clears both the local text field and the view model's query so that the two stay in step.
      16 -> {
        (payload as WritableState<String>).value = ""
        (target as CuratorSearchViewModel).searchQuery.value = ""
        Unit
      }
      17 -> (target as NavController).navigate("object_v3/${(payload as SiteObjectDto).id}")
      18 -> (target as NavController).navigate((payload as SearchDestination).route)
      19 -> {
        val userId = (payload as SearchHeroDto).userId
        val viewModel = target as CuratorSearchViewModel
        viewModel.viewModelScope.launch { viewModel.openThread(userId) }
        Unit
      }
      20 -> (target as NavController).navigate("curator/user/${(payload as SearchHeroDto).userId}")
      21 -> {
        // Translates a search result deep link into a navigation route.
        val parts = (payload as SearchItemDto).deepLink.orEmpty().split("/")
        val navController = target as NavController
        when {
          // Curator links need at least three parts and the others at least two; the first
          // matching condition wins, and links that match none do nothing.
          parts.size >= 3 && parts[0] == "curator" && parts[1] == "user" -> {
            navController.navigate("curator/user/${parts[2]}")
          }
          parts.size >= 3 && parts[0] == "curator" && parts[1] == "object" -> {
            navController.navigate("object_v3/${parts[2]}")
          }
          parts.size >= 3 && parts[0] == "curator" && parts[1] == "photo" -> navController.navigate("curator/photos")
          parts.size >= 2 && parts[0] == "chat" -> navController.navigate("messenger/conversation/${parts[1]}")
          parts.size >= 2 && parts[0] == "task" -> navController.navigate("installer_tasks")
          parts.size >= 2 && parts[0] == "tool" -> navController.navigate("curator/tools")
          parts.size >= 2 && parts[0] == "payout" -> navController.navigate("wallet/f3/payouts")
          parts.size >= 2 && parts[0] == "screen" -> {
            // Screen names not listed here lead to no navigation.
            when (parts[1]) {
              "batches" -> navController.navigate("batches")
              "messenger" -> navController.navigate("messenger/hub")
              "wallet_hub" -> navController.navigate("wallet/f3")
              "wallet" -> navController.navigate("wallet")
              "tasks" -> navController.navigate("installer_tasks")
              "tools" -> navController.navigate("curator/tools")
              "tool_kits" -> navController.navigate("tool-kits")
              "tool_transfers" -> navController.navigate("tools/hub?tab=${"incoming"}")
              "photos" -> navController.navigate("curator/photos")
              "analytics" -> navController.navigate("curator/analytics")
              "reports" -> navController.navigate("reports")
              "returns" -> navController.navigate("curator/returns")
              "alerts_feed" -> navController.navigate("curator/alerts/feed")
              "ai_photo_search" -> navController.navigate("curator/ai-photo-search-ui")
              "ai_dashboard" -> navController.navigate("curator/ai-dashboard")
              "profile" -> navController.navigate("profile")
              "settings" -> navController.navigate("settings")
              "support" -> navController.navigate("messenger/support/inbox")
              "support_bot" -> navController.navigate("messenger/support")
            }
          }
        }
        Unit
      }
      22 -> (target as NavController).navigate("curator/user/${(payload as AllUserDto).id}")
      // Passes the payload string straight to selectUser.
      23 -> (target as CyraFenViewModel).selectUser(payload as String)
      24 -> {
        val viewModel = target as CuratorUserDetailViewModel
        val userId = payload as String
        // Deletion runs asynchronously, so this returns before the user is removed.
        viewModel.viewModelScope.launch { viewModel.deleteUser(userId) }
        Unit
      }
      25 -> (target as (String) -> Unit)((payload as TeamMemberDto).id)
      26 -> (target as ConfigVisitor).visit(payload as ConfigElement)
      27 -> {
        val model = payload as DebugSettingsViewModel
        // Logout is launched but not awaited, so navigation to the phone auth route starts before
        // logout completes.
        model.viewModelScope.launch { model.logout() }
        (target as NavController).navigateWithOption(NavOptionsLambda.NAVIGATE, "auth_phone")
      }
      // Passes false as the second argument to the navigator's navigate call.
      28 -> (target as ConfigNavigator).navigate(payload as ConfigElement, false)
      else -> (target as (String) -> Unit)((payload as RoutePoint).pointId)
    }
  }
}
