package com.talvitor.work.presentation.screens.installer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.installer.home.CabinetOption
import app.session.PreferencesStore
import app.shift.PhotoSlot
import app.shift.PhotoSlotStatus
import app.installer.home.LoadObjectStructureJob
import app.installer.home.loadCabinet
import app.work.repository.AuthRepository
import app.work.repository.CabinetRepository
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
    val repository: CabinetRepository,
    val authRepository: AuthRepository,
) : ViewModel() {
    val cabinets = MutableStateFlow<ObjectTree?>(null)
    val cabinetOptions = MutableStateFlow<List<CabinetOption>>(emptyList())
    val activeCabinet = MutableStateFlow<String?>(null)
    val photoSlots = MutableStateFlow<List<PhotoSlot>>(emptyList())
    val message = MutableStateFlow<String?>(null)
    private val _navigationEvents = MutableSharedFlow<String>()
    val navigationEvents: SharedFlow<String> = _navigationEvents
    /** Emits once the sign-out ended ([app.installer.home.logout]). */
    val mutableEvents = MutableSharedFlow<Unit>()
    /** [mutableEvents] as the first-commit InstallerHomeCollector reads it. */
    val events: SharedFlow<Unit> get() = mutableEvents

    /** The flows and settings by the names the first-commit steps (app/installer/home) use. */
    val mutableCurrentCabinet: MutableStateFlow<ObjectTree?> get() = cabinets
    val mutableCabinets: MutableStateFlow<List<CabinetOption>> get() = cabinetOptions
    val mutableError: MutableStateFlow<String?> get() = message
    val prefsManager: PreferencesStore get() = prefs

    /** The object whose structure was loaded last ([LoadObjectStructureJob]). */
    var lastCabinetId: String? = null
    /** The cabinet id chosen while a structure load runs; cleared when it ends. */
    var pendingCabinetId: String? = null

    /** Reloads what belongs to the object shown: the slots of the active shift and its object's cabinets. */
    fun loadCabinets(objectName: String) {
        viewModelScope.launch {
            loadSlots()
            settingsStore.getActiveShift().getOrNull()?.siteObjectId?.let { requestCabinet(it) }
        }
    }

    /** Loads the structure of object [objectId] (the retry of a failed load asks again). */
    fun requestCabinet(objectId: String?) {
        if (objectId == null) return
        viewModelScope.launch { LoadObjectStructureJob(objectId) }
    }

    /** Reloads the structure of object [objectId] (after a cabinet was opened). */
    suspend fun refreshCabinet(objectId: String) {
        LoadObjectStructureJob(objectId)
    }

    fun selectCabinet(option: CabinetOption) {
        selectCabinet(option.optionId, option.displayLabel())
    }

    /**
     * [label] becomes the cabinet worked in; a cabinet of the structure ([cabinetId]) is opened on the
     * server as in progress ([loadCabinet]); a typed one has no id.
     */
    fun selectCabinet(cabinetId: String?, label: String) {
        activeCabinet.value = label
        if (cabinetId != null) viewModelScope.launch { loadCabinet(cabinetId) }
    }

    /** A cabinet typed by hand: "12" becomes "Каб 12". */
    fun addCabinet(name: String) {
        selectCabinet(null, "Каб $name")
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
