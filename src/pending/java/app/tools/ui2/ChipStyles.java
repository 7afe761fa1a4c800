/*
 * Builds six composable lambdas once at class initialisation and shares them through static
 * fields. chipLabel and chipIcon wrap RepairActionLambda.ForwardMessage and FormatTransferMessage,
 * and the other four wrap ToolScreenLambda variants.
 */
package app.tools.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ChipStyles {
    public static final ComposableLambdaImpl chipDisabled;
    public static final ComposableLambdaImpl chipIcon;
    public static final ComposableLambdaImpl chipLabel;
    public static final ComposableLambdaImpl chipRemovable;
    public static final ComposableLambdaImpl chipSelected;
    public static final ComposableLambdaImpl chipUnselected;

    static {
        RepairActionLambda labelContent = RepairActionLambda.ForwardMessage;
        chipLabel = new ComposableLambdaImpl(1382830709, false, labelContent);
        RepairActionLambda iconContent = RepairActionLambda.FormatTransferMessage;
        chipIcon = new ComposableLambdaImpl(1937305812, false, iconContent);
        ToolScreenLambda selectedContent = ToolScreenLambda.Variant1;
        // Variant1 to Variant4 go to selected, unselected, disabled and removable in that order;
        // ButtonStyles takes up the numbering at Variant5.
        chipSelected = new ComposableLambdaImpl(682326324, false, selectedContent);
        ToolScreenLambda unselectedContent = ToolScreenLambda.Variant2;
        chipUnselected = new ComposableLambdaImpl(1253555667, false, unselectedContent);
        ToolScreenLambda disabledContent = ToolScreenLambda.Variant3;
        chipDisabled = new ComposableLambdaImpl(1101825545, false, disabledContent);
        ToolScreenLambda removableContent = ToolScreenLambda.Variant4;
        chipRemovable = new ComposableLambdaImpl(1318389554, false, removableContent);
    }
}
