/*
 * Builds view models on demand for a dependency-injection graph. A ViewModelFactory is created
 * with two components and a flat integer index, and each call to get() switches on that index to
 * pick one view model class. Constructor arguments come from four places: providers on the
 * singleton component, the holder's own component for some auth wiring, the holder's handle, and
 * the application context module. Every provider result is cast with as to the parameter type, so
 * a provider whose object does not match fails with ClassCastException while the view model is
 * being built. The class implements javax.inject.Provider<Any>, so callers receive Any and must
 * cast it to the view model type they expect.
 */
package app.di

import app.work.repository.AiRepository
import com.talvitor.work.data.remote.api.PhotoApi
import com.talvitor.work.data.remote.api.ShiftApi
import app.work.repository.SettingsStore
import app.work.repository.ContentLoader
import app.work.repository.PauseRepository
import app.work.repository.ObjectsRepository
import app.shift.dao.ShiftDao
import app.shift.dao.PhotoDao
import app.work.repository.AuthRepository2
import app.work.repository.BatchRepository
//PENDING import app.work.repository.CabinetRepository
//PENDING import app.work.repository.BatchRepository
import app.work.repository.TeamRepository
import app.work.repository.TaskSyncService
import com.talvitor.work.data.remote.api.MessengerApi
import app.work.repository.CabinetRepository
import app.work.repository.CallMarker
import app.work.repository.ChatApi2
import app.work.repository.ChatRepository
import app.work.repository.CoordinatorRepository
import app.work.repository.CuratorRepository2
import app.work.repository.DriverService
import app.work.repository.ExcelReportWriter
import app.work.repository.InsightsRepository
import app.work.repository.InviteRepository
import app.work.repository.LogistRepository
import app.work.repository.NotificationsRepository
import app.work.repository.PhotoCallback
//PENDING import app.work.repository.PhotosRepository
import app.work.repository.ProductionRepository
import app.work.repository.RepositoryMarker
import app.work.repository.RequestHandler
import app.work.repository.RequestRepository
import app.work.repository.RoleRepository
import app.work.repository.SessionStore
import app.work.repository.ObjectSyncService
import app.work.repository.ShiftRepository
import app.work.repository.SupportRepository
import app.work.repository.TaggedCall
import app.work.repository.TaskMarker
import app.work.repository.ToolKitRepository
import app.work.repository.ToolTransferRepository
import app.work.repository.UpdateRepository
import app.work.repository.WalletStore
import app.work.repository.WalletRepository

import app.session.PreferencesStore
import app.session.SessionPrefs
import app.session.TokenManager

//PENDING import app.shift.dao.DeviceInfoProvider
//PENDING import app.shift.dao.PhotoDao2
//PENDING import app.shift.dao.ShiftDao

import app.sync.ContextHolder
import app.sync.PendingActionRepository

//PENDING import app.meta.Json

//PENDING import app.company.model.AuthApi2
//PENDING import app.company.model.JsonSettings
//PENDING import app.company.model.MemberFilter
//PENDING import app.company.model.MembersApi

//PENDING import app.compose.util.JsonConverterFactory
//PENDING import serialization.JsonFactory

//PENDING import app.tools.ui.ApiServiceRegistry
//PENDING import app.tools.ui2.ToolReturnUiState

//PENDING import flow.FlowUtils
//PENDING import flow.SharingPolicies
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import androidx.lifecycle.viewModelScope

import state.ComposeSnapshotState

import usecase.LazyProvider

import network.NetworkMonitor

//PENDING import http.RetrofitBuilder

import javax.inject.Provider

