/*
 * Holds seventeen shared ComposableLambda constants, each built from a fixed integer, false and
 * one lambda from CameraTextLambda or CameraButtonLambda. The class is abstract and has only
 * static fields, so callers read the keys directly and never create an instance.
 */
package app.camera;

import app.ui.compose.ComposableLambda;

/**
 * Every key is created once at class load and shared by all uses. The numbers are passed to
 * ComposableLambda as given.
 */
public abstract class CameraStateKeys {
    /**
     * Field names do not describe the lambda they wrap: aspectKey holds commentPlaceholderText, so
     * trace a key by its third argument rather than its name.
     */
    public static final ComposableLambda aspectKey = new ComposableLambda(254564190, false, CameraTextLambda.commentPlaceholderText);
    public static final ComposableLambda captureKey = new ComposableLambda(266669552, false, CameraTextLambda.newCabinetText);
    /**
     * Five keys draw from CameraButtonLambda: this one, gridKey, previewKey, stabilizerKey and
     * zoomKey. The other twelve draw from CameraTextLambda.
     */
    public static final ComposableLambda exposureKey = new ComposableLambda(-865233276, false, CameraButtonLambda.secondCreateButtonText);
    public static final ComposableLambda flashKey = new ComposableLambda(2014363188, false, CameraTextLambda.takePhotoIcon);
    public static final ComposableLambda focusKey = new ComposableLambda(-323610238, false, CameraTextLambda.backIcon);
    public static final ComposableLambda formatKey = new ComposableLambda(1956496837, false, CameraTextLambda.nothingFoundText);
    public static final ComposableLambda gridKey = new ComposableLambda(-1437839774, false, CameraButtonLambda.cancelButtonText);
    public static final ComposableLambda histogramKey = new ComposableLambda(1278451239, false, CameraTextLambda.newWindowText);
    public static final ComposableLambda initialStateKey = new ComposableLambda(-257179037, false, CameraTextLambda.takePhotoText);
    public static final ComposableLambda lensKey = new ComposableLambda(1287000949, false, CameraTextLambda.cabinetNumberText);
    public static final ComposableLambda previewKey = new ComposableLambda(-1047674987, false, CameraButtonLambda.secondCancelButtonText);
    public static final ComposableLambda qualityKey = new ComposableLambda(-1954560291, false, CameraTextLambda.commentLabelText);
    public static final ComposableLambda resolutionKey = new ComposableLambda(2055651175, false, CameraTextLambda.dashText);
    public static final ComposableLambda sensorKey = new ComposableLambda(-1753184330, false, CameraTextLambda.cabinetNumberPlaceholderText);
    public static final ComposableLambda stabilizerKey = new ComposableLambda(549543187, false, CameraButtonLambda.createButtonText);
    public static final ComposableLambda timerKey = new ComposableLambda(-1807421822, false, CameraTextLambda.windowNumberText);
    /**
     * Fields are listed in alphabetical order of name. Because each is final, a new key must be
     * added as another field with its own number, since existing objects cannot be reassigned.
     */
    public static final ComposableLambda zoomKey = new ComposableLambda(-2125848496, false, CameraButtonLambda.grantAccessButtonText);
}
