package com.talvitor.work.installer

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.camera.CameraDevice
import app.camera.PhotoShutter
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** The camera is a device: permission is granted and the capture writes a plain grey image. */
class CameraStandIn : ExternalResource() {
    override fun before() {
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(Manifest.permission.CAMERA)
        CameraDevice.open = { _, _, _, _, onReady, _ ->
            onReady(PhotoShutter { file, onSaved, _ ->
                val image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                onSaved()
            })
        }
    }
}
