/*
 * Runs the repository's fetchRouteSegments with the form fields while mutableSaving is true. It
 * then writes Success with the returned route id, or Error with the exception message, into
 * mutableError.
 */
package app.driver.ui

import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel

internal suspend fun LogistCreateRouteViewModel.createRoute(
        routeName: String,
        description: String,
        selectedPointIds: List<String>,
        date: String,
        driverId: String,
    ) {
        mutableSaving.value = true
        logistRepo.fetchRouteSegments(
            name = routeName,
            description = description,
            date = date,
            pointIds = selectedPointIds,
            driverId = driverId,
        ).onSuccess { route ->
            mutableError.value =
                Success(routeId  = route.id)
        }.onFailure { e ->
            mutableError.value = Error(
                message =
                    e.message ?: "Ошибка создания маршрута"
            )
        }
        // Reached after whichever branch ran, so the saving flag clears on both outcomes.
        mutableSaving.value = false
    }
