/*
 * Gives the shared ProblemInstaller$$serializer instance as the KSerializer for ProblemInstaller
 * values, so every call returns the same object.
 */
package app.remote.dto;

import com.talvitor.work.data.remote.api.ProblemInstaller$$serializer;
import kotlinx.serialization.KSerializer;

public final class ProblemInstallerCompanion {
    public final KSerializer<ProblemInstaller> serializer() {
        return ProblemInstaller$$serializer.INSTANCE;
    }
}
