/*
 * Pairs a DegreeEnum code with a title string, and is Java-serializable.
 */
package ru.briratec.superapp.domain.med.doctor.model

import java.io.Serializable

data class ScienceDegree(
	val code: DegreeEnum,
	val title: String
) : Serializable
