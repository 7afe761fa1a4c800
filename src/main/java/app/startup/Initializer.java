package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Компонент, создаваемый через {@link AppInitializer}; его зависимости создаются раньше него.
 */
public interface Initializer<T> {
    /**
     * Called at most once per class per AppInitializer; the result is cached.
     */
    Object create(Context context);
    List dependencies();
}
