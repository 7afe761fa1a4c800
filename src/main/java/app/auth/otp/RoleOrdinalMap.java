/*
 * Builds, once at class load, a table from each UserRole ordinal to a case number: FOREMAN 1,
 * COORDINATOR 2, CURATOR 3, and 0 for every other role.
 */
package app.auth.otp;

import com.talvitor.work.data.models.UserRole;

// Maps user roles to the case numbers of a switch over UserRole.
public abstract class RoleOrdinalMap {
    public static final int[] $SwitchMap$com$talvitor$work$data$models$UserRole;

    static {
        int[] cases = new int[UserRole.values().length];
        try {
            // If the enum at run time has no such constant, NoSuchFieldError is thrown here; the
            // catch leaves that slot at 0 so the remaining roles are still numbered.
            cases[UserRole.FOREMAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UserRole.COORDINATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[UserRole.CURATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvitor$work$data$models$UserRole = cases;
    }
}
