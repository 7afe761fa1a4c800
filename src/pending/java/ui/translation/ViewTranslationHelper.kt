/*
 * Builds Android view translation requests for a host's virtual items and routes the translated
 * text back to them. Requests carry each item's text lines joined by newlines, and responses are
 * applied on the main thread. Any id with no item, text, response or callback is skipped.
 */
package ui.translation

import N.f_2
import O0.j_2
import O0.r
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import java.util.function.Consumer
import ui.translation.a_2
import ui.translation.d_2

internal object ViewTranslationHelper {

    fun dispatchTranslationResponses(
        host: d_2,
        response: LongSparseArray<ViewTranslationResponse>,
    ) {
        // Below Android S (API 31) nothing is dispatched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return

        // Responses are applied on the main thread.
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            applyTranslationResponses(host, response)
        } else {
            // Off the main thread the work is posted through host.a, so it runs later on the UI
            // thread.
            host.a.post {
                applyTranslationResponses(host, response)
            }
        }
    }

    private fun applyTranslationResponses(
        host: d_2,
        response: LongSparseArray<ViewTranslationResponse>,
    ) {
        for (i in 0 until response.size()) {
            val virtualId = response.keyAt(i)
            val translationResponse = response.get(virtualId) ?: continue
            val translatedText = a_2.m(translationResponse)?.text ?: continue
            val index = host.b().f(virtualId.toInt()) ?: continue
            val item = index.a ?: continue
            val callback = f_2.l(item.d, j_2.j)?.b ?: continue
            callback(Q0.f_2(6, translatedText.toString(), null))
        }
    }

    fun buildTranslationRequests(
        host: d_2,
        supportedFormats: LongArray,
        requiredFormats: IntArray,
        pendingRequests: Consumer<ViewTranslationRequest>,
    ) {
        // Each id is narrowed to Int for the lookup, and ids with no item or text produce no
        // request.
        for (virtualId in supportedFormats) {
            val index = host.b().f(virtualId.toInt()) ?: continue
            val item = index.a ?: continue
            a_2.s()
            val byValue = a_2.n(host.a.autofillId, item.g)
            val textLines = f_2.l(item.d, r.u) ?: continue
            // For example, lines ["Hi", "there"] become "Hi\nthere".
            val text = textLines.joinToString("\n")
            val forText = TranslationRequestValue.forText(Q0.f_2(6, text, null))
            a_2.x(byValue, forText)
            pendingRequests.accept(byValue.build())
        }
    }
}
