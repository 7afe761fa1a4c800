/*
 * Builds every object the app component hands out, one constructor or factory call per integer id,
 * so a single Provider class serves all bindings. Each case pulls its own dependencies through the
 * component's numbered providers, and these form a chain. API interfaces come from the Retrofit
 * instance of case 2, which wraps the OkHttp client of case 3, which in turn uses the token and
 * preference objects of cases 4 to 7; DAOs come from the Room database of case 11. That database
 * registers migrations 1 to 6 and, from those same start versions, lets Room drop and rebuild its
 * tables when no migration path fits. Whether a built object is reused depends on how the
 * component wraps each provider, not on this class.
 */
package app.di

import app.shift.dao.ShiftDao
import app.shift.dao.PhotoDao
import app.auth.CustomDns
import app.auth.TokenInterceptor
//PENDING import app.compose.modifier.ClipModifier
import app.compose.util.JsonConverterFactory
import app.compose.util.UiHelpers
import app.database.Migrations
import javax.inject.Provider
import app.json.DeviceIdInterceptor
import app.json.JsonConfig
import app.network.NetworkMonitor
import app.network.RetrofitBuilder
import app.session.PreferencesStore
import app.session.SessionPrefs
import app.session.TokenManager
import app.di.CommonUtils
import app.sync.ContextHolder
import app.sync.LocalShiftStore
import app.sync.PendingActionRepository
import app.shift.dao.PendingActionDao
import app.work.repository.AccountService
import app.work.repository.AiRepository2
import app.work.repository.AnalyticsRepository
import app.work.repository.AuthRepository
import app.work.repository.BatchApi2
import app.work.repository.CabinetRepository
import app.work.repository.ChatRepository2
import app.work.repository.ChatRequestsRepository
import app.work.repository.ContentLoader
import app.work.repository.CuratorRepository
import app.work.repository.DriverService
import app.work.repository.ExcelReportWriter
import app.work.repository.InviteRepository2
import app.work.repository.LogistRepository
import app.work.repository.NotificationsRepository
import app.work.repository.ObjectSyncService
import app.work.repository.ObjectsRepository
import app.work.repository.PauseRepository
import app.work.repository.ProductionRepository2
import app.work.repository.PushRepository
import app.work.repository.RequestHandler
import app.work.repository.RoleRepository
import app.work.repository.SettingsStore
import app.work.repository.SupportRepository2
import app.work.repository.TaskRunner
import app.work.repository.TaskSyncService
import app.work.repository.TeamRepository
import app.work.repository.ToolKitRepository
import app.work.repository.ToolTransferRepository
import app.work.repository.WalletF3Repository
import app.work.repository.WalletRepository
import com.talvitor.work.data.local.database.AppDatabase
import com.talvitor.work.data.remote.api.AiApi
import com.talvitor.work.data.remote.api.AnalyticsApi
import com.talvitor.work.data.remote.api.AuditApi
import com.talvitor.work.data.remote.api.AuthApi
import com.talvitor.work.data.remote.api.BatchApi
import com.talvitor.work.data.remote.api.BrandCoreApi
import com.talvitor.work.data.remote.api.ChatApi
import com.talvitor.work.data.remote.api.CoordinatorApi
import com.talvitor.work.data.remote.api.CuratorApi
import com.talvitor.work.data.remote.api.DriverApi
import com.talvitor.work.data.remote.api.InviteApi
import com.talvitor.work.data.remote.api.LogistApi
import com.talvitor.work.data.remote.api.MessengerApi
import com.talvitor.work.data.remote.api.NotificationsApi
import com.talvitor.work.data.remote.api.ObjectV3Api
import com.talvitor.work.data.remote.api.ObjectsApi
import com.talvitor.work.data.remote.api.PauseApi
import com.talvitor.work.data.remote.api.PhotoApi
import com.talvitor.work.data.remote.api.ProductionApi
import com.talvitor.work.data.remote.api.PushApi
import com.talvitor.work.data.remote.api.ReportApi
import com.talvitor.work.data.remote.api.ShiftApi
import com.talvitor.work.data.remote.api.SupportApi
import com.talvitor.work.data.remote.api.TasksApi
import com.talvitor.work.data.remote.api.TeamApi
import com.talvitor.work.data.remote.api.ToolKitApi
import com.talvitor.work.data.remote.api.ToolTransferApi
import com.talvitor.work.data.remote.api.ToolsApi
import com.talvitor.work.data.remote.api.UserApi
import com.talvitor.work.data.remote.api.VersionApi
import com.talvitor.work.data.remote.api.WalletApi
import com.talvitor.work.data.remote.api.WalletF3Api
import com.talvitor.work.data.remote.websocket.MessengerWebSocket
import android.provider.Settings
import androidx.room.Room
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import kotlinx.serialization.json.Json
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit

