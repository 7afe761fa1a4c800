/*
 * MessengerItem with no state of its own, exposed as one shared instance.
 */
package app.messenger.ui;

public final class DefaultSlot extends MessengerItem {
    public static final DefaultSlot instance = new DefaultSlot();
}
