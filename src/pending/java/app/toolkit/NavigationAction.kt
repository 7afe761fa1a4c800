/*
 * Single-argument callbacks chosen by kind and exposed as shared companion instances. Kinds 2 and
 * 4 set property a on the argument to true, and kind 3 calls b with POP_UP_TO_INCLUSIVE and a
 * route.
 */
package app.toolkit

import com.talvitor.work.data.remote.dto.tool_kit.ToolKitItemDto

class NavigationAction(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kinds 0 and 1 only cast the argument.
            0 -> { (p1 as String) }
            1 -> { (p1 as ToolKitItemDto) }
            2 -> { (p1 as j2.O).a = true }
            3 -> {
                (p1 as j2.C_2).b(POP_UP_TO_INCLUSIVE, "tool-kits/new")
            }
            else -> { (p1 as j2.O).a = true }
        }
    }
    companion object {
        val IGNORE_STRING = NavigationAction(0)
        val IGNORE_TOOL_KIT_ITEM = NavigationAction(1)
        val POP_UP_TO_INCLUSIVE = NavigationAction(2)
        val NAVIGATE_TO_NEW_TOOL_KITS = NavigationAction(3)
        val POP_UP_TO_INCLUSIVE_ALT = NavigationAction(4)
    }
}
