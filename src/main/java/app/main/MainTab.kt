package app.main

import androidx.navigation.NavController
import app.installer.home.InstallerShellState
import app.installer.home.navigateToTab as openTab

/** The tabs of the main screen's bottom bar (the shell's). */
typealias MainTab = InstallerShellState

/** Opens [tab] on [navController], as the bottom bar does. */
fun navigateToTab(navController: NavController, tab: MainTab) = navController.openTab(tab)
