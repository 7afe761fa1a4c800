/*
 * Holds the preference keys the chat settings read and write: three String keys built through
 * ShiftScreen.stringKey, one Boolean key built with the Preferences.Key constructor, and a second
 * name for the background key.
 */
package app.messenger.ui;

import androidx.datastore.preferences.core.Preferences;

import shift.ShiftScreen;

public abstract class ChatPreferenceNames {
    public static final Preferences.Key<String> chatBackground = ShiftScreen.stringKey("chat_background");
    public static final Preferences.Key<String> chatTextSize = ShiftScreen.stringKey("chat_text_size");
    public static final Preferences.Key<Boolean> enterToSend = new Preferences.Key<>("enter_to_send");
    public static final Preferences.Key<String> mediaAutoload = ShiftScreen.stringKey("media_autoload");
    /** The background key as the background sheet names it. */
    public static final Preferences.Key<String> background = chatBackground;
}
