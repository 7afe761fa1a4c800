package ui.roleselect

/** Event: the role choice ("role_select") opens. */
object OpenRoleSelect
