/*
 * Click callback that runs one of several actions picked by kind, which the chosen constructor
 * sets. The untyped fields holder, item and handler carry different objects for each kind, and
 * invoke casts them back, so each branch depends on the matching constructor having stored those
 * exact types.
 */
package app.lambda

import android.content.Context
import androidx.compose.runtime.MutableState
import com.talvitor.work.data.remote.dto.curator.AllUserDto
import com.talvitor.work.data.remote.dto.curator.CuratorForemanDto
import com.talvitor.work.data.remote.dto.curator.CuratorSupportTicketDto
import java.net.URLEncoder

/** kind 0: anchor selection; 1: microphone permission request; 2–4: select or open a curator list entry. */
class CuratorActionHandler : Function0<Unit> {
	val kind: Int
	val holder: Any?
	val item: Any?
	val handler: Any?
	val enabled: Boolean

	/**
	 * Kind 0 keeps the state that receives the anchor built from the fixed string, and the
	 * callback that is given the negated enabled flag.
	 */
	constructor(state: MutableState<*>, onChange: (Boolean) -> Unit, enabled: Boolean) {
		kind = 0
		holder = state
		item = "PrimaryNotEditable"
		handler = onChange
		this.enabled = enabled
	}

	constructor(enabled: Boolean, context: Context, onGranted: () -> Unit, launcher: d.h_2) {
		kind = 1
		this.enabled = enabled
		holder = context
		item = onGranted
		handler = launcher
	}

	/**
	 * The kind comes from the caller, and any value other than 2 or 3 reaches the branch that
	 * casts item to AllUserDto.
	 */
	constructor(enabled: Boolean, item: Any?, navController: j2.y_2?, state: MutableState<*>, kind: Int) {
		this.kind = kind
		this.enabled = enabled
		this.item = item
		handler = navController
		holder = state
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke() {
		when (kind) {
			0 -> {
				(holder as MutableState<Any?>).value = AnchorType(item as String)
				(handler as (Boolean) -> Unit)(!enabled)
			}
			// When disabled nothing happens; a permission check result of 0 runs onGranted at
			// once, and any other result passes the permission name to the launcher.
			1 -> if (enabled) {
				if (j1.h_2.checkSelfPermission(holder as Context,
						"android.permission.RECORD_AUDIO") == 0) (item as () -> Unit)()
				else (handler as d.h_2).a("android.permission.RECORD_AUDIO")
			}
			2 -> {
				val d = item as CuratorForemanDto
				// When enabled, the entry's id is stored in the state as the selection; otherwise
				// the user route is opened, and a null controller makes the click do nothing.
				if (enabled) {
					(holder as MutableState<Any?>)
						.value = d.id
				} else {
					val navController = handler as j2.y_2?
					if (navController != null) {
						j2.y_2.n(navController, "curator/user/" + d.id, null, 6)
					}
				}
			}
			3 -> {
				val d = item as CuratorSupportTicketDto
				if (enabled) {
					(holder as MutableState<Any?>)
						.value = d.id
				} else {
					val id = d.id
					val userPhone = d.userPhone
					// The phone is URL-encoded so it survives as a query value: id 7 with phone
					// "+1 2" gives curator/chat/7?userPhone=%2B1+2, and a null phone leaves the
					// query off.
					val route = if (userPhone != null)
						"curator/chat/$id?userPhone=${URLEncoder.encode(userPhone, "UTF-8")}"
					else "curator/chat/$id"
					j2.y_2.n(handler as j2.y_2, route, null, 6)
				}
			}
			else -> {
				val d = item as AllUserDto
				if (enabled) {
					(holder as MutableState<Any?>)
						.value = d.id
				} else {
					j2.y_2.n(handler as j2.y_2, "curator/user/" + d.id, null, 6)
				}
			}
		}
	}
}
