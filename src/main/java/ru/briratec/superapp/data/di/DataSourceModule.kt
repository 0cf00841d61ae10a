/*
 * Registers the data-source layer with Koin by binding each domain data-source interface to its
 * implementation class. Consumers resolve these by the interface type, and each implementation's
 * constructor arguments are filled from the rest of the Koin graph. Most entries are factories, so
 * every injection builds a new object. Three entries, app preferences and the two Firebase
 * sources, are singletons shared by everyone who asks for them. The module only does its work once
 * it is loaded into a started Koin application together with the modules that provide the
 * constructor dependencies.
 */
package ru.briratec.superapp.data.di

import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import ru.briratec.superapp.data.configurator.MedicalEventUrlConfiguratorSourceImpl
import ru.briratec.superapp.data.database.analytics.AnalyticsDataSourceImpl
import ru.briratec.superapp.data.database.newmessage.NewMessageDbDataSourceImpl
import ru.briratec.superapp.data.database.user.UserDbDataSourceImpl
import ru.briratec.superapp.data.firebase.FirebaseDataSourceImpl
import ru.briratec.superapp.data.firebase.FirebaseRemoteDataSourceImpl
import ru.briratec.superapp.data.net.appointment.AppointmentDataSourceImpl
import ru.briratec.superapp.data.net.auth.AuthDataSourceImpl
import ru.briratec.superapp.data.net.call.VoxDataSourceImpl
import ru.briratec.superapp.data.net.chat.ChatDataSourceImpl
import ru.briratec.superapp.data.net.chat.ChatMessageMessageDraftsDataSourceImpl
import ru.briratec.superapp.data.net.chat.newmessage.Chat2DataSourceImpl
import ru.briratec.superapp.data.net.clinics.ClinicsDataSourceImpl
import ru.briratec.superapp.data.net.configurationcontroller.ConfigurationControllerDataSourceImpl
import ru.briratec.superapp.data.net.configurationcontroller.FeatureToggleDataSourceImpl
import ru.briratec.superapp.data.net.consultation.MedInfoDataSourceImpl
import ru.briratec.superapp.data.net.consultationfinished.ConsultationQualityControlDataSourceImpl
import ru.briratec.superapp.data.net.dashboard.DashboardDataSourceImpl
import ru.briratec.superapp.data.net.discount.DiscountsDataSourceImpl
import ru.briratec.superapp.data.net.download.DownloadFileDataSourceImpl
import ru.briratec.superapp.data.net.lightpsp.LightPspDataSourceImpl
import ru.briratec.superapp.data.net.medcard.MedicalEventDataSourceImpl
import ru.briratec.superapp.data.net.medpacs.MedPacsDataSourceImpl
import ru.briratec.superapp.data.net.order.OrdersDataSourceImpl
import ru.briratec.superapp.data.net.terms.TermsOfUseDataSourceImpl
import ru.briratec.superapp.data.net.user.UserDataSourceImpl
import ru.briratec.superapp.data.net.userflow.UserFlowDataSourceImpl
import ru.briratec.superapp.data.prefs.app.AppPrefsDataSourceImpl
import ru.briratec.superapp.data.prefs.session.SessionDataSourceImpl
import ru.briratec.superapp.data.runtime.userflow.UserFlowRuntimeDataSourceImpl
import ru.briratec.superapp.data.system.LogsDataSourceImpl
import ru.briratec.superapp.data.system.SystemDataSourceImpl
import ru.briratec.superapp.domain.analytics.AnalyticsDataSource
import ru.briratec.superapp.domain.appointment.AppointmentDataSource
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.auth.AuthDataSource
import ru.briratec.superapp.domain.call.VoxDataSource
import ru.briratec.superapp.domain.chat.ChatDataSource
import ru.briratec.superapp.domain.chat.ChatMessageDraftsDataSource
import ru.briratec.superapp.domain.chat.newmessage.Chat2DataSource
import ru.briratec.superapp.domain.chat.newmessage.NewMessageDbDataSource
import ru.briratec.superapp.domain.clinics.ClinicsDataSource
import ru.briratec.superapp.domain.configurationcontroller.ConfigurationControllerDataSource
import ru.briratec.superapp.domain.configurator.MedicalEventUrlConfiguratorSource
import ru.briratec.superapp.domain.consultation.MedInfoDataSource
import ru.briratec.superapp.domain.consultationfinished.ConsultationQualityControlDataSource
import ru.briratec.superapp.domain.dashboard.DashboardDataSource
import ru.briratec.superapp.domain.discount.DiscountsDataSource
import ru.briratec.superapp.domain.download.DownloadFileDataSource
import ru.briratec.superapp.domain.featuretoggle.FeatureToggleDataSource
import ru.briratec.superapp.domain.firebase.FirebaseDataSource
import ru.briratec.superapp.domain.firebase.FirebaseRemoteDataSource
import ru.briratec.superapp.domain.lightpsp.LightPspDataSource
import ru.briratec.superapp.domain.medcard.MedicalEventDataSource
import ru.briratec.superapp.domain.medpacs.MedPacsDataSource
import ru.briratec.superapp.domain.orders.OrdersDataSource
import ru.briratec.superapp.domain.session.SessionDataSource
import ru.briratec.superapp.domain.system.LogsDataSource
import ru.briratec.superapp.domain.system.SystemDataSource
import ru.briratec.superapp.domain.terms.TermsOfUseDataSource
import ru.briratec.superapp.domain.user.UserDataSource
import ru.briratec.superapp.domain.user.UserDbDataSource
import ru.briratec.superapp.domain.userflow.UserFlowDataSource
import ru.briratec.superapp.domain.userflow.UserFlowRuntimeDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountLocalDataSourceImpl
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.StepsCountRemoteDataSource
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.StepsCountRemoteDataSourceImpl

