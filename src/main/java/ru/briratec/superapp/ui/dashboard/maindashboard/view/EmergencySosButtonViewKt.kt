/*
 * Holds the fallback number the SOS button uses when none is available.
 */
@file:JvmName("EmergencySosButtonViewKt")

package ru.briratec.superapp.ui.dashboard.maindashboard.view

const val DEFAULT_EMERGENCY_PHONE_NUMBER = "112"
