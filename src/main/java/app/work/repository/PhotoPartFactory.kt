package app.work.repository

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** The multipart pieces of the driver's shift photos. */
object PhotoPartFactory {
    /** The photo as the "photo" part; null when the file is not there. */
    fun filePart(file: File): MultipartBody.Part? =
        if (file.exists()) MultipartBody.Part.createFormData("photo", file.name, file.asRequestBody("image/jpeg".toMediaType())) else null

    /** A coordinate as a plain-text part. */
    fun numberBody(value: Double): RequestBody = value.toString().toRequestBody("text/plain".toMediaType())
}

fun File.toFilePart(): MultipartBody.Part? = PhotoPartFactory.filePart(this)

fun Double.toDoubleBody(): RequestBody = PhotoPartFactory.numberBody(this)
