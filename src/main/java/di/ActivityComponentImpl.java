/*
 * Builds 126 ViewModelFactory objects once per instance and offers them through a lookup keyed by
 * fully qualified view model class name. The constructor stores the application component and the
 * SavedStateHandle first, then creates every factory with the same two references plus a distinct
 * integer from 0 to 125 that follows the order of the fields. getHiltViewModelMap overrides the
 * ViewModelFactories base: it pairs each class name string with its field and returns what its
 * builder produces. The constructor has to finish before the map is asked for, because the map
 * reads the final fields it assigns. Every map returned holds the same factory instances.
 */
package di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import app.di.ApplicationComponentImpl;
import app.di.ViewModelFactory;
import util.SerialUtils;
import util.SizeChecks;

/**
 * Holds one public final factory field per view model and one method that looks them up by name.
 * Because the fields are public, code can reach a factory directly as well as through the map. All
 * fields are final and assigned only in the constructor, so after construction nothing here
 * changes, and one instance serves any number of lookups.
 */
public final class ActivityComponentImpl extends ViewModelFactories {
    /**
     * Application-wide component. It is stored here and also passed to each ViewModelFactory
     * constructor. Since each factory also receives this instance and this field is public, a
     * factory can reach the component either way.
     */
    public final ApplicationComponentImpl component;

    /**
     * SavedStateHandle supplied at construction. It is never passed to the factories as an
     * argument of its own. It is reachable through them only because they receive this instance
     * and the field is public. It is assigned before any factory is created, so it already holds
     * the constructor argument when the first factory is built.
     */
    public final SavedStateHandle handle;

    /**
     * First factory, built with id 0 and paired in the map with the AiAutoApproveViewModel class
     * name. Each following field gets the next id in declaration order, so a field's position in
     * this list, counted from zero, equals its id. For example, aiPhotoSearchViewModel is the
     * fourth factory field and gets 3.
     */
    public final ViewModelFactory aiAutoApproveViewModel;

    public final ViewModelFactory aiDashboardViewModel;

    public final ViewModelFactory aiIdleVerifyViewModel;

    public final ViewModelFactory aiPhotoSearchViewModel;

    public final ViewModelFactory allPhotosGalleryViewModel;

    public final ViewModelFactory authPhoneViewModel;

    public final ViewModelFactory batchCreateViewModel;

    public final ViewModelFactory batchDetailViewModel;

    public final ViewModelFactory batchListViewModel;

    public final ViewModelFactory brandRoleSwitcherViewModel;

    public final ViewModelFactory cameraViewModel;

    public final ViewModelFactory changePasswordViewModel;

    public final ViewModelFactory chatRequestsViewModel;

    public final ViewModelFactory chiefBrigadesViewModel;

    public final ViewModelFactory coachmarkViewModel;

    /**
     * Id 15. Its map key is the single key that does not lie under the presentation package tree
     * shared by the other 125 keys. Anything that filters or groups view models by that package
     * prefix would leave this one out.
     */
    public final ViewModelFactory companyPilotViewModel;

    public final ViewModelFactory conversationViewModel;

    public final ViewModelFactory coordCreateRequestViewModel;

    public final ViewModelFactory coordinatorTeamMemberDetailViewModel;

    public final ViewModelFactory coordinatorViewModel;

    public final ViewModelFactory createGroupViewModel;

    public final ViewModelFactory createTicketViewModel;

    public final ViewModelFactory curatorAlertsFeedViewModel;

    public final ViewModelFactory curatorAnalyticsViewModel;

    /**
     * Ids 24 and 25 (this field and the next) are keyed under the chat screen package, not the
     * curator packages that most other curator fields use. The field prefix therefore says nothing
     * about where the class lives; only the key string in the map does.
     */
    public final ViewModelFactory curatorChatConversationViewModel;

    public final ViewModelFactory curatorChatViewModel;

    public final ViewModelFactory curatorInsightsViewModel;

    public final ViewModelFactory curatorObjectsViewModel;

    public final ViewModelFactory curatorPhotoQueueViewModel;

    public final ViewModelFactory curatorPhotosViewModel;

    /**
     * Id 30. Its key names CuratorReturnsViewModel in the tools screen package, not a curator
     * package, so the class is found next to the other tool screens rather than the curator ones.
     */
    public final ViewModelFactory curatorReturnsViewModel;

