/*
 * Declares one top-level integer constant, 14, shared across this package.
 */
package ru.briratec.superapp.ui.medpacs.model

const val MED_PACKAGE_DAYS_LEFT_FOR_SHOWING_ERROR = 14
