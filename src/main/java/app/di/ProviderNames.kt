package app.di

import javax.inject.Provider

// ViewModelFactory reads the application component's providers by dependency name; the component
// keeps them as provider0..provider86, numbered as in ServiceProvider. Each name below points at the
// provider whose ServiceProvider case builds that dependency.

// Same type in ServiceProvider.
val ApplicationComponentImpl.tokenManagerProvider: Provider<*> get() = provider4
val ApplicationComponentImpl.preferencesStoreProvider: Provider<*> get() = provider5
val ApplicationComponentImpl.sessionPrefsProvider: Provider<*> get() = provider7
val ApplicationComponentImpl.jsonProvider: Provider<*> get() = provider8
val ApplicationComponentImpl.shiftApiProvider: Provider<*> get() = provider12
val ApplicationComponentImpl.photoApiProvider: Provider<*> get() = provider13
val ApplicationComponentImpl.batchApiProvider: Provider<*> get() = provider16
val ApplicationComponentImpl.contextHolderProvider: Provider<*> get() = provider17
val ApplicationComponentImpl.coordinatorApiProvider: Provider<*> get() = provider18
val ApplicationComponentImpl.curatorApiProvider: Provider<*> get() = provider19
val ApplicationComponentImpl.pendingActionRepositoryProvider: Provider<*> get() = provider25
val ApplicationComponentImpl.userApiProvider: Provider<*> get() = provider29
val ApplicationComponentImpl.chatApiProvider: Provider<*> get() = provider33
val ApplicationComponentImpl.networkMonitorProvider: Provider<*> get() = provider38
val ApplicationComponentImpl.objectsApiProvider: Provider<*> get() = provider51
val ApplicationComponentImpl.roleRepositoryProvider: Provider<*> get() = provider52
val ApplicationComponentImpl.cabinetRepositoryProvider: Provider<*> get() = provider54
val ApplicationComponentImpl.messengerWebSocketProvider: Provider<*> get() = provider56
val ApplicationComponentImpl.supportApiProvider: Provider<*> get() = provider61
val ApplicationComponentImpl.toolTransferRepositoryProvider: Provider<*> get() = provider64
val ApplicationComponentImpl.driverServiceProvider: Provider<*> get() = provider66
val ApplicationComponentImpl.logistRepositoryProvider: Provider<*> get() = provider70
val ApplicationComponentImpl.notificationsRepositoryProvider: Provider<*> get() = provider71
val ApplicationComponentImpl.excelReportWriterProvider: Provider<*> get() = provider74
val ApplicationComponentImpl.toolsApiProvider: Provider<*> get() = provider76
val ApplicationComponentImpl.toolKitRepositoryProvider: Provider<*> get() = provider78
val ApplicationComponentImpl.versionApiProvider: Provider<*> get() = provider80

// Another name for the same dependency: matched by what the view models call the parameter and by
// the API the ServiceProvider case wraps.
val ApplicationComponentImpl.deviceInfoProviderProvider: Provider<*> get() = provider17 // ContextHolder
val ApplicationComponentImpl.photoCallbackProvider: Provider<*> get() = provider22 // SettingsStore (ShiftApi)
val ApplicationComponentImpl.shiftDaoProvider: Provider<*> get() = provider23
val ApplicationComponentImpl.photoDao2Provider: Provider<*> get() = provider24
val ApplicationComponentImpl.sessionStoreProvider: Provider<*> get() = provider28 // ObjectSyncService (UserApi)
val ApplicationComponentImpl.chatRepositoryProvider: Provider<*> get() = provider31 // ChatRequestsRepository (MessengerApi)
val ApplicationComponentImpl.chatApi2Provider: Provider<*> get() = provider36 // ChatRepository2 (ChatApi)
val ApplicationComponentImpl.aiRepositoryProvider: Provider<*> get() = provider39 // AiRepository2
val ApplicationComponentImpl.curatorRepository2Provider: Provider<*> get() = provider41 // CuratorRepository
val ApplicationComponentImpl.callMarkerProvider: Provider<*> get() = provider42 // TeamRepository
val ApplicationComponentImpl.authRepository2Provider: Provider<*> get() = provider44 // AuthRepository
val ApplicationComponentImpl.batchRepositoryProvider: Provider<*> get() = provider47 // BatchApi2
val ApplicationComponentImpl.productionRepositoryProvider: Provider<*> get() = provider48 // ProductionRepository2
val ApplicationComponentImpl.taggedCallProvider: Provider<*> get() = provider50 // ObjectsRepository
val ApplicationComponentImpl.requestRepositoryProvider: Provider<*> get() = provider57 // TaskSyncService (TasksApi)
val ApplicationComponentImpl.coordinatorRepositoryProvider: Provider<*> get() = provider58 // AccountService (CoordinatorApi)
val ApplicationComponentImpl.supportRepositoryProvider: Provider<*> get() = provider60 // SupportRepository2
val ApplicationComponentImpl.insightsRepositoryProvider: Provider<*> get() = provider62 // AnalyticsRepository
val ApplicationComponentImpl.shiftRepositoryProvider: Provider<*> get() = provider68 // PauseRepository
val ApplicationComponentImpl.inviteRepositoryProvider: Provider<*> get() = provider69 // InviteRepository2
val ApplicationComponentImpl.photosRepositoryProvider: Provider<*> get() = provider73 // ContentLoader (PhotoApi)
val ApplicationComponentImpl.repositoryMarkerProvider: Provider<*> get() = provider77 // RequestHandler (ToolsApi)
val ApplicationComponentImpl.updateRepositoryProvider: Provider<*> get() = provider81 // TaskRunner (VersionApi)
val ApplicationComponentImpl.walletStoreProvider: Provider<*> get() = provider83 // WalletF3Repository
val ApplicationComponentImpl.taskMarkerProvider: Provider<*> get() = provider85 // WalletRepository