    public final ViewModelFactory curatorSearchViewModel;

    public final ViewModelFactory curatorSupportViewModel;

    public final ViewModelFactory curatorToolsViewModel;

    public final ViewModelFactory curatorUserDetailViewModel;

    public final ViewModelFactory curatorViewModel;

    public final ViewModelFactory debugSettingsViewModel;

    public final ViewModelFactory driverHomeViewModel;

    /**
     * Id 38. It is keyed by DriverPickerViewModel in the component pickers package. The next field
     * holds a separate factory for a class with the same simple name in another package.
     */
    public final ViewModelFactory driverPickerViewModel;

    /**
     * Id 39. It is keyed by the DriverPickerViewModel class in the tools screen package, whereas
     * driverPickerViewModel (id 38) is keyed by a class with the same simple name in the pickers
     * package. The two keys differ only in their package. If the map were keyed by simple name,
     * these two entries would share one key.
     */
    public final ViewModelFactory toolsDriverPickerViewModel;

    public final ViewModelFactory driverRouteViewModel;

    public final ViewModelFactory engineerToolsViewModel;

    public final ViewModelFactory engineerViewModel;

    public final ViewModelFactory facilitySwitchViewModel;

    public final ViewModelFactory factoryIdleReasonsViewModel;

    public final ViewModelFactory foremanObjectReadViewModel;

    public final ViewModelFactory foremanPhotosViewModel;

    public final ViewModelFactory foremanViewModel;

    public final ViewModelFactory forgotPasswordViewModel;

    public final ViewModelFactory groupInfoViewModel;

    public final ViewModelFactory incomingBatchesViewModel;

    public final ViewModelFactory installerChatViewModel;

    /**
     * Id 52. Its key places InstallerDetailViewModel under the foreman screen package, not the
     * installer package used by installerHomeViewModel and installerShellViewModel.
     */
    public final ViewModelFactory installerDetailViewModel;

    public final ViewModelFactory installerHomeViewModel;

    public final ViewModelFactory installerInviteViewModel;

    public final ViewModelFactory installerShellViewModel;

    public final ViewModelFactory instructionsViewModel;

    public final ViewModelFactory loginViewModel;

    public final ViewModelFactory logistCreateRouteViewModel;

    public final ViewModelFactory logistDriverDetailViewModel;

    public final ViewModelFactory logistDriverListViewModel;

    /**
     * Id 61. Its map key names LogistHomeViewModel in the driver screen package, not the
     * logistician package used by the other five Logist fields. A search by package alone would
     * miss it.
     */
    public final ViewModelFactory logistHomeViewModel;

    public final ViewModelFactory logistRequestDetailViewModel;

    public final ViewModelFactory logistRouteDetailViewModel;

    public final ViewModelFactory messengerSettingsViewModel;

    public final ViewModelFactory notificationsBadgeViewModel;

    public final ViewModelFactory notificationsViewModel;

    /**
     * Id 67. It is keyed by the class name OTPViewModel, which is capitalised differently from
     * this field. A case-sensitive search for the field name will not find the key string.
     */
    public final ViewModelFactory otpViewModel;

    public final ViewModelFactory objectHistoryViewModel;

    public final ViewModelFactory objectToolsTabViewModel;

    public final ViewModelFactory objectViewModel;

    public final ViewModelFactory offlineChipViewModel;

    public final ViewModelFactory pendingActionsViewModel;

    public final ViewModelFactory pendingBadgeViewModel;

    public final ViewModelFactory photoDetailViewModel;

    public final ViewModelFactory photoGalleryViewModel;

    public final ViewModelFactory photosViewModel;

    public final ViewModelFactory productionChiefViewModel;

    public final ViewModelFactory profileViewModel;

    public final ViewModelFactory redeemInviteViewModel;

    public final ViewModelFactory reportsViewModel;

    public final ViewModelFactory requestToolViewModel;

    public final ViewModelFactory returnPhotoCaptureViewModel;

    public final ViewModelFactory roleSelectViewModel;

    public final ViewModelFactory seniorWorkerIdleViewModel;

    public final ViewModelFactory seniorWorkerViewModel;

    public final ViewModelFactory settingsViewModel;

