/*
 * Routes several unrelated callback interfaces through one class, where the constructor value
 * `kind` picks the branch each override takes. Range resolution and holder matching branch on kind
 * over selection state. Key parsing turns a serialized AES-CMAC or HMAC key into a KeyEntry, and
 * primitive creation wraps such a key in a PrimitiveHolder after a module check. The other
 * overrides rebuild Media3 objects from a Bundle or pass camera and debug-surface callbacks to
 * static helpers. The only state is the immutable kind, so calls need no order.
 */
package app.dispatch

import android.os.Bundle
import android.view.SurfaceView

import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.media3.common.AdPlaybackState
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Bundleable
import androidx.media3.common.ColorInfo
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.HeartRating
import androidx.media3.common.MediaItem
import androidx.media3.common.StreamKey

import builder.HmacParamsBuilder

import bytes.SecretBytes

import com.google.crypto.tink.internal.e_2
import com.google.crypto.tink.internal.r
import com.google.crypto.tink.internal.v_2
import com.google.crypto.tink.internal.x_2
import com.google.crypto.tink.shaded.protobuf.I_2
import com.google.crypto.tink.shaded.protobuf.t_2

import handler.DefaultHandler
import handler.HandlerSource
import handler.RequestHandler

import keyproto.CmacKeyMessage
import keyproto.HmacKeyMessage

import keys.KeyEntry

import layout.LayoutCoordinatesHolder

import primitive.PrimitiveHolder

import range.RangeAdjustment
import range.RangePair
import range.RangePoint
import range.RangeSource
import range.RangeStrategy
import range.RangeUtils

import request.RequestHook
import request.RequestSource

import shared.Colors
import shared.ComposeSnapshotState
import shared.FontWrapper

import app.support.CommonUtils

import java.security.GeneralSecurityException

// One class for several unrelated callbacks; `kind` picks the behaviour.
class TypedDispatcher(val kind: Int) : r, e_2, RangeAdjustment, RequestHook, HandlerSource, ImageReaderProxy.OnImageAvailableListener, Preview.SurfaceProvider, Bundleable.Creator<Bundleable>, DebugViewProvider {

    /**
     * Kinds 4, 5 and 6 build a fresh range on each call; any other kind reuses and adjusts the
     * pair held in state.cached.
     */
    override fun resolveRange(state: Colors): RangePair? = when (kind) {
        4 -> {
            val src = state.source as RangeSource
            // The third RangePair argument is true only when direction() is 1.
            RangePair(src.pointAt(src.rawStart), src.pointAt(src.rawEnd), state.direction() == 1)
        }
        5 -> RangeUtils.expand(state, RangeStrategy.DEFAULT)
        6 -> RangeUtils.expand(state, RangeStrategy.ALTERNATE)
        else -> {
            var cached = state.cached as RangePair?
            if (cached == null) {
                // With no cached pair, this falls back to the same DEFAULT expansion as kind 5.
                cached = RangeUtils.expand(state, RangeStrategy.DEFAULT)
            } else {
                val src = state.source as RangeSource
                val reversed = state.reversed
                var replaced = cached.end
                var start = cached.start
                val updated: RangePoint
                val end: RangePoint
                // Only the boundary being dragged is moved; the other one is kept.
                if (reversed) {
                    // When reversed, the start boundary moves, and the old start becomes
                    // `replaced` so that the change check compares against the boundary that
                    // actually moved.
                    updated = RangeUtils.moveBoundary(state, src, start)
                    end = replaced
                    replaced = start
                    start = updated
                } else {
                    updated = RangeUtils.moveBoundary(state, src, replaced)
                    end = updated
                }
                // If the moved boundary is unchanged, the cached pair is returned as is and is not
                // normalized.
                if (updated != replaced) {
                    // && binds tighter than ||, so the flag is true for direction 1, or for
                    // direction 3 when start lies after end, for example offsets 10 and 4.
                    val merge = state.direction() == 1 || state.direction() == 3 && start.offset > end.offset
                    cached = RangeUtils.normalize(RangePair(start, end, merge), state)
                }
            }
            cached
        }
    }

    /**
     * Kind 8 asks `a` to match `b` directly; every other kind asks `b` whether it accepts a's
     * current value.
     */
    override fun matches(a: LayoutCoordinatesHolder, b: LayoutCoordinatesHolder): Boolean = when (kind) {
        8 -> a.matchesHolder(b)
        else -> b.acceptsValue(a.currentValue())
    }

