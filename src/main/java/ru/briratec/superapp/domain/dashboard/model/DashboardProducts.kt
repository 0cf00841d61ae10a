/*
 * Wraps a list of AtlasTest entries for the dashboard.
 */
package ru.briratec.superapp.domain.dashboard.model

import ru.briratec.superapp.domain.atlastests.model.AtlasTest

data class DashboardProducts(
    val atlasTests: List<AtlasTest>
)