/** Switching provider that builds the binding selected by [id]. */
class ServiceProvider<T>(val component: ApplicationComponentImpl, val id: Int) : Provider<T> {
  /**
   * get() switches on the id fixed at construction and builds a new object on each call; any id
   * outside 0 to 86 throws an AssertionError carrying that id. The unchecked cast to T holds only
   * if the component pairs each id with the type it declares for that provider. Factory-style
   * results go through Preconditions.checkNotNullFromProvides, which throws a NullPointerException
   * instead of passing a null on, while plain constructor calls are returned directly.
   */
  @Suppress("UNCHECKED_CAST") override fun get(): T = when (id) {
      // Cases 0, 9, 21, 27 and 30 all build a SwitchingWorkerFactory, passing this provider and a
      // second index from 0 to 4 that tells the five apart.
      0 -> SwitchingWorkerFactory(this, 0) as T
      // Every API binding follows this pattern: the Retrofit instance of case 2, the name
      // "retrofit" and the API interface class go to CommonUtils.getRequiredService, and the
      // result is null-checked.
      1 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", PushApi::class.java, "create(...)")) as T
      // The Retrofit instance uses the OkHttpClient of case 3 and converts bodies with the shared
      // Json of case 8 under the media type application/json; reset() runs first, before the
      // client and converter factory are set on the same builder.
      2 -> Preconditions.checkNotNullFromProvides(RetrofitBuilder().apply { reset(); client = component.provider3.get() as OkHttpClient; converterFactories.add(JsonConverterFactory.create(component.provider8.get() as Json, "application/json".toMediaType())) }.build()) as T
      // Application interceptors run in the order they are added: device id first, then token,
      // then logging, so the logger sees headers set by the first two. Authorization and
      // X-Device-Id are redacted, and the level is NONE, so nothing is logged as configured here.
      // The device id is ANDROID_ID, read from the secure settings of the application context.
      // callTimeout caps the whole call at 180 s, the same as the write timeout. The pool keeps up
      // to 10 idle connections for 5 minutes, and only HTTP/1.1 is offered.
      3 -> Preconditions.checkNotNullFromProvides(OkHttpClient.Builder().addInterceptor(DeviceIdInterceptor(component.provider4.get() as TokenManager, Settings.Secure.getString(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule).contentResolver, Settings.Secure.ANDROID_ID))).addInterceptor(component.provider6.get() as TokenInterceptor).addInterceptor(HttpLoggingInterceptor().apply { redactHeader("Authorization"); redactHeader("X-Device-Id"); level = HttpLoggingInterceptor.Level.NONE }).connectTimeout(45L, TimeUnit.SECONDS).readTimeout(90L, TimeUnit.SECONDS).writeTimeout(180L, TimeUnit.SECONDS).callTimeout(180L, TimeUnit.SECONDS).connectionPool(ConnectionPool(10, 5L, TimeUnit.MINUTES)).protocols(listOf(Protocol.HTTP_1_1)).retryOnConnectionFailure(true).dns(CustomDns()).build()) as T
      // TokenManager and the TokenInterceptor of case 6 both read from the PreferencesStore of
      // case 5; the interceptor also takes the SessionPrefs of case 7.
      4 -> TokenManager(component.provider5.get() as PreferencesStore) as T
      // PreferencesStore, like SessionPrefs in case 7, is built from the application context
      // supplied by the Hilt context module, not from an activity.
      5 -> PreferencesStore(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
      6 -> TokenInterceptor(component.provider7.get() as SessionPrefs, component.provider5.get() as PreferencesStore) as T
      7 -> SessionPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
      // The single Json instance used by Retrofit, the repositories and the web socket comes from
      // UiHelpers.buildJsonConfig applied to JsonConfig.
      8 -> Preconditions.checkNotNullFromProvides(UiHelpers.buildJsonConfig(JsonConfig)) as T
      9 -> SwitchingWorkerFactory(this, 1) as T
      // The DAO bindings in cases 10, 23, 24, 34, 35 and 37 each call an accessor on the
      // AppDatabase from case 11 rather than opening the database themselves.
      10 -> Preconditions.checkNotNullFromProvides((component.provider11.get() as AppDatabase).pendingActionDao()) as T
      // The file name "talvitor_work_db" decides which database file is opened. Changing it opens a
      // different file.
      11 -> Preconditions.checkNotNullFromProvides(Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), AppDatabase::class.java, "talvitor_work_db").addMigrations(Migrations.migration1, Migrations.migration2, Migrations.migration3, Migrations.migration4, Migrations.migration5, Migrations.migration6).fallbackToDestructiveMigrationFrom(1, 2, 3, 4, 5, 6).build()) as T
      // The ShiftApi of this case is shared by SettingsStore in case 22 and ContentLoader in case
      // 73.
      12 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ShiftApi::class.java, "create(...)")) as T
      13 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", PhotoApi::class.java, "create(...)")) as T
      14 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", TasksApi::class.java, "create(...)")) as T
      15 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", PauseApi::class.java, "create(...)")) as T
      16 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", BatchApi::class.java, "create(...)")) as T
      17 -> ContextHolder(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
      18 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", CoordinatorApi::class.java, "create(...)")) as T
      19 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", CuratorApi::class.java, "create(...)")) as T
      20 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", TeamApi::class.java, "create(...)")) as T
      21 -> SwitchingWorkerFactory(this, 2) as T
      // SettingsStore combines the shift and photo APIs with the shift and photo DAOs, the
      // preference store and the application context; it is the one case here that takes both of
      // those DAOs.
      22 -> SettingsStore(component.provider12.get() as ShiftApi, component.provider23.get() as ShiftDao, component.provider24.get() as PhotoDao, component.provider5.get() as PreferencesStore, ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.provider13.get() as PhotoApi) as T
      23 -> Preconditions.checkNotNullFromProvides((component.provider11.get() as AppDatabase).shiftDao()) as T
      24 -> Preconditions.checkNotNullFromProvides((component.provider11.get() as AppDatabase).photoDao()) as T
      // PendingActionRepository stores through the DAO of case 10 and uses the shared Json;
      // PauseRepository in case 68 depends on it.
      25 -> PendingActionRepository(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.provider10.get() as PendingActionDao, component.provider8.get() as Json, component.provider5.get() as PreferencesStore) as T
      // LocalShiftStore receives the whole AppDatabase instead of a single DAO.
      26 -> LocalShiftStore(component.provider11.get() as AppDatabase) as T
      27 -> SwitchingWorkerFactory(this, 3) as T
      // The UserApi of case 29 is shared by ObjectSyncService and by AuthRepository in case 44.
      28 -> ObjectSyncService(component.provider29.get() as UserApi, component.provider5.get() as PreferencesStore, component.provider4.get() as TokenManager) as T
      29 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", UserApi::class.java, "create(...)")) as T
      30 -> SwitchingWorkerFactory(this, 4) as T
      // Besides the messenger and chat APIs and the task and tool DAOs, ChatRequestsRepository
      // receives the raw Retrofit instance of case 2. It also gets a messenger message DAO taken
      // straight from the database, which has no numbered provider of its own.
      31 -> ChatRequestsRepository(component.provider32.get() as MessengerApi, component.provider33.get() as ChatApi, component.provider34.get() as app.shift.dao.TaskDao, component.provider35.get() as app.shift.dao.ToolDao, component.provider5.get() as PreferencesStore, component.provider8.get() as Json, component.provider2.get() as retrofit2.Retrofit, (component.provider11.get() as AppDatabase).messengerMessageDao()) as T
      32 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", MessengerApi::class.java, "create(...)")) as T
      33 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ChatApi::class.java, "create(...)")) as T
      34 -> Preconditions.checkNotNullFromProvides((component.provider11.get() as AppDatabase).taskDao()) as T
      35 -> Preconditions.checkNotNullFromProvides((component.provider11.get() as AppDatabase).toolDao()) as T
      // ChatRepository2 takes its ShiftDao from case 37, which calls the same shiftDao() accessor
      // as case 23.
      36 -> ChatRepository2(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.provider33.get() as ChatApi, component.provider37.get() as ShiftDao, component.provider5.get() as PreferencesStore, component.provider8.get() as Json) as T
      37 -> Preconditions.checkNotNullFromProvides((component.provider11.get() as AppDatabase).shiftDao()) as T
      38 -> NetworkMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
      39 -> AiRepository2(component.provider40.get() as AiApi, component.provider8.get() as Json) as T
      40 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", AiApi::class.java, "create(...)")) as T
      41 -> CuratorRepository(component.provider19.get() as CuratorApi) as T
      42 -> TeamRepository(component.provider20.get() as TeamApi, component.provider8.get() as Json) as T
      43 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", InviteApi::class.java, "create(...)")) as T
      // The PushRepository of case 46 is wrapped with DoubleCheck.lazy, so it is built on the
      // first get() of that Lazy and then reused by this AuthRepository. The ToolDao of case 35 is
      // passed without a cast.
      44 -> AuthRepository(component.provider45.get() as AuthApi, component.provider29.get() as UserApi, component.provider4.get() as TokenManager, component.provider5.get() as PreferencesStore, component.provider7.get() as SessionPrefs, component.provider35.get(), ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), DoubleCheck.lazy(component.provider46)) as T
      45 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", AuthApi::class.java, "create(...)")) as T
      46 -> PushRepository(component.provider1.get() as PushApi, ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)) as T
      // BatchApi2 takes the batch API and the JSON config; pending actions (case 25) and chat
      // message storage (case 23) join it when they are in the build.
      47 -> BatchApi2(component.provider16.get() as BatchApi, component.provider8.get() as Json) as T
      48 -> ProductionRepository2(component.provider49.get() as ProductionApi, component.provider8.get() as Json) as T
      49 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ProductionApi::class.java, "create(...)")) as T
      50 -> ObjectsRepository(component.provider51.get() as ObjectsApi) as T
      51 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ObjectsApi::class.java, "create(...)")) as T
      // RoleRepository pairs the brand-core API with SessionPrefs, the same preferences object
      // that the token interceptor of case 6 reads.
      52 -> RoleRepository(component.provider53.get() as BrandCoreApi, component.provider7.get() as SessionPrefs) as T
      53 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", BrandCoreApi::class.java, "create(...)")) as T
      54 -> CabinetRepository(component.provider55.get() as ObjectV3Api) as T
      55 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ObjectV3Api::class.java, "create(...)")) as T
      // MessengerWebSocket is built from the TokenManager and Json alone; it receives no
      // OkHttpClient or Retrofit instance as an argument.
      56 -> MessengerWebSocket(component.provider4.get() as TokenManager, component.provider8.get() as Json) as T
      57 -> TaskSyncService(component.provider14.get() as TasksApi, component.provider8.get() as Json) as T
      58 -> AccountService(component.provider18.get() as CoordinatorApi) as T
      59 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", LogistApi::class.java, "create(...)")) as T
      60 -> SupportRepository2(component.provider61.get() as SupportApi) as T
      61 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", SupportApi::class.java, "create(...)")) as T
      62 -> AnalyticsRepository(component.provider63.get() as AnalyticsApi, component.provider8.get() as Json) as T
      63 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", AnalyticsApi::class.java, "create(...)")) as T
      64 -> ToolTransferRepository(component.provider65.get() as ToolTransferApi, component.provider8.get() as Json) as T
      65 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ToolTransferApi::class.java, "create(...)")) as T
      66 -> DriverService(component.provider67.get() as DriverApi) as T
      67 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", DriverApi::class.java, "create(...)")) as T
      // PauseRepository is the only binding here given the PendingActionRepository of case 25. It
      // gets that repository alongside the pause API, the ShiftDao of case 23 and the preference
      // store.
      68 -> PauseRepository(component.provider15.get() as PauseApi, component.provider23.get() as ShiftDao, component.provider5.get() as PreferencesStore, component.provider25.get() as app.sync.PendingActionRepository) as T
      69 -> InviteRepository2(component.provider43.get() as InviteApi, component.provider8.get() as Json) as T
      70 -> LogistRepository(component.provider59.get() as LogistApi) as T
      71 -> NotificationsRepository(component.provider72.get() as NotificationsApi) as T
      72 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", NotificationsApi::class.java, "create(...)")) as T
      // ContentLoader reuses the photo and shift APIs and the PhotoDao that SettingsStore in case
      // 22 also receives.
      73 -> ContentLoader(component.provider13.get() as PhotoApi, component.provider12.get() as ShiftApi, component.provider24.get() as PhotoDao, component.provider5.get() as PreferencesStore) as T
      // ExcelReportWriter needs the application context as well as the report API.
      74 -> ExcelReportWriter(ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule), component.provider75.get() as ReportApi) as T
      75 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ReportApi::class.java, "create(...)")) as T
      76 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ToolsApi::class.java, "create(...)")) as T
      77 -> RequestHandler(component.provider76.get() as ToolsApi) as T
      78 -> ToolKitRepository(component.provider79.get() as ToolKitApi) as T
      79 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", ToolKitApi::class.java, "create(...)")) as T
      80 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", VersionApi::class.java, "create(...)")) as T
      // TaskRunner takes the VersionApi of case 80 and the AuditApi of case 82, both passed
      // without a cast.
      81 -> TaskRunner(component.provider80.get(), component.provider82.get()) as T
      82 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", AuditApi::class.java, "create(...)")) as T
      // WalletF3Repository and the WalletRepository of case 85 are built the same way: each from
      // its own API, the shared Json and the TokenManager of case 4.
      83 -> WalletF3Repository(component.provider84.get() as WalletF3Api, component.provider8.get() as Json, component.provider4.get() as TokenManager) as T
      84 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", WalletF3Api::class.java, "create(...)")) as T
      85 -> WalletRepository(component.provider86.get() as WalletApi, component.provider8.get() as Json, component.provider4.get() as TokenManager) as T
      86 -> Preconditions.checkNotNullFromProvides(CommonUtils.getRequiredService(component.provider2.get(), "retrofit", WalletApi::class.java, "create(...)")) as T
      else -> throw AssertionError(id)
  }
}
