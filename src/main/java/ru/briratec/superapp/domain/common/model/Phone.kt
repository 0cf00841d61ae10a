/*
 * Wraps a single phone number string in its own type; its format is not checked here.
 */
package ru.briratec.superapp.domain.common.model

data class Phone(val phone: String)
