package app.installer.home

/** The tabs of the installer's bottom bar, left to right; [navigateToTab] gives each its route. */
enum class InstallerShellState {
    SHIFT,
    PHOTOS,
    TASKS,
    CHAT,
    PROFILE,
}

/** The name the route dispatchers give the shell's tabs. */
typealias ShellTab = InstallerShellState
