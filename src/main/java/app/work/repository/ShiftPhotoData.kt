/*
 * Carries one shift photo with its status and AI review fields; only id, shiftId, status, photoUrl
 * and createdAt are non-null, and equality compares every field.
 */
package app.work.repository

data class ShiftPhotoData(
    val id: String,
    val shiftId: String,
    val hourLabel: String?,
    val status: String,
    val comment: String?,
    val photoUrl: String,
    val createdAt: String,
    val aiComment: String?,
    val aiScore: Int?,
    val aiCategory: String?,
    val cabinetNumber: String?,
    val windowTitle: String?,
    val stage: String?,
    val siteObjectName: String?,
    val siteObjectAddress: String?
)
