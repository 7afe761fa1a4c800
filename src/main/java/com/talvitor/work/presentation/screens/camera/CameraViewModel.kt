package com.talvitor.work.presentation.screens.camera

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session.PreferencesStore
import app.shift.dao.ShiftDao
import app.sync.OfflineQueuedException
import app.sync.PendingActionRepository
import app.sync.UploadPhoto
import app.camera.CabinetCreateHandler
import app.camera.NavigateBackWithSuccess
import androidx.compose.runtime.mutableStateOf
import app.work.repository.CabinetRepository
import app.work.repository.ContentLoader
import app.work.repository.ObjectTree
import app.work.repository.SettingsStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import java.time.LocalTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.UUID

/**
 * The shift camera: holds the captured photo, where it belongs (floor, zone, cabinet, window,
 * stage), the note and the purpose; saves the photo into the app's storage and uploads it to the
 * shift, under the label of its hourly slot.
 */
class CameraViewModel(
    val contentLoader: ContentLoader,
    val settingsStore: SettingsStore,
    val savedStateHandle: SavedStateHandle,
    val shiftDao: ShiftDao,
    val prefs: PreferencesStore,
    val pendingActions: PendingActionRepository,
    val objectRepository: CabinetRepository,
) : ViewModel() {
    val isUploading = MutableStateFlow(false)
    val uploadError = MutableStateFlow<String?>(null)
    val uploadResult = MutableStateFlow<String?>(null)
    private val _navigateBack = MutableSharedFlow<Unit>()
    val navigateBack: SharedFlow<Unit> = _navigateBack
    /** The way back after a saved photo (its id, slot and any shift created for it), for CameraStateCollector. */
    private val _navigationEvents = MutableSharedFlow<NavigateBackWithSuccess>()
    val navigationEvents: SharedFlow<NavigateBackWithSuccess> = _navigationEvents

    val objectTree = MutableStateFlow<ObjectTree?>(null)
    val selectedFloorId = MutableStateFlow<String?>(null)
    val selectedZoneId = MutableStateFlow<String?>(null)
    val selectedCabinetId = MutableStateFlow<String?>(null)
    val selectedWindowId = MutableStateFlow<String?>(null)
    val selectedStage = MutableStateFlow<String?>(null)
    val isFinalPhoto = MutableStateFlow(false)
    val note = MutableStateFlow("")
    val purpose = MutableStateFlow<String?>("hourly")
    val capturedPhotoUri = MutableStateFlow<Uri?>(null)

    /** The startup's names (CameraInitCoroutine): set once its defaults are applied; the saved preferences; the stage; the chosen object. */
    @JvmField var initialized = false
    @JvmField val preferences: PreferencesStore = prefs
    @JvmField val stage: MutableStateFlow<String?> = selectedStage
    @JvmField val selectedObjectId = MutableStateFlow<String?>(null)
    val isCreating = MutableStateFlow(false)

    /** The note, the final-photo mark and the shot by the names the camera's first-commit handlers use. */
    val comment: MutableStateFlow<String> get() = note
    val isChecked: MutableStateFlow<Boolean> get() = isFinalPhoto
    val photoUri: MutableStateFlow<Uri?> get() = capturedPhotoUri
    val userMessage: MutableStateFlow<String?> get() = uploadError

    init {
        // The active shift's object: its floors, zones, cabinets and windows for binding the photo.
        viewModelScope.launch {
            val objectId = settingsStore.getActiveShift().getOrNull()?.siteObjectId ?: return@launch
            objectRepository.fetchStructure(objectId, false).onSuccess { objectTree.value = it }
        }
    }

    /** Reloads the chosen object's floors, zones, cabinets and windows. */
    fun refresh() {
        val objectId = selectedObjectId.value ?: return
        viewModelScope.launch { objectRepository.fetchStructure(objectId, false).onSuccess { objectTree.value = it } }
    }

    fun selectFloor(id: String) {
        selectedFloorId.value = id
        selectedZoneId.value = null; selectedCabinetId.value = null; selectedWindowId.value = null
    }

    fun selectZone(id: String) {
        selectedZoneId.value = id
        selectedCabinetId.value = null; selectedWindowId.value = null
    }

    fun selectCabinet(id: String) {
        selectedCabinetId.value = id
        selectedWindowId.value = null
    }

    fun selectWindow(id: String) { selectedWindowId.value = id }
    fun selectStage(key: String) { selectedStage.value = key }
    fun setFinalPhoto(value: Boolean) { isFinalPhoto.value = value }
    fun onNoteChange(text: String) { note.value = text }
    fun onPurposeChange(key: String) { purpose.value = key }

    /** The camera wrote the shot to [uri]. */
    fun onPhotoCaptured(uri: Uri) {
        capturedPhotoUri.value = uri
        uploadError.value = null
    }

    /** Adds cabinet [name] to the chosen zone ([CabinetCreateHandler], [CreateCabinetJob]); the screen closes its dialog itself. */
    fun createCabinet(name: String) {
        CabinetCreateHandler(this, mutableStateOf(false), 0)(name)
    }

    fun nextWindowNumber(): Int =
        (objectTree.value?.floors.orEmpty().flatMap { it.zones }.flatMap { it.cabinets }
            .firstOrNull { it.cabinet.id == selectedCabinetId.value }?.windows?.maxOfOrNull { it.windowNumber } ?: 0) + 1

    /** Adds window [number] to the chosen cabinet ([CabinetCreateHandler], [CreateWindowJob]). */
    fun createWindow(number: Int) {
        CabinetCreateHandler(this, mutableStateOf(false), 1)(number)
    }

    /**
     * Saves the captured photo under files/photos and sends it to [orderId] (the shift; the active
     * one when null) with the label of slot [orderNumber] (the current hour when null).
     */
    fun uploadPhoto(context: Context, orderId: String?, orderNumber: Int?) {
        val uri = capturedPhotoUri.value ?: return
        if (isUploading.value) return
        viewModelScope.launch {
            isUploading.value = true
            uploadError.value = null
            var queued = false
            val result = runCatching {
                // Without a connection the shift of the route is taken as it is.
                val shift = settingsStore.getActiveShift().getOrElse { if (it is IOException && orderId != null) null else throw it }
                val shiftId = orderId ?: shift?.id ?: error("Нет активной смены")
                val label = slotLabel(shift?.startAt?.takeIf { shift.id == shiftId }, orderNumber)
                val saved = save(context, uri)
                contentLoader.uploadPhoto(saved, shiftId, label, commentText()).getOrElse {
                    // No connection: the saved photo is queued and sent by PendingSyncWorker.
                    if (it !is IOException) throw it
                    pendingActions.enqueue(UploadPhoto(shiftId, saved.path, label, commentText()), prefs.currentUserId().orEmpty())
                    queued = true
                }
            }
            isUploading.value = false
            result.onSuccess {
                uploadResult.value = if (queued) OfflineQueuedException().message else "Фото отправлено"
                capturedPhotoUri.value = null
                note.value = ""
                _navigateBack.emit(Unit)
            }.onFailure { uploadError.value = it.message ?: "Не удалось отправить фото" }
        }
    }

    private fun commentText(): String {
        val stage = selectedStage.value?.let { " [$it]" }.orEmpty()
        val final = if (isFinalPhoto.value) " [final]" else ""
        val kind = purpose.value?.takeIf { it != "hourly" }?.let { "[$it] " }.orEmpty()
        return kind + note.value.trim() + stage + final
    }

    private fun save(context: Context, uri: Uri): File {
        val dir = File(context.filesDir, "photos").apply { mkdirs() }
        val target = File(dir, UUID.randomUUID().toString() + ".jpg")
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "Фото не найдено" }
            target.outputStream().use { input.copyTo(it) }
        }
        return target
    }

    /** "HH:00" of the shift's start hour plus [slot], or of the current hour. */
    private fun slotLabel(startAt: String?, slot: Int?): String {
        val start = startAt?.let { runCatching { OffsetDateTime.parse(it).atZoneSameInstant(ZoneId.systemDefault()).toLocalTime() }.getOrNull() }
        val hour = if (start != null && slot != null) (start.hour + slot) % 24 else LocalTime.now().hour
        return "%02d:00".format(hour)
    }
}
