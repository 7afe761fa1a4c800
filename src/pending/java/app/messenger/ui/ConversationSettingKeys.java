/*
 * Holds sixteen ComposableLambdaImpl wrappers, each pairing an integer group key with a block from
 * MessengerComposableLambdas, MessengerComposables2 or NewChatHeaderLambda.instance. All are
 * created untracked through the false argument. Each is built once when the class loads, so every
 * use of a field shares that one instance.
 */
package app.messenger.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ConversationSettingKeys {
    /**
     * The integer is the key Compose uses for this lambda's group. Changing it changes the group's
     * identity, so each key should stay tied to its block.
     */
    public static final ComposableLambdaImpl keyA = new ComposableLambdaImpl(-2046323246, false, MessengerComposableLambdas.MessengerSettingsTitle);
    public static final ComposableLambdaImpl keyB = new ComposableLambdaImpl(735076347, false, MessengerComposableLambdas.NewChatAction);
    public static final ComposableLambdaImpl keyC = new ComposableLambdaImpl(-1760674921, false, MessengerComposables2.recommendedList);
    public static final ComposableLambdaImpl keyD = new ComposableLambdaImpl(-855838400, false, MessengerComposables2.chatsTitle);
    public static final ComposableLambdaImpl keyE = new ComposableLambdaImpl(-442932193, false, MessengerComposables2.messagesTitle);
    public static final ComposableLambdaImpl keyF = new ComposableLambdaImpl(-30025986, false, MessengerComposables2.nothingFoundText);
    public static final ComposableLambdaImpl keyG = new ComposableLambdaImpl(-44686874, false, MessengerComposables2.emptyText);
    public static final ComposableLambdaImpl keyH = new ComposableLambdaImpl(1200122370, false, MessengerComposableLambdas.EmptyDefault);
    public static final ComposableLambdaImpl keyI = new ComposableLambdaImpl(2069601473, false, MessengerComposables2.closeButton);
    public static final ComposableLambdaImpl keyJ = new ComposableLambdaImpl(1956146438, false, MessengerComposableLambdas.NewChatTitle);
    /**
     * This is the only block here that comes from a separate singleton,
     * NewChatHeaderLambda.instance, rather than from MessengerComposableLambdas or
     * MessengerComposables2.
     */
    public static final ComposableLambdaImpl keyK = new ComposableLambdaImpl(1477090648, false, NewChatHeaderLambda.instance);
    public static final ComposableLambdaImpl keyL = new ComposableLambdaImpl(-1525483704, false, MessengerComposables2.recommendedTitle);
    public static final ComposableLambdaImpl keyM = new ComposableLambdaImpl(754644671, false, MessengerComposables2.allEmployeesTitle);
    public static final ComposableLambdaImpl keyN = new ComposableLambdaImpl(-181206619, false, MessengerComposables2.sendButton);
    public static final ComposableLambdaImpl keyO = new ComposableLambdaImpl(389065187, false, MessengerComposables2.openSimpleButton);
    public static final ComposableLambdaImpl keyP = new ComposableLambdaImpl(252526734, false, MessengerComposableLambdas.MessagePlaceholder);
}