    /**
     * Id 87, keyed by CyraFenViewModel in a curator subpackage. It sits between settingsViewModel
     * (86) and shiftControlBarViewModel (88). Its id comes only from this position in the field
     * order, not from its name.
     */
    public final ViewModelFactory cyraFenViewModel;

    public final ViewModelFactory shiftControlBarViewModel;

    public final ViewModelFactory shiftDetailViewModel;

    public final ViewModelFactory shiftHistoryViewModel;

    public final ViewModelFactory shiftViewModel;

    public final ViewModelFactory signUpViewModel;

    public final ViewModelFactory siteObjectPickerViewModel;

    public final ViewModelFactory smartReplyViewModel;

    public final ViewModelFactory stockForecastViewModel;

    public final ViewModelFactory supplierViewModel;

    public final ViewModelFactory supportInboxViewModel;

    public final ViewModelFactory supportThreadViewModel;

    public final ViewModelFactory supportViewModel;

    public final ViewModelFactory tasksViewModel;

    public final ViewModelFactory termsViewModel;

    public final ViewModelFactory threadListViewModel;

    public final ViewModelFactory ticketDetailViewModel;

    public final ViewModelFactory toolInboxCountViewModel;

    public final ViewModelFactory toolIssueViewModel;

    public final ViewModelFactory toolKitBatchViewModel;

    public final ViewModelFactory toolKitCreateViewModel;

    public final ViewModelFactory toolKitDetailViewModel;

    public final ViewModelFactory toolKitDispatchViewModel;

    public final ViewModelFactory toolKitListViewModel;

    public final ViewModelFactory toolPickerViewModel;

    public final ViewModelFactory toolReturnViewModel;

    public final ViewModelFactory toolTransferCreateViewModel;

    public final ViewModelFactory toolTransferDetailViewModel;

    public final ViewModelFactory toolTransferHubViewModel;

    public final ViewModelFactory toolTransferIncomingViewModel;

    public final ViewModelFactory toolsListViewModel;

    public final ViewModelFactory topicsViewModel;

    public final ViewModelFactory triageBadgesViewModel;

    public final ViewModelFactory updateBannerViewModel;

    public final ViewModelFactory updateGateViewModel;

    public final ViewModelFactory voiceCaptureViewModel;

    public final ViewModelFactory walletF3ViewModel;

    public final ViewModelFactory walletViewModel;

    /**
     * Last factory, id 125. Ids start at 0, so the 126 fields account for the literal 126 that
     * appears twice in the map method. A field appended after this one would take id 126 and raise
     * that count to 127.
     */
    public final ViewModelFactory workerShiftViewModel;

