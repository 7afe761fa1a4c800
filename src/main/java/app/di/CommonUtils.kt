package app.di

import dagger.internal.DoubleCheck
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The two helpers the components call. They sit among unrelated statics in
 * app/support/CommonUtils.kt, which stays out of the build (Composer-level code and ASN.1 helpers
 * from a library that is not on the class path); they live here until that file comes in.
 */
object CommonUtils {
    /**
     * DoubleCheck.provider memoizes, so this ServiceProvider builds its instance at most once.
     */
    @JvmStatic fun createSingleton(w: ApplicationComponentImpl, x: Int): Provider<Any?> { return DoubleCheck.provider(ServiceProvider<Any?>(w, x)) }

    /** Creates the Retrofit service [y]; [x] and [z] only name the receiver and call for messages. */
    @JvmStatic fun getRequiredService(u: Any?, x: String, y: Class<*>, z: String): Any { return (u as Retrofit).create(y) }
}
