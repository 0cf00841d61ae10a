/*
 * Parcelable chat participant that exposes its id, name and avatar through the IChatUser
 * interface.
 */
package ru.briratec.superapp.domain.chat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatUser(
    var userId: String = DEFAULT_USER_ID,
    val userName: String? = null,
    val userFullName: String? = null,
    val userExtraData: String? = null,
    val avatarUrl: String? = null,
    val userRole: ChatUserSenderRole? = null,
    val userSuperId: String? = null
) : Parcelable, IChatUser {
    override val id: String
        get() = userId
    /**
     * Maps to the short userName, not userFullName.
     */
    override val name: String?
        get() = userName
    override val avatar: String?
        get() = avatarUrl

    companion object {
        const val DEFAULT_USER_ID = "0"
    }
}
