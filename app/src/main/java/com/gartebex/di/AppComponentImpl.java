/*
 * Assembles the app's dependency graph and injects the Application, MainActivity, the messaging
 * service and every registered fragment from it. The constructor links module providers in
 * dependency order: the Application and Context first, then the preferences, database, location
 * and remote sources, which merge into one composite DataRepositoryImpl. Repository wrappers and
 * two cached presenters sit on top of that repository. inject(App) installs a dispatcher that
 * knows only the activity and the service, and MainActivityInjector supplies the larger
 * class-keyed map that every fragment injector reuses for its children. Objects shared across
 * screens live in cached providers, while the static new* helpers and presenter constructors make
 * per-injection objects.
 */
package com.gartebex.di;

import android.app.Application;
import android.content.Context;

import com.gartebex.App;
import com.gartebex.data.database.InfoDatabase;
import com.gartebex.data.network.GarteBexApi;
import com.gartebex.data.repositories.dataSourceImpl.ClientPreferencesDataSourceImpl;
import com.gartebex.data.repositories.dataSourceImpl.CompositeProviderFactory;
import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl;
import com.gartebex.data.repositories.dataSourceImpl.DataSourceStub;
import com.gartebex.data.repositories.dataSourceImpl.DatabaseDataSourceImpl;
import com.gartebex.data.repositories.dataSourceImpl.GarteBexRemoteDataSource;
import com.gartebex.data.repositories.dataSourceImpl.OrderDraftState;
import com.gartebex.di.modules.ApiModule;
import com.gartebex.di.modules.ApplicationContextProvider;
import com.gartebex.di.modules.AppModule;
import com.gartebex.di.modules.AppStateDataSourceProvider;
import com.gartebex.di.modules.DataSourceModule;
import com.gartebex.di.modules.AppStateDataSourceProvider2;
import com.gartebex.di.modules.DatabaseModule;
import com.gartebex.di.modules.DatabaseProvider;
import com.gartebex.di.modules.EstimationsPresenterProvider;
import com.gartebex.di.modules.GarteBexApiProvider;
import com.gartebex.di.modules.InfoDataSourceProvider;
import com.gartebex.di.modules.LocationDataSourceProvider;
import com.gartebex.di.modules.MainPresenterProvider;
import com.gartebex.di.modules.NavigatorHolderProvider;
import com.gartebex.di.modules.NetworkModule;
import com.gartebex.di.modules.PreferencesDataSourceProvider;
import com.gartebex.di.modules.RemoteDataSourceProvider;
import com.gartebex.di.modules.RouterModule;
import com.gartebex.di.modules.RouterProvider;
import com.gartebex.di.modules.ServiceProvider;
import com.gartebex.di.modules.PresenterModule;
import com.gartebex.domain.RxBusCommon;
import com.gartebex.domain.repository.AddressRepository;
import com.gartebex.domain.repository.CountryRepository;
import com.gartebex.domain.repository.HistoryRepository;
import com.gartebex.domain.repository.HitchhikeRepository;
import com.gartebex.domain.repository.MyAddressesUseCase;
import com.gartebex.domain.repository.OrderRepository;
import com.gartebex.domain.repository.ProfileRepository;
import com.gartebex.domain.repository.PromoCodeRepository;
import com.gartebex.domain.repository.UserSessionStore;
import com.gartebex.repository.impl.ActiveOrderInteractor;
import com.gartebex.domain.repository.impl.ActiveOrderInteractorProvider;
import com.gartebex.repository.impl.AddressDetailSource;
import com.gartebex.repository.impl.AddressRepositoryImpl;
import com.gartebex.repository.impl.AppFlagsStore;
import com.gartebex.repository.impl.EstimationRepositoryImpl;
import com.gartebex.repository.impl.DataSourceBoundEstimationProvider;
import com.gartebex.repository.impl.GeocodingAddressResolver;
import com.gartebex.repository.impl.HitchhikeRepositoryImpl;
import com.gartebex.repository.impl.DataSourceBoundHitchhikeProvider;
import com.gartebex.repository.impl.LoyaltyRepositoryImpl;
import com.gartebex.domain.repository.impl.LoyaltyRepositoryProvider;
import com.gartebex.repository.impl.MyAddressRepositoryImpl;
import com.gartebex.domain.repository.impl.MyAddressRepositoryProvider;
import com.gartebex.repository.impl.NearestDriversRepositoryImpl;
import com.gartebex.repository.impl.OrderCreationInteractor;
import com.gartebex.domain.repository.impl.OrderCreationInteractorProvider;
import com.gartebex.repository.impl.OrderHistoryRepositoryImpl;
import com.gartebex.repository.impl.DataSourceBoundOrderHistoryProvider;
import com.gartebex.repository.impl.PaymentCardRepositoryImpl;
import com.gartebex.repository.impl.PreferencesStore;
import com.gartebex.repository.impl.ProfileRepositoryImpl;
import com.gartebex.domain.repository.impl.ProfileRepositoryProvider;
import com.gartebex.repository.impl.PromoCodeRepositoryImpl;
import com.gartebex.domain.repository.impl.PromoCodeRepositoryProvider;
import com.gartebex.repository.impl.RegistrationRepositoryImpl;
import com.gartebex.repository.impl.DataSourceBoundRegistrationProvider;
import com.gartebex.repository.impl.ServiceRepositoryImpl;
import com.gartebex.repository.impl.TokenRepositoryImpl;
import com.gartebex.repository.impl.DataSourceBoundTokenProvider;
import com.gartebex.domain.datasource.LocationDataSource;
import com.gartebex.ui.common.map.GoogleMapFragment;
import com.gartebex.ui.common.map.OsmMapFragment;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment;
import com.gartebex.ui.common.map.mapImplementation.MapImplementationPresenter;
import com.gartebex.ui.common.serviceNotSupported.NoServiceZoneFragment;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedFragment;
import com.gartebex.ui.common.serviceNotSupported.ServiceNotSupportedPresenter;
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment;
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressPresenter;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment;
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckPresenter;
import com.gartebex.ui.customView.tariffsRecycler.TariffPresenter;
import com.gartebex.ui.main.MainActivity;
import com.gartebex.ui.main.MainPresenter;
import com.gartebex.ui.main.aboutApp.AboutAppFragment;
import com.gartebex.ui.main.aboutApp.AboutAppPresenter;
import com.gartebex.ui.main.addressDetails.AddressDetailsEditFragment;
import com.gartebex.ui.main.addressDetails.AddressDetailsEditPresenter;
import com.gartebex.ui.main.agreement.AgreementFragment;
import com.gartebex.ui.main.agreement.AgreementPresenter;
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment;
import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGeneratePresenter;
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment;
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationPresenter;
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicFragment;
import com.gartebex.ui.main.bonuses.typeBasic.BonusesTypeBasicPresenter;
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipFragment;
import com.gartebex.ui.main.bonuses.typeVip.BonusesTypeVipPresenter;
import com.gartebex.ui.main.bonuses.typeVip.bonusHistory.BonusHistoryFragment;
import com.gartebex.ui.main.bonuses.typeVip.bonusHistory.BonusHistoryPresenter;
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoFragment;
import com.gartebex.ui.main.bonuses.typeVip.bonusInfo.BonusInfoPresenter;
import com.gartebex.ui.main.bonuspayment.BonusPaymentFragment;
import com.gartebex.ui.main.bonuspayment.BonusPaymentPresenter;
import com.gartebex.ui.main.chat.ChatFragment;
import com.gartebex.ui.main.chat.ChatPresenter;
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationFragment;
import com.gartebex.ui.main.confirmRegistration.ConfirmRegistrationPresenter;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapFragment;
import com.gartebex.ui.main.departureAddressMapScreen.DepartureMapPresenter;
import com.gartebex.ui.main.failScreen.FailScreenFragment;
import com.gartebex.ui.main.failScreen.FailScreenPresenter;
import com.gartebex.ui.main.geocodingScreen.GeocodingFragment;
import com.gartebex.ui.main.geocodingScreen.GeocodingPresenter;
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingFragment;
import com.gartebex.ui.main.geocodingScreen.tabGeocoding.TabGeocodingPresenter;
import com.gartebex.ui.main.history.HistoryFragment;
import com.gartebex.ui.main.history.HistoryPresenter;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsFragment;
import com.gartebex.ui.main.history.historyDetails.HistoryDetailsPresenter;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketFragment;
import com.gartebex.ui.main.hitchhiking.createTicket.HitchhikingCreateTicketPresenter;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketFragment;
import com.gartebex.ui.main.hitchhiking.editTicket.HitchhikingEditTicketPresenter;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterFragment;
import com.gartebex.ui.main.hitchhiking.filterScreen.HitchhikingFilterPresenter;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersFragment;
import com.gartebex.ui.main.hitchhiking.myOrders.MyOrdersPresenter;
import com.gartebex.ui.main.login.LoginFragment;
import com.gartebex.ui.main.login.LoginPresenter;
import com.gartebex.ui.main.myAddresses.MyAddressFragment;
import com.gartebex.ui.main.myAddresses.MyAddressPresenter;
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsFragment;
import com.gartebex.ui.main.myAddresses.details.MyAddressDetailsPresenter;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationFragment;
import com.gartebex.ui.main.oneScreenOrderCreation.OneScreenOrderCreationPresenter;
import com.gartebex.ui.main.orderCompletion.OrderCompletionFragment;
import com.gartebex.ui.main.orderCompletion.OrderCompletionPresenter;
import com.gartebex.ui.main.orderCreation.OrderCreationMapFragment;
import com.gartebex.ui.main.orderCreation.OrderCreationMapPresenter;
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesFragment;
import com.gartebex.ui.main.orderCreation.destinationAddresses.DestinationAddressesPresenter;
import com.gartebex.ui.main.orderOptions.RangeOptionsFragment;
import com.gartebex.ui.main.orderOptions.RangeOptionsPresenter;
import com.gartebex.ui.main.orderOptions.editOrderComment.EditOrderCommentFragment;
import com.gartebex.ui.main.orderOptions.editOrderComment.EditOrderCommentPresenter;
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsFragment;
import com.gartebex.ui.main.orderOptions.editOrderOptions.EditOrderOptionsPresenter;
import com.gartebex.ui.main.orderProcessing.OrderProcessingFragment;
import com.gartebex.ui.main.orderProcessing.OrderProcessingPresenter;
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressFragment;
import com.gartebex.ui.main.orderProcessing.destinationAddresses.ProcessingDestinationAddressPresenter;
import com.gartebex.ui.main.orderProlongation.OrderProlongationFragment;
import com.gartebex.ui.main.orderProlongation.OrderProlongationPresenter;
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingFragment;
import com.gartebex.ui.main.orderWaitingScreen.OrderWaitingPresenter;
import com.gartebex.ui.main.ordersList.OrdersListFragment;
import com.gartebex.ui.main.ordersList.OrdersListPresenter;
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardFragment;
import com.gartebex.ui.main.paymentMethods.additionCard.AdditionCardPresenter;
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.ReplenishmentPresenter;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionFragment;
import com.gartebex.ui.main.paymentMethods.replenishment.selection.ReplenishmentSelectionPresenter;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionFragment;
import com.gartebex.ui.main.paymentMethods.selection.PaymentSelectionPresenter;
import com.gartebex.ui.main.profileScreen.ProfileFragment;
import com.gartebex.ui.main.profileScreen.ProfilePresenter;
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailFragment;
import com.gartebex.ui.main.profileScreen.editProfileEmail.EditProfileEmailPresenter;
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNameFragment;
import com.gartebex.ui.main.profileScreen.editProfileName.EditProfileNamePresenter;
import com.gartebex.ui.main.promoCode.PromoCodeFragment;
import com.gartebex.ui.main.promoCode.PromoCodePresenter;
import com.gartebex.ui.main.rating.RatingFragment;
import com.gartebex.ui.main.rating.RatingPresenter;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapFragment;
import com.gartebex.ui.main.searchOnMapScreen.SearchOnMapPresenter;
import com.gartebex.ui.main.settings.SettingsFragment;
import com.gartebex.ui.main.settings.SettingsPresenter;
import com.gartebex.ui.main.slidingMenu.SlidingMenuFragment;
import com.gartebex.ui.main.slidingMenu.SlidingMenuPresenter;
import com.gartebex.ui.main.splash.SplashFragment;
import com.gartebex.ui.main.splash.SplashPresenter;
import com.gartebex.ui.main.testMap.TestMapFragment;
import com.gartebex.ui.main.testMap.TestMapPresenter;
import com.gartebex.ui.main.timePicker.TimePickerFragment;
import com.gartebex.ui.main.timePicker.TimePickerPresenter;
import com.gartebex.services.GarteBexFirebaseMessagingService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import javax.inject.Provider;

import java.util.Collections;

