/*
 * Holds four ComposableLambdaImpl wrappers, each pairing an integer group key with a block from
 * MessengerComposableLambdas or MessengerComposables2. The false argument creates them untracked,
 * and each is built once when the class loads.
 */
package app.messenger.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChatSettingKeys {
    public static final ComposableLambdaImpl primaryToggle = new ComposableLambdaImpl(867996234, false, MessengerComposableLambdas.BackIconButton);
    public static final ComposableLambdaImpl secondaryToggle = new ComposableLambdaImpl(2146765284, false, MessengerComposableLambdas.AllTitle);
    public static final ComposableLambdaImpl tertiaryToggle = new ComposableLambdaImpl(-1728848474, false, MessengerComposableLambdas.SettingsIcon);
    public static final ComposableLambdaImpl quaternaryToggle = new ComposableLambdaImpl(270913612, false, MessengerComposables2.repeatButton);
}
