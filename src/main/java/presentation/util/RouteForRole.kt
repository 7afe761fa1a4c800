package presentation.util

import utils.PresentationUtils

/** The start route of the user's role ([PresentationUtils.routeForRole]). */
fun routeForRole(role: String?): String = PresentationUtils.routeForRole(role)
