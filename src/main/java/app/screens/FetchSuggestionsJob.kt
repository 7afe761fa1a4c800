/*
 * Loads objects from the repository and publishes them to the object state on success.
 */
package app.screens

import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel

internal suspend fun CuratorSearchViewModel.fetchSuggestions() {
        objectsRepository.getObjects().onSuccess { mutableObjects.value = it }
    }
