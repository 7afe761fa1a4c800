/*
 * Builds a lookup from a UserRole ordinal to a fixed case number, 1 to 11 in the order the roles
 * are written here. Each store sits in its own try, so a role missing from UserRole at run time
 * raises NoSuchFieldError. That error is swallowed, the slot stays 0 and the rest are still
 * filled. For example, reading the entry for DRIVER gives 5.
 */
package app.ui.buttons;

import com.talvitor.work.data.models.UserRole;

public abstract class UserRoleOrdinalMap {
    /**
     * Indexed by UserRole.ordinal(). It is sized from values(), so every role has a slot, and a
     * role not listed here reads 0.
     */
    public static final int[] $SwitchMap$com$talvitor$work$data$models$UserRole;

    static {
        int[] ordinals = new int[UserRole.values().length];
        try {
            ordinals[UserRole.INSTALLER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.FOREMAN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.COORDINATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.CURATOR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.DRIVER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.LOGISTICIAN.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.PRODUCTION_CHIEF.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.SENIOR_WORKER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.WORKER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.SUPPLIER.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.ENGINEER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvitor$work$data$models$UserRole = ordinals;
    }
}
