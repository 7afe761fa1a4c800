/*
 * Builds thirteen composable lambdas in the static initialiser and shares them through static
 * fields, each wrapping one existing content object under a fixed key. The content comes from
 * three types: nine fields take RepairActionLambda constants, listItemAvatar takes
 * SelfIssueCardContent.INSTANCE, and listItemBadge, listItemHint and listItemError take
 * ActionButtonContent constants. A field's content is set only by its assignment here, not by its
 * name.
 */
package app.tools.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ListItemStyles {
    public static final ComposableLambdaImpl listItemAction;
    public static final ComposableLambdaImpl listItemAvatar;
    public static final ComposableLambdaImpl listItemBadge;
    public static final ComposableLambdaImpl listItemCaption;
    public static final ComposableLambdaImpl listItemDivider;
    public static final ComposableLambdaImpl listItemError;
    public static final ComposableLambdaImpl listItemFooter;
    public static final ComposableLambdaImpl listItemHeader;
    public static final ComposableLambdaImpl listItemHint;
    public static final ComposableLambdaImpl listItemIcon;
    public static final ComposableLambdaImpl listItemSelected;
    public static final ComposableLambdaImpl listItemSubtitle;
    public static final ComposableLambdaImpl listItemTitle;

    static {
        RepairActionLambda titleContent = RepairActionLambda.IssueToolSnackbar;
        listItemTitle = new ComposableLambdaImpl(-1146433630, false, titleContent);
        // Takes the plain BackButton; the numbered and suffixed BackButton constants are spread
        // over FormFieldStyles.
        RepairActionLambda subtitleContent = RepairActionLambda.BackButton;
        listItemSubtitle = new ComposableLambdaImpl(-1380862527, false, subtitleContent);
        RepairActionLambda captionContent = RepairActionLambda.MasterIdMessage;
        listItemCaption = new ComposableLambdaImpl(1448011936, false, captionContent);
        RepairActionLambda iconContent = RepairActionLambda.EnterMasterIdMessage;
        listItemIcon = new ComposableLambdaImpl(1440631615, false, iconContent);
        // Divider and header take the two icon-button constants, ComposeIconButton and
        // HomeIconButton.
        RepairActionLambda dividerContent = RepairActionLambda.ComposeIconButton;
        listItemDivider = new ComposableLambdaImpl(1433251294, false, dividerContent);
        SelfIssueCardContent selfIssueCardContent = SelfIssueCardContent.INSTANCE;
        // This is the only use of SelfIssueCardContent in these style classes.
        listItemAvatar = new ComposableLambdaImpl(395750781, false, selfIssueCardContent);
        ActionButtonContent badgeContent = ActionButtonContent.itemRow;
        listItemBadge = new ComposableLambdaImpl(-151642741, false, badgeContent);
        RepairActionLambda actionContent = RepairActionLambda.CommentOptionalMessage;
        listItemAction = new ComposableLambdaImpl(422492632, false, actionContent);
        RepairActionLambda selectedContent = RepairActionLambda.NewConditionMessage;
        listItemSelected = new ComposableLambdaImpl(-331531657, false, selectedContent);
        RepairActionLambda headerContent = RepairActionLambda.HomeIconButton;
        listItemHeader = new ComposableLambdaImpl(-1085555946, false, headerContent);
        RepairActionLambda footerContent = RepairActionLambda.DeletePhotoButton;
        listItemFooter = new ComposableLambdaImpl(-1594241676, false, footerContent);
        ActionButtonContent hintContent = ActionButtonContent.updateButton;
        listItemHint = new ComposableLambdaImpl(-1562506959, false, hintContent);
        // Takes cancelButton, which is distinct from the cancelDialogButton held by
        // ButtonStyles.buttonFull.
        ActionButtonContent errorContent = ActionButtonContent.cancelButton;
        listItemError = new ComposableLambdaImpl(-2041018443, false, errorContent);
    }
}
