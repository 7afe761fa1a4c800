/*
 * Loads what the detail view of one object needs in three steps run one after another: the object
 * detail, its timeline from brandRepository, and its batches from batchApi. Each step has its own
 * loading flag and starts after the previous one ends, whether it succeeded or failed. Detail and
 * batch failures share errorMessage, so a later batch error replaces a detail error, while
 * timeline failures go to timelineError.
 */
package app.ui.objects

import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel

/** Чтение деталей объекта */
internal suspend fun CuratorObjectsViewModel.loadObjectDetailAction(objectId: String) {
    // The previous object's timeline is dropped up front, but its selectedDetail and batches stay
    // until replaced or cleared by a failed request.
    mutableState.value = mutableState.value.copy(
        isLoadingDetail = true,
        timeline = emptyList(),
        timelineError = null
    )

    // Each callback rereads mutableState.value after the suspend call, so only the named fields
    // change.
    objectsRepository.getObjectDetail(objectId)
        .onSuccess { dto ->
            mutableState.value = mutableState.value.copy(
                selectedDetail = dto,
                isLoadingDetail = false
            )
        }
        .onFailure { throwable ->
            mutableState.value = mutableState.value.copy(
                selectedDetail = null,
                isLoadingDetail = false,
                errorMessage = throwable.message ?: "Ошибка загрузки деталей"
            )
        }

    // The timeline is still requested when the detail request failed.
    mutableState.value = mutableState.value.copy(isLoadingTimeline = true)
    brandRepository.loadTimeline(objectId = objectId)
        .onSuccess { events ->
            mutableState.value = mutableState.value.copy(
                timeline = events,
                isLoadingTimeline = false,
                timelineError = null
            )
        }
        .onFailure { throwable ->
            mutableState.value = mutableState.value.copy(
                isLoadingTimeline = false,
                timelineError = throwable.message ?: "История временно недоступна"
            )
        }

    mutableState.value = mutableState.value.copy(isLoadingBatches = true)
    // HTTP errors and exceptions stop the spinner, clear earlier batches and show an
    // error. At most 100 batches are requested.
    try {
        val response = batchApi.listBatches(objectId = objectId, limit = 100)
        // A successful response with a null body is stored as an empty list.
        if (response.isSuccessful) {
            mutableState.value = mutableState.value.copy(
                batches = response.body() ?: emptyList(),
                isLoadingBatches = false
            )
        } else {
            // A non-success status gets a fixed message, since the error body is not read.
            mutableState.value = mutableState.value.copy(
                batches = emptyList(),
                isLoadingBatches = false,
                errorMessage = "Ошибка загрузки партий"
            )
        }
    } catch (e: Exception) {
        mutableState.value = mutableState.value.copy(
            batches = emptyList(),
            isLoadingBatches = false,
            errorMessage = e.message ?: "Ошибка загрузки партий"
        )
    }
}
