/*
 * Returns the shared PhotoOutDto$$serializer.INSTANCE as an X6.b_2<PhotoOutDto>, stateless.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.PhotoOutDto$$serializer;

public final class PhotoOutDtoCompanion {

    public final X6.b_2<PhotoOutDto> serializer() {
        return PhotoOutDto$$serializer.INSTANCE;
    }
}
