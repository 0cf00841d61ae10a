/*
 * String aliases for screen types, file types and alerts; they add no type checks.
 */
package ru.briratec.superapp.domain.lightpsp.alias

typealias ScreenType = String

typealias FileType = String

typealias Alert = String
