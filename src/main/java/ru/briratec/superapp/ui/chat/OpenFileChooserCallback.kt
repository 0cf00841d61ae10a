/*
 * Returns a function that, when called, runs openFileChooser on this activity.
 */
package ru.briratec.superapp.ui.chat

private fun ChatDialogActivity.openFileChooserCallback(): () -> Unit = ::openFileChooser
