package ru.briratec.superapp.data.net.medpacs.model

/**
 * Status of a med pack; MedPackInfoDto resolves the server's value ("active", "activation", ...)
 * by constant name or its upper snake case form.
 */
enum class MedPackStatus {
    ACTIVE,
    ACTIVATION,
    NOT_ACTIVE,
}
