/*
 * Groups small composables for the curator user-detail screen. They supply icons for the task,
 * back, feedback and role actions, plus fixed Russian labels. Each function takes no parameters
 * and emits exactly one Icon or Text, so callers decide layout and behaviour. None of them holds
 * state.
 */
package curator.userdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icons.AppNavigator
import app.navigation.NavigationIcons
import app.tools.ui.ToolsUiHelpers

object UserDetailContent {
	@Composable
	fun addTaskButton(
	) {
		// This icon and the one in addTaskFab are identical and tinted onPrimary, so they read
		// correctly only on a primary-coloured surface.
		Icon(
			imageVector = AppNavigator.addTaskIcon(),
			contentDescription = "Поставить задачу",
			tint = MaterialTheme.colorScheme.onPrimary
		)
	}

	@Composable
	fun backButton(
	) {
		// No tint is passed here, so this icon uses Icon's default, the current content colour.
		Icon(NavigationIcons.backIcon(), contentDescription = "Назад")
	}

	@Composable
	fun addTaskFab(
	) {
		Icon(
			imageVector = AppNavigator.addTaskIcon(),
			contentDescription = "Поставить задачу",
			tint = MaterialTheme.colorScheme.onPrimary
		)
	}

	@Composable
	fun taskSectionLayout(
	) {
		// 12dp of padding on each side of a 24dp icon gives a 48dp square element.
		Icon(
			imageVector = ToolsUiHelpers.getPersonIcon(),
			contentDescription = null,
			modifier = Modifier.padding(12.dp).size(24.dp),
			tint = MaterialTheme.colorScheme.primary
		)
	}

	@Composable
	fun newTaskLabel(
	) {
		Text("Новая задача")
	}

	@Composable
	fun nameLabel(
	) {
		Text("Название")
	}

	@Composable
	fun descriptionLabel(
	) {
		Text("Описание")
	}

	@Composable
	fun lowPriorityLabel(
	) {
		Text("Низкий")
	}

	@Composable
	fun mediumPriorityLabel(
	) {
		Text("Средний")
	}

	@Composable
	fun highPriorityLabel(
	) {
		Text("Высокий")
	}

	@Composable
	fun feedbackButton(
	) {
		Icon(ToolsUiHelpers.getRateReviewIcon(), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
	}

	@Composable
	fun feedbackLabel(
	) {
		Text("Обратная связь")
	}

	@Composable
	fun commentLabel(
	) {
		Text("Комментарий к отчёту")
	}

	@Composable
	fun changeRoleLabel(
	) {
		Text("Изменить роль")
	}

	@Composable
	fun roleHeaderLayout(
	) {
		// The error tint and 48dp size set this icon apart from the others. With a null
		// contentDescription, accessibility services treat it as decorative.
		Icon(
			imageVector = AppNavigator.roleIcon(),
			contentDescription = null,
			modifier = Modifier.size(48.dp),
			tint = MaterialTheme.colorScheme.error
		)
	}

	@Composable
	fun deleteUserLabel(
	) {
		Text("Удалить пользователя?", textAlign = TextAlign.Center)
	}
}
