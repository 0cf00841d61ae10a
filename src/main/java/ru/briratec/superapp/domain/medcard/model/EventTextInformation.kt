/*
 * Holds five optional text values, each null unless given, and implements java.io.Serializable so
 * instances can go through Java object serialization.
 */
package ru.briratec.superapp.domain.medcard.model

import java.io.Serializable

/**
 * Since every property has a default, Kotlin also generates a no-argument constructor on the JVM.
 */
data class EventTextInformation (
    val costTextHtml: String? = null,
    val descriptionTextHtml: String? = null,
    val appointmentInformationTextHtml: String? = null,
    val howToPrepareInformationTextHtml: String? = null,
    val cancelOrRescheduleInformationTextHtml: String? = null,
): Serializable
