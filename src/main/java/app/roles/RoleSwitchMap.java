/*
 * Builds a table once, at class load, from UserRole ordinal to case number: FOREMAN is 1, CURATOR
 * is 2, COORDINATOR is 3 and every other role is 0.
 */
package app.roles;

import com.talvitor.work.data.models.UserRole;

/**
 * Maps {@link UserRole} ordinals to switch case indices.
 */
public abstract class RoleSwitchMap {
  public static final int[] $SwitchMap$com$talvitor$work$data$models$UserRole;

  static {
    int[] mapping = new int[UserRole.values().length];
    // Each entry is guarded on its own, so a constant missing at run time leaves its slot at 0
    // instead of failing class initialization.
    try {
      mapping[UserRole.FOREMAN.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[UserRole.CURATOR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[UserRole.COORDINATOR.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$talvitor$work$data$models$UserRole = mapping;
  }
}
