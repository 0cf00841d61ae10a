/*
 * Adds nothing to GeneralAppException beyond its own type and default arguments.
 */
package ru.briratec.superapp.domain.exception

class InvalidPasscodeException : GeneralAppException()
