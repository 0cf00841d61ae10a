/*
 * Forwards a possibly null message to GeneralAppException as errorMsg.
 */
package ru.briratec.superapp.domain.exception

class SessionException(
    errorMsg: String?
) : GeneralAppException(
    errorMsg = errorMsg
)
