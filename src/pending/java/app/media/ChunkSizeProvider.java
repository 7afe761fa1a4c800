/*
 * Singleton whose getChunkSize returns the int from a_2.z() in the media3 chunk package.
 */
package app.media;

public final class ChunkSizeProvider {
    public static final ChunkSizeProvider INSTANCE = new ChunkSizeProvider();

    public final int getChunkSize() {
        return androidx.media3.exoplayer.source.chunk.a_2.z();
    }
}
