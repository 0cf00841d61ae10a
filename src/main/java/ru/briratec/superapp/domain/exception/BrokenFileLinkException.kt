/*
 * Broken file link error whose msg becomes both errorMsg and the exception message, with no cause
 * attached.
 */
package ru.briratec.superapp.domain.exception

class BrokenFileLinkException(msg: String) : GeneralAppException(errorMsg = msg)
