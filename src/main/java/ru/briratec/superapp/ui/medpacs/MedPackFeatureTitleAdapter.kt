/*
 * Supplies the "my insurances" section heading: a start-aligned title with the H2 medium text
 * style and a fixed height of dpAsPx40.
 */
package ru.briratec.superapp.ui.medpacs

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.common.adapter.concat.TitleConcatAdapter
import ru.briratec.superapp.ui.utils.Dimensions

internal class MedPackFeatureTitleAdapter : TitleConcatAdapter() {

    override val titleRes: Int = R.string.medpacs_my_insurances

    override val styleResId: Int = R.style.Text_Medium_H2

    override val textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START

    override val fixedHeightPx: Int? = Dimensions.dpAsPx40

    /**
     * Rect arguments are left, top, right, bottom, so the sides match, the top gap is larger and
     * the bottom gap equals the sides.
     */
    override val offsets: Rect = Rect(
        Dimensions.dpAsPx15,
        Dimensions.dpAsPx20,
        Dimensions.dpAsPx15,
        Dimensions.dpAsPx15,
    )
}
