/*
 * Pairs an id with drug ids; it is not a data class, so equality is by reference.
 */
package ru.briratec.superapp.domain.lightpsp.drugchoice.model

class LightPspSendDrugsQuery(
    val lightPspId: String,
    val drugIds: List<String>,
)
