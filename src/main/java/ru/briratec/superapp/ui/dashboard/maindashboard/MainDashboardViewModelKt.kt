/*
 * Screen name string, visible only inside this file.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

private const val SCREEN_NAME = "MAIN"
