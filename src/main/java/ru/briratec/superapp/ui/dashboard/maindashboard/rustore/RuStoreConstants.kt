/*
 * Holds the store app's package name and the two links the dialog opens.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard.rustore

// RuStore
const val RUSTORE_PACKAGE_NAME = "ru.vk.store"
const val OPEN_APP_URL = "https://apps.rustore.ru/app/ru.briratec.superapp"
const val RUSTORE_INSTRUCTION = "https://www.rustore.ru/instruction"
