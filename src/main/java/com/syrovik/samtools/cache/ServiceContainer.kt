/*
 * Builds the app's services, repositories and API handles from one process-wide object, handing
 * each consumer the collaborators it needs. Two kinds of wiring run through it: socket-backed
 * repositories get a lambda that reads getSoftSwitch().activeConnection when invoked, while
 * HTTP-backed ones get lambdas or values taken from getApiProvider().apiFactory. The only state
 * kept here is the application Context stored by init. Calls that reach provideContext(),
 * including getApiProvider and every get*Api method, need init to have run first. Shared instances
 * are obtained through LazyCache.getOrCompute; most create* methods build a new object on every
 * call.
 */
package com.syrovik.samtools.cache

import android.content.Context
import com.syrovik.samtools.Misc.AppPreferences
import com.syrovik.samtools.Misc.BandwidthParser
import com.syrovik.samtools.Objects.feed.mappers.CategoriesMapper
import com.syrovik.samtools.Objects.feed.mappers.FeedOrderingMapper
import com.syrovik.samtools.Objects.feed.mappers.QueryParamsMapper
import com.syrovik.samtools.WebSocket.SamConnection
import com.syrovik.samtools.WebSocket.SamWebSocket
import com.syrovik.samtools.WebSocket.DeviceSocketDataSource
import com.syrovik.samtools.WebSocket.SoftSwitch
import com.syrovik.samtools.WebSocket.ids.IdGenerator
import com.syrovik.samtools.WebSocket.ids.RandomIdGenerator
import com.syrovik.samtools.datasource.device.DeviceRepositoryImpl as DefaultDeviceDataResource
import com.syrovik.samtools.datasource.device.DeviceRepository as DeviceDataResource
import com.syrovik.samtools.datasource.device.DeviceGateway
import com.syrovik.samtools.datasource.device.DeviceGatewayImpl
import com.syrovik.samtools.internet.InternetConnectionCache
import com.syrovik.samtools.internet.InternetStateFetcher
import com.syrovik.samtools.auth.datasource.DataSourceFactory
import com.syrovik.samtools.auth.datasource.RegistrationDataSource
import com.syrovik.samtools.dev.prefs.DevSharedPreferences
import com.syrovik.samtools.network.retrofit.api.DeviceApi
import com.syrovik.samtools.network.retrofit.api.DeviceCatalogApi
import com.syrovik.samtools.network.retrofit.api.FeedApi
import com.syrovik.samtools.network.retrofit.api.VersionApi
import com.syrovik.samtools.network.client.ApiFactory
import com.syrovik.samtools.network.client.SamApiProvider
import com.syrovik.samtools.version.VersionChecker
import com.syrovik.samtools.repository.bandwidth.BandwidthRepository
import com.syrovik.samtools.config.BaseUrlStore
import com.syrovik.samtools.repository.credentials.CredentialsRepository
import com.syrovik.samtools.devices.DeviceRepository
import com.syrovik.samtools.devices.DeviceRepositoryImpl
import com.syrovik.samtools.devicetypes.DeviceTypeRepository
import com.syrovik.samtools.zones.ZoneRepository
import com.syrovik.samtools.repository.platform.PlatformInfoRepository
import com.syrovik.samtools.deviceplan.DevicePlanRepository
import com.syrovik.samtools.data.child.ChildDeviceRepository
import com.syrovik.samtools.repository.feed.ApiFeedRepository
import com.syrovik.samtools.repository.feed.FeedRepository
import com.syrovik.samtools.repository.feed.FeedTranslatingRepository
import com.syrovik.samtools.routers.RouterRepository
import com.syrovik.samtools.routers.RouterPoller
import com.syrovik.samtools.meshes.MeshRepository
import com.syrovik.samtools.portforwarding.PortForwardingRepository
import com.syrovik.samtools.ppp.PppManager
import com.syrovik.samtools.push.PushStateManager
import com.syrovik.samtools.push.PushTokenManager
import com.syrovik.samtools.repository.registration.RegistrationRepository
import com.syrovik.samtools.repository.registration.RegistrationRepositoryImpl
import com.syrovik.samtools.repository.registration.model.CredentialType
import com.syrovik.samtools.repository.tracking.DeviceTrackingRepository
import com.syrovik.samtools.repository.version.VersionRepository
import com.syrovik.samtools.wifi.WifiSettingsRepository
import com.syrovik.samtools.services.ParentalControlService

object ServiceContainer {

    /**
     * Stays null until init runs, and provideContext is the only reader.
     */
    private var appContext: Context? = null

