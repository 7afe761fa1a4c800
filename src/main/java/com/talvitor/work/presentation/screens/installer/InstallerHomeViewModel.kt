package com.talvitor.work.presentation.screens.installer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.installer.home.CabinetOption
import app.session.PreferencesStore
import app.shift.PhotoSlot
import app.shift.PhotoSlotStatus
import app.work.repository.ContentLoader
import app.work.repository.ObjectTree
import app.work.repository.SettingsStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

/**
 * The installer home beside the shift: the cabinet being worked on, and the hourly photo slots of
 * the active shift (one per started hour, filled by the photo with that hour's label).
 */
class InstallerHomeViewModel(
    val settingsStore: SettingsStore,
    val contentLoader: ContentLoader,
    val prefs: PreferencesStore,
) : ViewModel() {
    val cabinets = MutableStateFlow<ObjectTree?>(null)
    val cabinetOptions = MutableStateFlow<List<CabinetOption>>(emptyList())
    val activeCabinet = MutableStateFlow<String?>(null)
    val photoSlots = MutableStateFlow<List<PhotoSlot>>(emptyList())
    val message = MutableStateFlow<String?>(null)
    private val _navigationEvents = MutableSharedFlow<String>()
    val navigationEvents: SharedFlow<String> = _navigationEvents

    /** Reloads what belongs to the object shown: the slots of the active shift. */
    fun loadCabinets(objectName: String) {
        viewModelScope.launch { loadSlots() }
    }

    fun selectCabinet(option: CabinetOption) {
        activeCabinet.value = option.label
    }

    /** A cabinet typed by hand becomes the active one and joins the list. */
    fun addCabinet(name: String) {
        val option = CabinetOption("custom-${cabinetOptions.value.size + 1}", name, "", 0, "new")
        cabinetOptions.value = cabinetOptions.value + option
        activeCabinet.value = name
    }

    private suspend fun loadSlots() {
        val shift = settingsStore.getActiveShift().getOrNull()
        if (shift == null) {
            photoSlots.value = emptyList()
            return
        }
        val photos = contentLoader.getShiftPhotos(shift.id).getOrDefault(emptyList())
        val start = runCatching { OffsetDateTime.parse(shift.startAt).atZoneSameInstant(ZoneId.systemDefault()) }
            .getOrNull()?.truncatedTo(ChronoUnit.HOURS) ?: return
        val now = OffsetDateTime.now().atZoneSameInstant(ZoneId.systemDefault())
        val hours = ChronoUnit.HOURS.between(start, now).toInt().coerceAtLeast(0) + 1
        photoSlots.value = (0 until hours).map { i ->
            val label = "%02d:00".format(start.plusHours(i.toLong()).hour)
            val photo = photos.lastOrNull { it.hourLabel == label }
            val status = when (photo?.status?.lowercase()) {
                null -> PhotoSlotStatus.EMPTY
                "rejected" -> PhotoSlotStatus.REJECTED
                "pending", "queued" -> PhotoSlotStatus.PENDING
                else -> PhotoSlotStatus.UPLOADED
            }
            PhotoSlot(i, label, status, photo?.photoUrl, photo?.comment.takeIf { status == PhotoSlotStatus.REJECTED })
        }
    }
}
