/*
 * Stores the arguments of one composable call and replays that call when invoked with a Composer,
 * choosing the target by kind. Each instance holds five values. The kind selects one of 30
 * branches, and first and second are cast to the types that branch expects. Depending on the
 * branch, number and flags go either to positional arguments or to the changed mask. The first
 * constructor always yields kind 12, while the other two take kind directly and differ only in
 * parameter order. A kind whose casts do not match the stored values fails at invoke time.
 */
package app.navigation

import C.o_2
import D.m_2
import N.h_2
import T1.a_2
import account.AccountScreens
import android.support.v4.media.session.b_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import auth.AuthScreens
import com.talvitor.work.data.remote.dto.tool_kit.ToolKitDto
import com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel
import com.talvitor.work.presentation.screens.auth.phone.AuthPhoneViewModel
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel
import com.talvitor.work.presentation.screens.chat.CuratorChatViewModel
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel
import com.talvitor.work.presentation.screens.profile.ProfileViewModel
import com.talvitor.work.presentation.screens.role.RoleSelectViewModel
import com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel
import com.talvitor.work.presentation.screens.settings.SettingsViewModel
import com.talvitor.work.presentation.screens.support.CreateTicketViewModel
import com.talvitor.work.presentation.screens.support.SupportViewModel
import com.talvitor.work.presentation.screens.tasks.TasksViewModel
import com.talvitor.work.presentation.screens.terms.TermsViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel
import com.talvitor.work.presentation.screens.toolkits.ToolKitListViewModel
import com.talvitor.work.presentation.screens.tools.CuratorReturnsViewModel
import content.ContentModel
import content.ContentViews
import curator.CuratorScreens
import forgot.ForgotScreens
import j2.y_2
import login.LoginScreens
import password.PasswordScreens
import phone.PhoneScreens
import role.RoleScreens
import settings.SettingsScreens
import signup.SignUpScreens
import slots.SlotViews
import tasks.TaskScreens
import terms.TermsScreens
import ticket.TicketScreens
import app.toolkit.ToolKitScreens

class ScreenContentLambda2 : (Composer, Int) -> Unit {
  /**
   * Selects the branch. Any value outside 0 to 28 falls through to the last branch.
   */
  val kind: Int
  /**
   * This is either the changed mask, before its low bit is set, or a plain int argument for kinds
   * 1, 2, 12 and 17.
   */
  val number: Int
  /**
   * Goes through a cast chosen by kind. In kinds 1 and 2, second is passed on without a cast.
   */
  val first: Any?
  val second: Any?
  val flags: Int

  /**
   * Used only for kind 12. Here number becomes the first argument of TermsSection, and flags
   * becomes its changed mask.
   */
  constructor(number: Int, flags: Int, first: String, second: String) {
    kind = 12
    this.number = number
    this.first = first
    this.second = second
    this.flags = flags
  }

  /**
   * Takes the same five values as the next constructor, with number and second in swapped
   * positions.
   */
  constructor(first: Any?, number: Int, second: Any?, flags: Int, kind: Int) {
    this.kind = kind
    this.first = first
    this.number = number
    this.second = second
    this.flags = flags
  }

  constructor(first: Any?, second: Any?, number: Int, flags: Int, kind: Int) {
    this.kind = kind
    this.first = first
    this.second = second
    this.number = number
    this.flags = flags
  }

