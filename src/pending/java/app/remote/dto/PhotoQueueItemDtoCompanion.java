/*
 * Returns the shared PhotoQueueItemDto$$serializer.INSTANCE as an X6.b_2<PhotoQueueItemDto> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoQueueItemDto$$serializer;

public final class PhotoQueueItemDtoCompanion {

    public final X6.b_2<PhotoQueueItemDto> serializer() {
        return PhotoQueueItemDto$$serializer.INSTANCE;
    }
}
