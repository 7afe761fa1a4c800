package config;

import java.util.Collections;
import java.util.Set;

/**
 * The contributions to Hilt's "disable fragment getContext fix" flag. The app contributes none, so
 * the set is empty and Hilt keeps its default behaviour.
 */
public final class FragmentConfig {
    public static final Set<Boolean> DISABLE_GET_CONTEXT_FIX = Collections.emptySet();

    private FragmentConfig() {
    }
}