    fun init(context: Context) {
        // Keeping applicationContext rather than the given context means this long-lived object
        // never holds on to an Activity or Service. Calling init again replaces the stored value.
        appContext = context.applicationContext
    }

    /**
     * Any path that reaches this before init fails here with an IllegalStateException. That
     * includes the eager calls to getApiProvider() inside getDeviceApi, getFeedApi and
     * createParentalControlService.
     */
    fun provideContext(): Context = checkNotNull(appContext) {
        "SDK is not initialized, make sure you called SamTools.init() from application class"
    }

    /**
     * Wraps the AppPreferences object itself. createValidationRepository and getAssetStore both
     * take their BaseUrlStore from here.
     */
    fun createRouterInfoRepository(): BaseUrlStore =
      LazyCache.getOrCompute {
          BaseUrlStore(AppPreferences)
        }

    fun createValidationRepository(validateMethod: CredentialType): RegistrationRepository =
        RegistrationRepositoryImpl(
            createRegistrationDataSource(validateMethod),
            createRouterInfoRepository()
        )


    /**
     * DataSourceFactory receives the SamWebSocket instance, the API provider, the SoftSwitch and a
     * fresh id generator, and createDataSource picks the data source for validateMethod.
     * getApiProvider() is called eagerly here, so this method and createValidationRepository both
     * need init first.
     */
    fun createRegistrationDataSource(validateMethod: CredentialType): RegistrationDataSource =
        DataSourceFactory(
            getSamWebSocket(),
            getApiProvider(),
            getSoftSwitch(),
            createIdGenerator()
        ).createDataSource(validateMethod)

    /**
     * The provider lambda reads getSoftSwitch().activeConnection each time it is invoked, not once at
     * construction. The repository therefore uses whatever connection the SoftSwitch holds at that
     * moment.
     */
    @JvmOverloads
    fun createSocketRepository(
        idGenerator: IdGenerator = createIdGenerator(),
        socketWorkerProvider: () -> SamConnection = { getSoftSwitch().activeConnection }
    ): PlatformInfoRepository =
        PlatformInfoRepository(socketWorkerProvider, idGenerator)

    fun getEmptyPrefs(): DevSharedPreferences {
        return DevSharedPreferences.emptyImpl
    }

    /**
     * getDeviceApi, getDeviceCatalogApi, getFeedApi and getVersionApi each go through
     * getApiProvider().apiFactory again on every call instead of keeping the result.
     */
    fun getDeviceApi(): DeviceApi {
        return getApiProvider().apiFactory.deviceApi
    }

    fun getDeviceCatalogApi(): DeviceCatalogApi {
        return getApiProvider().apiFactory.deviceCatalogService
    }

    /**
     * The default lambda repeats getDeviceCatalogApi's lookup inline. Nothing is fetched until
     * ZoneRepository invokes it.
     */
    @JvmOverloads
    fun createDeviceCatalogRepository(
        apiProvider: () -> DeviceCatalogApi = { getApiProvider().apiFactory.deviceCatalogService }
    ): ZoneRepository {
        return ZoneRepository(apiProvider)
    }

    fun getFeedApi(): FeedApi {
        return getApiProvider().apiFactory.feedApi
    }

    fun createFeedParser(): CategoriesMapper =
        CategoriesMapper()

    fun createFeedCache(): FeedOrderingMapper =
        FeedOrderingMapper()

    /**
     * The QueryParamsMapper gets its own CategoriesMapper and FeedOrderingMapper, built by
     * createFeedParser and createFeedCache.
     */
    fun createFeedRepository(): QueryParamsMapper =
        QueryParamsMapper(
            createFeedParser(),
            createFeedCache()
        )

    fun createFeedAggregator(): FeedRepository {
        // getFeedApi is passed as a lambda, so the API provider is not touched until the feed
        // repository calls it. createFeedParser runs twice, giving two separate CategoriesMapper
        // instances: one inside the QueryParamsMapper and one passed directly.
        val feed = ApiFeedRepository({ getFeedApi() }, createFeedRepository(), createFeedParser())
        // The build flavor decides whether the feed is wrapped for translation
        return if ("examplecorp_secure".contains("examplecorp")) feed else FeedTranslatingRepository(feed, createDeviceRepository())
    }

    /**
     * Each call returns a new generator. A repository built with the default idGenerator therefore
     * never shares one with another repository.
     */
    fun createIdGenerator(): IdGenerator = RandomIdGenerator()

    fun createLocalDataSource(): InternetConnectionCache = LazyCache.getOrCompute { InternetConnectionCache() }

    /**
     * Returns whatever SamWebSocket.getInstance() yields. createRegistrationDataSource passes it
     * to DataSourceFactory.
     */
    fun getSamWebSocket(): SamWebSocket = SamWebSocket.getInstance()

