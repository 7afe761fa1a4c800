/*
 * Hands out the one CreateTicketRequest$$serializer instance, typed as the KSerializer for
 * CreateTicketRequest values, never making a fresh serializer per call.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.CreateTicketRequest$$serializer;
import kotlinx.serialization.KSerializer;

public final class CreateTicketRequestCompanion {
    public final KSerializer<CreateTicketRequest> serializer() {
        return CreateTicketRequest$$serializer.INSTANCE;
    }
}
