/*
 * Loading flag and optional load error driving the agreements screen's views.
 */
package ru.briratec.superapp.ui.auth.agreements

data class AgreementsState(
  val isLoading: Boolean = false,
  val error: Throwable? = null
)
