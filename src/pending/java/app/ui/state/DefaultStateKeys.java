/*
 * Two shared ComposableLambda constants, each built once at class load from fixed keys around an
 * AnalysisState default.
 */
package app.ui.state;

import app.ui.compose.ComposableLambda;

public abstract class DefaultStateKeys {
    public static final ComposableLambda defaultKeyA = new ComposableLambda(820789374, false, AnalysisState.DEFAULT_A);
    public static final ComposableLambda defaultKeyB = new ComposableLambda(-73382854, false, AnalysisState.DEFAULT_B);
}
