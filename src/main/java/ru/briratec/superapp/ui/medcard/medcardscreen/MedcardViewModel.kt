package ru.briratec.superapp.ui.medcard.medcardscreen

/**
 * Screen identifier string; being file-private, only this file can use it.
 */
private const val SCREEN_NAME = "HEALTH_CARD"
