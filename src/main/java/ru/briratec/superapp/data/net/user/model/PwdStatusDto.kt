/*
 * Converts the network password-status values "having" and "none" to and from the domain PwdStatus
 * by matching constant names, so both enums must keep identical constant names.
 */
package ru.briratec.superapp.data.net.user.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.briratec.superapp.domain.user.model.PwdStatus

@Serializable
enum class PwdStatusDto {
    @SerialName("having")
    HAVING,
    @SerialName("none")
    NONE,;

    fun toDomain(): PwdStatus {
        return PwdStatus.valueOf(this.name)
    }

    companion object {
        fun fromDomain(pwdStatus: PwdStatus): PwdStatusDto {
            return PwdStatusDto.valueOf(pwdStatus.name)
        }
    }
}
