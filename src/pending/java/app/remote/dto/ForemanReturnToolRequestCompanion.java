/*
 * Returns the shared ForemanReturnToolRequest$$serializer.INSTANCE as an
 * X6.b_2<ForemanReturnToolRequest> and keeps no state of its own.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ForemanReturnToolRequest$$serializer;

public final class ForemanReturnToolRequestCompanion {

    public final X6.b_2<ForemanReturnToolRequest> serializer() {
        return ForemanReturnToolRequest$$serializer.INSTANCE;
    }
}
