/*
 * Returns the shared PhotoQueueUserDto$$serializer.INSTANCE as an X6.b_2<PhotoQueueUserDto> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoQueueUserDto$$serializer;

public final class PhotoQueueUserDtoCompanion {

    public final X6.b_2<PhotoQueueUserDto> serializer() {
        return PhotoQueueUserDto$$serializer.INSTANCE;
    }
}
