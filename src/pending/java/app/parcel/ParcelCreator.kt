/*
 * Rebuilds parcelable objects from a Parcel, with type choosing the class: 0 to 7 each map to one
 * fixed class, and any other value to NavBackStackEntryState. newArray and createFromParcel use
 * the same mapping, so an array's element class matches the objects created. Most types call the
 * class's Parcel constructor. The media description, rating, result receiver and intent sender
 * request are assembled here from fields read in order.
 */
package app.parcel

import android.content.Intent
import android.content.IntentSender
import android.media.MediaDescription
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.support.v4.os.ResultReceiver
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.navigation.NavBackStackEntryState
import androidx.versionedparcelable.ParcelImpl
import app.receiver.ResultCallback
import app.receiver.ResultCallbackHolder
import app.receiver.ResultCallbackProxy

/**
 * Shared [Parcelable.Creator] whose [type] selects the parcelable class it builds.
 */
class ParcelCreator(
    val type: Int
) : Parcelable.Creator<Any?> {
    /**
     * Returns an array filled with nulls, whose element class is the one createFromParcel builds
     * for the same type.
     */
    override fun newArray(size: Int): Array<out Any?> =
        when (this.type) {
            0 -> arrayOfNulls<ParcelImpl>(size)
            1 -> arrayOfNulls<MediaBrowserCompat.MediaItem>(size)
            2 -> arrayOfNulls<MediaDescriptionCompat>(size)
            3 -> arrayOfNulls<MediaMetadataCompat>(size)
            4 -> arrayOfNulls<RatingCompat>(size)
            5 -> arrayOfNulls<ResultReceiver>(size)
            6 -> arrayOfNulls<ActivityResult>(size)
            7 -> arrayOfNulls<IntentSenderRequest>(size)
            else -> arrayOfNulls<NavBackStackEntryState>(size)
        }

    /**
     * The suppression covers the deprecated getParcelable(String) call in the media description
     * branch.
     */
    @Suppress("DEPRECATION")
    override fun createFromParcel(parcel: Parcel): Any? {
        when (this.type) {
            0 -> return ParcelImpl(parcel)
            1 -> return MediaBrowserCompat.MediaItem(parcel)
            2 -> {
                var result: Any? = null
                // The parcel is read through the framework MediaDescription creator; a null result
                // makes this branch return null.
                val mediaDescription: MediaDescription? = MediaDescription.CREATOR.createFromParcel(parcel)
                if (mediaDescription != null) {
                    val mediaId = android.support.v4.media.a_2.g(mediaDescription)
                    val title = android.support.v4.media.a_2.i(mediaDescription)
                    val subtitle = android.support.v4.media.a_2.h(mediaDescription)
                    val descriptionText = android.support.v4.media.a_2.c(mediaDescription)
                    val iconBitmap = android.support.v4.media.a_2.e(mediaDescription)
                    val iconUri = android.support.v4.media.a_2.f(mediaDescription)
                    var extra: Bundle? = android.support.v4.media.a_2.d(mediaDescription)
                    if (extra != null) {
                        extra = android.support.v4.media.session.b_2.H(extra)
                    }
                    var mediaUri: Uri? = null
                    if (extra != null) {
                        mediaUri = extra.getParcelable<Uri>(
                            "android.support.v4.media.description.MEDIA_URI"
                        )
                        if (mediaUri != null) {
                            // When the bundle holds both marker keys and its size is 2, it holds
                            // nothing else, so extras become null; otherwise both keys are removed
                            // and any other entries are kept.
                            if (
                                extra.containsKey(
                                    "android.support.v4.media.description.NULL_BUNDLE_FLAG"
                                ) && extra.size() == 2
                            ) {
                                extra = null
                            } else {
                                extra.remove(
                                    "android.support.v4.media.description.MEDIA_URI"
                                )
                                extra.remove(
                                    "android.support.v4.media.description.NULL_BUNDLE_FLAG"
                                )
                            }
                        }
                    }
                    // A URI taken from the bundle wins; otherwise b_2.a supplies one from the
                    // framework description.
                    val resolvedUri = if (mediaUri == null) {
                        android.support.v4.media.b_2.a(mediaDescription)
                    } else {
                        mediaUri
                    }
                    val mediaDescriptionCompat = MediaDescriptionCompat(
                        mediaId, title,
                        subtitle, descriptionText, iconBitmap, iconUri, extra, resolvedUri
                    )
                    result = mediaDescriptionCompat
                    // The result keeps the source framework description in its B field.
                    mediaDescriptionCompat.B = mediaDescription
                }
                return result
            }
            3 -> return MediaMetadataCompat(parcel)
            4 -> {
                // An int is read and then a float, so the writer must have written them in that
                // order.
                val i = parcel.readInt()
                val f = parcel.readFloat()
                return RatingCompat(i, f)
            }
            5 -> {
                val resultReceiver = ResultReceiver()
                val binder: IBinder? = parcel.readStrongBinder()
                ResultCallbackHolder.transactionCode
                var callback: ResultCallback? = null
                // A null binder leaves callback null. A binder whose queryLocalInterface returns a
                // ResultCallback is used directly; any other binder is wrapped in a proxy that
                // holds it as remote.
                if (binder != null) {
                    val localInterface: IInterface? =
                        binder.queryLocalInterface(ResultCallback.DESCRIPTOR)
                    if (localInterface != null && localInterface is ResultCallback) {
                        callback = localInterface
                    } else {
                        val proxy = ResultCallbackProxy()
                        callback = proxy
                        proxy.remote = binder
                    }
                }
                resultReceiver.a = callback
                return resultReceiver
            }
            6 -> return ActivityResult(parcel)
            7 -> {
                // The sender must be present, because a null read throws NullPointerException at
                // !!; the fill-in intent may be null. The two ints are read mask first, then
                // values.
                val intentSender = parcel.readParcelable<IntentSender>(
                    IntentSender::class.java.classLoader
                )!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                return IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
            }
            else -> return NavBackStackEntryState(parcel)
        }
    }
}
