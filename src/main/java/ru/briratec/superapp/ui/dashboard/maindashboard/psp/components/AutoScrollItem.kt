package ru.briratec.superapp.ui.dashboard.maindashboard.psp.components

import java.util.UUID

/**
 * A fresh random id is made unless one is passed, so two items with equal data still get distinct
 * ids.
 */
private class AutoScrollItem<T>(
    val id: String = UUID.randomUUID().toString(),
    val data: T,
)
