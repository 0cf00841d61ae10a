/*
 * Lists the two progress bar variants, DEFAULT and LARGE.
 */
package ru.briratec.designsystem.compose.progressBar

enum class ProgressBarType {
    DEFAULT,
    LARGE,
}
