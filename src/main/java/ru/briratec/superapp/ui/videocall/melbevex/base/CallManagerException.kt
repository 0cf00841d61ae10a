/*
 * An Exception subclass that takes only a message, with no cause and no extra fields.
 */
package ru.briratec.superapp.ui.videocall.melbevex.base

class CallManagerException(message: String) : Exception(message)
