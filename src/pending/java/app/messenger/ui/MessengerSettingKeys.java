/*
 * Holds nineteen ComposableLambdaImpl wrappers, each pairing an integer group key with a block
 * from GroupScreenLambdas or ChatDialogLambda. All are created untracked through the false
 * argument. Each is built once when the class loads, so every use of a field shares that one
 * instance.
 */
package app.messenger.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MessengerSettingKeys {
    /**
     * The keys in this class are all distinct. Keep any new key distinct too, since Compose tells
     * these lambdas' groups apart by their keys.
     */
    public static final ComposableLambdaImpl keyA = new ComposableLambdaImpl(-542512275, false, GroupScreenLambdas.groupInfoTitle);
    public static final ComposableLambdaImpl keyB = new ComposableLambdaImpl(-776941172, false, GroupScreenLambdas.backButton);
    /**
     * ChatDialogLambda supplies the blocks for keyC through keyF, keyJ, keyK and keyQ; every other
     * field takes its block from GroupScreenLambdas.
     */
    public static final ComposableLambdaImpl keyC = new ComposableLambdaImpl(-598273491, false, ChatDialogLambda.keyCContent);
    public static final ComposableLambdaImpl keyD = new ComposableLambdaImpl(-741565681, false, ChatDialogLambda.keyDContent);
    public static final ComposableLambdaImpl keyE = new ComposableLambdaImpl(-579055200, false, ChatDialogLambda.keyEContent);
    public static final ComposableLambdaImpl keyF = new ComposableLambdaImpl(1792661666, false, ChatDialogLambda.keyFContent);
    public static final ComposableLambdaImpl keyG = new ComposableLambdaImpl(-67709273, false, GroupScreenLambdas.keyGContent);
    public static final ComposableLambdaImpl keyH = new ComposableLambdaImpl(1572958592, false, GroupScreenLambdas.keyHContent);
    public static final ComposableLambdaImpl keyI = new ComposableLambdaImpl(-688776102, false, GroupScreenLambdas.keyIContent);
    public static final ComposableLambdaImpl keyJ = new ComposableLambdaImpl(-681374570, false, ChatDialogLambda.keyJContent);
    public static final ComposableLambdaImpl keyK = new ComposableLambdaImpl(-560545388, false, ChatDialogLambda.keyKContent);
    public static final ComposableLambdaImpl keyL = new ComposableLambdaImpl(-1332350838, false, GroupScreenLambdas.keyLContent);
    public static final ComposableLambdaImpl keyM = new ComposableLambdaImpl(-1809469874, false, GroupScreenLambdas.keyMContent);
    public static final ComposableLambdaImpl keyN = new ComposableLambdaImpl(371428066, false, GroupScreenLambdas.keyNContent);
    public static final ComposableLambdaImpl keyO = new ComposableLambdaImpl(-175340783, false, GroupScreenLambdas.keyOContent);
    public static final ComposableLambdaImpl keyP = new ComposableLambdaImpl(333955236, false, GroupScreenLambdas.keyPContent);
    public static final ComposableLambdaImpl keyQ = new ComposableLambdaImpl(-1111620731, false, ChatDialogLambda.keyQContent);
    public static final ComposableLambdaImpl keyR = new ComposableLambdaImpl(-746903776, false, GroupScreenLambdas.keyRContent);
    public static final ComposableLambdaImpl keyS = new ComposableLambdaImpl(-65127502, false, GroupScreenLambdas.keySContent);
}
