/*
 * Creates five e0.a_2 values once at class load, each from a fixed int, false and one
 * TicketScreenContent constant, and shares them through static final fields. Each constant is read
 * into a local just before its key is built, so the keys are created in field order. The first
 * access to any of these fields runs the whole initializer.
 */
package app.ui.lists2;

public abstract class FlagKeys {
    public static final e0.a_2 firstKey;
    public static final e0.a_2 secondKey;
    public static final e0.a_2 thirdKey;
    public static final e0.a_2 fourthKey;
    public static final e0.a_2 fifthKey;

    static {
        TicketScreenContent ticketScreenContent = TicketScreenContent.backToTicketButton;
        firstKey = new e0.a_2(-455580251, false, ticketScreenContent);
        TicketScreenContent ticketScreenContent2 = TicketScreenContent.closeTicketButton;
        secondKey = new e0.a_2(-853409945, false, ticketScreenContent2);
        TicketScreenContent ticketScreenContent3 = TicketScreenContent.messageHint;
        thirdKey = new e0.a_2(1688649656, false, ticketScreenContent3);
        TicketScreenContent ticketScreenContent4 = TicketScreenContent.sendButton;
        fourthKey = new e0.a_2(2036345364, false, ticketScreenContent4);
        TicketScreenContent ticketScreenContent5 = TicketScreenContent.closedTicketText;
        fifthKey = new e0.a_2(-290691138, false, ticketScreenContent5);
    }
}