    /**
     * Builds every factory in one pass from the application component and the SavedStateHandle.
     * Each field is assigned exactly once, so after this returns all 128 fields are set for the
     * life of the instance.
     */
    public ActivityComponentImpl(ApplicationComponentImpl component,
        ErrorCallback errorCallback, SavedStateHandle handle) {
        // component and handle are assigned before any factory. Each factory receives this while
        // the constructor is still running, and at that moment only the fields already assigned
        // hold their values. Factory fields assigned on later lines are still null then.
        this.component = component;
        this.handle = handle;
        // Each call passes the same component and this. The trailing int is the only argument that
        // differs between factories, running from 0 here to 125 at the last assignment with no
        // gaps or repeats. The map looks up fields, not numbers, so the id a class name reaches is
        // whatever number its field is given here.
        this.aiAutoApproveViewModel = new ViewModelFactory(component, this, 0);
        this.aiDashboardViewModel = new ViewModelFactory(component, this, 1);
        this.aiIdleVerifyViewModel = new ViewModelFactory(component, this, 2);
        this.aiPhotoSearchViewModel = new ViewModelFactory(component, this, 3);
        this.allPhotosGalleryViewModel = new ViewModelFactory(component, this, 4);
        this.authPhoneViewModel = new ViewModelFactory(component, this, 5);
        this.batchCreateViewModel = new ViewModelFactory(component, this, 6);
        this.batchDetailViewModel = new ViewModelFactory(component, this, 7);
        this.batchListViewModel = new ViewModelFactory(component, this, 8);
        this.brandRoleSwitcherViewModel = new ViewModelFactory(component, this, 9);
        this.cameraViewModel = new ViewModelFactory(component, this, 10);
        this.changePasswordViewModel = new ViewModelFactory(component, this, 11);
        this.chatRequestsViewModel = new ViewModelFactory(component, this, 12);
        this.chiefBrigadesViewModel = new ViewModelFactory(component, this, 13);
        this.coachmarkViewModel = new ViewModelFactory(component, this, 14);
        this.companyPilotViewModel = new ViewModelFactory(component, this, 15);
        this.conversationViewModel = new ViewModelFactory(component, this, 16);
        this.coordCreateRequestViewModel = new ViewModelFactory(component, this, 17);
        this.coordinatorTeamMemberDetailViewModel = new ViewModelFactory(component, this, 18);
        this.coordinatorViewModel = new ViewModelFactory(component, this, 19);
        this.createGroupViewModel = new ViewModelFactory(component, this, 20);
        this.createTicketViewModel = new ViewModelFactory(component, this, 21);
        this.curatorAlertsFeedViewModel = new ViewModelFactory(component, this, 22);
        this.curatorAnalyticsViewModel = new ViewModelFactory(component, this, 23);
        this.curatorChatConversationViewModel = new ViewModelFactory(component, this, 24);
        this.curatorChatViewModel = new ViewModelFactory(component, this, 25);
        this.curatorInsightsViewModel = new ViewModelFactory(component, this, 26);
        this.curatorObjectsViewModel = new ViewModelFactory(component, this, 27);
        this.curatorPhotoQueueViewModel = new ViewModelFactory(component, this, 28);
        this.curatorPhotosViewModel = new ViewModelFactory(component, this, 29);
        this.curatorReturnsViewModel = new ViewModelFactory(component, this, 30);
        this.curatorSearchViewModel = new ViewModelFactory(component, this, 31);
        this.curatorSupportViewModel = new ViewModelFactory(component, this, 32);
        this.curatorToolsViewModel = new ViewModelFactory(component, this, 33);
        this.curatorUserDetailViewModel = new ViewModelFactory(component, this, 34);
        this.curatorViewModel = new ViewModelFactory(component, this, 35);
        this.debugSettingsViewModel = new ViewModelFactory(component, this, 36);
        this.driverHomeViewModel = new ViewModelFactory(component, this, 37);
        // Ids 38 and 39 go to the two picker factories whose map keys share the simple name
        // DriverPickerViewModel. They are separate instances, so each key reaches its own factory.
        this.driverPickerViewModel = new ViewModelFactory(component, this, 38);
        this.toolsDriverPickerViewModel = new ViewModelFactory(component, this, 39);
        this.driverRouteViewModel = new ViewModelFactory(component, this, 40);
        this.engineerToolsViewModel = new ViewModelFactory(component, this, 41);
        this.engineerViewModel = new ViewModelFactory(component, this, 42);
        this.facilitySwitchViewModel = new ViewModelFactory(component, this, 43);
        this.factoryIdleReasonsViewModel = new ViewModelFactory(component, this, 44);
        this.foremanObjectReadViewModel = new ViewModelFactory(component, this, 45);
        this.foremanPhotosViewModel = new ViewModelFactory(component, this, 46);
        this.foremanViewModel = new ViewModelFactory(component, this, 47);
        this.forgotPasswordViewModel = new ViewModelFactory(component, this, 48);
        this.groupInfoViewModel = new ViewModelFactory(component, this, 49);
        this.incomingBatchesViewModel = new ViewModelFactory(component, this, 50);
        this.installerChatViewModel = new ViewModelFactory(component, this, 51);
        this.installerDetailViewModel = new ViewModelFactory(component, this, 52);
        this.installerHomeViewModel = new ViewModelFactory(component, this, 53);
        this.installerInviteViewModel = new ViewModelFactory(component, this, 54);
        this.installerShellViewModel = new ViewModelFactory(component, this, 55);
        this.instructionsViewModel = new ViewModelFactory(component, this, 56);
        this.loginViewModel = new ViewModelFactory(component, this, 57);
        this.logistCreateRouteViewModel = new ViewModelFactory(component, this, 58);
        this.logistDriverDetailViewModel = new ViewModelFactory(component, this, 59);
        this.logistDriverListViewModel = new ViewModelFactory(component, this, 60);
        this.logistHomeViewModel = new ViewModelFactory(component, this, 61);
        this.logistRequestDetailViewModel = new ViewModelFactory(component, this, 62);
        this.logistRouteDetailViewModel = new ViewModelFactory(component, this, 63);
        this.messengerSettingsViewModel = new ViewModelFactory(component, this, 64);
        this.notificationsBadgeViewModel = new ViewModelFactory(component, this, 65);
        this.notificationsViewModel = new ViewModelFactory(component, this, 66);
        this.otpViewModel = new ViewModelFactory(component, this, 67);
        this.objectHistoryViewModel = new ViewModelFactory(component, this, 68);
        this.objectToolsTabViewModel = new ViewModelFactory(component, this, 69);
        this.objectViewModel = new ViewModelFactory(component, this, 70);
        this.offlineChipViewModel = new ViewModelFactory(component, this, 71);
        this.pendingActionsViewModel = new ViewModelFactory(component, this, 72);
        this.pendingBadgeViewModel = new ViewModelFactory(component, this, 73);
        this.photoDetailViewModel = new ViewModelFactory(component, this, 74);
        this.photoGalleryViewModel = new ViewModelFactory(component, this, 75);
        this.photosViewModel = new ViewModelFactory(component, this, 76);
        this.productionChiefViewModel = new ViewModelFactory(component, this, 77);
        this.profileViewModel = new ViewModelFactory(component, this, 78);
        this.redeemInviteViewModel = new ViewModelFactory(component, this, 79);
        this.reportsViewModel = new ViewModelFactory(component, this, 80);
        this.requestToolViewModel = new ViewModelFactory(component, this, 81);
        this.returnPhotoCaptureViewModel = new ViewModelFactory(component, this, 82);
        this.roleSelectViewModel = new ViewModelFactory(component, this, 83);
        this.seniorWorkerIdleViewModel = new ViewModelFactory(component, this, 84);
        this.seniorWorkerViewModel = new ViewModelFactory(component, this, 85);
        this.settingsViewModel = new ViewModelFactory(component, this, 86);
        // cyraFenViewModel takes 87 because it falls between settingsViewModel and
        // shiftControlBarViewModel in this sequence. Moving the line would shift its id only if
        // the numbers were renumbered to match.
        this.cyraFenViewModel = new ViewModelFactory(component, this, 87);
        this.shiftControlBarViewModel = new ViewModelFactory(component, this, 88);
        this.shiftDetailViewModel = new ViewModelFactory(component, this, 89);
        this.shiftHistoryViewModel = new ViewModelFactory(component, this, 90);
        this.shiftViewModel = new ViewModelFactory(component, this, 91);
        this.signUpViewModel = new ViewModelFactory(component, this, 92);
        this.siteObjectPickerViewModel = new ViewModelFactory(component, this, 93);
        this.smartReplyViewModel = new ViewModelFactory(component, this, 94);
        this.stockForecastViewModel = new ViewModelFactory(component, this, 95);
        this.supplierViewModel = new ViewModelFactory(component, this, 96);
        this.supportInboxViewModel = new ViewModelFactory(component, this, 97);
        this.supportThreadViewModel = new ViewModelFactory(component, this, 98);
        this.supportViewModel = new ViewModelFactory(component, this, 99);
        this.tasksViewModel = new ViewModelFactory(component, this, 100);
        this.termsViewModel = new ViewModelFactory(component, this, 101);
        this.threadListViewModel = new ViewModelFactory(component, this, 102);
        this.ticketDetailViewModel = new ViewModelFactory(component, this, 103);
        this.toolInboxCountViewModel = new ViewModelFactory(component, this, 104);
        this.toolIssueViewModel = new ViewModelFactory(component, this, 105);
        this.toolKitBatchViewModel = new ViewModelFactory(component, this, 106);
        this.toolKitCreateViewModel = new ViewModelFactory(component, this, 107);
        this.toolKitDetailViewModel = new ViewModelFactory(component, this, 108);
        this.toolKitDispatchViewModel = new ViewModelFactory(component, this, 109);
        this.toolKitListViewModel = new ViewModelFactory(component, this, 110);
        this.toolPickerViewModel = new ViewModelFactory(component, this, 111);
        this.toolReturnViewModel = new ViewModelFactory(component, this, 112);
        this.toolTransferCreateViewModel = new ViewModelFactory(component, this, 113);
        this.toolTransferDetailViewModel = new ViewModelFactory(component, this, 114);
        this.toolTransferHubViewModel = new ViewModelFactory(component, this, 115);
        this.toolTransferIncomingViewModel = new ViewModelFactory(component, this, 116);
        this.toolsListViewModel = new ViewModelFactory(component, this, 117);
        this.topicsViewModel = new ViewModelFactory(component, this, 118);
        this.triageBadgesViewModel = new ViewModelFactory(component, this, 119);
        this.updateBannerViewModel = new ViewModelFactory(component, this, 120);
        this.updateGateViewModel = new ViewModelFactory(component, this, 121);
        this.voiceCaptureViewModel = new ViewModelFactory(component, this, 122);
        this.walletF3ViewModel = new ViewModelFactory(component, this, 123);
        this.walletViewModel = new ViewModelFactory(component, this, 124);
        // The final assignment uses 125, the highest id. After it, all 126 factory fields are
        // non-null, so the map method, which reads each field as it is, finds a factory in every
        // one.
        this.workerShiftViewModel = new ViewModelFactory(component, this, 125);
    }

