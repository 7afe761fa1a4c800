/*
 * Static helpers that pass calls straight through to android.media.MediaParser and
 * ActivityManager, so callers reach these platform methods through one class. Most of them set one
 * named parser parameter to Boolean.TRUE. setParameter forwards any name and value. advance hands
 * the input adapter to the parser, and any IOException from it reaches the caller.
 */
package app.insets;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.media.MediaParser;

import androidx.media3.exoplayer.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;
import java.util.List;

public abstract class MediaParserUtils {
    /**
     * Each fixed-key helper writes only Boolean.TRUE, so none can switch a feature off; use
     * setParameter for any other value.
     */
    public static void enableInBandCryptoInfo(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", Boolean.TRUE);
    }

    public static void enableSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    public static void disableCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter(
                "android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    public static void exposeDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }

    /**
     * A null package, pid 0 and max 0 ask for every recorded exit of the calling app's own
     * processes, with no limit on how many come back.
     */
    public static List<ApplicationExitInfo> getHistoricalExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void advance(MediaParser mediaParser, InputReaderAdapterV30 input) throws IOException {
        mediaParser.advance(input);
    }

    public static void setParameter(
            MediaParser mediaParser, String parameterName, Object value) {
        mediaParser.setParameter(parameterName, value);
    }
    public static void enableEagerlyExposeTrackType(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", Boolean.TRUE);
    }

}
