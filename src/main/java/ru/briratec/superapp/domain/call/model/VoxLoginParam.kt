/*
 * Login input comes in two variants, one keyed by a dialog id and one by an event id, and each
 * carries a login key.
 */
package ru.briratec.superapp.domain.call.model

sealed class VoxLoginParam {
    data class GeneralVoxLoginParam(
        val dialogId: String,
        val loginKey: String
    ) : VoxLoginParam()

    data class TelemedicineVoxLoginParam(
        val eventId: Int,
        val loginKey: String
    ) : VoxLoginParam()
}