/**
 * Each definition is registered under the interface type in its angle brackets, not under the Impl
 * class. Asking Koin for an Impl type directly therefore finds no definition, even though that
 * class is built here.
 */
val DataSourceModule = module {

    // Each get() resolves one constructor parameter by its declared type, in argument order. The
    // number of get() calls has to match the implementation's constructor, and every parameter
    // type needs a definition in some loaded module or resolution fails when this source is first
    // requested.
    factory<AuthDataSource> {
        AuthDataSourceImpl(get(), get(), get(), get())
    }

    factory<UserDataSource> {
        UserDataSourceImpl(get())
    }

    factory<UserFlowDataSource> {
        UserFlowDataSourceImpl(get())
    }

    // No constructor arguments, and because this is a factory, each consumer receives its own
    // instance. Any state kept inside one instance is not seen by another consumer that injected
    // it separately.
    factory<UserFlowRuntimeDataSource> {
        UserFlowRuntimeDataSourceImpl()
    }

    // Four dependencies are resolved afresh on every injection. Those that are themselves
    // factories are rebuilt each time, while singletons are reused.
    factory<ChatDataSource> {
        ChatDataSourceImpl(get(), get(), get(), get())
    }

    factory<ChatMessageDraftsDataSource> {
        ChatMessageMessageDraftsDataSourceImpl(get())
    }

    factory<VoxDataSource> {
        VoxDataSourceImpl(get())
    }

    // Session data is served by a factory, while AppPrefsDataSource below is a single. So any
    // state shared across session instances has to live in the objects they receive through get(),
    // not in the session source itself.
    factory<SessionDataSource> {
        SessionDataSourceImpl(get(), get())
    }

    factory<MedicalEventDataSource> {
        MedicalEventDataSourceImpl(get(), get())
    }

    // Built with no dependencies, so creating one per injection costs only the object itself.
    factory<MedicalEventUrlConfiguratorSource> {
        MedicalEventUrlConfiguratorSourceImpl()
    }

    factory<DownloadFileDataSource> {
        DownloadFileDataSourceImpl(get())
    }

    factory<MedInfoDataSource> {
        MedInfoDataSourceImpl(get())
    }

    factory<ClinicsDataSource> {
        ClinicsDataSourceImpl(get())
    }

    factory<DashboardDataSource> {
        DashboardDataSourceImpl(get())
    }

    // This and the next entry are written inline but behave exactly like the multi-line factories.
    factory<ConfigurationControllerDataSource> { ConfigurationControllerDataSourceImpl(get()) }

    factory<ConsultationQualityControlDataSource> { ConsultationQualityControlDataSourceImpl(get()) }

    // As a single, Koin builds this object the first time it is requested and then returns that
    // same instance for the life of the Koin container. Its three dependencies are resolved only
    // once, at that first creation.
    single<AppPrefsDataSource> {
        AppPrefsDataSourceImpl(get(), get(), get())
    }

    factory<UserDbDataSource> {
        UserDbDataSourceImpl(get())
    }

    factory<AppointmentDataSource> {
        AppointmentDataSourceImpl(get())
    }

    factory<TermsOfUseDataSource> {
        TermsOfUseDataSourceImpl(get())
    }

    // androidContext() returns the Context supplied when Koin was started. If Koin was started
    // without an Android context, resolving this source throws at the point of injection.
    factory<SystemDataSource> {
        SystemDataSourceImpl(androidContext())
    }

    factory<LogsDataSource> {
        LogsDataSourceImpl()
    }

    // A single with no dependencies, so every consumer shares one instance.
    single<FirebaseDataSource> {
        FirebaseDataSourceImpl()
    }

    // The single dependency resolved here is captured once and kept for as long as this singleton
    // lives. A factory-scoped dependency therefore is not re-created for later users of this
    // source.
    single<FirebaseRemoteDataSource> {
        FirebaseRemoteDataSourceImpl(get())
    }

    factory<FeatureToggleDataSource> {
        FeatureToggleDataSourceImpl(get())
    }

    factory<MedPacsDataSource> {
        MedPacsDataSourceImpl(get())
    }

    // These two bindings come from the step-counter UI module package rather than the data
    // package, but they are registered in the same graph in the same way.
    factory<StepsCountLocalDataSource> {
        StepsCountLocalDataSourceImpl(get())
    }

    factory<StepsCountRemoteDataSource> {
        StepsCountRemoteDataSourceImpl(get())
    }

    factory<AnalyticsDataSource> {
        AnalyticsDataSourceImpl(get())
    }

    factory<LightPspDataSource> {
        LightPspDataSourceImpl(get(), get())
    }

    // The remaining entries are one-dependency factories, each resolved by type in the same way as
    // the ones above.
    factory<Chat2DataSource> { Chat2DataSourceImpl(get()) }

    factory<NewMessageDbDataSource> { NewMessageDbDataSourceImpl(get()) }

    factory<DiscountsDataSource> { DiscountsDataSourceImpl(get()) }

    factory<OrdersDataSource> { OrdersDataSourceImpl(get()) }

}
