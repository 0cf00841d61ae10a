package ru.briratec.superapp.data.net.medpacs.model

/**
 * Both constants are file-private, so only declarations in this file can use them.
 */
private const val STATUS_ACTIVATION = "activation"
private const val DEFAULT_COLOR = "#deecef"
