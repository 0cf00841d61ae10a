/*
 * Declares a Koin module with two singletons; Security is bound by its interface, so callers must
 * request Security rather than SecurityImpl.
 */
package ru.briratec.superapp.data.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.briratec.superapp.data.net.download.FileDownloadManager
import ru.briratec.superapp.data.net.server.utils.UrlDomainConverter
import ru.briratec.superapp.data.security.Security
import ru.briratec.superapp.data.security.SecurityImpl
import ru.briratec.superapp.domain.session.SessionManager

val OthersModule: Module = module {
    single<Security> { SecurityImpl() }
    // Built on first request; SessionManager and UrlDomainConverter must be declared in a loaded
    // module or resolution fails.
    single {
        FileDownloadManager(
            context = androidContext(),
            sessionManager = get<SessionManager>(),
            urlDomainConverter = get<UrlDomainConverter>()
        )
    }
}
