/*
 * Creates four e0.a_2 values once at class load and shares them through static final fields. Each
 * is built from a fixed int, false and a content object: TicketScreenContent constants for the
 * first three, CreateTicketFabContent.instance for the fourth.
 */
package app.ui.lists2;

public abstract class PreferenceKeys {
    public static final e0.a_2 firstKey;
    public static final e0.a_2 secondKey;
    public static final e0.a_2 thirdKey;
    public static final e0.a_2 fourthKey;

    static {
        TicketScreenContent ticketScreenContent = TicketScreenContent.supportTitle;
        firstKey = new e0.a_2(-2119328877, false, ticketScreenContent);
        TicketScreenContent ticketScreenContent2 = TicketScreenContent.backButton;
        secondKey = new e0.a_2(-535211308, false, ticketScreenContent2);
        TicketScreenContent ticketScreenContent3 = TicketScreenContent.updateButton;
        thirdKey = new e0.a_2(-1795916251, false, ticketScreenContent3);
        // Unlike the first three, this key takes its content from a separate class's singleton
        // rather than a TicketScreenContent constant.
        CreateTicketFabContent createTicketFabContent = CreateTicketFabContent.instance;
        fourthKey = new e0.a_2(123712349, false, createTicketFabContent);
    }
}
