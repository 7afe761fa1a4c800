/*
 * Builds a table once at class load that maps each UserRole ordinal to a fixed case number from 1
 * to 10, for switch statements over UserRole. Indexing by ordinal ties the table to the enum
 * loaded at runtime rather than to constant positions fixed at build time.
 */
package app.navigation3;

import com.talvitor.work.data.models.UserRole;

public abstract class UserRoleMapping {
    public static final int[] $SwitchMap$com$talvitor$work$data$models$UserRole;

    static {
        int[] roles = new int[UserRole.values().length];
        try {
            // Each entry has its own try, so a constant missing from the runtime UserRole raises a
            // NoSuchFieldError that is swallowed. Its slot stays 0 and the other entries still
            // fill; roles not listed also stay 0, which no case number uses.
            roles[UserRole.FOREMAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.COORDINATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.CURATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.PRODUCTION_CHIEF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.SENIOR_WORKER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.WORKER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.SUPPLIER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.ENGINEER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.DRIVER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            roles[UserRole.LOGISTICIAN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvitor$work$data$models$UserRole = roles;
    }
}
