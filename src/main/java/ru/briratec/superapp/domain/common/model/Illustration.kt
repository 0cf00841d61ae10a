/*
 * Wraps a list of image variants so they travel as one Java-serializable value.
 */
package ru.briratec.superapp.domain.common.model

import java.io.Serializable

data class Illustration(
    val images: List<ImageDescription>
) : Serializable
