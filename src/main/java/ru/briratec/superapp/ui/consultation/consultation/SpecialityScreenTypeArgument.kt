/*
 * Supplies the screen type from the fragment's arguments under key, or null if there is no
 * ScreenType value.
 */
package ru.briratec.superapp.ui.consultation.consultation

import androidx.fragment.app.Fragment

import ru.briratec.app.analytics.eventtypes.ScreenType

internal class SpecialityScreenTypeArgument(
    private val fragment: Fragment,
    private val key: String
) : () -> ScreenType? {

    override fun invoke(): ScreenType? {
        return fragment.arguments?.get(key) as? ScreenType
    }
}
