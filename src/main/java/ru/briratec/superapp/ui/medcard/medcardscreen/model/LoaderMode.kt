package ru.briratec.superapp.ui.medcard.medcardscreen.model

/**
 * Which loading indicator the screen shows; NONE shows none.
 */
enum class LoaderMode {
    SWIPE_REFRESH,
    PLACEHOLDER,
    NONE,
}