  // Re-runs the composable selected by kind with the captured arguments
  override fun invoke(composer: Composer, changed: Int) {
    when (kind) {
      // Most branches pass number, with its low bit set, as the changed mask, and pass flags as a
      // separate trailing int. For example, kind 3 with number 0 and flags 2 calls ProfileScreen
      // with updateChangedFlags(1) and 2.
      0 -> b_2.c(first as y_2, second as PendingActionsViewModel, composer, updateChangedFlags(number or 1), flags)
      // Kinds 1, 2, 12 and 17 swap these roles: number is an ordinary argument and flags supplies
      // the changed mask.
      1 -> (first as o_2).e(number, second, composer, updateChangedFlags(flags or 1))
      2 -> (first as m_2).e(number, second, composer, updateChangedFlags(flags or 1))
      3 -> AccountScreens.ProfileScreen(first as y_2, second as ProfileViewModel, composer, updateChangedFlags(number or 1), flags)
      4 -> RoleScreens.RoleSelectScreen(first as y_2, second as RoleSelectViewModel, composer, updateChangedFlags(number or 1), flags)
      5 -> PasswordScreens.ChangePasswordScreen(first as y_2, second as ChangePasswordViewModel, composer, updateChangedFlags(number or 1), flags)
      6 -> SettingsScreens.SettingsScreen(first as y_2, second as SettingsViewModel, composer, updateChangedFlags(number or 1), flags)
      // Kind 7 takes a ContentModel and a Modifier rather than a y_2 and a view model.
      7 -> ContentViews.ContentView(first as ContentModel, second as Modifier, composer, updateChangedFlags(number or 1), flags)
      8 -> TicketScreens.CreateTicketScreen(first as y_2, second as CreateTicketViewModel, composer, updateChangedFlags(number or 1), flags)
      9 -> AccountScreens.SupportScreen(first as y_2, second as SupportViewModel, composer, updateChangedFlags(number or 1), flags)
      // Kind 10 reverses the usual pair and passes a Modifier first.
      10 -> TaskScreens.TasksScreen(first as Modifier, second as TasksViewModel, composer, updateChangedFlags(number or 1), flags)
      11 -> ForgotScreens.ForgotPasswordScreen(first as y_2, second as ForgotPasswordViewModel, composer, updateChangedFlags(number or 1), flags)
      // For example, an instance built with (3, 0, "a", "b") calls TermsSection(3, "a", "b",
      // composer, updateChangedFlags(1)).
      12 -> TermsScreens.TermsSection(number, first as String, second as String, composer, updateChangedFlags(flags or 1))
      13 -> TermsScreens.TermsScreen(first as y_2, second as TermsViewModel, composer, updateChangedFlags(number or 1), flags)
      // Unlike every other branch, this one passes number or 1 as the mask without
      // updateChangedFlags.
      14 -> h_2.h(first as a_2, second as (Composer, Int) -> Unit, composer, number or 1, flags)
      15 -> LoginScreens.LoginLabel(first as String, second as Modifier, composer, updateChangedFlags(number or 1), flags)
      16 -> LoginScreens.LoginScreen(first as y_2, second as LoginViewModel, composer, updateChangedFlags(number or 1), flags)
      // Here number sits between the string and the map, and flags carries the mask.
      17 -> ToolKitScreens.ToolKitStatusRow(first as String, number, second as Map<String, Int>, composer, updateChangedFlags(flags or 1))
      18 -> ToolKitScreens.ToolKitCard(first as ToolKitDto, second as (String) -> Unit, composer, updateChangedFlags(number or 1), flags)
      19 -> ToolKitScreens.ToolKitBatchScreen(first as y_2, second as ToolKitBatchViewModel, composer, updateChangedFlags(number or 1), flags)
      20 -> ToolKitScreens.ToolKitCreateScreen(first as y_2, second as ToolKitCreateViewModel, composer, updateChangedFlags(number or 1), flags)
      21 -> ToolKitScreens.ToolKitDetailScreen(first as y_2, second as ToolKitDetailViewModel, composer, updateChangedFlags(number or 1), flags)
      22 -> ToolKitScreens.ToolKitDispatchScreen(first as y_2, second as ToolKitDispatchViewModel, composer, updateChangedFlags(number or 1), flags)
      23 -> ToolKitScreens.ToolKitListScreen(first as y_2, second as ToolKitListViewModel, composer, updateChangedFlags(number or 1), flags)
      24 -> CuratorScreens.CuratorReturnsScreen(first as y_2, second as CuratorReturnsViewModel, composer, updateChangedFlags(number or 1), flags)
      25 -> PhoneScreens.AuthPhoneScreen(first as y_2, second as AuthPhoneViewModel, composer, updateChangedFlags(number or 1), flags)
      // Kind 26 receives a String callback in place of a view model.
      26 -> AuthScreens.AuthScreen(first as y_2, second as (String) -> Unit, composer, updateChangedFlags(number or 1), flags)
      27 -> SignUpScreens.SignUpScreen(first as y_2, second as SignUpViewModel, composer, updateChangedFlags(number or 1), flags)
      // Both stored values must be composable lambdas of the same shape as this class.
      28 -> SlotViews.SlotRow(first as (Composer, Int) -> Unit, second as (Composer, Int) -> Unit, composer, updateChangedFlags(number or 1), flags)
      else -> CuratorScreens.CuratorChatScreen(first as y_2, second as CuratorChatViewModel, composer, updateChangedFlags(number or 1), flags)
    }
  }
}
