package ru.briratec.superapp.data.net.auth.model

/**
 * The quoted 'Z' is emitted literally, so no zone offset is computed.
 */
private const val UTC_FORMAT = "yyyy-MM-dd'Z'"
