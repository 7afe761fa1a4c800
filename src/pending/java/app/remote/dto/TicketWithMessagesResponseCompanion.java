/*
 * Returns the one TicketWithMessagesResponse$$serializer instance as the KSerializer for
 * TicketWithMessagesResponse values; each call gives back that same serializer object, never a new
 * one.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.TicketWithMessagesResponse$$serializer;
import kotlinx.serialization.KSerializer;

public final class TicketWithMessagesResponseCompanion {
    public final KSerializer<TicketWithMessagesResponse> serializer() {
        return TicketWithMessagesResponse$$serializer.INSTANCE;
    }
}
