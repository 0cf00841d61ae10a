/*
 * Picks the LogSourceBuilder that matches the runtime type of a LogSource, so a caller passes any
 * source to make and calls build on the result to get an AppLog. Each builder is created new and
 * keeps only the source given here, so build describes that one source.
 */
package ru.briratec.app.logs.builders.logs

import ru.briratec.app.logs.builders.logs.vox.VoxCallFailedLogSourceBuilder
import ru.briratec.app.logs.builders.logs.vox.VoxCallIncomingCallErrorSourceBuilder
import ru.briratec.app.logs.builders.logs.vox.VoxCallLogSourceBuilder
import ru.briratec.app.logs.builders.logs.vox.VoxConnectErrorSourceBuilder
import ru.briratec.app.logs.builders.logs.vox.VoxConnectionFailedSourceBuilder
import ru.briratec.app.logs.builders.logs.vox.VoxHangUpErrorSourceBuilder
import ru.briratec.app.logs.models.logs.sources.CommonErrorLogSource
import ru.briratec.app.logs.models.logs.sources.CommonInfoLogSource
import ru.briratec.app.logs.models.logs.sources.LogSource
import ru.briratec.app.logs.models.logs.sources.NavigationErrorLogSource
import ru.briratec.app.logs.models.logs.sources.NetworkErrorLogSource
import ru.briratec.app.logs.models.logs.sources.NetworkWarningLogSource
import ru.briratec.app.logs.models.logs.sources.RefreshAccessTokenFailedLogSource
import ru.briratec.app.logs.models.logs.sources.VoxCallFailedLogSource
import ru.briratec.app.logs.models.logs.sources.VoxCallLogSource
import ru.briratec.app.logs.models.logs.sources.VoxConnectErrorLogSource
import ru.briratec.app.logs.models.logs.sources.VoxConnectionFailedLogSource
import ru.briratec.app.logs.models.logs.sources.VoxHangUpErrorLogSource
import ru.briratec.app.logs.models.logs.sources.VoxIncomingCallErrorLogSource

/**
 * Has no state, so one instance can serve any number of make calls.
 */
class LogSourceBuilderFactory {

    /**
     * The when is an expression with no else branch, so it compiles only while every LogSource
     * subtype has a branch, and a new source type needs its builder added here. Branches are
     * tested from top to bottom, so if one listed source type extends another, the earlier branch
     * wins.
     */
    fun make(source: LogSource): LogSourceBuilder = when(source) {
        is NetworkErrorLogSource -> NetworkErrorLogSourceBuilder(source)
        is NetworkWarningLogSource -> NetworkWarningLogSourceBuilder(source)
        is CommonErrorLogSource -> CommonErrorLogSourceBuilder(source)
        is CommonInfoLogSource -> CommonInfoLogSourceBuilder(source)

        is VoxCallFailedLogSource -> VoxCallFailedLogSourceBuilder(source)
        is VoxIncomingCallErrorLogSource -> VoxCallIncomingCallErrorSourceBuilder(source)
        is VoxHangUpErrorLogSource -> VoxHangUpErrorSourceBuilder(source)
        is VoxConnectErrorLogSource -> VoxConnectErrorSourceBuilder(source)
        is VoxConnectionFailedLogSource -> VoxConnectionFailedSourceBuilder(source)
        is VoxCallLogSource -> VoxCallLogSourceBuilder(source)

        is NavigationErrorLogSource -> NavigationErrorLogSourceBuilder(source)

        is RefreshAccessTokenFailedLogSource -> RefreshAccessTokenFailedLogSourceBuilder(source)
    }
}