import com.talvitor.work.company.CompanyPilotViewModel;
import com.talvitor.work.data.remote.api.BatchApi;
//PENDING import com.talvitor.work.data.remote.api.ChatApi;
import com.talvitor.work.data.remote.api.CoordinatorApi;
import com.talvitor.work.data.remote.api.CuratorApi;
import com.talvitor.work.data.remote.api.ObjectsApi;
//PENDING import com.talvitor.work.data.remote.api.PhotoApi;
//PENDING import com.talvitor.work.data.remote.api.ShiftApi;
import com.talvitor.work.data.remote.api.SupportApi;
import com.talvitor.work.data.remote.api.ToolsApi;
import com.talvitor.work.data.remote.api.UserApi;
import com.talvitor.work.data.remote.api.VersionApi;
import com.talvitor.work.data.remote.websocket.MessengerWebSocket;
import kotlinx.serialization.json.Json
import com.talvitor.work.presentation.components.AiIdleVerifyViewModel;
import com.talvitor.work.presentation.components.BrandRoleSwitcherViewModel;
import com.talvitor.work.presentation.components.CoachmarkViewModel;
import com.talvitor.work.presentation.components.IncomingBatchesViewModel;
import com.talvitor.work.presentation.components.OfflineChipViewModel;
import com.talvitor.work.presentation.components.PendingBadgeViewModel;
import com.talvitor.work.presentation.components.ShiftControlBarViewModel;
import com.talvitor.work.presentation.components.SmartReplyViewModel;
import com.talvitor.work.presentation.components.StockForecastViewModel;
import com.talvitor.work.presentation.components.TriageBadgesViewModel;
import com.talvitor.work.presentation.components.UpdateBannerViewModel;
import com.talvitor.work.presentation.components.VoiceCaptureViewModel;
import com.talvitor.work.presentation.components.pickers.DriverPickerViewModel;
import com.talvitor.work.presentation.components.pickers.SiteObjectPickerViewModel;
import com.talvitor.work.presentation.components.pickers.ToolPickerViewModel;
import com.talvitor.work.presentation.screens.auth.forgot.ForgotPasswordViewModel;
import com.talvitor.work.presentation.screens.auth.login.LoginViewModel;
import com.talvitor.work.presentation.screens.auth.otp.OTPViewModel;
import com.talvitor.work.presentation.screens.auth.phone.AuthPhoneViewModel;
import com.talvitor.work.presentation.screens.auth.signup.SignUpViewModel;
import com.talvitor.work.presentation.screens.camera.CameraViewModel;
import com.talvitor.work.presentation.screens.chat.CuratorChatConversationViewModel;
import com.talvitor.work.presentation.screens.chat.CuratorChatViewModel;
import com.talvitor.work.presentation.screens.chat.InstallerChatViewModel;
import com.talvitor.work.presentation.screens.coordinator.CoordCreateRequestViewModel;
import com.talvitor.work.presentation.screens.coordinator.CoordinatorViewModel;
import com.talvitor.work.presentation.screens.coordinator.ObjectHistoryViewModel;
import com.talvitor.work.presentation.screens.coordinator.teammember.CoordinatorTeamMemberDetailViewModel;
import com.talvitor.work.presentation.screens.curator.CuratorPhotoQueueViewModel;
import com.talvitor.work.presentation.screens.curator.CuratorViewModel;
import com.talvitor.work.presentation.screens.curator.ai.AiDashboardViewModel;
import com.talvitor.work.presentation.screens.curator.ai.AiPhotoSearchViewModel;
import com.talvitor.work.presentation.screens.curator.alerts.CuratorAlertsFeedViewModel;
import com.talvitor.work.presentation.screens.curator.analytics.CuratorAnalyticsViewModel;
import com.talvitor.work.presentation.screens.curator.insights.CuratorInsightsViewModel;
import com.talvitor.work.presentation.screens.curator.objects.CuratorObjectsViewModel;
import com.talvitor.work.presentation.screens.curator.photos.CuratorPhotosViewModel;
import com.talvitor.work.presentation.screens.curator.search.CuratorSearchViewModel;
import com.talvitor.work.presentation.screens.curator.cyrafen.CyraFenViewModel;
import com.talvitor.work.presentation.screens.curator.support.CuratorSupportViewModel;
import com.talvitor.work.presentation.screens.curator.tools.CuratorToolsViewModel;
import com.talvitor.work.presentation.screens.curator.userdetail.CuratorUserDetailViewModel;
import com.talvitor.work.presentation.screens.debug.DebugSettingsViewModel;
import com.talvitor.work.presentation.screens.driver.DriverHomeViewModel;
import com.talvitor.work.presentation.screens.driver.DriverRouteViewModel;
import com.talvitor.work.presentation.screens.driver.LogistHomeViewModel;
import com.talvitor.work.presentation.screens.factory.BatchCreateViewModel;
import com.talvitor.work.presentation.screens.factory.BatchDetailViewModel;
import com.talvitor.work.presentation.screens.factory.BatchListViewModel;
import com.talvitor.work.presentation.screens.factory.ChiefBrigadesViewModel;
import com.talvitor.work.presentation.screens.factory.EngineerToolsViewModel;
import com.talvitor.work.presentation.screens.factory.EngineerViewModel;
import com.talvitor.work.presentation.screens.factory.FacilitySwitchViewModel;
import com.talvitor.work.presentation.screens.factory.FactoryIdleReasonsViewModel;
import com.talvitor.work.presentation.screens.factory.ProductionChiefViewModel;
import com.talvitor.work.presentation.screens.factory.SeniorWorkerIdleViewModel;
import com.talvitor.work.presentation.screens.factory.SeniorWorkerViewModel;
import com.talvitor.work.presentation.screens.factory.SupplierViewModel;
import com.talvitor.work.presentation.screens.factory.WorkerShiftViewModel;
import com.talvitor.work.presentation.screens.foreman.ForemanObjectReadViewModel;
import com.talvitor.work.presentation.screens.foreman.ForemanViewModel;
import com.talvitor.work.presentation.screens.foreman.installerdetail.InstallerDetailViewModel;
//PENDING import com.talvitor.work.presentation.screens.foreman.photos.AllPhotosGalleryViewModel;
import com.talvitor.work.presentation.screens.foreman.photos.ForemanPhotosViewModel;
import com.talvitor.work.presentation.screens.gallery.PhotoGalleryViewModel;
import com.talvitor.work.presentation.screens.installer.InstallerHomeViewModel;
import com.talvitor.work.presentation.screens.installer.InstallerShellViewModel;
import com.talvitor.work.presentation.screens.installer.invite.RedeemInviteViewModel;
import com.talvitor.work.presentation.screens.installer.tools.RequestToolViewModel;
import com.talvitor.work.presentation.screens.installer_invite.InstallerInviteViewModel;
import com.talvitor.work.presentation.screens.instructions.InstructionsViewModel;
import com.talvitor.work.presentation.screens.logistician.LogistCreateRouteViewModel;
import com.talvitor.work.presentation.screens.logistician.LogistDriverDetailViewModel;
import com.talvitor.work.presentation.screens.logistician.LogistDriverListViewModel;
import com.talvitor.work.presentation.screens.logistician.LogistRequestDetailViewModel;
import com.talvitor.work.presentation.screens.logistician.LogistRouteDetailViewModel;
import com.talvitor.work.presentation.screens.messenger.ChatRequestsViewModel;
import com.talvitor.work.presentation.screens.messenger.ConversationViewModel;
import com.talvitor.work.presentation.screens.messenger.CreateGroupViewModel;
import com.talvitor.work.presentation.screens.messenger.GroupInfoViewModel;
import com.talvitor.work.presentation.screens.messenger.MessengerSettingsViewModel;
import com.talvitor.work.presentation.screens.messenger.SupportInboxViewModel;
import com.talvitor.work.presentation.screens.messenger.SupportThreadViewModel;
import com.talvitor.work.presentation.screens.messenger.ThreadListViewModel;
import com.talvitor.work.presentation.screens.messenger.TopicsViewModel;
import com.talvitor.work.presentation.screens.notifications.NotificationsBadgeViewModel;
import com.talvitor.work.presentation.screens.notifications.NotificationsViewModel;
import com.talvitor.work.presentation.screens.offline.PendingActionsViewModel;
import com.talvitor.work.presentation.screens.photo_detail.PhotoDetailViewModel;
//PENDING import com.talvitor.work.presentation.screens.photos.PhotosViewModel;
import com.talvitor.work.presentation.screens.profile.ProfileViewModel;
import com.talvitor.work.presentation.screens.reports.ReportsViewModel;
import com.talvitor.work.presentation.screens.role.RoleSelectViewModel;
import com.talvitor.work.presentation.screens.settings.AiAutoApproveViewModel;
import com.talvitor.work.presentation.screens.settings.ChangePasswordViewModel;
import com.talvitor.work.presentation.screens.settings.SettingsViewModel;
import com.talvitor.work.presentation.screens.shift.ShiftViewModel;
import com.talvitor.work.presentation.screens.shift_history.ShiftDetailViewModel;
import com.talvitor.work.presentation.screens.shift_history.ShiftHistoryViewModel;
import com.talvitor.work.presentation.screens.siteobject.ObjectViewModel;
import com.talvitor.work.presentation.screens.support.CreateTicketViewModel;
import com.talvitor.work.presentation.screens.support.SupportViewModel;
import com.talvitor.work.presentation.screens.support.TicketDetailViewModel;
import com.talvitor.work.presentation.screens.tasks.TasksViewModel;
import com.talvitor.work.presentation.screens.terms.TermsViewModel;
import com.talvitor.work.presentation.screens.toolkits.ToolKitBatchViewModel;
import com.talvitor.work.presentation.screens.toolkits.ToolKitCreateViewModel;
import com.talvitor.work.presentation.screens.toolkits.ToolKitDetailViewModel;
import com.talvitor.work.presentation.screens.toolkits.ToolKitDispatchViewModel;
import com.talvitor.work.presentation.screens.toolkits.ToolKitListViewModel;
import com.talvitor.work.presentation.screens.tools.CuratorReturnsViewModel;
import com.talvitor.work.presentation.screens.tools.ObjectToolsTabViewModel;
import com.talvitor.work.presentation.screens.tools.ReturnPhotoCaptureViewModel;
import com.talvitor.work.presentation.screens.tools.ToolInboxCountViewModel;
import com.talvitor.work.presentation.screens.tools.ToolIssueViewModel;
import com.talvitor.work.presentation.screens.tools.ToolReturnViewModel;
import com.talvitor.work.presentation.screens.tools.ToolTransferCreateViewModel;
import com.talvitor.work.presentation.screens.tools.ToolTransferDetailViewModel;
import com.talvitor.work.presentation.screens.tools.ToolTransferHubViewModel;
import com.talvitor.work.presentation.screens.tools.ToolTransferIncomingViewModel;
import com.talvitor.work.presentation.screens.tools.ToolsListViewModel;
import com.talvitor.work.presentation.screens.update_gate.UpdateGateViewModel;
import com.talvitor.work.presentation.screens.wallet.WalletF3ViewModel;
import com.talvitor.work.presentation.screens.wallet.WalletViewModel;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient;

