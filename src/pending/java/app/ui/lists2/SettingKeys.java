/*
 * Creates five e0.a_2 values once at class load, each from a fixed int, false and one
 * TicketScreenContent constant, and shares them through static final fields. The first access to
 * any of these fields runs the whole initializer, so all five keys are built together, in field
 * order.
 */
package app.ui.lists2;

public abstract class SettingKeys {
    public static final e0.a_2 firstKey;
    public static final e0.a_2 secondKey;
    public static final e0.a_2 thirdKey;
    public static final e0.a_2 fourthKey;
    public static final e0.a_2 fifthKey;

    static {
        TicketScreenContent ticketScreenContent = TicketScreenContent.createTicketTitle;
        firstKey = new e0.a_2(-423492680, false, ticketScreenContent);
        TicketScreenContent ticketScreenContent2 = TicketScreenContent.backButtonTitle;
        secondKey = new e0.a_2(278577751, false, ticketScreenContent2);
        TicketScreenContent ticketScreenContent3 = TicketScreenContent.ticketSubjectTitle;
        thirdKey = new e0.a_2(-1704325607, false, ticketScreenContent3);
        TicketScreenContent ticketScreenContent4 = TicketScreenContent.problemDescriptionTitle;
        fourthKey = new e0.a_2(421603280, false, ticketScreenContent4);
        TicketScreenContent ticketScreenContent5 = TicketScreenContent.priorityTitle;
        fifthKey = new e0.a_2(-196394193, false, ticketScreenContent5);
    }
}
