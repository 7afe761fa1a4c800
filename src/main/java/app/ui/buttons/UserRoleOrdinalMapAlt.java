/*
 * Builds a second UserRole-ordinal lookup with its own numbering: FOREMAN is 1 and so on up to
 * INSTALLER at 11. Each store is guarded separately, so a role absent at run time leaves its slot
 * 0 without stopping the others. The numbers differ from UserRoleOrdinalMap: INSTALLER is 11 here
 * but 1 there, so the two arrays can't stand in for each other.
 */
package app.ui.buttons;

import com.talvitor.work.data.models.UserRole;

public abstract class UserRoleOrdinalMapAlt {
    /**
     * One entry per UserRole, found by ordinal(); any unlisted role reads 0.
     */
    public static final int[] $SwitchMap$com$talvitor$work$data$models$UserRole;

    static {
        int[] ordinals = new int[UserRole.values().length];
        try {
            ordinals[UserRole.FOREMAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.COORDINATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.CURATOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.PRODUCTION_CHIEF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.SENIOR_WORKER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.WORKER.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.SUPPLIER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.ENGINEER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.DRIVER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.LOGISTICIAN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.INSTALLER.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvitor$work$data$models$UserRole = ordinals;
    }
}