/** Switches on the flat index, resolves the dependencies and constructs the concrete view model. */
class ViewModelFactory(
    val singletonComponent: ApplicationComponentImpl,
    val viewModelComponent: ViewModelMapHolder,
    val index: Int,
) : Provider<Any> {

    /**
     * Each call runs exactly one branch and calls a constructor, so every call returns a fresh
     * view model and nothing is cached in this class. Kotlin evaluates arguments left to right, so
     * each dependency is fetched from its provider in argument order before the constructor runs.
     * A provider that throws therefore stops the call before any view model exists.
     */
    override fun get(): Any {
        // The three fields and the holder's handle are copied into short locals once per call. The
        // handle is read even for indices that never use it. Only 3, 10, 16, 70, 106, 108, 109 and
        // 118 pass h to their constructor.
        val s = singletonComponent; val m = viewModelComponent; val i = index; val h = m.handle
        // The index is fixed when the factory is built, so one factory instance always yields the
        // same view model class. Any index with no branch reaches else and throws AssertionError
        // carrying the index. That covers values such as 4, 15, 76 and 112, anything below 0 and
        // anything above 125; for example, index 4 gives AssertionError(4).
        return when (i) {
            // Takes only the curator API. The same curatorApiProvider also feeds indices 1, 22, 28
            // and 87, so a change to that provider's type reaches all five view models.
            0 -> AiAutoApproveViewModel(s.curatorApiProvider.get() as CuratorApi)
            // Needs three collaborators in this fixed order: curator API, AI repository and
            // CuratorRepository2. The AI repository provider is shared with 2, 3, 35, 94, 95, 119
            // and 122.
            1 -> AiDashboardViewModel(s.curatorApiProvider.get() as CuratorApi, s.aiRepositoryProvider.get() as AiRepository, s.curatorRepository2Provider.get() as CuratorRepository2)
            2 -> AiIdleVerifyViewModel(s.aiRepositoryProvider.get() as AiRepository)
            // The second argument is the holder's handle h rather than a provider value, so this
            // view model receives whatever handle the holder passed in as viewModelComponent
            // carries.
            3 -> AiPhotoSearchViewModel(s.aiRepositoryProvider.get() as AiRepository, h)
//PENDING             4 -> AllPhotosGalleryViewModel(s.callMarkerProvider.get() as CallMarker)
            // Unlike the singleton-sourced entries, the auth repository here comes from the
            // holder's own component, m.component. It is wrapped twice in LazyProvider with the
            // tags 1 and 0. Both wrappers get an instance fetched now, so nothing in this branch
            // is deferred past construction. Keep each tag in its argument position, because the
            // two arguments have the same type and a swap would still compile.
            5 -> AuthPhoneViewModel(LazyProvider(m.component.authRepository2Provider.get() as AuthRepository2, 1), LazyProvider(m.component.authRepository2Provider.get() as AuthRepository2, 0))
            // taggedCallProvider is cast to TaggedCall here and at 27, but to ObjectsRepository at
            // 20, 31, 47, 52 and 91. The object it supplies therefore has to satisfy both types,
            // or one group of branches throws ClassCastException.
            6 -> BatchCreateViewModel(s.batchRepositoryProvider.get() as BatchRepository, s.productionRepositoryProvider.get() as ProductionRepository, s.taggedCallProvider.get() as TaggedCall)
            7 -> BatchDetailViewModel(s.batchRepositoryProvider.get() as BatchRepository)
            8 -> BatchListViewModel(s.batchRepositoryProvider.get() as BatchRepository)
            // Gets the role repository together with both preference holders, SessionPrefs and
            // PreferencesStore, which come from separate providers on the singleton component.
            9 -> BrandRoleSwitcherViewModel(s.roleRepositoryProvider.get() as RoleRepository, s.sessionPrefsProvider.get() as SessionPrefs, s.preferencesStoreProvider.get() as PreferencesStore)
            // Seven arguments, with h in third position. photosRepositoryProvider is read as
            // ContentLoader, as at 53, and photoCallbackProvider as SettingsStore. The order must
            // match the constructor exactly, because neighbouring parameters come from unrelated
            // providers.
            10 -> CameraViewModel(s.photosRepositoryProvider.get() as ContentLoader, s.photoCallbackProvider.get() as SettingsStore, h, s.shiftDaoProvider.get() as ShiftDao, s.preferencesStoreProvider.get() as PreferencesStore, s.pendingActionRepositoryProvider.get() as PendingActionRepository, s.cabinetRepositoryProvider.get() as CabinetRepository)
            // Uses the singleton component's authRepository2Provider directly, as do 48, 53, 78,
            // 86 and 92. Indices 5 and 67 instead read the holder's component and wrap the result
            // in LazyProvider.
            11 -> ChangePasswordViewModel(s.authRepository2Provider.get() as AuthRepository2)
            // Single chat repository dependency. The same provider serves the other messenger
            // screens at 16, 20, 31, 49, 64, 97, 98, 102 and 118.
            12 -> ChatRequestsViewModel(s.chatRepositoryProvider.get() as ChatRepository)
            // productionRepositoryProvider also feeds 6, 41, 42, 43, 44, 77, 84, 85, 96 and 125,
            // so it is the most widely shared repository on the factory side.
            13 -> ChiefBrigadesViewModel(s.productionRepositoryProvider.get() as ProductionRepository)
            // Depends only on PreferencesStore. TermsViewModel at 101 is the only other branch
            // whose sole dependency is that store.
            14 -> CoachmarkViewModel(s.preferencesStoreProvider.get() as PreferencesStore)
//PENDING             15 -> {
//PENDING                 s.tokenManagerProvider.get() as TokenManager
//PENDING                 CompanyPilotViewModel()
//PENDING                 val client = OkHttpClient.Builder().callTimeout(20L, TimeUnit.SECONDS).build()
//PENDING                 val authBuilder = RetrofitBuilder()
//PENDING                 authBuilder.applyBaseUrl()
//PENDING                 Objects.requireNonNull(client, "client == null")
//PENDING                 authBuilder.callFactory = client
//PENDING                 authBuilder.converterFactories.add(JsonConverterFactory.create(JsonFactory.build(JsonSettings.authConfig), "application/json".toMediaType()))
//PENDING                 authBuilder.build().create(AuthApi2::class.java)
//PENDING                 val membersBuilder = RetrofitBuilder()
//PENDING                 membersBuilder.applyBaseUrl()
//PENDING                 membersBuilder.callFactory = client
//PENDING                 membersBuilder.converterFactories.add(JsonConverterFactory.create(JsonFactory.build(JsonSettings.membersConfig), "application/json".toMediaType()))
//PENDING                 ApiServiceRegistry.register(membersBuilder.build().create(MembersApi::class.java))
//PENDING                 FlowUtils.stateFlowOf(MemberFilter(0L, 1023))
//PENDING                 // the members API is left unset here, so this index always throws
//PENDING                 throw NullPointerException()
//PENDING             }
            // The context comes from the application context module on every call, not from a
            // provider, so it is the application context and never an activity. The same holds for
            // every branch that calls provideContext.
            16 -> ConversationViewModel(s.chatRepositoryProvider.get() as ChatRepository, s.sessionStoreProvider.get() as SessionStore, s.tokenManagerProvider.get() as TokenManager, s.messengerWebSocketProvider.get() as MessengerWebSocket, s.requestRepositoryProvider.get() as TaskSyncService, s.jsonProvider.get() as Json, h, ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule))
            // Pairs the coordinator repository with the raw BatchApi. batchApiProvider is read
            // only here and at 27.
            17 -> CoordCreateRequestViewModel(s.coordinatorRepositoryProvider.get() as CoordinatorRepository, s.batchApiProvider.get() as BatchApi)
            // Uses the coordinator API directly rather than the coordinator repository used by 17
            // and 19.
            18 -> CoordinatorTeamMemberDetailViewModel(s.coordinatorApiProvider.get() as CoordinatorApi)
            // Five arguments, with the application context fourth and requestRepositoryProvider
            // read as TaskSyncService. The last argument's type is written with its full package
            // so it resolves to the remote-API ChatApi. That is a different type from ChatApi2,
            // which is used at 24, 25 and 51.
            19 -> CoordinatorViewModel(s.coordinatorRepositoryProvider.get() as CoordinatorRepository, s.requestRepositoryProvider.get() as TaskSyncService, s.tokenManagerProvider.get() as TokenManager, ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule), s.chatApiProvider.get() as com.talvitor.work.data.remote.api.ChatApi)
            // The second argument reads taggedCallProvider as ObjectsRepository, the other of the
            // two casts that provider receives, as noted at index 6.
            20 -> CreateGroupViewModel(s.chatRepositoryProvider.get() as ChatRepository, s.taggedCallProvider.get() as ObjectsRepository)
            // supportRepositoryProvider feeds 21, 32 and 99. The ticket detail screen at 103 uses
            // SupportApi instead.
            21 -> CreateTicketViewModel(s.supportRepositoryProvider.get() as SupportRepository)
            22 -> CuratorAlertsFeedViewModel(s.curatorApiProvider.get() as CuratorApi)
            23 -> CuratorAnalyticsViewModel(s.curatorRepository2Provider.get() as CuratorRepository2)
            // Chat API 2 plus the application context. Index 51 takes the same two arguments for
            // the installer chat.
            24 -> CuratorChatConversationViewModel(s.chatApi2Provider.get() as ChatApi2, ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule))
            25 -> CuratorChatViewModel(s.chatApi2Provider.get() as ChatApi2)
            26 -> CuratorInsightsViewModel(s.insightsRepositoryProvider.get() as InsightsRepository)
            // Reads taggedCallProvider as TaggedCall, alongside the role repository and BatchApi.
            27 -> CuratorObjectsViewModel(s.taggedCallProvider.get() as TaggedCall, s.roleRepositoryProvider.get() as RoleRepository, s.batchApiProvider.get() as BatchApi)
            28 -> CuratorPhotoQueueViewModel(s.curatorApiProvider.get() as CuratorApi)
            29 -> CuratorPhotosViewModel(s.curatorRepository2Provider.get() as CuratorRepository2)
            // toolTransferRepositoryProvider serves ten branches: 30, 37, 38, 39, 69, 104, 113,
            // 114, 115 and 116.
            30 -> CuratorReturnsViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            31 -> CuratorSearchViewModel(s.curatorRepository2Provider.get() as CuratorRepository2, s.taggedCallProvider.get() as ObjectsRepository, s.chatRepositoryProvider.get() as ChatRepository)
            32 -> CuratorSupportViewModel(s.supportRepositoryProvider.get() as SupportRepository)
            // repositoryMarkerProvider is read as RequestHandler here and at 105 and 117, the only
            // branches that read it.
            33 -> CuratorToolsViewModel(s.repositoryMarkerProvider.get() as RequestHandler)
            34 -> CuratorUserDetailViewModel(s.curatorRepository2Provider.get() as CuratorRepository2)
            // Five arguments with the application context last. It combines the curator and AI
            // repositories with the token manager and preferences.
            35 -> CuratorViewModel(s.curatorRepository2Provider.get() as CuratorRepository2, s.aiRepositoryProvider.get() as AiRepository, s.tokenManagerProvider.get() as TokenManager, s.preferencesStoreProvider.get() as PreferencesStore, ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule))
            // The argument order differs from 35: the context comes first here, followed by
            // preferences and then the token manager.
            36 -> DebugSettingsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule), s.preferencesStoreProvider.get() as PreferencesStore, s.tokenManagerProvider.get() as TokenManager)
            // driverServiceProvider feeds 37, 40 and 88.
            37 -> DriverHomeViewModel(s.driverServiceProvider.get() as DriverService, s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            // Two classes named DriverPickerViewModel are constructed. The simple name here
            // resolves through the import to the components.pickers one.
            38 -> DriverPickerViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            // The full package name selects the tools-screen DriverPickerViewModel. Both classes
            // take the same ToolTransferRepository, so exchanging 38 and 39 would still compile
            // but would hand callers the other class.
            39 -> com.talvitor.work.presentation.screens.tools.DriverPickerViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            40 -> DriverRouteViewModel(s.driverServiceProvider.get() as DriverService)
            41 -> EngineerToolsViewModel(s.productionRepositoryProvider.get() as ProductionRepository)
            42 -> EngineerViewModel(s.productionRepositoryProvider.get() as ProductionRepository)
            43 -> FacilitySwitchViewModel(s.productionRepositoryProvider.get() as ProductionRepository, s.sessionPrefsProvider.get() as SessionPrefs)
            // shiftRepositoryProvider is read as PauseRepository here and at 47, 88, 91 and 125.
            // shiftDaoProvider supplies the ShiftDao shared with 10, 88, 91 and 125.
            44 -> FactoryIdleReasonsViewModel(s.productionRepositoryProvider.get() as ProductionRepository, s.shiftRepositoryProvider.get() as PauseRepository, s.shiftDaoProvider.get() as ShiftDao, s.preferencesStoreProvider.get() as PreferencesStore)
            45 -> ForemanObjectReadViewModel(s.cabinetRepositoryProvider.get() as CabinetRepository)
            // callMarkerProvider is read as TeamRepository in every branch that uses it: 46, 47,
            // 52 and 105.
            46 -> ForemanPhotosViewModel(s.callMarkerProvider.get() as TeamRepository)
            // Seven dependencies, the last from provider32 cast to MessengerApi; no other branch
            // reads provider32. photoCallbackProvider is read as SettingsStore and
            // taggedCallProvider as ObjectsRepository.
            47 -> ForemanViewModel(s.callMarkerProvider.get() as TeamRepository, s.inviteRepositoryProvider.get() as InviteRepository, s.requestRepositoryProvider.get() as TaskSyncService, s.photoCallbackProvider.get() as SettingsStore, s.shiftRepositoryProvider.get() as PauseRepository, s.taggedCallProvider.get() as ObjectsRepository, s.provider32.get() as MessengerApi)
            // Takes the same single AuthRepository2 from the singleton component as 11.
            48 -> ForgotPasswordViewModel(s.authRepository2Provider.get() as AuthRepository2)
            49 -> GroupInfoViewModel(s.chatRepositoryProvider.get() as ChatRepository, s.tokenManagerProvider.get() as TokenManager)
            // batchRepositoryProvider feeds 6, 7, 8, 50, 88, 91 and 125.
            50 -> IncomingBatchesViewModel(s.batchRepositoryProvider.get() as BatchRepository)
            51 -> InstallerChatViewModel(s.chatApi2Provider.get() as ChatApi2, ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule))
            // Takes the team repository and the objects repository, both from shared singleton
            // providers.
            52 -> InstallerDetailViewModel(s.callMarkerProvider.get() as TeamRepository, s.taggedCallProvider.get() as ObjectsRepository)
