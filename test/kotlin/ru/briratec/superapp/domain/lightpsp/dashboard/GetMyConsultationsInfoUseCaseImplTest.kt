package ru.briratec.superapp.domain.lightpsp.dashboard

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.ElementView
import ru.briratec.superapp.domain.lightpsp.model.LightPspElementContent
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureItem
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsDoubleItemContent
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsDoubleItemInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsSingleItemInfo

/**
 * "My consultations" layout: LINE items stand alone with the wide image, the others go in pairs
 * in their order.
 */
class GetMyConsultationsInfoUseCaseImplTest {

    private fun item(view: ElementView?, type: ElementType) =
        LightPspFeatureItem(view, type, LightPspElementContent("wide-$type", "img-$type", null, null, null, null))

    private fun cell(type: ElementType) = LightPspMyConsultationsDoubleItemContent("img-$type", type)

    @Test
    fun `line items single, others paired`() {
        val result = GetMyConsultationsInfoUseCaseImpl().execute(
            listOf(
                item(ElementView.CELL, ElementType.CHAT),
                item(ElementView.LINE, ElementType.DIARY),
                item(ElementView.CELL, ElementType.PERSONAL_ASSISTANT),
                item(null, ElementType.LAWYER_CHAT),
                item(ElementView.UNKNOWN, ElementType.DEFAULT),
            )
        )
        assertEquals(
            listOf(
                LightPspMyConsultationsDoubleItemInfo(listOf(cell(ElementType.CHAT))),
                LightPspMyConsultationsSingleItemInfo("wide-DIARY", ElementType.DIARY),
                LightPspMyConsultationsDoubleItemInfo(listOf(cell(ElementType.PERSONAL_ASSISTANT), cell(ElementType.LAWYER_CHAT))),
                LightPspMyConsultationsDoubleItemInfo(listOf(cell(ElementType.DEFAULT))),
            ),
            result
        )
    }
}
