/*
 * Returns the shared SendMessageRequest$$serializer.INSTANCE as an X6.b_2<SendMessageRequest> and
 * holds no state.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.SendMessageRequest$$serializer;

public final class SendMessageRequestCompanion {

    public final X6.b_2<SendMessageRequest> serializer() {
        return SendMessageRequest$$serializer.INSTANCE;
    }
}
