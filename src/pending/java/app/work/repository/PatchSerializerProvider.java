/*
 * Returns the shared kotlinx.serialization serializer for MessengerSettingsPatch, which is the
 * generated INSTANCE singleton.
 */
package app.work.repository;

import com.talvitor.work.data.repositories.MessengerSettingsPatch$$serializer;
import kotlinx.serialization.KSerializer;

public final class PatchSerializerProvider {
  public final KSerializer<MessengerSettingsPatch> serializer() {
    return MessengerSettingsPatch$$serializer.INSTANCE;
  }
}
