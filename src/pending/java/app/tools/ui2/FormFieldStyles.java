/*
 * Builds twenty composable lambdas in the static initialiser and shares them through static
 * fields, each wrapping an existing content object under a fixed key. Seventeen wrap
 * RepairActionLambda constants; the last three, formDate, formTime and formSearch, wrap
 * ActionButtonContent constants. The content a field holds is fixed only by its assignment below,
 * not by its name. Because every field is final, each must be assigned exactly once in this block.
 */
package app.tools.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class FormFieldStyles {
    public static final ComposableLambdaImpl formCheckbox;
    public static final ComposableLambdaImpl formCounter;
    public static final ComposableLambdaImpl formDate;
    public static final ComposableLambdaImpl formDivider;
    public static final ComposableLambdaImpl formDropdown;
    public static final ComposableLambdaImpl formError;
    public static final ComposableLambdaImpl formHelper;
    public static final ComposableLambdaImpl formHint;
    public static final ComposableLambdaImpl formIcon;
    public static final ComposableLambdaImpl formInput;
    public static final ComposableLambdaImpl formLabel;
    public static final ComposableLambdaImpl formPlaceholder;
    public static final ComposableLambdaImpl formPrefix;
    public static final ComposableLambdaImpl formRadio;
    public static final ComposableLambdaImpl formSearch;
    public static final ComposableLambdaImpl formSlider;
    public static final ComposableLambdaImpl formSuffix;
    public static final ComposableLambdaImpl formSwitch;
    public static final ComposableLambdaImpl formTime;
    public static final ComposableLambdaImpl formToggle;

    static {
        RepairActionLambda labelContent = RepairActionLambda.QueryReturnMessage;
        // Label, input, error, placeholder, counter, dropdown, radio and switch all take
        // message-named RepairActionLambda constants, none of them shared with another field.
        formLabel = new ComposableLambdaImpl(-2039763565, false, labelContent);
        // Five fields wrap BackButton-named constants: hint takes BackButtonFourth, icon
        // BackButtonFifth, divider BackButtonWithNav, toggle BackButtonAlt and slider
        // BackButtonThird. The plain BackButton belongs to ListItemStyles.listItemSubtitle.
        RepairActionLambda hintContent = RepairActionLambda.BackButtonFourth;
        formHint = new ComposableLambdaImpl(-841482988, false, hintContent);
        RepairActionLambda inputContent = RepairActionLambda.ClearMessage;
        formInput = new ComposableLambdaImpl(951285010, false, inputContent);
        RepairActionLambda errorContent = RepairActionLambda.WorkFinishedMessage;
        formError = new ComposableLambdaImpl(-990824045, false, errorContent);
        RepairActionLambda placeholderContent = RepairActionLambda.ToolPickupMessage;
        formPlaceholder = new ComposableLambdaImpl(-1078654804, false, placeholderContent);
        RepairActionLambda iconContent = RepairActionLambda.BackButtonFifth;
        formIcon = new ComposableLambdaImpl(2008040715, false, iconContent);
        RepairActionLambda helperContent = RepairActionLambda.CommentOptionalMessageThird;
        // Helper and checkbox take the Third and Alt forms of CommentOptionalMessage, while
        // ListItemStyles.listItemAction holds the plain one.
        formHelper = new ComposableLambdaImpl(-1952000691, false, helperContent);
        RepairActionLambda suffixContent = RepairActionLambda.DeliveryMessage;
        // Suffix and prefix take two separate constants, DeliveryMessage and
        // DeliveryToPlantMessage.
        formSuffix = new ComposableLambdaImpl(340655276, false, suffixContent);
        RepairActionLambda prefixContent = RepairActionLambda.DeliveryToPlantMessage;
        formPrefix = new ComposableLambdaImpl(-1568659159, false, prefixContent);
        RepairActionLambda dividerContent = RepairActionLambda.BackButtonWithNav;
        formDivider = new ComposableLambdaImpl(-370378582, false, dividerContent);
        RepairActionLambda counterContent = RepairActionLambda.ReturnAcceptanceMessage;
        formCounter = new ComposableLambdaImpl(-1874670280, false, counterContent);
        RepairActionLambda toggleContent = RepairActionLambda.BackButtonAlt;
        formToggle = new ComposableLambdaImpl(1212025239, false, toggleContent);
        RepairActionLambda dropdownContent = RepairActionLambda.ActualQuantityMessage;
        formDropdown = new ComposableLambdaImpl(1546951129, false, dropdownContent);
        RepairActionLambda checkboxContent = RepairActionLambda.CommentOptionalMessageAlt;
        formCheckbox = new ComposableLambdaImpl(-135993520, false, checkboxContent);
        RepairActionLambda radioContent = RepairActionLambda.ConditionNotesMessage;
        formRadio = new ComposableLambdaImpl(-211832081, false, radioContent);
        RepairActionLambda switchContent = RepairActionLambda.ReturnReasonsMessage;
        formSwitch = new ComposableLambdaImpl(-1177292305, false, switchContent);
        RepairActionLambda sliderContent = RepairActionLambda.BackButtonThird;
        formSlider = new ComposableLambdaImpl(-887945424, false, sliderContent);
        // From here the content type is ActionButtonContent. formDate takes returnToPlantButton,
        // which is distinct from the returnToPlantAltButton held by ButtonStyles.buttonDisabled.
        ActionButtonContent dateContent = ActionButtonContent.returnToPlantButton;
        formDate = new ComposableLambdaImpl(1811286682, false, dateContent);
        ActionButtonContent timeContent = ActionButtonContent.acceptAllButton;
        formTime = new ComposableLambdaImpl(-1938157985, false, timeContent);
        ActionButtonContent searchContent = ActionButtonContent.writeOffButton;
        formSearch = new ComposableLambdaImpl(-362744952, false, searchContent);
    }
}
