package com.talvitor.work.installer

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.camera.CameraDevice
import app.camera.PhotoShutter
import app.session.PreferencesStore
import com.talvitor.work.data.models.User
import com.talvitor.work.data.models.UserRole
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/**
 * Starts the stand-in server, points the app at it and signs the seeded installer in by writing the
 * session, before the activity starts. The camera is a device: its capture writes a plain image.
 */
class InstallerSession(private val phone: String = "+79000000001") : ExternalResource() {
    val server = StubServer()

    override fun before() {
        server.start()
        System.setProperty("talvitor.baseUrl", server.baseUrl)
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val account = server.core.read { accounts.byPhone(phone)!! }
        val token = server.core.read { tokens.issue(account.id).accessToken }
        val prefs = PreferencesStore(app)
        prefs.saveToken(token)
        prefs.saveUser(User(id = account.id, phone = phone, role = UserRole.INSTALLER))
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        CameraDevice.open = { _, _, _, _, onReady, _ ->
            onReady(PhotoShutter { file, onSaved, _ ->
                val image = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                file.outputStream().use { image.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                onSaved()
            })
        }
    }

    override fun after() {
        server.stop()
        System.clearProperty("talvitor.baseUrl")
    }
}
