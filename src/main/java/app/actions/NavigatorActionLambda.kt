package app.actions

import androidx.navigation.NavController

/** A click that opens a screen: case 19 the camera (the coordinator's "Сделать фото"). */
class NavigatorActionLambda(private val navigator: NavController, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            19 -> navigator.navigate("camera")
            else -> Unit
        }
    }
}
