/*
 * Supplies the past medical events section heading, with the same style, start alignment and fixed
 * dpAsPx40 height as the insurance heading.
 */
package ru.briratec.superapp.ui.medpacs

import android.graphics.Rect
import android.view.View
import ru.briratec.superapp.R
import ru.briratec.superapp.ui.common.adapter.concat.TitleConcatAdapter
import ru.briratec.superapp.ui.utils.Dimensions

internal class MedPackPastEventsTitleAdapter : TitleConcatAdapter() {

    override val titleRes: Int = R.string.medpacs_past_events

    override val styleResId: Int = R.style.Text_Medium_H2

    override val textAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START

    override val fixedHeightPx: Int? = Dimensions.dpAsPx40

    /**
     * Unlike the insurance heading, the bottom offset is zero, so the first past event sits
     * directly under the title.
     */
    override val offsets: Rect = Rect(
        Dimensions.dpAsPx15,
        Dimensions.dpAsPx20,
        Dimensions.dpAsPx15,
        0,
    )
}