    /**
     * The default lambda defers getVersionApi, so building the checker needs no initialized
     * context.
     */
    @JvmOverloads
    fun createVersionRepository(apiProvider: () -> VersionApi = { getVersionApi() }): VersionChecker {
        return VersionChecker(apiProvider)
    }

    fun getVersionApi(): VersionApi {
        return getApiProvider().apiFactory.versionApi
    }

    /**
     * Pairs the data-source object from getDataResource with a new DeviceGateway.
     * createFeedAggregator's translating branch also builds one of these.
     */
    fun createDeviceRepository(): DeviceRepository {
        return DeviceRepositoryImpl(getDataResource(), createDeviceGateway())
    }

    fun createDeviceGateway(
      deviceCatalogApiProvider: () -> DeviceCatalogApi = { getDeviceCatalogApi() },
      deviceApiProvider: () -> DeviceApi = { getDeviceApi() }
    ): DeviceGateway {
        return DeviceGatewayImpl(deviceCatalogApiProvider, deviceApiProvider)
    }

    @JvmOverloads
    fun createCatalogRepository(
        deviceCatalogApiProvider: () -> DeviceCatalogApi = { getDeviceCatalogApi() }
    ): DeviceTypeRepository = DeviceTypeRepository(deviceCatalogApiProvider)

    /**
     * The default builds RandomIdGenerator directly instead of calling createIdGenerator(). A
     * change to createIdGenerator will not reach MeshRepository's default.
     */
    @JvmOverloads
    fun createOwnerRepository(
        idGenerator: IdGenerator = RandomIdGenerator(),
        socketOwnerProvider: () -> SamConnection = { getSoftSwitch().activeConnection }
    ): MeshRepository =
        MeshRepository(socketOwnerProvider, idGenerator)

    /**
     * PppManager receives the SoftSwitch itself, not a connection lambda. Default arguments are
     * evaluated on each call, so omitting them fetches the SoftSwitch and the credentials
     * repository at call time.
     */
    @JvmOverloads
    fun createSoftSwitchRepository(
        idGenerator: IdGenerator = createIdGenerator(),
        softSwitch: SoftSwitch = getSoftSwitch(),
        credentialsRepository: CredentialsRepository = createCredentialsRepository()
    ): PppManager {
        return PppManager(
            softSwitch,
            idGenerator,
            credentialsRepository
        )

    }

    /**
     * The socket repositories' default lambdas call this every time they are invoked, so they see
     * the current activeConnection.
     */
    fun getSoftSwitch(): SoftSwitch = LazyCache.getOrCompute { SoftSwitch() }

    /**
     * Many create* methods call this as a default argument each time they are invoked without an
     * explicit credentials repository.
     */
    @JvmOverloads
    fun createCredentialsRepository(prefs: AppPreferences = AppPreferences): CredentialsRepository = LazyCache.getOrCompute {
        CredentialsRepository(prefs)
    }

    /**
     * Constructing SamApiProvider needs provideContext(), so this throws before init.
     */
    fun getApiProvider(): SamApiProvider = LazyCache.getOrCompute { SamApiProvider(provideContext()) }

    @JvmOverloads
    fun createWebSocketDataSource(
        idGenerator: IdGenerator = createIdGenerator(),
        socketWorkerProvider: () -> SamConnection = { getSoftSwitch().activeConnection }
    ): InternetStateFetcher = InternetStateFetcher(
        socketWorkerProvider,
        idGenerator
    )

    /**
     * ApiFactory is built from the app's AssetManager, the BaseUrlStore and the
     * CredentialsRepository. Reaching provideContext() makes this require init too.
     */
    fun getAssetStore(): ApiFactory = LazyCache.getOrCompute {
        ApiFactory(
            provideContext().assets,
            createRouterInfoRepository(),
            createCredentialsRepository()
        )
    }

    /**
     * The import aliases exist because both the devices and the datasource.device packages declare
     * DeviceRepository and DeviceRepositoryImpl. Here the aliased DeviceRepositoryImpl name is
     * used as a value and returned.
     */
    fun getDataResource(): DeviceDataResource = DefaultDeviceDataResource

    /**
     * parentalControlApi is read once, when the service is built, and passed as a value rather
     * than a lambda. Creating the service therefore requires init.
     */
    fun createParentalControlService(): ParentalControlService =
        ParentalControlService(
            getApiProvider().apiFactory.parentalControlApi
        )

