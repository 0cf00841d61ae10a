/*
 * Picks the builder that turns a breadcrumb source model into a log breadcrumb. A caller passes a
 * BreadcrumbSource to make, and the when expression finds the branch for its runtime type. The
 * smart-cast source then goes into the constructor of a new builder, which the caller sees only
 * through the BreadcrumbSourceBuilder type. Every navigation source kind shares one builder, while
 * each Vox and access-token source has its own. Nothing is kept between calls.
 */
package ru.briratec.app.logs.builders.breadcrumbs

import ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken.InvalidAuthHeaderBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken.InvalidSessionBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken.RefreshAccessTokenFailedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.refreshaccesstoken.RefreshAccessTokenSuccessBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxAnswerCallBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxCallConnectedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxCallDisconnectedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxCallFinishedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxCancelIncomingCallNotificationBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxCodecMismatchBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxContinueCallBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxCreateConferenceCallBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxDeclineCallBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxEnableVideoBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxEndpointAddedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxEndpointRemovedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxHangupBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxHighMediaLatencyBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxIceDisconnectedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxIncomingCallBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxLocalVideoDegradationBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxLocalVideoStreamAddedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxLocalVideoStreamRemovedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxMuteCallBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxNoAudioReceiveBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxNoAudioSignalBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxNoVideoReceiveBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxPacketLossBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxRemoteVideoStreamAddedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxRemoteVideoStreamRemovedBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxSelectAudioDeviceBreadcrumbSourceBuilder
import ru.briratec.app.logs.builders.breadcrumbs.vox.VoxStartConferenceCallBreadcrumbSourceBuilder
import ru.briratec.app.logs.models.breadcrumb.sources.BreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.InvalidAuthHeaderBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.InvalidSessionBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.NavigationBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.NetworkBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.RefreshAccessTokenFailedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.RefreshAccessTokenSuccessBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxAnswerCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallConnectedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallDisconnectedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCallFinishedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCancelIncomingCallNotificationBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCodecMismatchBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxContinueCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxCreateConferenceCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxDeclineCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEnableVideoBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEndpointAddedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxEndpointRemovedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxHangupBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxHighMediaLatencyBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxIceDisconnectedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxIncomingCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoDegradationBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoStreamAddedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxLocalVideoStreamRemovedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxMuteCallBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoAudioReceiveBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoAudioSignalBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxNoVideoReceiveBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxPacketLossBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxRemoteVideoStreamAddedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxRemoteVideoStreamRemovedBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxSelectAudioDeviceBreadcrumbSource
import ru.briratec.app.logs.models.breadcrumb.sources.VoxStartConferenceCallBreadcrumbSource

/**
 * Holds no fields, so one instance can serve any number of calls, and because each call builds a
 * new builder, no two sources share a builder instance.
 */
class BreadcrumbSourceBuilderFactory {

    /**
     * The when is an expression with no else branch, and Kotlin compiles that only if the branches
     * cover every subtype of BreadcrumbSource. So BreadcrumbSource is a sealed type, and a new
     * subtype stops compilation here until it gets a branch. Branches are checked top to bottom
     * and the first matching is-check wins. Each branch relies on the smart cast to pass the
     * narrowed type, so a VoxHangupBreadcrumbSource reaches VoxHangupBreadcrumbSourceBuilder typed
     * as that class rather than as the base type.
     */
    fun make(breadcrumbSource: BreadcrumbSource): BreadcrumbSourceBuilder = when (breadcrumbSource) {
        is NetworkBreadcrumbSource -> NetworkBreadcrumbSourceBuilder(breadcrumbSource)
        is NavigationBreadcrumbSource -> NavigationBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxPacketLossBreadcrumbSource -> VoxPacketLossBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxCodecMismatchBreadcrumbSource -> VoxCodecMismatchBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxLocalVideoDegradationBreadcrumbSource -> VoxLocalVideoDegradationBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxIceDisconnectedBreadcrumbSource -> VoxIceDisconnectedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxHighMediaLatencyBreadcrumbSource -> VoxHighMediaLatencyBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxNoAudioSignalBreadcrumbSource -> VoxNoAudioSignalBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxNoAudioReceiveBreadcrumbSource -> VoxNoAudioReceiveBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxNoVideoReceiveBreadcrumbSource -> VoxNoVideoReceiveBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxCallConnectedBreadcrumbSource -> VoxCallConnectedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxCallDisconnectedBreadcrumbSource -> VoxCallDisconnectedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxIncomingCallBreadcrumbSource -> VoxIncomingCallBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxStartConferenceCallBreadcrumbSource -> VoxStartConferenceCallBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxContinueCallBreadcrumbSource -> VoxContinueCallBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxAnswerCallBreadcrumbSource -> VoxAnswerCallBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxMuteCallBreadcrumbSource -> VoxMuteCallBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxSelectAudioDeviceBreadcrumbSource -> VoxSelectAudioDeviceBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxEnableVideoBreadcrumbSource -> VoxEnableVideoBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxHangupBreadcrumbSource -> VoxHangupBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxCancelIncomingCallNotificationBreadcrumbSource -> VoxCancelIncomingCallNotificationBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxEndpointAddedBreadcrumbSource -> VoxEndpointAddedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxEndpointRemovedBreadcrumbSource -> VoxEndpointRemovedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxLocalVideoStreamAddedBreadcrumbSource -> VoxLocalVideoStreamAddedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxLocalVideoStreamRemovedBreadcrumbSource -> VoxLocalVideoStreamRemovedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxRemoteVideoStreamAddedBreadcrumbSource -> VoxRemoteVideoStreamAddedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxRemoteVideoStreamRemovedBreadcrumbSource -> VoxRemoteVideoStreamRemovedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxCallFinishedBreadcrumbSource -> VoxCallFinishedBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxCreateConferenceCallBreadcrumbSource -> VoxCreateConferenceCallBreadcrumbSourceBuilder(breadcrumbSource)
        is VoxDeclineCallBreadcrumbSource -> VoxDeclineCallBreadcrumbSourceBuilder(breadcrumbSource)
        is InvalidSessionBreadcrumbSource -> InvalidSessionBreadcrumbSourceBuilder(breadcrumbSource)
        is InvalidAuthHeaderBreadcrumbSource -> InvalidAuthHeaderBreadcrumbSourceBuilder(breadcrumbSource)
        is RefreshAccessTokenFailedBreadcrumbSource -> RefreshAccessTokenFailedBreadcrumbSourceBuilder(breadcrumbSource)
        is RefreshAccessTokenSuccessBreadcrumbSource -> RefreshAccessTokenSuccessBreadcrumbSourceBuilder(breadcrumbSource)
    }
}
