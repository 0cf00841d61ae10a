/*
 * Gives short names to health-indicator targets grouped by kind: once as a keyed map, once as an
 * ordered list of pairs.
 */
package ru.briratec.superapp.domain.psp.alias

import ru.briratec.superapp.domain.psp.model.HealthIndicatorsType
import ru.briratec.superapp.domain.psp.model.PspHealthIndicatorsTarget

typealias EnrichedPspHealthIndicators = Map<HealthIndicatorsType, List<PspHealthIndicatorsTarget>>

typealias SortedPspHealthIndicators = List<Pair<HealthIndicatorsType, List<PspHealthIndicatorsTarget>>>
