package app.network

import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Collects what a Retrofit instance is built from. [reset] empties it and sets the base URL from
 * [BaseUrl], so callers only add the client and the converter.
 */
class RetrofitBuilder {
    var baseUrl: HttpUrl? = null
    var callFactory: Call.Factory? = null
    val converterFactories: MutableList<Converter.Factory> = ArrayList()
    val callAdapterFactories: MutableList<CallAdapter.Factory> = ArrayList()

    /** The OkHttp client; the same object as [callFactory] when that is an OkHttpClient. */
    var client: OkHttpClient?
        get() = callFactory as? OkHttpClient
        set(value) {
            callFactory = value
        }

    fun reset() {
        callFactory = null
        converterFactories.clear()
        callAdapterFactories.clear()
        applyBaseUrl()
    }

    fun applyBaseUrl() {
        baseUrl = BaseUrl.current().toHttpUrl()
    }

    fun build(): Retrofit {
        val builder = Retrofit.Builder().baseUrl(baseUrl ?: BaseUrl.current().toHttpUrl())
        callFactory?.let { builder.callFactory(it) }
        converterFactories.forEach { builder.addConverterFactory(it) }
        callAdapterFactories.forEach { builder.addCallAdapterFactory(it) }
        return builder.build()
    }
}
