/*
 * Builds two tables when the class loads. They map SupportTicketStatus and TicketPriority ordinals
 * to case numbers 1 to 4, for switch statements over those enums. Each table is sized to its
 * enum's constant count, filled one known constant per try, then published through a final field.
 */
package app.ui.lists2;

import com.talvitor.work.data.models.SupportTicketStatus;
import com.talvitor.work.data.models.TicketPriority;

public abstract class TicketMapping {
    public static final int[] $SwitchMap$com$talvitor$work$data$models$SupportTicketStatus;
    public static final int[] $SwitchMap$com$talvitor$work$data$models$TicketPriority;

    static {
        int[] statuses = new int[SupportTicketStatus.values().length];
        try {
            // A NoSuchFieldError here means the constant is absent from the runtime enum; it is
            // swallowed so the slot stays 0 and later entries still fill.
            statuses[SupportTicketStatus.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[SupportTicketStatus.IN_PROGRESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[SupportTicketStatus.RESOLVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[SupportTicketStatus.CLOSED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvitor$work$data$models$SupportTicketStatus = statuses;
        // Priorities LOW through URGENT get 1 through 4 in ascending order; any other
        // TicketPriority constant keeps 0.
        int[] priorities = new int[TicketPriority.values().length];
        try {
            priorities[TicketPriority.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[TicketPriority.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[TicketPriority.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            priorities[TicketPriority.URGENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$talvitor$work$data$models$TicketPriority = priorities;
    }
}
