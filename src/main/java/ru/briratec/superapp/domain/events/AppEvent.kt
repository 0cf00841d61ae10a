/*
 * Root of the sealed hierarchy of events carried by EventManager.
 */
package ru.briratec.superapp.domain.events

sealed class AppEvent