    // Maps each view model's class name to the factory that creates it.
    @Override
    public final Map getHiltViewModelMap() {
        // Passes the entry count 126, the same literal the builder receives on the next line and
        // the number of put calls that follow. When entries are added or removed, both literals
        // and the count of puts have to move together.
        SizeChecks.checkSize(126, "expectedSize");
        // A new builder is created on every call, so each call assembles its pairs from scratch.
        // The values it holds are the same field instances every time, since the fields are final
        // and set once in the constructor.
        SerialUtils builder = new SerialUtils(126);
        // Keys are class names written as literal strings, not derived from Class objects.
        // Renaming or moving a view model class without updating its string leaves the key on the
        // old name. Each value is the field created with the matching id; this one is id 0.
        builder.put("com.talvitor.work.presentation.screens.settings.AiAutoApproveViewModel", aiAutoApproveViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel", aiDashboardViewModel);
        builder.put("com.talvitor.work.presentation.components.AiIdleVerifyViewModel", aiIdleVerifyViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel", aiPhotoSearchViewModel);
        builder.put("com.talvitor.work.presentation.screens.foreman.photos.AllPhotosGalleryViewModel", allPhotosGalleryViewModel);
        builder.put("com.talvitor.work.presentation.screens.auth.phone.AuthPhoneViewModel", authPhoneViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.BatchCreateViewModel", batchCreateViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.BatchDetailViewModel", batchDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.BatchListViewModel", batchListViewModel);
        builder.put("com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel", brandRoleSwitcherViewModel);
        builder.put("com.talvitor.work.presentation.screens.camera.CameraViewModel", cameraViewModel);
        builder.put("com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel", changePasswordViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel", chatRequestsViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.ChiefBrigadesViewModel", chiefBrigadesViewModel);
        builder.put("com.talvitor.work.presentation.components.CoachmarkViewModel", coachmarkViewModel);
        // Id 15. This key is the only one outside the presentation package tree; every other put
        // uses that shared prefix.
        builder.put("com.talvitor.work.company.CompanyPilotViewModel", companyPilotViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.ConversationViewModel", conversationViewModel);
        builder.put("com.talvitor.work.presentation.screens.coordinator.CoordCreateRequestViewModel", coordCreateRequestViewModel);
        builder.put("com.talvitor.work.presentation.screens.coordinator.teammember.CoordinatorTeamMemberDetailViewModel", coordinatorTeamMemberDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel", coordinatorViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel", createGroupViewModel);
        builder.put("com.talvitor.work.presentation.screens.support.CreateTicketViewModel", createTicketViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.alerts.CuratorAlertsFeedViewModel", curatorAlertsFeedViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel", curatorAnalyticsViewModel);
        // The two chat keys use the chat screen package even though their fields start with
        // curator. Here the string, not the field name, decides where the class is looked up.
        builder.put("com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel", curatorChatConversationViewModel);
        builder.put("com.talvitor.work.presentation.screens.chat.CuratorChatViewModel", curatorChatViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel", curatorInsightsViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel", curatorObjectsViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel", curatorPhotoQueueViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel", curatorPhotosViewModel);
        // CuratorReturnsViewModel is keyed under the tools screen package and paired with id 30.
        builder.put("com.talvitor.work.presentation.screens.tools.CuratorReturnsViewModel", curatorReturnsViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel", curatorSearchViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.support.CuratorSupportViewModel", curatorSupportViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.tools.CuratorToolsViewModel", curatorToolsViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel", curatorUserDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.curator.CuratorViewModel", curatorViewModel);
        builder.put("com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel", debugSettingsViewModel);
        builder.put("com.talvitor.work.presentation.screens.driver.DriverHomeViewModel", driverHomeViewModel);
        // This pickers-package DriverPickerViewModel takes driverPickerViewModel (id 38). The next
        // line uses the same simple name in the tools package.
        builder.put("com.talvitor.work.presentation.components.pickers.DriverPickerViewModel", driverPickerViewModel);
        // The tools-package DriverPickerViewModel takes toolsDriverPickerViewModel (id 39).
        // Because the full names differ, both entries coexist under separate keys.
        builder.put("com.talvitor.work.presentation.screens.tools.DriverPickerViewModel", toolsDriverPickerViewModel);
        builder.put("com.talvitor.work.presentation.screens.driver.DriverRouteViewModel", driverRouteViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.EngineerToolsViewModel", engineerToolsViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.EngineerViewModel", engineerViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel", facilitySwitchViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.FactoryIdleReasonsViewModel", factoryIdleReasonsViewModel);
        builder.put("com.talvitor.work.presentation.screens.foreman.ForemanObjectReadViewModel", foremanObjectReadViewModel);
        builder.put("com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel", foremanPhotosViewModel);
        builder.put("com.talvitor.work.presentation.screens.foreman.ForemanViewModel", foremanViewModel);
        builder.put("com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel", forgotPasswordViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel", groupInfoViewModel);
        builder.put("com.talvitor.work.presentation.components.IncomingBatchesViewModel", incomingBatchesViewModel);
        builder.put("com.talvitor.work.presentation.screens.chat.InstallerChatViewModel", installerChatViewModel);
        builder.put("com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel", installerDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel", installerHomeViewModel);
        builder.put("com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel", installerInviteViewModel);
        builder.put("com.talvitor.work.presentation.screens.installer.InstallerShellViewModel", installerShellViewModel);
        builder.put("com.talvitor.work.presentation.screens.instructions.InstructionsViewModel", instructionsViewModel);
        builder.put("com.talvitor.work.presentation.screens.auth.login.LoginViewModel", loginViewModel);
        builder.put("com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel", logistCreateRouteViewModel);
        builder.put("com.talvitor.work.presentation.screens.logistician.LogistDriverDetailViewModel", logistDriverDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.logistician.LogistDriverListViewModel", logistDriverListViewModel);
        // LogistHomeViewModel is keyed under the driver package, while the other Logist entries
        // around it use the logistician package. The key string is what has to agree with the
        // class's real name for a lookup to match.
        builder.put("com.talvitor.work.presentation.screens.driver.LogistHomeViewModel", logistHomeViewModel);
        builder.put("com.talvitor.work.presentation.screens.logistician.LogistRequestDetailViewModel", logistRequestDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.logistician.LogistRouteDetailViewModel", logistRouteDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel", messengerSettingsViewModel);
        builder.put("com.talvitor.work.presentation.screens.notifications.NotificationsBadgeViewModel", notificationsBadgeViewModel);
        builder.put("com.talvitor.work.presentation.screens.notifications.NotificationsViewModel", notificationsViewModel);
        // The key spells OTPViewModel in capitals while the field is otpViewModel. Only the string
        // takes part in lookups.
        builder.put("com.talvitor.work.presentation.screens.auth.otp.OTPViewModel", otpViewModel);
        builder.put("com.talvitor.work.presentation.screens.coordinator.ObjectHistoryViewModel", objectHistoryViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ObjectToolsTabViewModel", objectToolsTabViewModel);
        builder.put("com.talvitor.work.presentation.screens.siteobject.ObjectViewModel", objectViewModel);
        builder.put("com.talvitor.work.presentation.components.OfflineChipViewModel", offlineChipViewModel);
        builder.put("com.talvitor.work.presentation.screens.offline.PendingActionsViewModel", pendingActionsViewModel);
        builder.put("com.talvitor.work.presentation.components.PendingBadgeViewModel", pendingBadgeViewModel);
        builder.put("com.talvitor.work.presentation.screens.photo_detail.PhotoDetailViewModel", photoDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel", photoGalleryViewModel);
        builder.put("com.talvitor.work.presentation.screens.photos.PhotosViewModel", photosViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel", productionChiefViewModel);
        builder.put("com.talvitor.work.presentation.screens.profile.ProfileViewModel", profileViewModel);
        builder.put("com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel", redeemInviteViewModel);
        builder.put("com.talvitor.work.presentation.screens.reports.ReportsViewModel", reportsViewModel);
        builder.put("com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel", requestToolViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ReturnPhotoCaptureViewModel", returnPhotoCaptureViewModel);
        builder.put("com.talvitor.work.presentation.screens.role.RoleSelectViewModel", roleSelectViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.SeniorWorkerIdleViewModel", seniorWorkerIdleViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel", seniorWorkerViewModel);
        builder.put("com.talvitor.work.presentation.screens.settings.SettingsViewModel", settingsViewModel);
        // Entry for CyraFenViewModel, paired with id 87. It sits among the S entries because the
        // puts follow the same order as the fields, not the order of the keys.
        builder.put("com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel", cyraFenViewModel);
        builder.put("com.talvitor.work.presentation.components.ShiftControlBarViewModel", shiftControlBarViewModel);
        builder.put("com.talvitor.work.presentation.screens.shift_history.ShiftDetailViewModel", shiftDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel", shiftHistoryViewModel);
        builder.put("com.talvitor.work.presentation.screens.shift.ShiftViewModel", shiftViewModel);
        builder.put("com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel", signUpViewModel);
        builder.put("com.talvitor.work.presentation.components.pickers.SiteObjectPickerViewModel", siteObjectPickerViewModel);
        builder.put("com.talvitor.work.presentation.components.SmartReplyViewModel", smartReplyViewModel);
        builder.put("com.talvitor.work.presentation.components.StockForecastViewModel", stockForecastViewModel);
        builder.put("com.talvitor.work.presentation.screens.factory.SupplierViewModel", supplierViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel", supportInboxViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.SupportThreadViewModel", supportThreadViewModel);
        builder.put("com.talvitor.work.presentation.screens.support.SupportViewModel", supportViewModel);
        builder.put("com.talvitor.work.presentation.screens.tasks.TasksViewModel", tasksViewModel);
        builder.put("com.talvitor.work.presentation.screens.terms.TermsViewModel", termsViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.ThreadListViewModel", threadListViewModel);
        builder.put("com.talvitor.work.presentation.screens.support.TicketDetailViewModel", ticketDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolInboxCountViewModel", toolInboxCountViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolIssueViewModel", toolIssueViewModel);
        builder.put("com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel", toolKitBatchViewModel);
        builder.put("com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel", toolKitCreateViewModel);
        builder.put("com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel", toolKitDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel", toolKitDispatchViewModel);
        builder.put("com.talvitor.work.presentation.screens.toolkits.ToolKitListViewModel", toolKitListViewModel);
        builder.put("com.talvitor.work.presentation.components.pickers.ToolPickerViewModel", toolPickerViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolReturnViewModel", toolReturnViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel", toolTransferCreateViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel", toolTransferDetailViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel", toolTransferHubViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolTransferIncomingViewModel", toolTransferIncomingViewModel);
        builder.put("com.talvitor.work.presentation.screens.tools.ToolsListViewModel", toolsListViewModel);
        builder.put("com.talvitor.work.presentation.screens.messenger.TopicsViewModel", topicsViewModel);
        builder.put("com.talvitor.work.presentation.components.TriageBadgesViewModel", triageBadgesViewModel);
        builder.put("com.talvitor.work.presentation.components.UpdateBannerViewModel", updateBannerViewModel);
        builder.put("com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel", updateGateViewModel);
        builder.put("com.talvitor.work.presentation.components.VoiceCaptureViewModel", voiceCaptureViewModel);
        builder.put("com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel", walletF3ViewModel);
        builder.put("com.talvitor.work.presentation.screens.wallet.WalletViewModel", walletViewModel);
        // Last of the 126 puts, pairing WorkerShiftViewModel with id 125. The number of puts has
        // to agree with the 126 passed on the first two lines of this method.
        builder.put("com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel", workerShiftViewModel);
        // Returns what the builder produces from the 126 pairs. Each call builds from its own
        // builder, and lookups in the result go by the exact fully qualified class name string.
        return builder.build();
    }
}
