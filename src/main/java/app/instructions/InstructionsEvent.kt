package app.instructions

/** An event of the instructions for their host: the home of the role, or the installer's invite. */
sealed class InstructionsEvent

object NavigateToMain : InstructionsEvent()

object NavigateToForemanMain : InstructionsEvent()

object NavigateToCoordinatorMain : InstructionsEvent()

object NavigateToCuratorMain : InstructionsEvent()

object NavigateToInstallerInvite : InstructionsEvent()