//PENDING             52 -> InstallerDetailViewModel(s.callMarkerProvider.get() as CallMarker, s.taggedCallProvider.get() as TaggedCall)
            53 -> InstallerHomeViewModel(s.photoCallbackProvider.get() as SettingsStore, s.photosRepositoryProvider.get() as ContentLoader, s.preferencesStoreProvider.get() as PreferencesStore, s.cabinetRepositoryProvider.get() as CabinetRepository, s.authRepository2Provider.get() as AuthRepository2)
            // inviteRepositoryProvider is read here and at 47 and 79.
            54 -> InstallerInviteViewModel(s.inviteRepositoryProvider.get() as InviteRepository)
            55 -> InstallerShellViewModel(s.sessionPrefsProvider.get() as SessionPrefs, s.preferencesStoreProvider.get() as PreferencesStore)
            // sessionStoreProvider is read as ObjectSyncService here and at 78 and 83, but as
            // SessionStore at 16, 57 and 67. Its object must therefore be usable as both types.
            56 -> InstructionsViewModel(s.preferencesStoreProvider.get() as PreferencesStore, s.sessionStoreProvider.get() as ObjectSyncService)
            // Receives AuthRepository2 twice. The first argument comes straight from the singleton
            // component, and the fourth comes from the holder's component wrapped in LazyProvider
            // with tag 0. Because they come from different components, nothing here treats them as
            // the same object.
            57 -> LoginViewModel(s.authRepository2Provider.get() as AuthRepository2, s.sessionStoreProvider.get() as SessionStore, s.preferencesStoreProvider.get() as PreferencesStore, LazyProvider(m.component.authRepository2Provider.get() as AuthRepository2, 0), s.tokenManagerProvider.get() as TokenManager)
            58 -> LogistCreateRouteViewModel(s.logistRepositoryProvider.get() as LogistRepository)
            59 -> LogistDriverDetailViewModel(s.logistRepositoryProvider.get() as LogistRepository)
            60 -> LogistDriverListViewModel(s.logistRepositoryProvider.get() as LogistRepository)
            61 -> LogistHomeViewModel(s.logistRepositoryProvider.get() as LogistRepository)
            62 -> LogistRequestDetailViewModel(s.logistRepositoryProvider.get() as LogistRepository)
            63 -> LogistRouteDetailViewModel(s.logistRepositoryProvider.get() as LogistRepository)
            64 -> MessengerSettingsViewModel(s.chatRepositoryProvider.get() as ChatRepository, ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule))
            65 -> NotificationsBadgeViewModel(s.notificationsRepositoryProvider.get() as NotificationsRepository)
            66 -> NotificationsViewModel(s.notificationsRepositoryProvider.get() as NotificationsRepository, s.preferencesStoreProvider.get() as PreferencesStore)
            // Both LazyProvider arguments share a type and differ only by tag, here 2 then 1
            // against 1 then 0 at index 5. The session store and preferences that follow come from
            // the singleton component.
            67 -> OTPViewModel(LazyProvider(m.component.authRepository2Provider.get() as AuthRepository2, 2), LazyProvider(m.component.authRepository2Provider.get() as AuthRepository2, 1), s.sessionStoreProvider.get() as SessionStore, s.preferencesStoreProvider.get() as PreferencesStore)
            68 -> ObjectHistoryViewModel(s.roleRepositoryProvider.get() as RoleRepository)
            69 -> ObjectToolsTabViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            // The site-object screen is the only branch that receives h together with
            // SessionPrefs.
            70 -> ObjectViewModel(s.cabinetRepositoryProvider.get() as CabinetRepository, s.sessionPrefsProvider.get() as SessionPrefs, h)
            // Combines network state with the pending-action queue. networkMonitorProvider is read
            // only here.
            71 -> OfflineChipViewModel(s.networkMonitorProvider.get() as NetworkMonitor, s.pendingActionRepositoryProvider.get() as PendingActionRepository)
            // contextHolderProvider is read only here. It is a separate provider from the
            // application context module that other branches call.
            72 -> PendingActionsViewModel(s.pendingActionRepositoryProvider.get() as PendingActionRepository, s.contextHolderProvider.get() as ContextHolder, s.preferencesStoreProvider.get() as PreferencesStore)
            // The only branch with a block body. PendingBadgeViewModel is built with no arguments
            // and its pendingCount is set afterwards, because viewModelScope belongs to the
            // instance and does not exist until the constructor has run.
            73 -> {
                // The queue is fetched first, so a failing provider throws before any view model
                // is created.
                val queue = s.pendingActionRepositoryProvider.get() as PendingActionRepository
                // pendingCount must be assignable after construction for the next step to compile.
                val viewModel = PendingBadgeViewModel()
                // FlowUtils.stateIn / SharingPolicies.whileSubscribed(2, 5000L): kotlinx's stateIn and WhileSubscribed(5000).
                viewModel.pendingCount = queue.pendingCount.stateIn(viewModel.viewModelScope, SharingStarted.WhileSubscribed(5000L), 0)
                // The block's last expression is its value, so the configured view model is what
                // get() returns. Until the queue's flow emits, pendingCount holds 0. If the last
                // collector leaves and a new one arrives within 5000 ms, upstream collection keeps
                // running. After that the upstream stops, the last value stays visible, and
                // collection restarts on the next collector.
                viewModel
            }
            // PhotoApi here and ShiftApi at 89 come from the remote API package and are injected
            // as raw APIs, with no repository in between.
            74 -> PhotoDetailViewModel(s.photoApiProvider.get() as PhotoApi)
            // Reads photoCallbackProvider as SettingsStore, the same cast as 10, 47, 53, 90, 91
            // and 125.
            75 -> PhotoGalleryViewModel(s.photoCallbackProvider.get() as SettingsStore)
