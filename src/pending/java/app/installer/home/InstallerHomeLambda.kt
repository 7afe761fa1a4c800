package app.installer.home

import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel

class InstallerHomeLambda(
    val navigator: j2.y_2,
    val titleState: W.j1_2<*>,
    val countState: W.j1_2<*>,
    val viewModel: InstallerHomeViewModel,
    val switchIndex: Int
) : Function2<W.o_2, Int, Unit> {

    override fun invoke(composer: W.o_2, changed: Int) {
        // The branches differ only in the switchIndex passed to InstallerRefreshLambda, and that
        // class behaves the same for both values.
        when (switchIndex) {
            0 -> {
                // With changed masked by 11 equal to 2 and F() true, only U() runs and
                // CabinetPicker is not called.
                if ((changed and 11) == 2 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    // Both state values must hold a Number; otherwise the casts throw
                    // ClassCastException.
                    InstallerHomeComponents.CabinetPicker(
                        "Монтажник", (titleState.value as Number).toInt(),
                        (countState.value as Number).toInt(), navigator,
                        InstallerRefreshLambda(viewModel, 0), true, composer, 200710, 0
                    )
                }
                return
            }

            else -> {
                if ((changed and 11) == 2 && (composer as W.s_2).F()) {
                    (composer as W.s_2).U()
                } else {
                    InstallerHomeComponents.CabinetPicker(
                        "Монтажник", (titleState.value as Number).toInt(),
                        (countState.value as Number).toInt(), navigator,
                        InstallerRefreshLambda(viewModel, 1), true, composer, 200710, 0
                    )
                }
                return
            }
        }
    }
}
