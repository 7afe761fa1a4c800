/*
 * Five role screens share one pattern: each keeps its selected tab in saveable state, takes over
 * the system back press, and hands NavScaffold a tab setter and a content lambda. The remembered
 * setter and the content lambda are both built around the same MutableState. The content lambda
 * also gets navController and a per-screen navigationKind. Each screen passes one index from 0 to
 * 4 to both NoOpLambda and StateContentLambda, and the screens differ only in starting tab, index
 * and setter type.
 */
package app.screens2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import app.ui.state.NavScaffold
import coordinator.StateSetterLambda
import androidx.navigation.NavController

@Composable
fun TasksScreen(
    navController: NavController
) {
    // Saved with the entry, so the tab stays when another screen (a new batch, a detail) was on top
    // and after a configuration change.
    val selectedTab = rememberSaveable {
        // The state is typed Any? so the same setter and content shape can hold a different tab
        // enum on each screen. Enum constants are Serializable, so rememberSaveable can write them
        // to the saved-state Bundle.
        mutableStateOf<Any?>(EngineerTab.RESULT)
    }
    // While this screen is in composition, BackHandler takes the system back press and runs
    // NoOpLambda(0) in place of the default back handling.
    BackHandler(
        onBack = NoOpLambda(0)
    )
    // remember keeps one setter instance across recompositions, so NavScaffold gets the same
    // onTabSelected each time. It captures selectedTab once, and rememberSaveable returns that
    // same state object on later recompositions.
    val onTabSelected = remember {
        StateSetterLambda(
            target = selectedTab,
            kind = 28
        )
    }


    // Unlike the setter, StateContentLambda is built anew on every recomposition. It wraps the
    // same selectedTab the setter targets.
    NavScaffold(

        onTabSelected = onTabSelected,
        content = StateContentLambda(
            state = selectedTab,
            navController = navController,
            navigationKind = 0
        )
    )

}


/**
 * This has the same structure as TasksScreen, with index 1, setter kind 29 and
 * ProductionChiefTab.PRODUCTION_CHIEF as the starting tab.
 */
@Composable
fun DashboardScreen(
    navController: NavController
) {
    val selectedTab = rememberSaveable {
        mutableStateOf<Any?>(ProductionChiefTab.PRODUCTION_CHIEF)
    }
    BackHandler(
        onBack = NoOpLambda(1)
    )
    val onTabSelected = remember {
        StateSetterLambda(
            target = selectedTab,
            kind = 29
        )
    }


    NavScaffold(

        onTabSelected = onTabSelected,
        content = StateContentLambda(
            state = selectedTab,
            navController = navController,
            navigationKind = 1
        )
    )

}


@Composable
fun BrigadeScreen(
    navController: NavController
) {
    val selectedTab = rememberSaveable {
        mutableStateOf<Any?>(SeniorWorkerTab.SENIOR_WORKER)
    }
    BackHandler(
        onBack = NoOpLambda(2)
    )
    val onTabSelected = remember {
        // This screen and the two after it use StateUpdateLambda with kinds 0 to 2. The first two
        // screens use StateSetterLambda with kinds 28 and 29.
        StateUpdateLambda(
            state = selectedTab,
            kind = 0
        )
    }


    NavScaffold(

        onTabSelected = onTabSelected,
        content = StateContentLambda(
            state = selectedTab,
            navController = navController,
            navigationKind = 2
        )
    )

}


/**
 * This has the same structure as BrigadeScreen, with index 3, update kind 1 and
 * SupplierTab.SUPPLIER_MAIN as the starting tab.
 */
@Composable
fun RequestsScreen(
    navController: NavController
) {
    val selectedTab = rememberSaveable {
        mutableStateOf<Any?>(SupplierTab.SUPPLIER_MAIN)
    }
    BackHandler(
        onBack = NoOpLambda(3)
    )
    val onTabSelected = remember {
        StateUpdateLambda(
            state = selectedTab,
            kind = 1
        )
    }


    NavScaffold(

        onTabSelected = onTabSelected,
        content = StateContentLambda(
            state = selectedTab,
            navController = navController,
            navigationKind = 3
        )
    )

}


/**
 * This has the same structure as BrigadeScreen, with index 4, update kind 2 and
 * WorkerTab.WORKER_SHIFT as the starting tab.
 */
@Composable
fun ShiftScreen(
    navController: NavController
) {
    val selectedTab = rememberSaveable {
        mutableStateOf<Any?>(WorkerTab.WORKER_SHIFT)
    }
    BackHandler(
        onBack = NoOpLambda(4)
    )
    val onTabSelected = remember {
        StateUpdateLambda(
            state = selectedTab,
            kind = 2
        )
    }


    NavScaffold(

        onTabSelected = onTabSelected,
        content = StateContentLambda(
            state = selectedTab,
            navController = navController,
            navigationKind = 4
        )
    )

}