//PENDING             76 -> PhotosViewModel(s.photosRepositoryProvider.get() as PhotosRepository, s.photoCallbackProvider.get() as PhotoCallback)
            77 -> ProductionChiefViewModel(s.productionRepositoryProvider.get() as ProductionRepository)
            // Takes preferences, the session store read as ObjectSyncService, and AuthRepository2
            // from the singleton component.
            78 -> ProfileViewModel(s.preferencesStoreProvider.get() as PreferencesStore, s.sessionStoreProvider.get() as ObjectSyncService, s.authRepository2Provider.get() as AuthRepository2)
            79 -> RedeemInviteViewModel(s.inviteRepositoryProvider.get() as InviteRepository)
            // The only branch that reads excelReportWriterProvider and userApiProvider. The
            // application context comes first.
            80 -> ReportsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule), s.excelReportWriterProvider.get() as ExcelReportWriter, s.userApiProvider.get() as UserApi)
            // requestRepositoryProvider is read as RequestRepository here and at 100, but as
            // TaskSyncService at 16, 19 and 47.
            81 -> RequestToolViewModel(s.requestRepositoryProvider.get() as RequestRepository)
            // toolsApiProvider is read only here.
            82 -> ReturnPhotoCaptureViewModel(s.toolsApiProvider.get() as ToolsApi)
            83 -> RoleSelectViewModel(s.preferencesStoreProvider.get() as PreferencesStore, s.sessionStoreProvider.get() as ObjectSyncService)
            84 -> SeniorWorkerIdleViewModel(s.productionRepositoryProvider.get() as ProductionRepository)
            85 -> SeniorWorkerViewModel(s.productionRepositoryProvider.get() as ProductionRepository)
            // Token manager first, then preferences, then AuthRepository2 from the singleton
            // component.
            86 -> SettingsViewModel(s.tokenManagerProvider.get() as TokenManager, s.preferencesStoreProvider.get() as PreferencesStore, s.authRepository2Provider.get() as AuthRepository2)
            87 -> CyraFenViewModel(s.curatorApiProvider.get() as CuratorApi)
            // Five dependencies. This is the one branch where photoCallbackProvider is read as
            // ShiftRepository rather than SettingsStore, so that provider's object must implement
            // both types.
            88 -> ShiftControlBarViewModel(s.photoCallbackProvider.get() as ShiftRepository, s.shiftRepositoryProvider.get() as PauseRepository, s.batchRepositoryProvider.get() as BatchRepository, s.shiftDaoProvider.get() as ShiftDao, s.driverServiceProvider.get() as DriverService)
            89 -> ShiftDetailViewModel(s.shiftApiProvider.get() as ShiftApi)
            90 -> ShiftHistoryViewModel(s.photoCallbackProvider.get() as SettingsStore)
            // Ten dependencies, the most of any branch. It is the only branch that calls
            // provideApplication instead of provideContext, so its first argument is the
            // Application object. BatchRepository is written with its full package, which names
            // the same class as the import.
            91 -> ShiftViewModel(ApplicationContextModule_ProvideApplicationFactory.provideApplication(s.applicationContextModule), s.photoCallbackProvider.get() as SettingsStore, s.taggedCallProvider.get() as ObjectsRepository, s.shiftRepositoryProvider.get() as PauseRepository, s.shiftDaoProvider.get() as ShiftDao, s.photoDao2Provider.get() as PhotoDao, s.preferencesStoreProvider.get() as PreferencesStore, s.pendingActionRepositoryProvider.get() as PendingActionRepository, s.batchRepositoryProvider.get() as app.work.repository.BatchRepository, s.cabinetRepositoryProvider.get() as CabinetRepository)
            // PreferencesStore is not passed directly but wrapped in a new ComposeSnapshotState on
            // each call, so two SignUpViewModel instances never share the wrapper.
            92 -> SignUpViewModel(s.authRepository2Provider.get() as AuthRepository2, ComposeSnapshotState(s.preferencesStoreProvider.get() as PreferencesStore))
            // objectsApiProvider is read only here.
            93 -> SiteObjectPickerViewModel(s.objectsApiProvider.get() as ObjectsApi)
            94 -> SmartReplyViewModel(s.aiRepositoryProvider.get() as AiRepository)
            95 -> StockForecastViewModel(s.aiRepositoryProvider.get() as AiRepository)
            96 -> SupplierViewModel(s.productionRepositoryProvider.get() as ProductionRepository)
            97 -> SupportInboxViewModel(s.chatRepositoryProvider.get() as ChatRepository)
            98 -> SupportThreadViewModel(s.chatRepositoryProvider.get() as ChatRepository)
            99 -> SupportViewModel(s.supportRepositoryProvider.get() as SupportRepository)
            100 -> TasksViewModel(s.requestRepositoryProvider.get() as RequestRepository)
            101 -> TermsViewModel(s.preferencesStoreProvider.get() as PreferencesStore)
            // Five dependencies, including the messenger WebSocket, which is otherwise read only
            // at 16.
            102 -> ThreadListViewModel(s.chatRepositoryProvider.get() as ChatRepository, s.messengerWebSocketProvider.get() as MessengerWebSocket, s.tokenManagerProvider.get() as TokenManager, s.sessionPrefsProvider.get() as SessionPrefs, s.preferencesStoreProvider.get() as PreferencesStore)
            103 -> TicketDetailViewModel(s.supportApiProvider.get() as SupportApi)
            104 -> ToolInboxCountViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            105 -> ToolIssueViewModel(s.repositoryMarkerProvider.get() as RequestHandler, s.tokenManagerProvider.get() as TokenManager, s.callMarkerProvider.get() as TeamRepository)
            // The tool-kit batch, detail and dispatch screens at 106, 108 and 109 receive h.
            // Create, list and picker at 107, 110 and 111 do not.
            106 -> ToolKitBatchViewModel(s.toolKitRepositoryProvider.get() as ToolKitRepository, h)
            107 -> ToolKitCreateViewModel(s.toolKitRepositoryProvider.get() as ToolKitRepository)
            108 -> ToolKitDetailViewModel(s.toolKitRepositoryProvider.get() as ToolKitRepository, h)
            109 -> ToolKitDispatchViewModel(s.toolKitRepositoryProvider.get() as ToolKitRepository, h)
            // The tool picker component shares the tool-kit repository with the tool-kit screens.
            110 -> ToolKitListViewModel(s.toolKitRepositoryProvider.get() as ToolKitRepository)
            111 -> ToolPickerViewModel(s.toolKitRepositoryProvider.get() as ToolKitRepository)
