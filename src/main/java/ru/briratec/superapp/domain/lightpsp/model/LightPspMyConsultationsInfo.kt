/*
 * Sealed, so a when over its subtypes needs no else branch.
 */
package ru.briratec.superapp.domain.lightpsp.model

sealed interface LightPspMyConsultationsInfo