    override fun c(serialization: x_2) : KeyEntry {
        val ver = this.kind
        val serWrap = serialization as v_2
        // Kind 1 parses an AES-CMAC key; every other kind parses an HMAC key.
        when (ver) {
            1 -> {
                // This check sits outside the try, so a wrong type URL escapes as
                // IllegalArgumentException rather than being wrapped.
                if (serWrap.a != "type.googleapis.com/google.crypto.tink.AesCmacKey") throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
                try {
                    val b = CmacKeyMessage.parse(serWrap.c, t_2.a())
                    // This GeneralSecurityException is not caught by the handlers below, so it
                    // reaches the caller unchanged.
                    if (b.version() != 0) throw GeneralSecurityException("Only version 0 keys are accepted")
                    // `option` is first set to the CMAC default and then overwritten by the
                    // variant derived from serWrap.e, so the default applies only if that
                    // assignment is removed.
                    val c = FontWrapper(3, '\u0000').apply { config = null; material = null; option = Variants.CMAC_DEFAULT; setKeySize(b.keyValue().size()); setOutputSize(b.params().outputSize()); option = ForemanTab.toVariant(serWrap.e) }.buildParameters()
                    return FontWrapper(2, '\u0000').apply { material = null; option = null; config = c; material = ComposeSnapshotState(SecretBytes.copyFrom(b.keyValue().j()), 9); option = serWrap.f }.buildCmacKey()
                } catch (e: I_2) {
                    // Parse failures and builder argument errors both surface as the same
                    // GeneralSecurityException, so callers see a single failure type.
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing AesCmacKey failed")
                }
            }
            else -> {
                if (serWrap.a != "type.googleapis.com/google.crypto.tink.HmacKey") throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
                try {
                    val b = HmacKeyMessage.parse(serWrap.c, t_2.a())
                    if (b.version() != 0) throw GeneralSecurityException("Only version 0 keys are accepted")
                    // The key size comes from the stored key bytes, and the hash comes from the
                    // parameters' hash kind.
                    val c = HmacParamsBuilder().apply { keySize = null; outputSize = null; hash = null; variant = Variants.HMAC_DEFAULT; keySize = b.keyValue().size(); outputSize = b.params().outputSize(); hash = UiState.toHash(b.params().hashKind()); variant = UiState.toVariant(serWrap.e) }.build()
                    return FontWrapper(4, '\u0000').apply { material = null; option = null; config = c; material = ComposeSnapshotState(SecretBytes.copyFrom(b.keyValue().j()), 9); option = serWrap.f }.buildHmacKey()
                } catch (d: I_2) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                } catch (e: IllegalArgumentException) {
                    throw GeneralSecurityException("Parsing HmacKey failed")
                }
            }
        }
    }


    /**
     * Kind 0 wraps an AnalysisState; any other kind casts to HmacKeyValue, so a key of another
     * type fails the cast with ClassCastException.
     */
    override fun d(key: KeyEntry) : Any {
        val ver = this.kind

        when (ver) {
            0 -> {
                key as AnalysisState
                val registery = PrimitiveHolder(key)
                // The holder is built before the check, so a failed check throws and discards it.
                if (!CommonUtils.isCompatible(1)) throw GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.")
                return registery
            }
            else -> {
                key as HmacKeyValue
                val registery = PrimitiveHolder(key)
                if (!CommonUtils.isModuleAvailable(2)) throw GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.")
                return registery
            }
        }
    }

    /**
     * Ignores kind: every instance pairs the source with the shared DefaultHandler.
     */
    override fun createRequestHandler(f: RequestSource) : RequestHandler {
        return RequestHandler(f, DefaultHandler.INSTANCE)
    }

    /**
     * Each kind from 13 to 28 that is listed maps to one Media3 type's static factory; any kind
     * not listed falls through to SubtitleConfiguration.
     */
    override fun fromBundle(bundle: Bundle?): Bundleable? {
        return when (kind) {
            13 -> AdPlaybackState.a(bundle)
            14 -> AdPlaybackState.AdGroup.a(bundle)
            15 -> AudioAttributes.a(bundle)
            16 -> ColorInfo.a(bundle)
            18 -> DeviceInfo.a(bundle)
            19 -> Format.a(bundle)
            20 -> HeartRating.b(bundle)
            21 -> MediaItem.a(bundle)
            22 -> MediaItem.AdsConfiguration.a(bundle)
            23 -> MediaItem.ClippingConfiguration.a(bundle)
            24 -> MediaItem.DrmConfiguration.a(bundle)
            25 -> MediaItem.LiveConfiguration.a(bundle)
            26 -> MediaItem.LocalConfiguration.a(bundle)
            27 -> StreamKey.fromBundle(bundle)
            28 -> MediaItem.RequestMetadata.a(bundle)
            else -> MediaItem.SubtitleConfiguration.a(bundle)
        }
    }


    override fun getDebugPreviewSurfaceView(i: Int, i2: Int): SurfaceView? {
        // Ignores kind and forwards both sizes to the static helper.
        return DebugViewProvider.f(i, i2)
    }

    override fun onImageAvailable(proxy: ImageReaderProxy) {
        // Ignores kind and hands the proxy straight to the ImageCapture helper.
        ImageCapture.b(proxy)
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Ignores kind and hands the request straight to the CameraUseCaseAdapter helper.
        CameraUseCaseAdapter.a(request)
    }
}
