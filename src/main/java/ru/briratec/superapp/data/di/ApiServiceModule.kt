/*
 * Exposes each network API interface as a Koin singleton, built as a Retrofit proxy from one of
 * several Retrofit instances that are looked up by a string qualifier. Each definition fetches the
 * named Retrofit from the same Koin graph and calls the reified `create()` extension, which takes
 * the interface type from the `single` type argument. Services that share a qualifier share that
 * Retrofit's base URL and client setup. The module only resolves if every qualifier used here has
 * a Retrofit registered under exactly that name.
 */
package ru.briratec.superapp.data.di

import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.create
import ru.briratec.superapp.custompsp.data.CustomPspService
import ru.briratec.superapp.data.net.appointment.AppointmentService
import ru.briratec.superapp.data.net.auth.FirebaseService
import ru.briratec.superapp.data.net.auth.LoginService
import ru.briratec.superapp.data.net.auth.OAuth2Service
import ru.briratec.superapp.data.net.call.CallServerService
import ru.briratec.superapp.data.net.chat.Chat2Service
import ru.briratec.superapp.data.net.chat.FileStorageService
import ru.briratec.superapp.data.net.chat.MedicalChatService
import ru.briratec.superapp.data.net.clinics.ClinicsService
import ru.briratec.superapp.data.net.configurationcontroller.ConfigurationControllerService
import ru.briratec.superapp.data.net.consultation.symptoms.SymptomsService
import ru.briratec.superapp.data.net.consultationfinished.QualityControlService
import ru.briratec.superapp.data.net.dashboard.DashboardService
import ru.briratec.superapp.data.net.discount.DiscountsService
import ru.briratec.superapp.data.net.doctor.DoctorService
import ru.briratec.superapp.data.net.download.DownloadFileService
import ru.briratec.superapp.data.net.lightpsp.LightPspChatService
import ru.briratec.superapp.data.net.lightpsp.LightPspService
import ru.briratec.superapp.data.net.medcard.EventService
import ru.briratec.superapp.data.net.medcard.MedicalEventService
import ru.briratec.superapp.data.net.medpacs.MedPacksService
import ru.briratec.superapp.data.net.order.OrdersService
import ru.briratec.superapp.data.net.terms.TermsOfUseService
import ru.briratec.superapp.data.net.user.UserService
import ru.briratec.superapp.data.net.userflow.UserFlowService
import ru.briratec.superapp.ui_modules.course.data.CoursesService
import ru.briratec.superapp.ui_modules.stepcounter.data.remote.HealthIndicatorsService

/**
 * Koin builds each `single` once per container, on first request, and hands the same proxy to
 * every consumer after that.
 */
val ApiServiceModule = module {
    // OAuth2Service and LoginService use the same Retrofit, so any change to that instance's
    // client or URL affects both.
    single<OAuth2Service> { get<Retrofit>(qualifier = named("OAUTH2_RETROFIT_INSTANCE")).create() }
    single<LoginService> { get<Retrofit>(qualifier = named("OAUTH2_RETROFIT_INSTANCE")).create() }
    // Resolution throws at first use if nothing is bound under this exact qualifier string,
    // because names are matched literally.
    single<FirebaseService> { get<Retrofit>(qualifier = named("OAUTH2_FIREBASE_RETROFIT_INSTANCE")).create() }

    // UserService and TermsOfUseService use the default instance. Moving either one to another
    // qualifier sends its calls to that instance's base URL.
    single<UserService> { get<Retrofit>(qualifier = named("DEFAULT_RETROFIT_INSTANCE")).create() }
    // `create()` here infers `CoursesService` from the declared binding type, so the generic on
    // `single` must name an interface.
    single<CoursesService> { get<Retrofit>(qualifier = named("COURSES_RETROFIT_INSTANCE")).create() }

    single<TermsOfUseService> { get<Retrofit>(qualifier = named("DEFAULT_RETROFIT_INSTANCE")).create() }

    // Most of the remaining services use the MED instance and share its interceptors and timeouts.
    single<CallServerService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<MedicalChatService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    // Chat2Service and FileStorageService share the CHAT instance.
    single<Chat2Service> { get<Retrofit>(qualifier = named("CHAT_RETROFIT_INSTANCE")).create() }
    single<FileStorageService> { get<Retrofit>(qualifier = named("CHAT_RETROFIT_INSTANCE")).create() }
    // SymptomsService takes the SUPERAPP instance, unlike the MED-backed services declared around
    // it.
    single<SymptomsService> { get<Retrofit>(qualifier = named("SUPERAPP_RETROFIT_INSTANCE")).create() }
    single<DoctorService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<ClinicsService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<OrdersService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<DashboardService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<QualityControlService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }

    single<MedicalEventService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<EventService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<DownloadFileService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }

    single<AppointmentService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }
    single<UserFlowService> { get<Retrofit>(qualifier = named("MED_RETROFIT_INSTANCE")).create() }

    // Discounts get their own qualified instance and share it with no other service here.
    single<DiscountsService> { get<Retrofit>(qualifier = named("DISCOUNT_RETROFIT_INSTANCE")).create() }

    // LightPspService and LightPspChatService both resolve LIGHT_PSP_RETROFIT_INSTANCE, so they
    // get the same base URL and client.
    single<LightPspService> { get<Retrofit>(qualifier = named("LIGHT_PSP_RETROFIT_INSTANCE")).create() }
    single<CustomPspService> { get<Retrofit>(qualifier = named("CUSTOM_PSP_RETROFIT_INSTANCE")).create() }

    single<HealthIndicatorsService> { get<Retrofit>(qualifier = named("HEALTH_INDICATORS_RETROFIT_INSTANCE")).create() }

    single<LightPspChatService> { get<Retrofit>(qualifier = named("LIGHT_PSP_RETROFIT_INSTANCE")).create() }
    // Definitions in a module have no ordering dependency. Koin resolves each lazily, so
    // declaration order here does not matter.
    single<ConfigurationControllerService> { get<Retrofit>(qualifier = named("CONFIGURATION_CONTROLLER_RETROFIT_INSTANCE")).create() }

    // MedPacksService is the last binding and the only one using the MEDPACS qualifier.
    single<MedPacksService> { get<Retrofit>(qualifier = named("MEDPACS_RETROFIT_INSTANCE")).create() }
}
