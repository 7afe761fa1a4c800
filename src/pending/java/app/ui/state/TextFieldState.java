/*
 * An immutable bundle of text field settings and callbacks.
 */
package app.ui.state;

import app.functions.Function0;
import app.functions.Function2;
import app.text.FontWrapper;
import app.ui.compose.ComposableLambda;
import app.ui.input.KeyboardConfig;
import app.ui.modifier.Modifier2;

public final class TextFieldState {
    public final Modifier2 locale;
    public final Function0 onValueChange;
    public final Function2 onImeAction;
    public final Function2 onKeyEvent;
    public final Function2 onFocus;
    public final FontWrapper layoutConfig;
    public final KeyboardConfig keyboardOptions;
    public final boolean isReadOnly;
    public final boolean isEnabled;
    public final boolean isSingleLine;

    /**
     * The three booleans sit apart in the argument list, so swapping any two of them still
     * compiles. onFocus arrives as a ComposableLambda and is stored as a Function2.
     */
    public TextFieldState(boolean enabled, Function0 onValueChange, ComposableLambda onFocus, Modifier2 locale, boolean readOnly, Function2 onKeyEvent, boolean singleLine, Function2 onImeAction, FontWrapper layoutConfig, KeyboardConfig keyboardOptions) {
        this.isEnabled = enabled;
        this.onValueChange = onValueChange;
        this.onFocus = onFocus;
        this.locale = locale;
        this.isReadOnly = readOnly;
        this.onKeyEvent = onKeyEvent;
        this.isSingleLine = singleLine;
        this.onImeAction = onImeAction;
        this.layoutConfig = layoutConfig;
        this.keyboardOptions = keyboardOptions;
    }
}