/**
 * Root dependency graph for the app. Every field wrapped in DoubleCheck yields one lazily built
 * instance per AppComponentImpl, so two components made by two builders never share objects. The
 * nested activity, service and fragment injectors read these fields directly rather than holding
 * copies, so every screen sees the same cached instances.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Same object as this. The injector-factory lambdas read it only when they run, and by then
     * the constructor has finished assigning every provider.
     */
    final AppComponentImpl self = this;
    /**
     * Holds the Application given to the builder. It is never null, because build() rejects a
     * missing one before the constructor runs.
     */
    private Provider<Application> application;
    /**
     * Cached Context derived from the Application. It feeds the preferences, database, location
     * and remote sources. Only two presenters take it directly: order processing and my orders.
     */
    private Provider<Context> context;
    /**
     * Cached ClientPreferencesDataSourceImpl. The App, the messaging service, the API provider and
     * the composite repository all hold this one object, so whichever path resolves it first
     * decides when it is built.
     */
    private Provider<ClientPreferencesDataSourceImpl> preferencesSource;
    /**
     * Cached Cicerone NavigatorHolder, handed only to MainActivity. Every activity instance
     * injected from this component receives the same holder.
     */
    private Provider<ru.terrakok.cicerone.NavigatorHolder> navigatorHolder;
    /**
     * Cached Cicerone Router. Most presenters take it, so all screens navigate through one object.
     * None of the static new* helpers uses it.
     */
    private Provider<ru.terrakok.cicerone.Router> router;
    /**
     * One cached RxBusCommon for the whole component. The messaging service, every
     * ServiceRepositoryImpl and most presenters all receive this same object.
     */
    private Provider<RxBusCommon> userRepository;
    /**
     * Cached OrderDraftState with no provider inputs. The API provider, the composite repository
     * and the messaging service all read it.
     */
    private Provider<OrderDraftState> sessionSource;
    /**
     * Cached InfoDatabase created from the Context. Only addressSource reads it, so the database
     * is built no earlier than the first request for that source.
     */
    private Provider<InfoDatabase> infoDatabase;
    /**
     * Cached DatabaseDataSourceImpl over infoDatabase. The composite repository and the messaging
     * service share it.
     */
    private Provider<DatabaseDataSourceImpl> addressSource;
    /**
     * Cached DataSourceStub with no inputs. The composite repository is its only reader.
     */
    private Provider<DataSourceStub> cacheSource;
    /**
     * Cached LocationDataSource built from the Context. Both the API provider and the composite
     * repository take this field, so they get the same instance.
     */
    private Provider<LocationDataSource> retrofitProvider;
    /**
     * Cached GarteBexApi built from the state, location and preferences sources. The remote data
     * source is its only reader.
     */
    private Provider<GarteBexApi> garteBexApiProvider;
    /**
     * Cached GarteBexRemoteDataSource. No screen reads it directly; screens reach it only through
     * apiDataSource.
     */
    private Provider<GarteBexRemoteDataSource> orderSource;
    /**
     * Cached DataRepositoryImpl that every repository, store and interactor in this class is built
     * on. Its provider must be assigned before any provider that takes it, because those capture
     * the field's value when they are constructed.
     */
    private Provider<DataRepositoryImpl> apiDataSource;
    /**
     * From here the fields mostly come in pairs: a provider typed as an implementation, then a
     * DoubleCheck wrapper typed as an interface. Caching comes from the wrapper, so code that
     * needs the shared instance must read the wrapper field, not the implementation provider.
     */
    private Provider<ProfileRepositoryImpl> profileUseCaseProvider;
    /**
     * Cached ProfileRepository wrapper over profileUseCaseProvider. Thirteen presenters take this
     * same object, from MainPresenter and login through both order-creation screens and splash.
     */
    private Provider<ProfileRepository> newLocationUseCase;
    /**
     * Raw TokenRepositoryImpl provider. Its only reader is the DoubleCheck in
     * orderRepositoryProvider, so it yields one object per component.
     */
    private Provider<TokenRepositoryImpl> newCardUseCase;
    /**
     * Cached AddressRepository wrapper. The object inside is the TokenRepositoryImpl produced by
     * newCardUseCase, seen through the AddressRepository interface.
     */
    private Provider<AddressRepository> orderRepositoryProvider;
    /**
     * Raw OrderCreationInteractor provider. The DoubleCheck in the next field is its only caller.
     */
    private Provider<OrderCreationInteractor> ordersUseCaseProvider;
    /**
     * Cached UserSessionStore wrapper over OrderCreationInteractor, and the most widely shared
     * repository here. MainPresenter, the cached BonusPaymentPresenter and eighteen fragment
     * presenters all receive this one object.
     */
    private Provider<UserSessionStore> addressRepositoryProvider;
    /**
     * Raw ActiveOrderInteractor provider feeding chatRepositoryProvider. The rating screen's
     * interactor does not come from here; it comes from newActiveOrderInteractor.
     */
    private Provider<ActiveOrderInteractor> geoUseCaseProvider;
    /**
     * Cached OrderRepository wrapper over ActiveOrderInteractor. Eighteen presenters share it,
     * including chat, orders list, order processing and splash.
     */
    private Provider<OrderRepository> chatRepositoryProvider;
    /**
     * Raw RegistrationRepositoryImpl provider, read once through confirmationRepositoryProvider.
     */
    private Provider<RegistrationRepositoryImpl> paymentUseCaseProvider;
    /**
     * Cached CountryRepository wrapper. The object inside is the RegistrationRepositoryImpl from
     * the field above, seen through the CountryRepository interface.
     */
    private Provider<CountryRepository> confirmationRepositoryProvider;
    /**
     * Raw MyAddressRepositoryImpl provider, read once through mapRepositoryProvider.
     */
    private Provider<MyAddressRepositoryImpl> addressUseCaseProvider;
    /**
     * Cached MyAddressesUseCase wrapper. Ten presenters on address, map and order screens share
     * it.
     */
    private Provider<MyAddressesUseCase> mapRepositoryProvider;
    /**
     * Raw EstimationRepositoryImpl provider with no interface-typed partner field. Its only reader
     * is the TariffPresenter provider.
     */
    private Provider<EstimationRepositoryImpl> tariffUseCaseProvider;
    /**
     * Cached TariffPresenter. OrderCreationMapFragment and OneScreenOrderCreationFragment both get
     * this one instance in their tariffPresenter field, so it is shared between those screens and
     * outlives any single fragment.
     */
    private Provider<TariffPresenter> newTariffUseCase;
    /**
     * Raw LoyaltyRepositoryImpl provider, read only by the BonusPaymentPresenter provider. Every
     * other screen gets its loyalty repository from newLoyaltyRepository.
     */
    private Provider<LoyaltyRepositoryImpl> cardUseCaseProvider;
    /**
     * Cached BonusPaymentPresenter. Every BonusPaymentFragment receives this same instance, unlike
     * the other screens, whose presenters are built new on each injection.
     */
    private Provider<BonusPaymentPresenter> orderWaitingProvider;
    /**
     * Raw OrderHistoryRepositoryImpl provider, read once through the builder field.
     */
    private Provider<OrderHistoryRepositoryImpl> historyUseCaseProvider;
    /**
     * Cached HistoryRepository wrapper. The field name builder has nothing to do with the static
     * builder() method or with AppComponentBuilderImpl.
     */
    private Provider<HistoryRepository> builder;
    /**
     * Raw HitchhikeRepositoryImpl provider, read once through timeRepositoryProvider.
     */
    private Provider<HitchhikeRepositoryImpl> prolongationUseCaseProvider;
    /**
     * Cached HitchhikeRepository wrapper shared by the sliding menu, the hitchhiking filter, my
     * orders, and the create-ticket and edit-ticket screens.
     */
    private Provider<HitchhikeRepository> timeRepositoryProvider;
    /**
     * Raw PromoCodeRepositoryImpl provider, read once through promoUseCaseProvider.
     */
    private Provider<PromoCodeRepositoryImpl> promoRepositoryProvider;
    /**
     * Cached PromoCodeRepository wrapper. It is built on the first request and then kept for as
     * long as this component exists.
     */
    private Provider<PromoCodeRepository> promoUseCaseProvider;
    /**
     * Unscoped helper: each call builds a new AddressRepositoryImpl, and all of them wrap the same
     * cached DataRepositoryImpl. The other static new* helpers follow the same rule, so presenters
     * never share these objects with one another.
     */
    static AddressRepositoryImpl newAddressRepository(AppComponentImpl instance) {
        // The first call to any helper may be what makes the DoubleCheck on apiDataSource build
        // the DataRepositoryImpl. Later calls return that same object, so every helper wraps one
        // shared repository.
        return new AddressRepositoryImpl(instance.apiDataSource.get());
    }

    /**
     * New EstimationRepositoryImpl per call. The departure-map and one-screen order presenters
     * each take their own.
     */
    static EstimationRepositoryImpl newEstimationRepository(AppComponentImpl instance) {
        // Two injections of the same screen therefore get two estimation repositories, though both
        // read through one DataRepositoryImpl.
        return new EstimationRepositoryImpl(instance.apiDataSource.get());
    }

    /**
     * New ActiveOrderInteractor per call. It is a different object from the one cached behind
     * chatRepositoryProvider; only the rating screen takes this fresh instance.
     */
    static ActiveOrderInteractor newActiveOrderInteractor(AppComponentImpl instance) {
        // Whatever the rating screen stores in this interactor stays out of the cached one,
        // because the two are separate objects.
        return new ActiveOrderInteractor(instance.apiDataSource.get());
    }

    /**
     * Entry point for building the graph. The returned builder needs application() to be called
     * before build().
     */
    public static AppComponent.Builder builder() {
        // Nothing is wired until build() is called on the returned builder, and each call here
        // starts from an empty builder.
        return new AppComponentBuilderImpl();
    }

    /**
     * Besides the shared DataRepositoryImpl, each new ServiceRepositoryImpl gets the cached
     * RxBusCommon, so separate service repositories still hold one bus object.
     */
    static ServiceRepositoryImpl newServiceRepository(AppComponentImpl instance) {
        // The argument order, data repository then bus, must match ServiceRepositoryImpl's
        // constructor. Twenty-three injectors call this helper, more than any other new* method.
        return new ServiceRepositoryImpl(instance.apiDataSource.get(), instance.userRepository.get());
    }

    /**
     * New PreferencesStore per call, over the shared data repository.
     */
    static PreferencesStore newPreferencesStore(AppComponentImpl instance) {
        // Fourteen injectors call this helper. No PreferencesStore made here is shared between
        // presenters.
        return new PreferencesStore(instance.apiDataSource.get());
    }

    /**
     * New GeocodingAddressResolver per call. Many presenters take one, and each gets its own.
     */
    static GeocodingAddressResolver newGeocodingAddressResolver(AppComponentImpl instance) {
        // Thirteen injectors call this helper, including the two out-of-zone screens, whose
        // presenter takes nothing else.
        return new GeocodingAddressResolver(instance.apiDataSource.get());
    }

    /**
     * New LoyaltyRepositoryImpl per call. It is separate from the loyalty provider that feeds only
     * the cached BonusPaymentPresenter.
     */
    static LoyaltyRepositoryImpl newLoyaltyRepository(AppComponentImpl instance) {
        // The bonus, sliding-menu, promo-code, splash and both order-creation screens each receive
        // a fresh one.
        return new LoyaltyRepositoryImpl(instance.apiDataSource.get());
    }

    /**
     * New AppFlagsStore per call, over the shared data repository.
     */
    static AppFlagsStore newAppFlagsStore(AppComponentImpl instance) {
        // MainPresenter, splash, departure map and both order-creation presenters take one each.
        return new AppFlagsStore(instance.apiDataSource.get());
    }

    /**
     * New PaymentCardRepositoryImpl per call, over the shared data repository.
     */
    static PaymentCardRepositoryImpl newPaymentCardRepository(AppComponentImpl instance) {
        // Payment selection, replenishment selection, order processing and both order-creation
        // presenters take one each.
        return new PaymentCardRepositoryImpl(instance.apiDataSource.get());
    }

    /**
     * New AddressDetailSource per call, over the shared data repository.
     */
    static AddressDetailSource newAddressDetailSource(AppComponentImpl instance) {
        // Only the order-processing and history-details injectors call this helper.
        return new AddressDetailSource(instance.apiDataSource.get());
    }

    /**
     * New NearestDriversRepositoryImpl per call, over the shared data repository.
     */
    static NearestDriversRepositoryImpl newNearestDriversRepository(AppComponentImpl instance) {
        // Only the order-processing, departure-map and one-screen order injectors call this
        // helper.
        return new NearestDriversRepositoryImpl(instance.apiDataSource.get());
    }

    /**
     * Injects the application object. The class-keyed map built here has only MainActivity and the
     * messaging service; fragment classes are registered in the map that MainActivityInjector
     * builds.
     */
    @Override
    public void inject(App garteBexApp) {
        // The expected size of 2 matches the two put calls below. Keep it in step if entries are
        // added.
        MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> mapBuilder = MapBuilder.newMapBuilder(2);
        // The raw cast lets the wildcard-typed lambda provider go into a map of
        // Provider<AndroidInjector.Factory<?>>. The lambda actually returns
        // MainActivityInjectorFactory, which implements that interface.
        mapBuilder.put(MainActivity.class, (Provider) mainActivityInjectorProvider);
        // Same raw cast, for the messaging service's factory provider.
        mapBuilder.put(GarteBexFirebaseMessagingService.class, (Provider) firebaseServiceInjectorProvider);
        // Wraps the class-keyed map in a DispatchingAndroidInjector with an empty string-keyed
        // map, then stores it in the App through DaggerApplication's members injector. When
        // MainActivity is later injected, the dispatcher calls the provider, gets a new factory,
        // and lets that factory create and run a MainActivityInjector.
        dagger.android.DaggerApplication_MembersInjector.injectAndroidInjector(garteBexApp, dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapBuilder.build(), Collections.emptyMap()));
        // The App receives the same cached ClientPreferencesDataSourceImpl that the messaging
        // service and the API provider use. If nothing has asked for it yet, this get() builds it,
        // along with the Context it depends on.
        garteBexApp.preferencesDataSource = preferencesSource.get();
    }

    // Each request yields a fresh injector factory bound to this component.
    private Provider<?> mainActivityInjectorProvider = () -> new MainActivityInjectorFactory(self);

    /**
     * Like the MainActivity provider above, each get() returns a new
     * FirebaseServiceInjectorFactory, which holds nothing but this component.
     */
    private Provider<?> firebaseServiceInjectorProvider = () -> new FirebaseServiceInjectorFactory(self);

    /**
     * Collects the one required input, the Application. Modules cannot be supplied from outside;
     * build() always creates them fresh.
     */
    private static final class AppComponentBuilderImpl implements AppComponent.Builder {
        /**
         * Stays null until application() is called, and build() rejects that case.
         */
        private Application applicationValue;

        /**
         * A later call overwrites an earlier one. Returns this for chaining. A null is accepted
         * here and rejected only in build().
         */
        @Override
        public AppComponent.Builder application(Application application) {
            this.applicationValue = application;
            return this;
        }

        /**
         * The builder can be reused: a second build() takes the same stored Application but
         * returns a separate component with its own cached objects.
         */
        @Override
        public AppComponent build() {
            // Fails fast with "android.app.Application must be set" instead of letting a null
            // reach InstanceFactory or a later get().
            if (applicationValue == null) {
                throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
            }
            // Each build() makes new module objects and a new component, so each call yields an
            // independent graph with its own singletons.
            return new AppComponentImpl(new AppModule(), new NetworkModule(), new RouterModule(), new ApiModule(), new DataSourceModule(), new DatabaseModule(), new PresenterModule(), applicationValue);
        }
    }

    /**
     * Wires providers only; nothing is instantiated yet, because every DoubleCheck defers work to
     * its first get(). Order matters: each provider is handed the current value of the fields it
     * depends on, so using a field before its assignment would pass null into that provider.
     */
    private AppComponentImpl(AppModule appModuleParam, NetworkModule networkModuleParam, RouterModule routerModuleParam, ApiModule apiModuleParam, final DataSourceModule dataSourceModuleParam, DatabaseModule databaseModuleParam, PresenterModule useCaseModuleParam, Application applicationParam) {

        // Wraps the builder's Application and returns that same object on every get().
        this.application = InstanceFactory.create(applicationParam);
        // Context is derived from the Application through AppModule and cached, so every consumer
        // shares it.
        this.context = DoubleCheck.provider(new ApplicationContextProvider(appModuleParam, application));
        // Depends on context, which is assigned just above.
        this.preferencesSource = DoubleCheck.provider(new PreferencesDataSourceProvider(dataSourceModuleParam, context));
        // The Router and the NavigatorHolder each get their own DoubleCheck over the same
        // RouterModule instance. No later provider depends on either field.
        this.navigatorHolder = DoubleCheck.provider(new NavigatorHolderProvider(routerModuleParam));
        this.router = DoubleCheck.provider(new RouterProvider(routerModuleParam));
        // The RxBusCommon provider has no inputs. It is later given, as a provider, to the
        // BonusPaymentPresenter provider, and injectors read it with get().
        this.userRepository = DoubleCheck.provider(new ServiceProvider(networkModuleParam));
        // Has no inputs. It only has to come before garteBexApiProvider and apiDataSource, which
        // capture this field.
        this.sessionSource = DoubleCheck.provider(new AppStateDataSourceProvider2(dataSourceModuleParam));
        // Needs context. As a DoubleCheck, the InfoDatabase is built only when something first
        // asks for it, for example addressSource.
        this.infoDatabase = DoubleCheck.provider(new DatabaseProvider(databaseModuleParam, context));
        // Needs infoDatabase, so it must come after that assignment.
        this.addressSource = DoubleCheck.provider(new InfoDataSourceProvider(dataSourceModuleParam, infoDatabase));
        // Also has no inputs. apiDataSource, which captures it, is its only consumer.
        this.cacheSource = DoubleCheck.provider(new AppStateDataSourceProvider(dataSourceModuleParam));
        // Built from context. It is also an input to the API provider below.
        this.retrofitProvider = DoubleCheck.provider(new LocationDataSourceProvider(dataSourceModuleParam, context));
        // Needs sessionSource, retrofitProvider and preferencesSource, all assigned above. Moving
        // this line earlier would pass null providers in.
        this.garteBexApiProvider = DoubleCheck.provider(new GarteBexApiProvider(apiModuleParam, sessionSource, retrofitProvider, preferencesSource));
        // Needs context and garteBexApiProvider, so it must follow both.
        this.orderSource = DoubleCheck.provider(new RemoteDataSourceProvider(dataSourceModuleParam, context, garteBexApiProvider));
        // Combines six cached sources, and every repository provider after this line takes
        // apiDataSource, so it must stay ahead of them. Full order: application, context,
        // preferencesSource and infoDatabase, addressSource, garteBexApiProvider, orderSource,
        // then apiDataSource.
        this.apiDataSource = DoubleCheck.provider(new CompositeProviderFactory(preferencesSource, sessionSource, addressSource, cacheSource, orderSource, retrofitProvider));
        // Implementations are bound to their interfaces through raw providers.
        this.profileUseCaseProvider = new ProfileRepositoryProvider(apiDataSource);
        // The raw cast is unchecked. The compiler does not verify that the implementation matches
        // the wrapper's declared interface, so a mismatch would show up as a ClassCastException
        // where a caller assigns the result. The same applies to every raw cast below.
        this.newLocationUseCase = DoubleCheck.provider((Provider) profileUseCaseProvider);
        // The token provider gets the apiDataSource provider rather than its value, so nothing is
        // built until orderRepositoryProvider is first asked.
        this.newCardUseCase = new DataSourceBoundTokenProvider(apiDataSource);
        this.orderRepositoryProvider = DoubleCheck.provider((Provider) newCardUseCase);
        // Raw interactor provider. The DoubleCheck on the next line is its only caller.
        this.ordersUseCaseProvider = new OrderCreationInteractorProvider(apiDataSource);
        this.addressRepositoryProvider = DoubleCheck.provider((Provider) ordersUseCaseProvider);
        // The ActiveOrderInteractor provider is read only by chatRepositoryProvider's DoubleCheck.
        // newActiveOrderInteractor builds its objects without going through it.
        this.geoUseCaseProvider = new ActiveOrderInteractorProvider(apiDataSource);
        this.chatRepositoryProvider = DoubleCheck.provider((Provider) geoUseCaseProvider);
        // Registration provider, wrapped on the next line so that login and confirm registration
        // share one object.
        this.paymentUseCaseProvider = new DataSourceBoundRegistrationProvider(apiDataSource);
        this.confirmationRepositoryProvider = DoubleCheck.provider((Provider) paymentUseCaseProvider);
        // My-address provider, wrapped on the next line so that the ten address and map presenters
        // share one object.
        this.addressUseCaseProvider = new MyAddressRepositoryProvider(apiDataSource);
        this.mapRepositoryProvider = DoubleCheck.provider((Provider) addressUseCaseProvider);
        // Left unwrapped; the TariffPresenter provider on the next line is its only consumer.
        this.tariffUseCaseProvider = new DataSourceBoundEstimationProvider(apiDataSource);
        // Receives the estimation provider itself rather than a DoubleCheck over it.
        this.newTariffUseCase = DoubleCheck.provider(new EstimationsPresenterProvider(useCaseModuleParam, (Provider) tariffUseCaseProvider));
        // Must be assigned before orderWaitingProvider, which captures this field as one of its
        // inputs.
        this.cardUseCaseProvider = new LoyaltyRepositoryProvider(apiDataSource);
        // Takes providers rather than values, so none of these dependencies is resolved until the
        // presenter is first requested.
        this.orderWaitingProvider = DoubleCheck.provider(new MainPresenterProvider(useCaseModuleParam, (Provider) cardUseCaseProvider, addressRepositoryProvider, userRepository, router));
        // History provider. The builder DoubleCheck on the next line is its only reader.
        this.historyUseCaseProvider = new DataSourceBoundOrderHistoryProvider(apiDataSource);
        this.builder = DoubleCheck.provider((Provider) historyUseCaseProvider);
        // Hitchhike provider, wrapped on the next line so that the five hitchhiking-related
        // presenters share one object.
        this.prolongationUseCaseProvider = new DataSourceBoundHitchhikeProvider(apiDataSource);
        this.timeRepositoryProvider = DoubleCheck.provider((Provider) prolongationUseCaseProvider);
        // Promo provider. These last two assignments feed no later field, so they could move
        // anywhere after apiDataSource.
        this.promoRepositoryProvider = new PromoCodeRepositoryProvider(apiDataSource);
        this.promoUseCaseProvider = DoubleCheck.provider((Provider) promoRepositoryProvider);
    }

    /**
     * Fills the messaging service's fields from component singletons. No presenter or per-instance
     * object is created.
     */
    private static final class FirebaseServiceInjector implements AndroidInjector {
        private final AppComponentImpl component;

        FirebaseServiceInjector(AppComponentImpl component, GarteBexFirebaseMessagingService garteBexFirebaseMessagingService) {
            this.component = component;
        }

        /**
         * Every value assigned here is a cached instance, so the service shares its preferences
         * source, state source, database source and RxBusCommon with the App and with all screens.
         */
        @Override
        public void inject(Object arg) {
            // The dispatcher passes the same object that the factory's create() already cast, so
            // this cast repeats a check that has already passed.
            GarteBexFirebaseMessagingService garteBexFirebaseMessagingService = (GarteBexFirebaseMessagingService) arg;
            // Returns the same object the App received in inject(App), or builds it now if that
            // has not happened yet.
            garteBexFirebaseMessagingService.preferencesDataSourceImpl = component.preferencesSource.get();
            // The same OrderDraftState instance that the API provider and the composite repository
            // were built with.
            garteBexFirebaseMessagingService.appStateDataSourceImpl = component.sessionSource.get();
            // The first get() of this source also builds infoDatabase through its provider.
            garteBexFirebaseMessagingService.databaseDataSourceImpl = component.addressSource.get();
            garteBexFirebaseMessagingService.rxBusCommon = component.userRepository.get();
        }
    }

    /**
     * Builds a FirebaseServiceInjector for one service instance.
     */
    static final class FirebaseServiceInjectorFactory implements AndroidInjector.Factory {
        /**
         * Holds only the component, and a new factory is made for each request, so nothing carries
         * over from one service instance to the next.
         */
        private final AppComponentImpl component;

        FirebaseServiceInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object arg) {
            GarteBexFirebaseMessagingService garteBexFirebaseMessagingService = (GarteBexFirebaseMessagingService) arg;
            // Casting null succeeds in Java, so this explicit check is what rejects null. A
            // non-null object of another type fails earlier, at the cast, with ClassCastException.
            if (garteBexFirebaseMessagingService == null) {
                throw new NullPointerException();
            }
            // Each service instance gets its own injector, and that injector reads only cached
            // component fields.
            return new FirebaseServiceInjector(component, garteBexFirebaseMessagingService);
        }
    }

    /**
     * Activity-level injector. Besides filling MainActivity, it is the parent of every fragment
     * injector: each fragment factory it hands out keeps a reference to it, so fragments can build
     * their own dispatchers from the same map.
     */
    static final class MainActivityInjector implements AndroidInjector {
        /**
         * Same object as this. The lambdas below read it only when a factory is requested.
         */
        final MainActivityInjector self = this;

        /**
         * Kept so that the fragment factories can hand the component to their injectors. This
         * injector also reads it for the activity's holder and presenter.
         */
        final AppComponentImpl component;

        /**
         * Each lambda returns a new factory bound to this activity injector and its component.
         * There are 59 of them, one for each fragment class registered in createDispatcher().
         */
        private Provider<?> chatInjectorProvider = () -> new ChatInjectorFactory(self.component, self);

        private Provider<?> agreementInjectorProvider = () -> new AgreementInjectorFactory(self.component, self);

        private Provider<?> loginInjectorProvider = () -> new LoginInjectorFactory(self.component, self);

        private Provider<?> confirmRegistrationInjectorProvider = () -> new ConfirmRegistrationInjectorFactory(self.component, self);

        private Provider<?> profileInjectorProvider = () -> new ProfileInjectorFactory(self.component, self);

        private Provider<?> editProfileEmailInjectorProvider = () -> new EditProfileEmailInjectorFactory(self.component, self);

        private Provider<?> editProfileNameInjectorProvider = () -> new EditProfileNameInjectorFactory(self.component, self);

        private Provider<?> myAddressInjectorProvider = () -> new MyAddressInjectorFactory(self.component, self);

        private Provider<?> myAddressDetailsInjectorProvider = () -> new MyAddressDetailsInjectorFactory(self.component, self);

        private Provider<?> bonusesRegistrationInjectorProvider = () -> new BonusesRegistrationInjectorFactory(self.component, self);

        private Provider<?> bonusesTypeBasicInjectorProvider = () -> new BonusesTypeBasicInjectorFactory(self.component, self);

        private Provider<?> bonusesTypeVipInjectorProvider = () -> new BonusesTypeVipInjectorFactory(self.component, self);

        private Provider<?> bonusInfoInjectorProvider = () -> new BonusInfoInjectorFactory(self.component, self);

        private Provider<?> serviceNotSupportedInjectorProvider = () -> new ServiceNotSupportedInjectorFactory(self.component, self);

        /**
         * Builds the factory for the no-service-zone screen, which uses a separate factory type
         * and map key but the same presenter class as the not-supported screen.
         */
        private Provider<?> noServiceZoneInjectorProvider = () -> new NoServiceZoneInjectorFactory(self.component, self);

        private Provider<?> searchOnMapInjectorProvider = () -> new SearchOnMapInjectorFactory(self.component, self);

        private Provider<?> rangeOptionsInjectorProvider = () -> new RangeOptionsInjectorFactory(self.component, self);

        private Provider<?> widgetListAddressInjectorProvider = () -> new WidgetListAddressInjectorFactory(self.component, self);

        private Provider<?> widgetOrderCheckInjectorProvider = () -> new WidgetOrderCheckInjectorFactory(self.component, self);

        private Provider<?> destinationAddressesInjectorProvider = () -> new DestinationAddressesInjectorFactory(self.component, self);

        private Provider<?> orderCreationMapInjectorProvider = () -> new OrderCreationMapInjectorFactory(self.component, self);

        private Provider<?> orderCompletionInjectorProvider = () -> new OrderCompletionInjectorFactory(self.component, self);

        private Provider<?> orderProcessingInjectorProvider = () -> new OrderProcessingInjectorFactory(self.component, self);

        private Provider<?> ordersListInjectorProvider = () -> new OrdersListInjectorFactory(self.component, self);

        private Provider<?> addressDetailsEditInjectorProvider = () -> new AddressDetailsEditInjectorFactory(self.component, self);

        private Provider<?> bonusPaymentInjectorProvider = () -> new CheckoutInfoInjectorFactory(self.component, self);

        private Provider<?> paymentSelectionInjectorProvider = () -> new PaymentSelectionInjectorFactory(self.component, self);

        private Provider<?> replenishmentSelectionInjectorProvider = () -> new ReplenishmentSelectionInjectorFactory(self.component, self);

        private Provider<?> replenishmentInjectorProvider = () -> new ReplenishmentInjectorFactory(self.component, self);

        private Provider<?> additionCardInjectorProvider = () -> new AdditionCardInjectorFactory(self.component, self);

        private Provider<?> orderWaitingInjectorProvider = () -> new OrderWaitingInjectorFactory(self.component, self);

        private Provider<?> historyInjectorProvider = () -> new HistoryInjectorFactory(self.component, self);

        private Provider<?> historyDetailsInjectorProvider = () -> new HistoryDetailsInjectorFactory(self.component, self);

        private Provider<?> orderProlongationInjectorProvider = () -> new OrderProlongationInjectorFactory(self.component, self);

        private Provider<?> timePickerInjectorProvider = () -> new TimePickerInjectorFactory(self.component, self);

        private Provider<?> failScreenInjectorProvider = () -> new FailScreenInjectorFactory(self.component, self);

        private Provider<?> slidingMenuInjectorProvider = () -> new SlidingMenuInjectorFactory(self.component, self);

        private Provider<?> settingsInjectorProvider = () -> new SettingsInjectorFactory(self.component, self);

        private Provider<?> geocodingInjectorProvider = () -> new GeocodingInjectorFactory(self.component, self);

        private Provider<?> tabGeocodingInjectorProvider = () -> new TabGeocodingInjectorFactory(self.component, self);

        private Provider<?> editOrderOptionsInjectorProvider = () -> new EditOrderOptionsInjectorFactory(self.component, self);

        private Provider<?> editOrderCommentInjectorProvider = () -> new EditOrderCommentInjectorFactory(self.component, self);

        private Provider<?> aboutAppInjectorProvider = () -> new AboutAppInjectorFactory(self.component, self);

        /**
         * This lambda and the next build injectors that set only a child dispatcher and assign no
         * presenter.
         */
        private Provider<?> osmMapInjectorProvider = () -> new OsmMapInjectorFactory(self.component, self);

        private Provider<?> googleMapInjectorProvider = () -> new GoogleMapInjectorFactory(self.component, self);

        private Provider<?> bonusHistoryInjectorProvider = () -> new BonusHistoryInjectorFactory(self.component, self);

        private Provider<?> qrCodeGenerateInjectorProvider = () -> new QrCodeGenerateInjectorFactory(self.component, self);

        private Provider<?> departureMapInjectorProvider = () -> new DepartureMapInjectorFactory(self.component, self);

        private Provider<?> mapImplementationInjectorProvider = () -> new MapImplementationInjectorFactory(self.component, self);

        private Provider<?> oneScreenOrderCreationInjectorProvider = () -> new OneScreenOrderCreationInjectorFactory(self.component, self);

        private Provider<?> promoCodeInjectorProvider = () -> new PromoCodeInjectorFactory(self.component, self);

        private Provider<?> testMapInjectorProvider = () -> new TestMapInjectorFactory(self.component, self);

        private Provider<?> hitchhikingFilterInjectorProvider = () -> new HitchhikingFilterInjectorFactory(self.component, self);

        private Provider<?> myOrdersInjectorProvider = () -> new MyOrdersInjectorFactory(self.component, self);

        private Provider<?> hitchhikingCreateTicketInjectorProvider = () -> new HitchhikingCreateTicketInjectorFactory(self.component, self);

        private Provider<?> hitchhikingEditTicketInjectorProvider = () -> new HitchhikingEditTicketInjectorFactory(self.component, self);

        private Provider<?> ratingInjectorProvider = () -> new RatingInjectorFactory(self.component, self);

        private Provider<?> splashInjectorProvider = () -> new SplashInjectorFactory(self.component, self);

        private Provider<?> processingDestinationAddressInjectorProvider = () -> new ProcessingDestinationAddressInjectorFactory(self.component, self);

        /**
         * Builds a new dispatcher on every call; the map is not cached, so each injected target
         * gets its own dispatcher. Every fragment entry points back to this activity injector, so
         * a child fragment at any depth is injected with the same bindings as a top-level one.
         */
        private DispatchingAndroidInjector<Object> createDispatcher() {
            // 61 = 2 entries reused from the component (MainActivity and the messaging service)
            // plus 59 fragment classes. Keep this count in step with the put calls.
            MapBuilder<Class<?>, Provider<AndroidInjector.Factory<?>>> mapBuilder = MapBuilder.newMapBuilder(61);
            // These are the component-level providers, the same objects the App's map uses, so
            // these two classes resolve the same way from either dispatcher.
            mapBuilder.put(MainActivity.class, (Provider) component.mainActivityInjectorProvider);
            // Repeating the service key here lets a fragment-level dispatcher recognize that class
            // as well.
            mapBuilder.put(GarteBexFirebaseMessagingService.class, (Provider) component.firebaseServiceInjectorProvider);
            // From here on, each fragment class maps to one of this injector's own lambdas, so
            // every factory created carries this MainActivityInjector.
            mapBuilder.put(ChatFragment.class, (Provider) chatInjectorProvider);
            mapBuilder.put(AgreementFragment.class, (Provider) agreementInjectorProvider);
            mapBuilder.put(LoginFragment.class, (Provider) loginInjectorProvider);
            mapBuilder.put(ConfirmRegistrationFragment.class, (Provider) confirmRegistrationInjectorProvider);
            mapBuilder.put(ProfileFragment.class, (Provider) profileInjectorProvider);
            mapBuilder.put(EditProfileEmailFragment.class, (Provider) editProfileEmailInjectorProvider);
            mapBuilder.put(EditProfileNameFragment.class, (Provider) editProfileNameInjectorProvider);
            mapBuilder.put(MyAddressFragment.class, (Provider) myAddressInjectorProvider);
            mapBuilder.put(MyAddressDetailsFragment.class, (Provider) myAddressDetailsInjectorProvider);
            mapBuilder.put(BonusesRegistrationFragment.class, (Provider) bonusesRegistrationInjectorProvider);
            mapBuilder.put(BonusesTypeBasicFragment.class, (Provider) bonusesTypeBasicInjectorProvider);
            mapBuilder.put(BonusesTypeVipFragment.class, (Provider) bonusesTypeVipInjectorProvider);
            mapBuilder.put(BonusInfoFragment.class, (Provider) bonusInfoInjectorProvider);
            // This key and the next both lead to injectors that build a
            // ServiceNotSupportedPresenter.
            mapBuilder.put(ServiceNotSupportedFragment.class, (Provider) serviceNotSupportedInjectorProvider);
            mapBuilder.put(NoServiceZoneFragment.class, (Provider) noServiceZoneInjectorProvider);
            mapBuilder.put(SearchOnMapFragment.class, (Provider) searchOnMapInjectorProvider);
            mapBuilder.put(RangeOptionsFragment.class, (Provider) rangeOptionsInjectorProvider);
            mapBuilder.put(WidgetListAddressFragment.class, (Provider) widgetListAddressInjectorProvider);
            mapBuilder.put(WidgetOrderCheckFragment.class, (Provider) widgetOrderCheckInjectorProvider);
            mapBuilder.put(DestinationAddressesFragment.class, (Provider) destinationAddressesInjectorProvider);
            // This key and the OneScreenOrderCreationFragment key both lead to injectors that also
            // set the shared tariffPresenter.
            mapBuilder.put(OrderCreationMapFragment.class, (Provider) orderCreationMapInjectorProvider);
            mapBuilder.put(OrderCompletionFragment.class, (Provider) orderCompletionInjectorProvider);
            mapBuilder.put(OrderProcessingFragment.class, (Provider) orderProcessingInjectorProvider);
            mapBuilder.put(OrdersListFragment.class, (Provider) ordersListInjectorProvider);
            mapBuilder.put(AddressDetailsEditFragment.class, (Provider) addressDetailsEditInjectorProvider);
            // BonusPaymentFragment routes to the CheckoutInfo factory. Routing is decided by the
            // key class, not by the factory's name.
            mapBuilder.put(BonusPaymentFragment.class, (Provider) bonusPaymentInjectorProvider);
            mapBuilder.put(PaymentSelectionFragment.class, (Provider) paymentSelectionInjectorProvider);
            mapBuilder.put(ReplenishmentSelectionFragment.class, (Provider) replenishmentSelectionInjectorProvider);
            mapBuilder.put(ReplenishmentFragment.class, (Provider) replenishmentInjectorProvider);
            mapBuilder.put(AdditionCardFragment.class, (Provider) additionCardInjectorProvider);
            mapBuilder.put(OrderWaitingFragment.class, (Provider) orderWaitingInjectorProvider);
            mapBuilder.put(HistoryFragment.class, (Provider) historyInjectorProvider);
            mapBuilder.put(HistoryDetailsFragment.class, (Provider) historyDetailsInjectorProvider);
            mapBuilder.put(OrderProlongationFragment.class, (Provider) orderProlongationInjectorProvider);
            mapBuilder.put(TimePickerFragment.class, (Provider) timePickerInjectorProvider);
            mapBuilder.put(FailScreenFragment.class, (Provider) failScreenInjectorProvider);
            mapBuilder.put(SlidingMenuFragment.class, (Provider) slidingMenuInjectorProvider);
            mapBuilder.put(SettingsFragment.class, (Provider) settingsInjectorProvider);
            mapBuilder.put(GeocodingFragment.class, (Provider) geocodingInjectorProvider);
            mapBuilder.put(TabGeocodingFragment.class, (Provider) tabGeocodingInjectorProvider);
            mapBuilder.put(EditOrderOptionsFragment.class, (Provider) editOrderOptionsInjectorProvider);
            mapBuilder.put(EditOrderCommentFragment.class, (Provider) editOrderCommentInjectorProvider);
            mapBuilder.put(AboutAppFragment.class, (Provider) aboutAppInjectorProvider);
            // Both map fragments lead to injectors that set only the child dispatcher.
            mapBuilder.put(OsmMapFragment.class, (Provider) osmMapInjectorProvider);
            mapBuilder.put(GoogleMapFragment.class, (Provider) googleMapInjectorProvider);
            mapBuilder.put(BonusHistoryFragment.class, (Provider) bonusHistoryInjectorProvider);
            mapBuilder.put(QrCodeGenerateFragment.class, (Provider) qrCodeGenerateInjectorProvider);
            mapBuilder.put(DepartureMapFragment.class, (Provider) departureMapInjectorProvider);
            mapBuilder.put(MapImplementationFragment.class, (Provider) mapImplementationInjectorProvider);
            mapBuilder.put(OneScreenOrderCreationFragment.class, (Provider) oneScreenOrderCreationInjectorProvider);
            mapBuilder.put(PromoCodeFragment.class, (Provider) promoCodeInjectorProvider);
            mapBuilder.put(TestMapFragment.class, (Provider) testMapInjectorProvider);
            mapBuilder.put(HitchhikingFilterFragment.class, (Provider) hitchhikingFilterInjectorProvider);
            mapBuilder.put(MyOrdersFragment.class, (Provider) myOrdersInjectorProvider);
            mapBuilder.put(HitchhikingCreateTicketFragment.class, (Provider) hitchhikingCreateTicketInjectorProvider);
            mapBuilder.put(HitchhikingEditTicketFragment.class, (Provider) hitchhikingEditTicketInjectorProvider);
            mapBuilder.put(RatingFragment.class, (Provider) ratingInjectorProvider);
            mapBuilder.put(SplashFragment.class, (Provider) splashInjectorProvider);
            mapBuilder.put(ProcessingDestinationAddressFragment.class, (Provider) processingDestinationAddressInjectorProvider);
            // With the string-keyed map empty, only these Class keys count. Dagger's dispatcher
            // looks up the target's exact runtime class, so a subclass of a registered fragment
            // does not match an entry here.
            return dagger.android.DispatchingAndroidInjector_Factory.newInstance(mapBuilder.build(), Collections.emptyMap());
        }

        private MainActivityInjector(AppComponentImpl component, MainActivity mainActivity) {
            this.component = component;
        }

        /**
         * A new MainPresenter, along with its freshly built repositories, is created on every
         * injection. navigatorHolder and router are the cached instances.
         */
        @Override
        public void inject(Object arg) {
            MainActivity mainActivity = (MainActivity) arg;
            // Every MainActivity instance injected from this component receives the same holder.
            mainActivity.navigatorHolder = component.navigatorHolder.get();
            // The activity's dispatcher comes from this injector, so fragments attached to the
            // activity are resolved by the map in createDispatcher().
            mainActivity.dispatchingAndroidInjector = createDispatcher();
            // Nine positional arguments that must match MainPresenter's constructor. New per call:
            // ServiceRepositoryImpl, PreferencesStore, AppFlagsStore and GeocodingAddressResolver.
            // Shared: router, RxBusCommon and three interface-typed repositories. Only this
            // presenter and SplashPresenter take orderRepositoryProvider.
            mainActivity.presenter = new MainPresenter(component.router.get(), component.userRepository.get(), newServiceRepository(component), newPreferencesStore(component), component.newLocationUseCase.get(), component.orderRepositoryProvider.get(), newAppFlagsStore(component), newGeocodingAddressResolver(component), component.addressRepositoryProvider.get());
        }
    }

    /**
     * Factory for MainActivity injectors. Each activity instance, including a recreated one, gets
     * a new MainActivityInjector.
     */
    static final class MainActivityInjectorFactory implements AndroidInjector.Factory {
        /**
         * Holds just the component. Each provider call makes a fresh factory, so no factory is
         * reused across activities.
         */
        private final AppComponentImpl component;

        MainActivityInjectorFactory(AppComponentImpl component) {
            this.component = component;
        }

        @Override
        public AndroidInjector create(Object arg) {
            MainActivity mainActivity = (MainActivity) arg;
            // Rejects a null activity explicitly, because the cast before it lets null through.
            if (mainActivity == null) {
                throw new NullPointerException();
            }
            // The injector keeps only the component; inject receives the activity again as its
            // argument.
            return new MainActivityInjector(component, mainActivity);
        }
    }

    /**
     * Injector for one ChatFragment. The dispatcher gets it from ChatInjectorFactory and then
     * calls inject on that same fragment. It keeps the component for cached providers and the
     * activity injector for the fragment map.
     */
    private static final class ChatInjector implements AndroidInjector {
        private final AppComponentImpl component;

        /**
         * Source of the child dispatcher, so fragments nested in the chat screen resolve through
         * the activity's map.
         */
        private final MainActivityInjector mainActivityInjector;

        ChatInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, ChatFragment chatFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The presenter is new for each fragment. Its chatRepositoryProvider interactor and the
         * router are the cached instances every other screen sees.
         */
        @Override
        public void inject(Object arg) {
            ChatFragment chatFragment = (ChatFragment) arg;
            // Each call builds a new 61-entry map and dispatcher, so every fragment holds its own
            // dispatcher object.
            chatFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The argument order, interactor then router, is the reverse of the router-first order
            // most presenters here use.
            chatFragment.presenter = new ChatPresenter(component.chatRepositoryProvider.get(), component.router.get());
        }
    }

    /**
     * A new factory comes from chatInjectorProvider each time a ChatFragment is injected, and it
     * keeps no fragment.
     */
    static final class ChatInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ChatInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            ChatFragment chatFragment = (ChatFragment) arg;
            // Null is rejected here rather than at the cast. The factory holds only the component
            // and the activity injector.
            if (chatFragment == null) {
                throw new NullPointerException();
            }
            // The new injector stores only the component and the activity injector; the fragment
            // comes back as inject's argument.
            return new ChatInjector(component, mainActivityInjector, chatFragment);
        }
    }

    /**
     * Injector for AgreementFragment, with the same shape as the chat injector.
     */
    private static final class AgreementInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AgreementInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, AgreementFragment agreementFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Needs only the cached router. The presenter is still new for each fragment.
         */
        @Override
        public void inject(Object arg) {
            AgreementFragment agreementFragment = (AgreementFragment) arg;
            // Child dispatcher first, then the presenter. Neither assignment reads the other, so
            // their order does not matter.
            agreementFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            agreementFragment.presenter = new AgreementPresenter(component.router.get());
        }
    }

    /**
     * Holds nothing beyond its two references. A new one is built each time an agreement fragment
     * is injected.
     */
    static final class AgreementInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AgreementInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            AgreementFragment agreementFragment = (AgreementFragment) arg;
            // Rejects a null fragment before an injector is built for it.
            if (agreementFragment == null) {
                throw new NullPointerException();
            }
            return new AgreementInjector(component, mainActivityInjector, agreementFragment);
        }
    }

    /**
     * Injector for LoginFragment. It reads two cached repository wrappers and the router.
     */
    private static final class LoginInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        LoginInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, LoginFragment loginFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * New presenter over the router and two cached wrappers, confirmationRepositoryProvider
         * and newLocationUseCase. The confirm-registration screen receives the same two instances.
         */
        @Override
        public void inject(Object arg) {
            LoginFragment loginFragment = (LoginFragment) arg;
            // Gives the login screen a child dispatcher drawn from the activity's map, like every
            // fragment here.
            loginFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Each wrapper's get() is typed by its field, so the compiler checks these positions
            // against LoginPresenter's constructor.
            loginFragment.presenter = new LoginPresenter(component.router.get(), component.confirmationRepositoryProvider.get(), component.newLocationUseCase.get());
        }
    }

    /**
     * Factory for login injectors, built fresh by loginInjectorProvider on each lookup.
     */
    static final class LoginInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        LoginInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            LoginFragment loginFragment = (LoginFragment) arg;
            // An explicit check is required, since casting null succeeds.
            if (loginFragment == null) {
                throw new NullPointerException();
            }
            return new LoginInjector(component, mainActivityInjector, loginFragment);
        }
    }

    /**
     * Injector for ConfirmRegistrationFragment. Unlike the login injector, it also hands over the
     * shared RxBusCommon.
     */
    private static final class ConfirmRegistrationInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ConfirmRegistrationInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, ConfirmRegistrationFragment confirmRegistrationFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Four positional arguments. Repository order here differs from LoginPresenter, with the
         * confirmation wrapper first and the router last.
         */
        @Override
        public void inject(Object arg) {
            ConfirmRegistrationFragment confirmRegistrationFragment = (ConfirmRegistrationFragment) arg;
            confirmRegistrationFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The registration and profile wrappers are the same cached objects the login
            // presenter got, so both screens act on one instance of each.
            confirmRegistrationFragment.presenter = new ConfirmRegistrationPresenter(component.confirmationRepositoryProvider.get(), component.newLocationUseCase.get(), component.userRepository.get(), component.router.get());
        }
    }

    /**
     * Factory for confirm-registration injectors. It keeps no reference to any fragment.
     */
    static final class ConfirmRegistrationInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ConfirmRegistrationInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            ConfirmRegistrationFragment confirmRegistrationFragment = (ConfirmRegistrationFragment) arg;
            // Rejects a null fragment; a wrong type has already failed at the cast.
            if (confirmRegistrationFragment == null) {
                throw new NullPointerException();
            }
            return new ConfirmRegistrationInjector(component, mainActivityInjector, confirmRegistrationFragment);
        }
    }

    /**
     * Injector for ProfileFragment. It mixes two per-injection helpers with four cached
     * dependencies.
     */
    private static final class ProfileInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ProfileInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, ProfileFragment profileFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * New ServiceRepositoryImpl and PreferencesStore for each fragment. The router,
         * RxBusCommon, chat interactor and profile wrapper are shared.
         */
        @Override
        public void inject(Object arg) {
            ProfileFragment profileFragment = (ProfileFragment) arg;
            profileFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Six arguments. The chat interactor wrapper here is the same object that the chat and
            // order screens use.
            profileFragment.presenter = new ProfilePresenter(component.router.get(), component.userRepository.get(), component.chatRepositoryProvider.get(), newServiceRepository(component), newPreferencesStore(component), component.newLocationUseCase.get());
        }
    }

    /**
     * Factory for profile injectors, made fresh for each lookup.
     */
    static final class ProfileInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ProfileInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            ProfileFragment profileFragment = (ProfileFragment) arg;
            // Null check; no per-fragment state is kept by the factory.
            if (profileFragment == null) {
                throw new NullPointerException();
            }
            return new ProfileInjector(component, mainActivityInjector, profileFragment);
        }
    }

    /**
     * Injector for EditProfileEmailFragment. It needs only cached objects.
     */
    private static final class EditProfileEmailInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditProfileEmailInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, EditProfileEmailFragment editProfileEmailFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Same three shared dependencies as the name-editing screen: router, RxBusCommon and the
         * profile wrapper.
         */
        @Override
        public void inject(Object arg) {
            EditProfileEmailFragment editProfileEmailFragment = (EditProfileEmailFragment) arg;
            editProfileEmailFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The profile wrapper comes from newLocationUseCase, the same cached object that
            // ProfilePresenter holds.
            editProfileEmailFragment.presenter = new EditProfileEmailPresenter(component.router.get(), component.userRepository.get(), component.newLocationUseCase.get());
        }
    }

    /**
     * Factory for email-editing injectors.
     */
    static final class EditProfileEmailInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditProfileEmailInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            EditProfileEmailFragment editProfileEmailFragment = (EditProfileEmailFragment) arg;
            // Rejects a null fragment before building its injector.
            if (editProfileEmailFragment == null) {
                throw new NullPointerException();
            }
            return new EditProfileEmailInjector(component, mainActivityInjector, editProfileEmailFragment);
        }
    }

    /**
     * Injector for EditProfileNameFragment. It has the same dependency set as the email injector.
     */
    private static final class EditProfileNameInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditProfileNameInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, EditProfileNameFragment editProfileNameFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Wired like the email-editing screen, so both presenters act on the same cached profile
         * repository.
         */
        @Override
        public void inject(Object arg) {
            EditProfileNameFragment editProfileNameFragment = (EditProfileNameFragment) arg;
            editProfileNameFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Argument order router, bus, profile wrapper, identical to the email presenter's
            // call.
            editProfileNameFragment.presenter = new EditProfileNamePresenter(component.router.get(), component.userRepository.get(), component.newLocationUseCase.get());
        }
    }

    /**
     * Factory for name-editing injectors.
     */
    static final class EditProfileNameInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditProfileNameInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            EditProfileNameFragment editProfileNameFragment = (EditProfileNameFragment) arg;
            // Null check guarding injector creation.
            if (editProfileNameFragment == null) {
                throw new NullPointerException();
            }
            return new EditProfileNameInjector(component, mainActivityInjector, editProfileNameFragment);
        }
    }

    /**
     * Injector for MyAddressFragment.
     */
    private static final class MyAddressInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MyAddressInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, MyAddressFragment myAddressFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Uses the cached mapRepositoryProvider, which is also shared with the details, search and
         * map screens. The resolver and service repository are new here.
         */
        @Override
        public void inject(Object arg) {
            MyAddressFragment myAddressFragment = (MyAddressFragment) arg;
            myAddressFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Five arguments. addressRepositoryProvider and mapRepositoryProvider are both cached,
            // but they are distinct objects of different types.
            myAddressFragment.presenter = new MyAddressPresenter(component.router.get(), component.mapRepositoryProvider.get(), newGeocodingAddressResolver(component), component.addressRepositoryProvider.get(), newServiceRepository(component));
        }
    }

    /**
     * Factory for my-address injectors.
     */
    static final class MyAddressInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MyAddressInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            MyAddressFragment myAddressFragment = (MyAddressFragment) arg;
            // Rejects a null fragment.
            if (myAddressFragment == null) {
                throw new NullPointerException();
            }
            return new MyAddressInjector(component, mainActivityInjector, myAddressFragment);
        }
    }

    /**
     * Injector for MyAddressDetailsFragment.
     */
    private static final class MyAddressDetailsInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MyAddressDetailsInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, MyAddressDetailsFragment myAddressDetailsFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Needs the router and the shared mapRepositoryProvider only.
         */
        @Override
        public void inject(Object arg) {
            MyAddressDetailsFragment myAddressDetailsFragment = (MyAddressDetailsFragment) arg;
            myAddressDetailsFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The map wrapper is the same instance that MyAddressPresenter received.
            myAddressDetailsFragment.presenter = new MyAddressDetailsPresenter(component.router.get(), component.mapRepositoryProvider.get());
        }
    }

    /**
     * Factory for address-details injectors.
     */
    static final class MyAddressDetailsInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MyAddressDetailsInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            MyAddressDetailsFragment myAddressDetailsFragment = (MyAddressDetailsFragment) arg;
            // Null check before the injector is created.
            if (myAddressDetailsFragment == null) {
                throw new NullPointerException();
            }
            return new MyAddressDetailsInjector(component, mainActivityInjector, myAddressDetailsFragment);
        }
    }

    /**
     * Injector for BonusesRegistrationFragment.
     */
    private static final class BonusesRegistrationInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusesRegistrationInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, BonusesRegistrationFragment bonusesRegistrationFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Each bonus screen builds its own LoyaltyRepositoryImpl, so registration, basic, VIP and
         * history do not share one.
         */
        @Override
        public void inject(Object arg) {
            BonusesRegistrationFragment bonusesRegistrationFragment = (BonusesRegistrationFragment) arg;
            bonusesRegistrationFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Router first, then a loyalty repository that newLoyaltyRepository builds just for
            // this presenter.
            bonusesRegistrationFragment.presenter = new BonusesRegistrationPresenter(component.router.get(), newLoyaltyRepository(component));
        }
    }

    /**
     * Factory for bonus-registration injectors.
     */
    static final class BonusesRegistrationInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusesRegistrationInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            BonusesRegistrationFragment bonusesRegistrationFragment = (BonusesRegistrationFragment) arg;
            // Rejects a null fragment.
            if (bonusesRegistrationFragment == null) {
                throw new NullPointerException();
            }
            return new BonusesRegistrationInjector(component, mainActivityInjector, bonusesRegistrationFragment);
        }
    }

    /**
     * Injector for BonusesTypeBasicFragment.
     */
    private static final class BonusesTypeBasicInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusesTypeBasicInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, BonusesTypeBasicFragment bonusesTypeBasicFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Router first, then a new loyalty repository. The VIP screen takes the same pair in the
         * opposite order.
         */
        @Override
        public void inject(Object arg) {
            BonusesTypeBasicFragment bonusesTypeBasicFragment = (BonusesTypeBasicFragment) arg;
            bonusesTypeBasicFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The loyalty repository wraps the shared DataRepositoryImpl but is a separate object
            // from every other screen's.
            bonusesTypeBasicFragment.presenter = new BonusesTypeBasicPresenter(component.router.get(), newLoyaltyRepository(component));
        }
    }

    /**
     * Factory for basic-bonus injectors.
     */
    static final class BonusesTypeBasicInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusesTypeBasicInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            BonusesTypeBasicFragment bonusesTypeBasicFragment = (BonusesTypeBasicFragment) arg;
            // Null check guarding injector creation.
            if (bonusesTypeBasicFragment == null) {
                throw new NullPointerException();
            }
            return new BonusesTypeBasicInjector(component, mainActivityInjector, bonusesTypeBasicFragment);
        }
    }

    /**
     * Injector for BonusesTypeVipFragment.
     */
    private static final class BonusesTypeVipInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusesTypeVipInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, BonusesTypeVipFragment bonusesTypeVipFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Argument order is loyalty repository first, then router, matching this presenter's
         * constructor rather than the basic screen's.
         */
        @Override
        public void inject(Object arg) {
            BonusesTypeVipFragment bonusesTypeVipFragment = (BonusesTypeVipFragment) arg;
            bonusesTypeVipFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Swapping these two arguments would not compile, because LoyaltyRepositoryImpl and
            // the Router are unrelated types.
            bonusesTypeVipFragment.presenter = new BonusesTypeVipPresenter(newLoyaltyRepository(component), component.router.get());
        }
    }

    /**
     * Factory for VIP-bonus injectors.
     */
    static final class BonusesTypeVipInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusesTypeVipInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            BonusesTypeVipFragment bonusesTypeVipFragment = (BonusesTypeVipFragment) arg;
            // Rejects a null fragment.
            if (bonusesTypeVipFragment == null) {
                throw new NullPointerException();
            }
            return new BonusesTypeVipInjector(component, mainActivityInjector, bonusesTypeVipFragment);
        }
    }

    /**
     * Injector for BonusInfoFragment.
     */
    private static final class BonusInfoInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusInfoInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, BonusInfoFragment bonusInfoFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Needs only the cached router.
         */
        @Override
        public void inject(Object arg) {
            BonusInfoFragment bonusInfoFragment = (BonusInfoFragment) arg;
            bonusInfoFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The presenter's single argument is the cached Router.
            bonusInfoFragment.presenter = new BonusInfoPresenter(component.router.get());
        }
    }

    /**
     * Factory for bonus-info injectors.
     */
    static final class BonusInfoInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusInfoInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            BonusInfoFragment bonusInfoFragment = (BonusInfoFragment) arg;
            // Null check before building the injector.
            if (bonusInfoFragment == null) {
                throw new NullPointerException();
            }
            return new BonusInfoInjector(component, mainActivityInjector, bonusInfoFragment);
        }
    }

    /**
     * Injector for ServiceNotSupportedFragment. Its presenter takes no cached objects.
     */
    private static final class ServiceNotSupportedInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ServiceNotSupportedInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, ServiceNotSupportedFragment serviceNotSupportedFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The only dependency is a new GeocodingAddressResolver.
         */
        @Override
        public void inject(Object arg) {
            ServiceNotSupportedFragment serviceNotSupportedFragment = (ServiceNotSupportedFragment) arg;
            serviceNotSupportedFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The resolver is built here, so two not-supported fragments never share one.
            serviceNotSupportedFragment.presenter = new ServiceNotSupportedPresenter(newGeocodingAddressResolver(component));
        }
    }

    /**
     * Factory for not-supported injectors.
     */
    static final class ServiceNotSupportedInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ServiceNotSupportedInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            ServiceNotSupportedFragment serviceNotSupportedFragment = (ServiceNotSupportedFragment) arg;
            // Rejects a null fragment.
            if (serviceNotSupportedFragment == null) {
                throw new NullPointerException();
            }
            return new ServiceNotSupportedInjector(component, mainActivityInjector, serviceNotSupportedFragment);
        }
    }

    /**
     * Injector for NoServiceZoneFragment.
     */
    private static final class NoServiceZoneInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        NoServiceZoneInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, NoServiceZoneFragment noServiceZoneFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Uses the same presenter class as ServiceNotSupportedFragment, but each fragment still
         * gets its own instance and its own resolver.
         */
        @Override
        public void inject(Object arg) {
            NoServiceZoneFragment noServiceZoneFragment = (NoServiceZoneFragment) arg;
            noServiceZoneFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The resolver is created just for this fragment and is separate from the one the
            // not-supported screen gets.
            noServiceZoneFragment.presenter = new ServiceNotSupportedPresenter(newGeocodingAddressResolver(component));
        }
    }

    /**
     * Factory for no-service-zone injectors.
     */
    static final class NoServiceZoneInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        NoServiceZoneInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            NoServiceZoneFragment noServiceZoneFragment = (NoServiceZoneFragment) arg;
            // Null check guarding injector creation.
            if (noServiceZoneFragment == null) {
                throw new NullPointerException();
            }
            return new NoServiceZoneInjector(component, mainActivityInjector, noServiceZoneFragment);
        }
    }

    /**
     * Injector for SearchOnMapFragment.
     */
    private static final class SearchOnMapInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SearchOnMapInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, SearchOnMapFragment searchOnMapFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Seven positional arguments. The service repository and resolver are new; the router,
         * both interactor wrappers, RxBusCommon and the address wrapper are shared.
         */
        @Override
        public void inject(Object arg) {
            SearchOnMapFragment searchOnMapFragment = (SearchOnMapFragment) arg;
            searchOnMapFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Both interactor wrappers and the map wrapper are the same objects that the order
            // screens hold.
            searchOnMapFragment.presenter = new SearchOnMapPresenter(component.router.get(), newServiceRepository(component), newGeocodingAddressResolver(component), component.addressRepositoryProvider.get(), component.chatRepositoryProvider.get(), component.userRepository.get(), component.mapRepositoryProvider.get());
        }
    }

    /**
     * Factory for search-on-map injectors.
     */
    static final class SearchOnMapInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SearchOnMapInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            SearchOnMapFragment searchOnMapFragment = (SearchOnMapFragment) arg;
            // Rejects a null fragment.
            if (searchOnMapFragment == null) {
                throw new NullPointerException();
            }
            return new SearchOnMapInjector(component, mainActivityInjector, searchOnMapFragment);
        }
    }

    /**
     * Injector for RangeOptionsFragment.
     */
    private static final class RangeOptionsInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        RangeOptionsInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, RangeOptionsFragment rangeOptionsFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Shares addressRepositoryProvider with the other order-building screens; the service
         * repository is new.
         */
        @Override
        public void inject(Object arg) {
            RangeOptionsFragment rangeOptionsFragment = (RangeOptionsFragment) arg;
            rangeOptionsFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The UserSessionStore wrapper here is the object MainPresenter also holds.
            rangeOptionsFragment.presenter = new RangeOptionsPresenter(component.router.get(), component.addressRepositoryProvider.get(), newServiceRepository(component));
        }
    }

    /**
     * Factory for range-options injectors.
     */
    static final class RangeOptionsInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        RangeOptionsInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            RangeOptionsFragment rangeOptionsFragment = (RangeOptionsFragment) arg;
            // Null check before the injector is created.
            if (rangeOptionsFragment == null) {
                throw new NullPointerException();
            }
            return new RangeOptionsInjector(component, mainActivityInjector, rangeOptionsFragment);
        }
    }

    /**
     * Injector for WidgetListAddressFragment. It stores only the activity injector, because only
     * the child dispatcher needs it.
     */
    private static final class WidgetListAddressInjector implements AndroidInjector {
        private final MainActivityInjector mainActivityInjector;

        WidgetListAddressInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, WidgetListAddressFragment widgetListAddressFragment) {
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The presenter takes no dependencies, so this injector keeps no reference to the
         * component.
         */
        @Override
        public void inject(Object arg) {
            WidgetListAddressFragment widgetListAddressFragment = (WidgetListAddressFragment) arg;
            widgetListAddressFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The presenter is created with no arguments, so it gets nothing from the graph.
            widgetListAddressFragment.presenter = new WidgetListAddressPresenter();
        }
    }

    /**
     * Factory for address-list widget injectors.
     */
    static final class WidgetListAddressInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        WidgetListAddressInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            WidgetListAddressFragment widgetListAddressFragment = (WidgetListAddressFragment) arg;
            // Rejects a null fragment. The component is still passed on, although this injector
            // does not keep it.
            if (widgetListAddressFragment == null) {
                throw new NullPointerException();
            }
            return new WidgetListAddressInjector(component, mainActivityInjector, widgetListAddressFragment);
        }
    }

    /**
     * Injector for WidgetOrderCheckFragment.
     */
    private static final class WidgetOrderCheckInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        WidgetOrderCheckInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, WidgetOrderCheckFragment widgetOrderCheckFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Receives the cached DataRepositoryImpl directly instead of one of the repository
         * wrappers built on it.
         */
        @Override
        public void inject(Object arg) {
            WidgetOrderCheckFragment widgetOrderCheckFragment = (WidgetOrderCheckFragment) arg;
            widgetOrderCheckFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // If nothing else has asked for the composite repository yet, this get() builds it and
            // the sources it needs.
            widgetOrderCheckFragment.presenter = new WidgetOrderCheckPresenter(component.apiDataSource.get());
        }
    }

    /**
     * Factory for order-check widget injectors.
     */
    static final class WidgetOrderCheckInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        WidgetOrderCheckInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            WidgetOrderCheckFragment widgetOrderCheckFragment = (WidgetOrderCheckFragment) arg;
            // Null check guarding injector creation.
            if (widgetOrderCheckFragment == null) {
                throw new NullPointerException();
            }
            return new WidgetOrderCheckInjector(component, mainActivityInjector, widgetOrderCheckFragment);
        }
    }

    /**
     * Injector for DestinationAddressesFragment.
     */
    private static final class DestinationAddressesInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        DestinationAddressesInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, DestinationAddressesFragment destinationAddressesFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Three positional arguments, with the shared address wrapper first and the router last.
         */
        @Override
        public void inject(Object arg) {
            DestinationAddressesFragment destinationAddressesFragment = (DestinationAddressesFragment) arg;
            destinationAddressesFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Only the service repository is new; the address wrapper and router are cached.
            destinationAddressesFragment.presenter = new DestinationAddressesPresenter(component.addressRepositoryProvider.get(), newServiceRepository(component), component.router.get());
        }
    }

    /**
     * Factory for destination-address injectors.
     */
    static final class DestinationAddressesInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        DestinationAddressesInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            DestinationAddressesFragment destinationAddressesFragment = (DestinationAddressesFragment) arg;
            // Rejects a null fragment.
            if (destinationAddressesFragment == null) {
                throw new NullPointerException();
            }
            return new DestinationAddressesInjector(component, mainActivityInjector, destinationAddressesFragment);
        }
    }

    /**
     * Injector for OrderCreationMapFragment. It fills two fields, presenter and tariffPresenter.
     */
    private static final class OrderCreationMapInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderCreationMapInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OrderCreationMapFragment orderCreationMapFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Ten positional arguments. Five helpers are built new (flags, loyalty, payment card,
         * service and resolver), while tariffPresenter is the single cached TariffPresenter shared
         * with the one-screen order flow.
         */
        @Override
        public void inject(Object arg) {
            OrderCreationMapFragment orderCreationMapFragment = (OrderCreationMapFragment) arg;
            orderCreationMapFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The first nine arguments appear in the same order as in
            // OneScreenOrderCreationPresenter's call; the tenth here is the map wrapper.
            orderCreationMapFragment.presenter = new OrderCreationMapPresenter(component.userRepository.get(), component.addressRepositoryProvider.get(), newAppFlagsStore(component), component.newLocationUseCase.get(), newLoyaltyRepository(component), newPaymentCardRepository(component), component.router.get(), newServiceRepository(component), newGeocodingAddressResolver(component), component.mapRepositoryProvider.get());
            // The first read anywhere builds the TariffPresenter, and every later read returns
            // that same object.
            orderCreationMapFragment.tariffPresenter = component.newTariffUseCase.get();
        }
    }

    /**
     * Factory for order-creation map injectors.
     */
    static final class OrderCreationMapInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderCreationMapInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OrderCreationMapFragment orderCreationMapFragment = (OrderCreationMapFragment) arg;
            // Null check before building the injector.
            if (orderCreationMapFragment == null) {
                throw new NullPointerException();
            }
            return new OrderCreationMapInjector(component, mainActivityInjector, orderCreationMapFragment);
        }
    }

    /**
     * Injector for OrderCompletionFragment.
     */
    private static final class OrderCompletionInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderCompletionInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OrderCompletionFragment orderCompletionFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The service repository and PreferencesStore are new; the router, interactor wrappers and
         * RxBusCommon are shared.
         */
        @Override
        public void inject(Object arg) {
            OrderCompletionFragment orderCompletionFragment = (OrderCompletionFragment) arg;
            orderCompletionFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Six arguments, four of them cached: router, chat and address wrappers, and the bus.
            orderCompletionFragment.presenter = new OrderCompletionPresenter(component.router.get(), component.chatRepositoryProvider.get(), component.addressRepositoryProvider.get(), newServiceRepository(component), newPreferencesStore(component), component.userRepository.get());
        }
    }

    /**
     * Factory for order-completion injectors.
     */
    static final class OrderCompletionInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderCompletionInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OrderCompletionFragment orderCompletionFragment = (OrderCompletionFragment) arg;
            // Rejects a null fragment.
            if (orderCompletionFragment == null) {
                throw new NullPointerException();
            }
            return new OrderCompletionInjector(component, mainActivityInjector, orderCompletionFragment);
        }
    }

    /**
     * Injector for OrderProcessingFragment, which has the largest constructor call in this graph.
     */
    private static final class OrderProcessingInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderProcessingInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OrderProcessingFragment orderProcessingFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Thirteen positional arguments, beginning with the cached Context. The two
         * PreferencesStore arguments are distinct objects, since each new* call builds one.
         */
        @Override
        public void inject(Object arg) {
            OrderProcessingFragment orderProcessingFragment = (OrderProcessingFragment) arg;
            orderProcessingFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // New per call are the service, address-detail, nearest-drivers and payment-card
            // repositories, two preferences stores and a resolver, seven in all. Shared are the
            // context, bus, router and three wrappers.
            orderProcessingFragment.presenter = new OrderProcessingPresenter(component.context.get(), component.userRepository.get(), component.router.get(), newServiceRepository(component), newAddressDetailSource(component), newNearestDriversRepository(component), newPaymentCardRepository(component), newPreferencesStore(component), newPreferencesStore(component), component.chatRepositoryProvider.get(), component.addressRepositoryProvider.get(), newGeocodingAddressResolver(component), component.mapRepositoryProvider.get());
        }
    }

    /**
     * Factory for order-processing injectors.
     */
    static final class OrderProcessingInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderProcessingInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OrderProcessingFragment orderProcessingFragment = (OrderProcessingFragment) arg;
            // Null check guarding injector creation.
            if (orderProcessingFragment == null) {
                throw new NullPointerException();
            }
            return new OrderProcessingInjector(component, mainActivityInjector, orderProcessingFragment);
        }
    }

    /**
     * Injector for OrdersListFragment.
     */
    private static final class OrdersListInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrdersListInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OrdersListFragment ordersListFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The chat interactor wrapper and router are shared; the PreferencesStore is new.
         */
        @Override
        public void inject(Object arg) {
            OrdersListFragment ordersListFragment = (OrdersListFragment) arg;
            ordersListFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The argument order is interactor, store, router, so the router comes last here.
            ordersListFragment.presenter = new OrdersListPresenter(component.chatRepositoryProvider.get(), newPreferencesStore(component), component.router.get());
        }
    }

    /**
     * Factory for orders-list injectors.
     */
    static final class OrdersListInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrdersListInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OrdersListFragment ordersListFragment = (OrdersListFragment) arg;
            // Rejects a null fragment.
            if (ordersListFragment == null) {
                throw new NullPointerException();
            }
            return new OrdersListInjector(component, mainActivityInjector, ordersListFragment);
        }
    }

    /**
     * Injector for AddressDetailsEditFragment.
     */
    private static final class AddressDetailsEditInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AddressDetailsEditInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, AddressDetailsEditFragment addressDetailsEditFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * All six dependencies are cached instances; no new* helper is called.
         */
        @Override
        public void inject(Object arg) {
            AddressDetailsEditFragment addressDetailsEditFragment = (AddressDetailsEditFragment) arg;
            addressDetailsEditFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Because every argument is cached, repeated injections of this screen create nothing
            // but the presenter.
            addressDetailsEditFragment.presenter = new AddressDetailsEditPresenter(component.router.get(), component.userRepository.get(), component.newLocationUseCase.get(), component.addressRepositoryProvider.get(), component.mapRepositoryProvider.get(), component.chatRepositoryProvider.get());
        }
    }

    /**
     * Factory for address-details-edit injectors.
     */
    static final class AddressDetailsEditInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AddressDetailsEditInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            AddressDetailsEditFragment addressDetailsEditFragment = (AddressDetailsEditFragment) arg;
            // Null check before the injector is created.
            if (addressDetailsEditFragment == null) {
                throw new NullPointerException();
            }
            return new AddressDetailsEditInjector(component, mainActivityInjector, addressDetailsEditFragment);
        }
    }

    /**
     * Injector for BonusPaymentFragment, reached through the CheckoutInfo factory.
     */
    private static final class CheckoutInfoInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        CheckoutInfoInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, BonusPaymentFragment bonusPaymentFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Fills childFragmentInjector rather than a dispatchingAndroidInjector field. The
         * presenter is the cached BonusPaymentPresenter, so every instance of this fragment shares
         * it.
         */
        @Override
        public void inject(Object arg) {
            BonusPaymentFragment bonusPaymentFragment = (BonusPaymentFragment) arg;
            bonusPaymentFragment.childFragmentInjector = mainActivityInjector.createDispatcher();
            // The first injection builds the presenter from the loyalty provider, the
            // UserSessionStore wrapper, the bus and the router. Later injections reuse it, so any
            // state it holds carries over between fragment instances.
            bonusPaymentFragment.presenter = component.orderWaitingProvider.get();
        }
    }

    /**
     * Factory for bonus-payment injectors.
     */
    static final class CheckoutInfoInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        CheckoutInfoInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            BonusPaymentFragment bonusPaymentFragment = (BonusPaymentFragment) arg;
            // Rejects a null fragment.
            if (bonusPaymentFragment == null) {
                throw new NullPointerException();
            }
            return new CheckoutInfoInjector(component, mainActivityInjector, bonusPaymentFragment);
        }
    }

    /**
     * Injector for PaymentSelectionFragment.
     */
    private static final class PaymentSelectionInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        PaymentSelectionInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, PaymentSelectionFragment paymentSelectionFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * New service and payment-card repositories. The router, RxBusCommon and both interactor
         * wrappers are shared.
         */
        @Override
        public void inject(Object arg) {
            PaymentSelectionFragment paymentSelectionFragment = (PaymentSelectionFragment) arg;
            paymentSelectionFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Six arguments: the router and the bus come first, and the chat interactor wrapper
            // comes last.
            paymentSelectionFragment.presenter = new PaymentSelectionPresenter(component.router.get(), component.userRepository.get(), newServiceRepository(component), component.addressRepositoryProvider.get(), newPaymentCardRepository(component), component.chatRepositoryProvider.get());
        }
    }

    /**
     * Factory for payment-selection injectors.
     */
    static final class PaymentSelectionInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        PaymentSelectionInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            PaymentSelectionFragment paymentSelectionFragment = (PaymentSelectionFragment) arg;
            // Null check guarding injector creation.
            if (paymentSelectionFragment == null) {
                throw new NullPointerException();
            }
            return new PaymentSelectionInjector(component, mainActivityInjector, paymentSelectionFragment);
        }
    }

    /**
     * Injector for ReplenishmentSelectionFragment.
     */
    private static final class ReplenishmentSelectionInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ReplenishmentSelectionInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, ReplenishmentSelectionFragment replenishmentSelectionFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Router plus a new PaymentCardRepositoryImpl.
         */
        @Override
        public void inject(Object arg) {
            ReplenishmentSelectionFragment replenishmentSelectionFragment = (ReplenishmentSelectionFragment) arg;
            replenishmentSelectionFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The payment-card repository is separate from the ones the order screens receive.
            replenishmentSelectionFragment.presenter = new ReplenishmentSelectionPresenter(component.router.get(), newPaymentCardRepository(component));
        }
    }

    /**
     * Factory for replenishment-selection injectors.
     */
    static final class ReplenishmentSelectionInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ReplenishmentSelectionInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            ReplenishmentSelectionFragment replenishmentSelectionFragment = (ReplenishmentSelectionFragment) arg;
            // Rejects a null fragment.
            if (replenishmentSelectionFragment == null) {
                throw new NullPointerException();
            }
            return new ReplenishmentSelectionInjector(component, mainActivityInjector, replenishmentSelectionFragment);
        }
    }

    /**
     * Injector for ReplenishmentFragment.
     */
    private static final class ReplenishmentInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ReplenishmentInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, ReplenishmentFragment replenishmentFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Needs only the cached router.
         */
        @Override
        public void inject(Object arg) {
            ReplenishmentFragment replenishmentFragment = (ReplenishmentFragment) arg;
            replenishmentFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The router is the only dependency, so this injection creates no repository.
            replenishmentFragment.presenter = new ReplenishmentPresenter(component.router.get());
        }
    }

    /**
     * Factory for replenishment injectors.
     */
    static final class ReplenishmentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ReplenishmentInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            ReplenishmentFragment replenishmentFragment = (ReplenishmentFragment) arg;
            // Null check before building the injector.
            if (replenishmentFragment == null) {
                throw new NullPointerException();
            }
            return new ReplenishmentInjector(component, mainActivityInjector, replenishmentFragment);
        }
    }

    /**
     * Injector for AdditionCardFragment.
     */
    private static final class AdditionCardInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AdditionCardInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, AdditionCardFragment additionCardFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Needs only the cached router.
         */
        @Override
        public void inject(Object arg) {
            AdditionCardFragment additionCardFragment = (AdditionCardFragment) arg;
            additionCardFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The cached Router is the presenter's only argument.
            additionCardFragment.presenter = new AdditionCardPresenter(component.router.get());
        }
    }

    /**
     * Factory for card-addition injectors.
     */
    static final class AdditionCardInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AdditionCardInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            AdditionCardFragment additionCardFragment = (AdditionCardFragment) arg;
            // Rejects a null fragment.
            if (additionCardFragment == null) {
                throw new NullPointerException();
            }
            return new AdditionCardInjector(component, mainActivityInjector, additionCardFragment);
        }
    }

    /**
     * Injector for OrderWaitingFragment.
     */
    private static final class OrderWaitingInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderWaitingInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OrderWaitingFragment orderWaitingFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Router, RxBusCommon and the chat interactor wrapper, all cached. The prolongation screen
         * is wired the same way.
         */
        @Override
        public void inject(Object arg) {
            OrderWaitingFragment orderWaitingFragment = (OrderWaitingFragment) arg;
            orderWaitingFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // All three arguments are cached, so only the presenter is new.
            orderWaitingFragment.presenter = new OrderWaitingPresenter(component.router.get(), component.userRepository.get(), component.chatRepositoryProvider.get());
        }
    }

    /**
     * Factory for order-waiting injectors.
     */
    static final class OrderWaitingInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderWaitingInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OrderWaitingFragment orderWaitingFragment = (OrderWaitingFragment) arg;
            // Null check guarding injector creation.
            if (orderWaitingFragment == null) {
                throw new NullPointerException();
            }
            return new OrderWaitingInjector(component, mainActivityInjector, orderWaitingFragment);
        }
    }

    /**
     * Injector for HistoryFragment.
     */
    private static final class HistoryInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HistoryInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, HistoryFragment historyFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Uses the cached HistoryRepository wrapper held in builder, which is shared with the
         * history-details and tab-geocoding screens.
         */
        @Override
        public void inject(Object arg) {
            HistoryFragment historyFragment = (HistoryFragment) arg;
            historyFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The history wrapper's first get() builds the OrderHistoryRepositoryImpl through
            // historyUseCaseProvider.
            historyFragment.presenter = new HistoryPresenter(component.router.get(), component.builder.get());
        }
    }

    /**
     * Factory for history injectors.
     */
    static final class HistoryInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HistoryInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            HistoryFragment historyFragment = (HistoryFragment) arg;
            // Rejects a null fragment.
            if (historyFragment == null) {
                throw new NullPointerException();
            }
            return new HistoryInjector(component, mainActivityInjector, historyFragment);
        }
    }

    /**
     * Injector for HistoryDetailsFragment.
     */
    private static final class HistoryDetailsInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HistoryDetailsInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, HistoryDetailsFragment historyDetailsFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Nine positional arguments. New: service repository, resolver, AddressDetailSource and
         * PreferencesStore. The rest are shared.
         */
        @Override
        public void inject(Object arg) {
            HistoryDetailsFragment historyDetailsFragment = (HistoryDetailsFragment) arg;
            historyDetailsFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The history wrapper here is the same object that the history list presenter holds.
            historyDetailsFragment.presenter = new HistoryDetailsPresenter(component.router.get(), component.userRepository.get(), newServiceRepository(component), component.addressRepositoryProvider.get(), component.builder.get(), newGeocodingAddressResolver(component), component.chatRepositoryProvider.get(), newAddressDetailSource(component), newPreferencesStore(component));
        }
    }

    /**
     * Factory for history-details injectors.
     */
    static final class HistoryDetailsInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HistoryDetailsInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            HistoryDetailsFragment historyDetailsFragment = (HistoryDetailsFragment) arg;
            // Null check before the injector is created.
            if (historyDetailsFragment == null) {
                throw new NullPointerException();
            }
            return new HistoryDetailsInjector(component, mainActivityInjector, historyDetailsFragment);
        }
    }

    /**
     * Injector for OrderProlongationFragment.
     */
    private static final class OrderProlongationInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderProlongationInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OrderProlongationFragment orderProlongationFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Same three cached dependencies as the order-waiting screen.
         */
        @Override
        public void inject(Object arg) {
            OrderProlongationFragment orderProlongationFragment = (OrderProlongationFragment) arg;
            orderProlongationFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Same argument order as the order-waiting presenter: router, bus, interactor wrapper.
            orderProlongationFragment.presenter = new OrderProlongationPresenter(component.router.get(), component.userRepository.get(), component.chatRepositoryProvider.get());
        }
    }

    /**
     * Factory for prolongation injectors.
     */
    static final class OrderProlongationInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OrderProlongationInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OrderProlongationFragment orderProlongationFragment = (OrderProlongationFragment) arg;
            // Rejects a null fragment.
            if (orderProlongationFragment == null) {
                throw new NullPointerException();
            }
            return new OrderProlongationInjector(component, mainActivityInjector, orderProlongationFragment);
        }
    }

    /**
     * Injector for TimePickerFragment.
     */
    private static final class TimePickerInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        TimePickerInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, TimePickerFragment timePickerFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Router plus the shared address wrapper that the other order-building screens also use.
         */
        @Override
        public void inject(Object arg) {
            TimePickerFragment timePickerFragment = (TimePickerFragment) arg;
            timePickerFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The UserSessionStore wrapper comes second, after the router.
            timePickerFragment.presenter = new TimePickerPresenter(component.router.get(), component.addressRepositoryProvider.get());
        }
    }

    /**
     * Factory for time-picker injectors.
     */
    static final class TimePickerInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        TimePickerInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            TimePickerFragment timePickerFragment = (TimePickerFragment) arg;
            // Null check guarding injector creation.
            if (timePickerFragment == null) {
                throw new NullPointerException();
            }
            return new TimePickerInjector(component, mainActivityInjector, timePickerFragment);
        }
    }

    /**
     * Injector for FailScreenFragment.
     */
    private static final class FailScreenInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        FailScreenInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, FailScreenFragment failScreenFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Router plus a new PreferencesStore.
         */
        @Override
        public void inject(Object arg) {
            FailScreenFragment failScreenFragment = (FailScreenFragment) arg;
            failScreenFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The store is built just for this presenter over the shared DataRepositoryImpl.
            failScreenFragment.presenter = new FailScreenPresenter(component.router.get(), newPreferencesStore(component));
        }
    }

    /**
     * Factory for fail-screen injectors.
     */
    static final class FailScreenInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        FailScreenInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            FailScreenFragment failScreenFragment = (FailScreenFragment) arg;
            // Rejects a null fragment.
            if (failScreenFragment == null) {
                throw new NullPointerException();
            }
            return new FailScreenInjector(component, mainActivityInjector, failScreenFragment);
        }
    }

    /**
     * Injector for SlidingMenuFragment.
     */
    private static final class SlidingMenuInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SlidingMenuInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, SlidingMenuFragment slidingMenuFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Eight positional arguments, including the cached HitchhikeRepository wrapper, which is
         * shared with the hitchhiking screens.
         */
        @Override
        public void inject(Object arg) {
            SlidingMenuFragment slidingMenuFragment = (SlidingMenuFragment) arg;
            slidingMenuFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Three helpers are new (loyalty, preferences and service); the router, bus and three
            // wrappers are shared.
            slidingMenuFragment.presenter = new SlidingMenuPresenter(component.router.get(), component.addressRepositoryProvider.get(), component.newLocationUseCase.get(), newLoyaltyRepository(component), newPreferencesStore(component), newServiceRepository(component), component.timeRepositoryProvider.get(), component.userRepository.get());
        }
    }

    /**
     * Factory for sliding-menu injectors.
     */
    static final class SlidingMenuInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SlidingMenuInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            SlidingMenuFragment slidingMenuFragment = (SlidingMenuFragment) arg;
            // Null check before building the injector.
            if (slidingMenuFragment == null) {
                throw new NullPointerException();
            }
            return new SlidingMenuInjector(component, mainActivityInjector, slidingMenuFragment);
        }
    }

    /**
     * Injector for SettingsFragment.
     */
    private static final class SettingsInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SettingsInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, SettingsFragment settingsFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * New PreferencesStore and service repository. The address wrapper and router are shared.
         */
        @Override
        public void inject(Object arg) {
            SettingsFragment settingsFragment = (SettingsFragment) arg;
            settingsFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The two new helpers come first, ahead of the two cached arguments.
            settingsFragment.presenter = new SettingsPresenter(newPreferencesStore(component), newServiceRepository(component), component.addressRepositoryProvider.get(), component.router.get());
        }
    }

    /**
     * Factory for settings injectors.
     */
    static final class SettingsInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SettingsInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            SettingsFragment settingsFragment = (SettingsFragment) arg;
            // Rejects a null fragment.
            if (settingsFragment == null) {
                throw new NullPointerException();
            }
            return new SettingsInjector(component, mainActivityInjector, settingsFragment);
        }
    }

    /**
     * Injector for GeocodingFragment.
     */
    private static final class GeocodingInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        GeocodingInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, GeocodingFragment geocodingFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Nine positional arguments. This and the tab screen are the only presenters that take a
         * new AddressRepositoryImpl.
         */
        @Override
        public void inject(Object arg) {
            GeocodingFragment geocodingFragment = (GeocodingFragment) arg;
            geocodingFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Four arguments are new (service, preferences, resolver and address repository); the
            // router, bus and three wrappers are shared.
            geocodingFragment.presenter = new GeocodingPresenter(component.router.get(), newServiceRepository(component), component.newLocationUseCase.get(), newPreferencesStore(component), component.addressRepositoryProvider.get(), component.chatRepositoryProvider.get(), component.userRepository.get(), newGeocodingAddressResolver(component), newAddressRepository(component));
        }
    }

    /**
     * Factory for geocoding injectors.
     */
    static final class GeocodingInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        GeocodingInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            GeocodingFragment geocodingFragment = (GeocodingFragment) arg;
            // Null check guarding injector creation.
            if (geocodingFragment == null) {
                throw new NullPointerException();
            }
            return new GeocodingInjector(component, mainActivityInjector, geocodingFragment);
        }
    }

    /**
     * Injector for TabGeocodingFragment. It needs no router.
     */
    private static final class TabGeocodingInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        TabGeocodingInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, TabGeocodingFragment tabGeocodingFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Shares the history wrapper and mapRepositoryProvider with the other screens and gets its
         * own AddressRepositoryImpl.
         */
        @Override
        public void inject(Object arg) {
            TabGeocodingFragment tabGeocodingFragment = (TabGeocodingFragment) arg;
            tabGeocodingFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The history and map wrappers are cached, so a tab and its parent geocoding screen
            // see the same instances.
            tabGeocodingFragment.presenter = new TabGeocodingPresenter(component.builder.get(), component.mapRepositoryProvider.get(), newAddressRepository(component));
        }
    }

    /**
     * Factory for geocoding-tab injectors.
     */
    static final class TabGeocodingInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        TabGeocodingInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            TabGeocodingFragment tabGeocodingFragment = (TabGeocodingFragment) arg;
            // Rejects a null fragment.
            if (tabGeocodingFragment == null) {
                throw new NullPointerException();
            }
            return new TabGeocodingInjector(component, mainActivityInjector, tabGeocodingFragment);
        }
    }

    /**
     * Injector for EditOrderOptionsFragment.
     */
    private static final class EditOrderOptionsInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditOrderOptionsInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, EditOrderOptionsFragment editOrderOptionsFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The service repository is new; the router, RxBusCommon and chat interactor wrapper are
         * shared.
         */
        @Override
        public void inject(Object arg) {
            EditOrderOptionsFragment editOrderOptionsFragment = (EditOrderOptionsFragment) arg;
            editOrderOptionsFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The service repository comes last, after the three cached arguments.
            editOrderOptionsFragment.presenter = new EditOrderOptionsPresenter(component.router.get(), component.userRepository.get(), component.chatRepositoryProvider.get(), newServiceRepository(component));
        }
    }

    /**
     * Factory for order-options injectors.
     */
    static final class EditOrderOptionsInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditOrderOptionsInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            EditOrderOptionsFragment editOrderOptionsFragment = (EditOrderOptionsFragment) arg;
            // Null check before the injector is created.
            if (editOrderOptionsFragment == null) {
                throw new NullPointerException();
            }
            return new EditOrderOptionsInjector(component, mainActivityInjector, editOrderOptionsFragment);
        }
    }

    /**
     * Injector for EditOrderCommentFragment.
     */
    private static final class EditOrderCommentInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditOrderCommentInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, EditOrderCommentFragment editOrderCommentFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * All four dependencies are cached instances.
         */
        @Override
        public void inject(Object arg) {
            EditOrderCommentFragment editOrderCommentFragment = (EditOrderCommentFragment) arg;
            editOrderCommentFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The address and chat wrappers are the same objects that order processing and
            // completion hold.
            editOrderCommentFragment.presenter = new EditOrderCommentPresenter(component.router.get(), component.userRepository.get(), component.addressRepositoryProvider.get(), component.chatRepositoryProvider.get());
        }
    }

    /**
     * Factory for order-comment injectors.
     */
    static final class EditOrderCommentInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        EditOrderCommentInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            EditOrderCommentFragment editOrderCommentFragment = (EditOrderCommentFragment) arg;
            // Rejects a null fragment.
            if (editOrderCommentFragment == null) {
                throw new NullPointerException();
            }
            return new EditOrderCommentInjector(component, mainActivityInjector, editOrderCommentFragment);
        }
    }

    /**
     * Injector for AboutAppFragment.
     */
    private static final class AboutAppInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AboutAppInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, AboutAppFragment aboutAppFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * A new PreferencesStore, then the router.
         */
        @Override
        public void inject(Object arg) {
            AboutAppFragment aboutAppFragment = (AboutAppFragment) arg;
            aboutAppFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The store is created just for this presenter, and the router is cached.
            aboutAppFragment.presenter = new AboutAppPresenter(newPreferencesStore(component), component.router.get());
        }
    }

    /**
     * Factory for about-app injectors.
     */
    static final class AboutAppInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        AboutAppInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            AboutAppFragment aboutAppFragment = (AboutAppFragment) arg;
            // Null check guarding injector creation.
            if (aboutAppFragment == null) {
                throw new NullPointerException();
            }
            return new AboutAppInjector(component, mainActivityInjector, aboutAppFragment);
        }
    }

    /**
     * Injector for OsmMapFragment. It stores only the activity injector, which it needs for the
     * child dispatcher.
     */
    private static final class OsmMapInjector implements AndroidInjector {
        private final MainActivityInjector mainActivityInjector;

        OsmMapInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OsmMapFragment osmMapFragment) {
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Only the child dispatcher is set; no presenter is assigned to this fragment here.
         */
        @Override
        public void inject(Object arg) {
            OsmMapFragment osmMapFragment = (OsmMapFragment) arg;
            // Map fragments still get a dispatcher, so fragments nested inside them resolve
            // through the activity's map.
            osmMapFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
        }
    }

    /**
     * Factory for OSM map injectors.
     */
    static final class OsmMapInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OsmMapInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OsmMapFragment osmMapFragment = (OsmMapFragment) arg;
            // Rejects a null fragment. The component is passed on even though this injector does
            // not keep it.
            if (osmMapFragment == null) {
                throw new NullPointerException();
            }
            return new OsmMapInjector(component, mainActivityInjector, osmMapFragment);
        }
    }

    /**
     * Injector for GoogleMapFragment, built the same way as the OSM one.
     */
    private static final class GoogleMapInjector implements AndroidInjector {
        private final MainActivityInjector mainActivityInjector;

        GoogleMapInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, GoogleMapFragment googleMapFragment) {
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Like the OSM map screen, only the child dispatcher is set and no presenter is assigned
         * here.
         */
        @Override
        public void inject(Object arg) {
            GoogleMapFragment googleMapFragment = (GoogleMapFragment) arg;
            // Gives the map fragment its child dispatcher, built from the activity's map.
            googleMapFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
        }
    }

    /**
     * Factory for Google map injectors.
     */
    static final class GoogleMapInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        GoogleMapInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            GoogleMapFragment googleMapFragment = (GoogleMapFragment) arg;
            // Null check before building the injector.
            if (googleMapFragment == null) {
                throw new NullPointerException();
            }
            return new GoogleMapInjector(component, mainActivityInjector, googleMapFragment);
        }
    }

    /**
     * Injector for BonusHistoryFragment.
     */
    private static final class BonusHistoryInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusHistoryInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, BonusHistoryFragment bonusHistoryFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * A new loyalty repository, then the router, in the same order as the VIP screen.
         */
        @Override
        public void inject(Object arg) {
            BonusHistoryFragment bonusHistoryFragment = (BonusHistoryFragment) arg;
            bonusHistoryFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The loyalty repository is new, separate from those of the other bonus screens.
            bonusHistoryFragment.presenter = new BonusHistoryPresenter(newLoyaltyRepository(component), component.router.get());
        }
    }

    /**
     * Factory for bonus-history injectors.
     */
    static final class BonusHistoryInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        BonusHistoryInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            BonusHistoryFragment bonusHistoryFragment = (BonusHistoryFragment) arg;
            // Rejects a null fragment.
            if (bonusHistoryFragment == null) {
                throw new NullPointerException();
            }
            return new BonusHistoryInjector(component, mainActivityInjector, bonusHistoryFragment);
        }
    }

    /**
     * Injector for QrCodeGenerateFragment.
     */
    private static final class QrCodeGenerateInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        QrCodeGenerateInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, QrCodeGenerateFragment qrCodeGenerateFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Needs only the cached router.
         */
        @Override
        public void inject(Object arg) {
            QrCodeGenerateFragment qrCodeGenerateFragment = (QrCodeGenerateFragment) arg;
            qrCodeGenerateFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The cached Router is the only argument.
            qrCodeGenerateFragment.presenter = new QrCodeGeneratePresenter(component.router.get());
        }
    }

    /**
     * Factory for QR-code injectors.
     */
    static final class QrCodeGenerateInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        QrCodeGenerateInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            QrCodeGenerateFragment qrCodeGenerateFragment = (QrCodeGenerateFragment) arg;
            // Null check guarding injector creation.
            if (qrCodeGenerateFragment == null) {
                throw new NullPointerException();
            }
            return new QrCodeGenerateInjector(component, mainActivityInjector, qrCodeGenerateFragment);
        }
    }

    /**
     * Injector for DepartureMapFragment.
     */
    private static final class DepartureMapInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        DepartureMapInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, DepartureMapFragment departureMapFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Eleven positional arguments. Five helpers are new (resolver, service, nearest drivers,
         * estimation and flags); the router, RxBusCommon and four wrappers are shared.
         */
        @Override
        public void inject(Object arg) {
            DepartureMapFragment departureMapFragment = (DepartureMapFragment) arg;
            departureMapFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The estimation repository is built here and is separate from the one inside the
            // cached TariffPresenter.
            departureMapFragment.presenter = new DepartureMapPresenter(newGeocodingAddressResolver(component), newServiceRepository(component), newNearestDriversRepository(component), component.router.get(), component.userRepository.get(), newEstimationRepository(component), component.newLocationUseCase.get(), component.addressRepositoryProvider.get(), newAppFlagsStore(component), component.chatRepositoryProvider.get(), component.mapRepositoryProvider.get());
        }
    }

    /**
     * Factory for departure-map injectors.
     */
    static final class DepartureMapInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        DepartureMapInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            DepartureMapFragment departureMapFragment = (DepartureMapFragment) arg;
            // Rejects a null fragment.
            if (departureMapFragment == null) {
                throw new NullPointerException();
            }
            return new DepartureMapInjector(component, mainActivityInjector, departureMapFragment);
        }
    }

    /**
     * Injector for MapImplementationFragment.
     */
    private static final class MapImplementationInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MapImplementationInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, MapImplementationFragment mapImplementationFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The map wrapper, RxBusCommon and router are cached; the service repository and resolver
         * are new.
         */
        @Override
        public void inject(Object arg) {
            MapImplementationFragment mapImplementationFragment = (MapImplementationFragment) arg;
            mapImplementationFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Five arguments: the map wrapper first, then the bus and router, then two new
            // helpers.
            mapImplementationFragment.presenter = new MapImplementationPresenter(component.mapRepositoryProvider.get(), component.userRepository.get(), component.router.get(), newServiceRepository(component), newGeocodingAddressResolver(component));
        }
    }

    /**
     * Factory for map-implementation injectors.
     */
    static final class MapImplementationInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MapImplementationInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            MapImplementationFragment mapImplementationFragment = (MapImplementationFragment) arg;
            // Null check before the injector is created.
            if (mapImplementationFragment == null) {
                throw new NullPointerException();
            }
            return new MapImplementationInjector(component, mainActivityInjector, mapImplementationFragment);
        }
    }

    /**
     * Injector for OneScreenOrderCreationFragment. Like the order-creation map injector, it fills
     * presenter and tariffPresenter.
     */
    private static final class OneScreenOrderCreationInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OneScreenOrderCreationInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, OneScreenOrderCreationFragment oneScreenOrderCreationFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Thirteen positional arguments. Its tariffPresenter is the same cached TariffPresenter
         * the order-creation map screen receives.
         */
        @Override
        public void inject(Object arg) {
            OneScreenOrderCreationFragment oneScreenOrderCreationFragment = (OneScreenOrderCreationFragment) arg;
            oneScreenOrderCreationFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Seven helpers are new (flags, loyalty, payment card, service, resolver, estimation
            // and nearest drivers); the bus, router and four wrappers are shared.
            oneScreenOrderCreationFragment.presenter = new OneScreenOrderCreationPresenter(component.userRepository.get(), component.addressRepositoryProvider.get(), newAppFlagsStore(component), component.newLocationUseCase.get(), newLoyaltyRepository(component), newPaymentCardRepository(component), component.router.get(), newServiceRepository(component), newGeocodingAddressResolver(component), newEstimationRepository(component), component.chatRepositoryProvider.get(), newNearestDriversRepository(component), component.mapRepositoryProvider.get());
            // The same object that OrderCreationMapFragment receives, so the tariff state follows
            // the user between the two order flows.
            oneScreenOrderCreationFragment.tariffPresenter = component.newTariffUseCase.get();
        }
    }

    /**
     * Factory for one-screen order injectors.
     */
    static final class OneScreenOrderCreationInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        OneScreenOrderCreationInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            OneScreenOrderCreationFragment oneScreenOrderCreationFragment = (OneScreenOrderCreationFragment) arg;
            // Rejects a null fragment.
            if (oneScreenOrderCreationFragment == null) {
                throw new NullPointerException();
            }
            return new OneScreenOrderCreationInjector(component, mainActivityInjector, oneScreenOrderCreationFragment);
        }
    }

    /**
     * Injector for PromoCodeFragment.
     */
    private static final class PromoCodeInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        PromoCodeInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, PromoCodeFragment promoCodeFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The only screen that uses the cached PromoCodeRepository wrapper; loyalty and
         * preferences helpers are new.
         */
        @Override
        public void inject(Object arg) {
            PromoCodeFragment promoCodeFragment = (PromoCodeFragment) arg;
            promoCodeFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The promo wrapper is cached, while the loyalty and preferences helpers are new.
            promoCodeFragment.presenter = new PromoCodePresenter(component.promoUseCaseProvider.get(), newLoyaltyRepository(component), newPreferencesStore(component), component.router.get());
        }
    }

    /**
     * Factory for promo-code injectors.
     */
    static final class PromoCodeInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        PromoCodeInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            PromoCodeFragment promoCodeFragment = (PromoCodeFragment) arg;
            // Null check guarding injector creation.
            if (promoCodeFragment == null) {
                throw new NullPointerException();
            }
            return new PromoCodeInjector(component, mainActivityInjector, promoCodeFragment);
        }
    }

    /**
     * Injector for TestMapFragment. It stores only the activity injector, which it needs for the
     * child dispatcher.
     */
    private static final class TestMapInjector implements AndroidInjector {
        private final MainActivityInjector mainActivityInjector;

        TestMapInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, TestMapFragment testMapFragment) {
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The presenter takes no dependencies, so this injector keeps no reference to the
         * component.
         */
        @Override
        public void inject(Object arg) {
            TestMapFragment testMapFragment = (TestMapFragment) arg;
            testMapFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The presenter takes no arguments.
            testMapFragment.presenter = new TestMapPresenter();
        }
    }

    /**
     * Factory for test-map injectors.
     */
    static final class TestMapInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        TestMapInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            TestMapFragment testMapFragment = (TestMapFragment) arg;
            // Rejects a null fragment.
            if (testMapFragment == null) {
                throw new NullPointerException();
            }
            return new TestMapInjector(component, mainActivityInjector, testMapFragment);
        }
    }

    /**
     * Injector for HitchhikingFilterFragment.
     */
    private static final class HitchhikingFilterInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HitchhikingFilterInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, HitchhikingFilterFragment hitchhikingFilterFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Router, the shared HitchhikeRepository wrapper and a new service repository. The create
         * and edit ticket screens are wired the same way.
         */
        @Override
        public void inject(Object arg) {
            HitchhikingFilterFragment hitchhikingFilterFragment = (HitchhikingFilterFragment) arg;
            hitchhikingFilterFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The hitchhike wrapper is the same object that the sliding menu and ticket screens
            // hold.
            hitchhikingFilterFragment.presenter = new HitchhikingFilterPresenter(component.router.get(), component.timeRepositoryProvider.get(), newServiceRepository(component));
        }
    }

    /**
     * Factory for hitchhiking-filter injectors.
     */
    static final class HitchhikingFilterInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HitchhikingFilterInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            HitchhikingFilterFragment hitchhikingFilterFragment = (HitchhikingFilterFragment) arg;
            // Null check before building the injector.
            if (hitchhikingFilterFragment == null) {
                throw new NullPointerException();
            }
            return new HitchhikingFilterInjector(component, mainActivityInjector, hitchhikingFilterFragment);
        }
    }

    /**
     * Injector for MyOrdersFragment.
     */
    private static final class MyOrdersInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MyOrdersInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, MyOrdersFragment myOrdersFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Besides the hitchhiking dependencies, it takes the cached Context, as the
         * order-processing screen does.
         */
        @Override
        public void inject(Object arg) {
            MyOrdersFragment myOrdersFragment = (MyOrdersFragment) arg;
            myOrdersFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Context comes from the component's cached provider, the same one the data sources
            // were built with.
            myOrdersFragment.presenter = new MyOrdersPresenter(component.router.get(), component.context.get(), component.timeRepositoryProvider.get(), newServiceRepository(component));
        }
    }

    /**
     * Factory for my-orders injectors.
     */
    static final class MyOrdersInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        MyOrdersInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            MyOrdersFragment myOrdersFragment = (MyOrdersFragment) arg;
            // Rejects a null fragment.
            if (myOrdersFragment == null) {
                throw new NullPointerException();
            }
            return new MyOrdersInjector(component, mainActivityInjector, myOrdersFragment);
        }
    }

    /**
     * Injector for HitchhikingCreateTicketFragment.
     */
    private static final class HitchhikingCreateTicketInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HitchhikingCreateTicketInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, HitchhikingCreateTicketFragment hitchhikingCreateTicketFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Same three dependencies as the filter and edit screens, so all of them act on one cached
         * hitchhike repository.
         */
        @Override
        public void inject(Object arg) {
            HitchhikingCreateTicketFragment hitchhikingCreateTicketFragment = (HitchhikingCreateTicketFragment) arg;
            hitchhikingCreateTicketFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Router, cached hitchhike wrapper, then a new service repository, in the same order
            // as the filter screen's call.
            hitchhikingCreateTicketFragment.presenter = new HitchhikingCreateTicketPresenter(component.router.get(), component.timeRepositoryProvider.get(), newServiceRepository(component));
        }
    }

    /**
     * Factory for create-ticket injectors.
     */
    static final class HitchhikingCreateTicketInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HitchhikingCreateTicketInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            HitchhikingCreateTicketFragment hitchhikingCreateTicketFragment = (HitchhikingCreateTicketFragment) arg;
            // Null check guarding injector creation.
            if (hitchhikingCreateTicketFragment == null) {
                throw new NullPointerException();
            }
            return new HitchhikingCreateTicketInjector(component, mainActivityInjector, hitchhikingCreateTicketFragment);
        }
    }

    /**
     * Injector for HitchhikingEditTicketFragment.
     */
    private static final class HitchhikingEditTicketInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HitchhikingEditTicketInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, HitchhikingEditTicketFragment hitchhikingEditTicketFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Same wiring as the create-ticket screen.
         */
        @Override
        public void inject(Object arg) {
            HitchhikingEditTicketFragment hitchhikingEditTicketFragment = (HitchhikingEditTicketFragment) arg;
            hitchhikingEditTicketFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Shares the hitchhike wrapper with the create screen, so an edit acts on the same
            // repository object.
            hitchhikingEditTicketFragment.presenter = new HitchhikingEditTicketPresenter(component.router.get(), component.timeRepositoryProvider.get(), newServiceRepository(component));
        }
    }

    /**
     * Factory for edit-ticket injectors.
     */
    static final class HitchhikingEditTicketInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        HitchhikingEditTicketInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            HitchhikingEditTicketFragment hitchhikingEditTicketFragment = (HitchhikingEditTicketFragment) arg;
            // Rejects a null fragment.
            if (hitchhikingEditTicketFragment == null) {
                throw new NullPointerException();
            }
            return new HitchhikingEditTicketInjector(component, mainActivityInjector, hitchhikingEditTicketFragment);
        }
    }

    /**
     * Injector for RatingFragment.
     */
    private static final class RatingInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        RatingInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, RatingFragment ratingFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Takes a new ActiveOrderInteractor rather than the cached chat interactor that other
         * screens share.
         */
        @Override
        public void inject(Object arg) {
            RatingFragment ratingFragment = (RatingFragment) arg;
            ratingFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The interactor and store are new, while the router and bus are shared.
            ratingFragment.presenter = new RatingPresenter(component.router.get(), newActiveOrderInteractor(component), newPreferencesStore(component), component.userRepository.get());
        }
    }

    /**
     * Factory for rating injectors.
     */
    static final class RatingInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        RatingInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            RatingFragment ratingFragment = (RatingFragment) arg;
            // Null check before the injector is created.
            if (ratingFragment == null) {
                throw new NullPointerException();
            }
            return new RatingInjector(component, mainActivityInjector, ratingFragment);
        }
    }

    /**
     * Injector for SplashFragment.
     */
    private static final class SplashInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SplashInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, SplashFragment splashFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * Ten positional arguments. Besides MainPresenter, this is the only presenter that also
         * takes orderRepositoryProvider.
         */
        @Override
        public void inject(Object arg) {
            SplashFragment splashFragment = (SplashFragment) arg;
            splashFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // Five helpers are new (service, preferences, flags, resolver and loyalty); the router
            // and four wrappers are shared, while the bus is not passed.
            splashFragment.presenter = new SplashPresenter(component.router.get(), newServiceRepository(component), newPreferencesStore(component), component.chatRepositoryProvider.get(), component.addressRepositoryProvider.get(), newAppFlagsStore(component), newGeocodingAddressResolver(component), component.orderRepositoryProvider.get(), component.newLocationUseCase.get(), newLoyaltyRepository(component));
        }
    }

    /**
     * Factory for splash injectors.
     */
    static final class SplashInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        SplashInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            SplashFragment splashFragment = (SplashFragment) arg;
            // Rejects a null fragment.
            if (splashFragment == null) {
                throw new NullPointerException();
            }
            return new SplashInjector(component, mainActivityInjector, splashFragment);
        }
    }

    /**
     * Injector for ProcessingDestinationAddressFragment.
     */
    private static final class ProcessingDestinationAddressInjector implements AndroidInjector {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ProcessingDestinationAddressInjector(AppComponentImpl component, MainActivityInjector mainActivityInjector, ProcessingDestinationAddressFragment processingDestinationAddressFragment) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        /**
         * The chat interactor wrapper and router, both cached.
         */
        @Override
        public void inject(Object arg) {
            ProcessingDestinationAddressFragment processingDestinationAddressFragment = (ProcessingDestinationAddressFragment) arg;
            processingDestinationAddressFragment.dispatchingAndroidInjector = mainActivityInjector.createDispatcher();
            // The interactor wrapper comes first and the router last, the same order as
            // ChatPresenter's call.
            processingDestinationAddressFragment.presenter = new ProcessingDestinationAddressPresenter(component.chatRepositoryProvider.get(), component.router.get());
        }
    }

    /**
     * Factory for processing-destination injectors. Like every factory here, it rejects null
     * before building its injector.
     */
    static final class ProcessingDestinationAddressInjectorFactory implements AndroidInjector.Factory {
        private final AppComponentImpl component;

        private final MainActivityInjector mainActivityInjector;

        ProcessingDestinationAddressInjectorFactory(AppComponentImpl component, MainActivityInjector mainActivityInjector) {
            this.component = component;
            this.mainActivityInjector = mainActivityInjector;
        }

        @Override
        public AndroidInjector create(Object arg) {
            ProcessingDestinationAddressFragment processingDestinationAddressFragment = (ProcessingDestinationAddressFragment) arg;
            // Null check guarding injector creation.
            if (processingDestinationAddressFragment == null) {
                throw new NullPointerException();
            }
            return new ProcessingDestinationAddressInjector(component, mainActivityInjector, processingDestinationAddressFragment);
        }
    }
}