//PENDING             112 -> {
//PENDING                 s.repositoryMarkerProvider.get() as RepositoryMarker
//PENDING                 val viewModel = ToolReturnViewModel()
//PENDING                 FlowUtils.stateFlowOf(ToolReturnUiState())
//PENDING                 viewModel
//PENDING             }
            113 -> ToolTransferCreateViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            // Tool transfer screens from 113 to 116 all take the same transfer repository; only
            // the hub at 115 also needs preferences.
            114 -> ToolTransferDetailViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            115 -> ToolTransferHubViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository, s.preferencesStoreProvider.get() as PreferencesStore)
            116 -> ToolTransferIncomingViewModel(s.toolTransferRepositoryProvider.get() as ToolTransferRepository)
            // Reads repositoryMarkerProvider as RequestHandler, the same cast as 33 and 105.
            117 -> ToolsListViewModel(s.repositoryMarkerProvider.get() as RequestHandler)
            // Chat repository plus h; among the messenger screens only 16 and 118 receive the
            // handle.
            118 -> TopicsViewModel(s.chatRepositoryProvider.get() as ChatRepository, h)
            119 -> TriageBadgesViewModel(s.aiRepositoryProvider.get() as AiRepository)
            // Reads the raw VersionApi, whereas the update gate at 121 goes through the update
            // repository and preferences.
            120 -> UpdateBannerViewModel(s.versionApiProvider.get() as VersionApi)
            121 -> UpdateGateViewModel(s.updateRepositoryProvider.get() as UpdateRepository, s.preferencesStoreProvider.get() as PreferencesStore)
            122 -> VoiceCaptureViewModel(s.aiRepositoryProvider.get() as AiRepository)
            // walletStoreProvider is read only here. It is a different provider from
            // taskMarkerProvider, which is used at 124.
            123 -> WalletF3ViewModel(s.walletStoreProvider.get() as WalletStore, s.curatorRepository2Provider.get() as CuratorRepository2, s.sessionPrefsProvider.get() as SessionPrefs)
            // taskMarkerProvider is read as WalletRepository, and no other branch reads it.
            124 -> WalletViewModel(s.taskMarkerProvider.get() as WalletRepository, s.sessionPrefsProvider.get() as SessionPrefs, s.preferencesStoreProvider.get() as PreferencesStore)
            // Nine dependencies with the application context last. This is the highest index with
            // a branch, so 126 and above reach else.
            125 -> WorkerShiftViewModel(s.batchRepositoryProvider.get() as BatchRepository, s.photoCallbackProvider.get() as SettingsStore, s.shiftDaoProvider.get() as ShiftDao, s.productionRepositoryProvider.get() as ProductionRepository, s.sessionPrefsProvider.get() as SessionPrefs, s.shiftRepositoryProvider.get() as PauseRepository, s.preferencesStoreProvider.get() as PreferencesStore, s.photoDao2Provider.get() as PhotoDao, ApplicationContextModule_ProvideContextFactory.provideContext(s.applicationContextModule))
            else -> throw AssertionError(i)
        }
    }
}
