package util;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import dagger.internal.LazyClassKeyMap;

/**
 * Builds a map keyed by fully qualified class names. build() returns it as a map keyed by Class, so
 * a lookup with a Class finds the entry put under that class's name without the class having to be
 * loaded when the map is built.
 */
public final class SerialUtils {
    private final Map<String, Object> entries;

    public SerialUtils(int expectedSize) {
        this.entries = new LinkedHashMap<>(Math.max(16, expectedSize * 4 / 3 + 1));
    }

    public SerialUtils put(String className, Object value) {
        entries.put(className, value);
        return this;
    }

    public Map<Class<?>, Object> build() {
        return LazyClassKeyMap.of(Collections.unmodifiableMap(entries));
    }
}