    /**
     * As in the other DeviceApi-based factories below, the default lambda postpones getDeviceApi()
     * until the manager uses it.
     */
    @JvmOverloads
    fun createPushTokenManager(apiProvider: () -> DeviceApi = { getDeviceApi() }): PushTokenManager =
      PushTokenManager(apiProvider)

    @JvmOverloads
    fun createPushStateManager(
        apiProvider: () -> DeviceApi = { getDeviceApi() },
        prefs: AppPreferences = AppPreferences
    ): PushStateManager =
        PushStateManager(apiProvider, prefs)

    @JvmOverloads
    fun createDevicesRepository(apiProvider: () -> DeviceApi = { getDeviceApi() }): ChildDeviceRepository =
        ChildDeviceRepository(apiProvider)

    @JvmOverloads
    fun createDevicePlanRepository(apiProvider: () -> DeviceApi = { getDeviceApi() }): DevicePlanRepository =
        DevicePlanRepository(apiProvider)

    /**
     * The credentials default comes from createCredentialsRepository on every call that omits it.
     */
    @JvmOverloads
    fun createDeviceTrackingRepository(
        apiProvider: () -> DeviceApi = { getDeviceApi() },
        credentialsRepository: CredentialsRepository = createCredentialsRepository()
    ): DeviceTrackingRepository =
        DeviceTrackingRepository(apiProvider, credentialsRepository)

    /**
     * Same inputs as createSoftSwitchRepository, but building a VersionRepository.
     * createBandwidthRepository's default calls this.
     */
    @JvmOverloads
    fun createRouterVersionRepository(
        idGenerator: IdGenerator = createIdGenerator(),
        softSwitch: SoftSwitch = getSoftSwitch(),
        credentialsRepository: CredentialsRepository = createCredentialsRepository()
    ): VersionRepository =
        VersionRepository(
            softSwitch,
            idGenerator,
            credentialsRepository
        )

    /**
     * owners has no default, so every generated Java overload starts with it. Leaving out
     * routerVersionRepository builds a new VersionRepository, with its own id generator, on each
     * call.
     */
    @JvmOverloads
    fun createBandwidthRepository(
        owners: List<SamConnection>,
        routerVersionRepository: VersionRepository = createRouterVersionRepository(),
        parser: BandwidthParser = BandwidthParser.getInstance()
    ): BandwidthRepository =
        BandwidthRepository(owners, routerVersionRepository, parser)

    /**
     * With no arguments this combines a new InternetStateFetcher with the LazyCache-backed cache
     * and credentials.
     */
    @JvmOverloads
    fun createInternetConnectionRepository(
        webSocketDataSource: InternetStateFetcher = createWebSocketDataSource(),
        cachedDataSource: InternetConnectionCache = createLocalDataSource(),
        credentialsRepository: CredentialsRepository = createCredentialsRepository()
    ): RouterRepository =
        RouterRepository(
            webSocketDataSource,
            cachedDataSource,
            credentialsRepository
        )

    /**
     * The default builds a whole new RouterRepository chain, through
     * createInternetConnectionRepository, for each poller.
     */
    @JvmOverloads
    fun createInternetConnectionPoller(
        internetConnectionRepository: RouterRepository = createInternetConnectionRepository()
    ): RouterPoller = RouterPoller(
        internetConnectionRepository
    )

    /**
     * Like createWifiSettingsRepository below, this reads the live connection through the lambda
     * and gets a fresh id generator unless one is passed.
     */
    @JvmOverloads
    fun createPortForwardingRepository(
        idGenerator: IdGenerator = createIdGenerator(),
        socketWorkerProvider: () -> SamConnection = { getSoftSwitch().activeConnection },
        credentialsRepository: CredentialsRepository = createCredentialsRepository()
    ): PortForwardingRepository =
        PortForwardingRepository(
            socketWorkerProvider,
            idGenerator,
            credentialsRepository
        )

    @JvmOverloads
    fun createWifiSettingsRepository(
        idGenerator: IdGenerator = createIdGenerator(),
        socketWorkerProvider: () -> SamConnection = { getSoftSwitch().activeConnection },
        credentialsRepository: CredentialsRepository = createCredentialsRepository()
    ): WifiSettingsRepository =
        WifiSettingsRepository(
            socketWorkerProvider,
            idGenerator,
            credentialsRepository
        )

    @JvmOverloads
    fun createSocketMessageHandler(
        versionRepository: VersionRepository,
        bandwidthRepository: BandwidthRepository,
        credentialsRepository: CredentialsRepository,
        idGenerator: IdGenerator = createIdGenerator()
    ): DeviceSocketDataSource =
        DeviceSocketDataSource(
            versionRepository,
            bandwidthRepository,
            credentialsRepository,
            idGenerator
        )

}
