/*
 * Passes the caller's message to GeneralAppException as its errorMsg argument.
 */
package ru.briratec.superapp.domain.exception

class LargeFileException(
    msg: String
) : GeneralAppException(
    errorMsg = msg
)
