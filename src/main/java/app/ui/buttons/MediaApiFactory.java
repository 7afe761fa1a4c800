/*
 * Thin static wrappers around Android APIs: setters on TrackChangeEvent.Builder, a few
 * constructors and JobInfo's expedited flag. Each method passes its arguments on unchanged and
 * adds no checks. Argument rules and API-level requirements are therefore those of the wrapped
 * call.
 */
package app.ui.buttons;

import android.app.job.JobInfo;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.params.MultiResolutionStreamInfo;
import android.media.MediaRecorder;
import android.media.metrics.TrackChangeEvent;
import android.view.ScrollCaptureCallback;
import android.view.ScrollCaptureTarget;
import android.view.View;

public abstract class MediaApiFactory {
    /**
     * The TrackChangeEvent setters change the passed builder in place and return nothing, so a
     * caller applies several of them to one builder before building it.
     */
    public static void applySampleMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setSampleMimeType(str);
    }

    public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    /**
     * Returns a new stream info built from the given width, height and string exactly as passed.
     */
    public static MultiResolutionStreamInfo newMultiResolutionStreamInfo(int width, int height, String str) {
        return new MultiResolutionStreamInfo(width, height, str);
    }

    public static void applyCodecName(TrackChangeEvent.Builder builder, String str) {
        builder.setCodecName(str);
    }

    public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    /**
     * Uses the MediaRecorder constructor that takes a Context; the caller owns the recorder it
     * gets back and must release it.
     */
    public static MediaRecorder newMediaRecorder(Context context) {
        return new MediaRecorder(context);
    }

    public static ScrollCaptureTarget newScrollCaptureTarget(View view, Rect rect, Point point, ScrollCaptureCallback scrollCaptureCallback) {
        return new ScrollCaptureTarget(view, rect, point, scrollCaptureCallback);
    }

    public static void noOp() {
    }

    /**
     * Always sets expedited to true; nothing in this class can clear it again.
     */
    public static void applyExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String str) {
        builder.setContainerMimeType(str);
    }

    public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }
}
