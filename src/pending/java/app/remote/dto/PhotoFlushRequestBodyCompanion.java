/*
 * Returns the shared PhotoFlushRequestBody$$serializer.INSTANCE as an
 * X6.b_2<PhotoFlushRequestBody> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoFlushRequestBody$$serializer;

public final class PhotoFlushRequestBodyCompanion {

    public final X6.b_2<PhotoFlushRequestBody> serializer() {
        return PhotoFlushRequestBody$$serializer.INSTANCE;
    }
}
