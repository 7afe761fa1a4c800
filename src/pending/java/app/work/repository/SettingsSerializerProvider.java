/*
 * Returns the shared kotlinx.serialization serializer for MessengerSettingsDTO, which is the
 * generated INSTANCE singleton.
 */
package app.work.repository;

import com.talvitor.work.data.repositories.MessengerSettingsDTO$$serializer;
import kotlinx.serialization.KSerializer;

public final class SettingsSerializerProvider {
  public final KSerializer<MessengerSettingsDTO> serializer() {
    return MessengerSettingsDTO$$serializer.INSTANCE;
  }
}
