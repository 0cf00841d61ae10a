/*
 * Turns a flat list of feature items into rows for the "My consultations" list. Items whose
 * elementView is LINE each become one wide row, and every other item is buffered and emitted two
 * per row. The buffer is flushed before each LINE item and once after the loop, so rows keep the
 * input order. Nothing is kept between calls.
 */
package ru.briratec.superapp.domain.lightpsp.dashboard

import ru.briratec.superapp.domain.lightpsp.model.ElementView
import ru.briratec.superapp.domain.lightpsp.model.LightPspFeatureItem
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsDoubleItemContent
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsDoubleItemInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsSingleItemInfo

/**
 * Класс, реализующий UseCase для формирования представления списка "Мои консультации" для LightPspFragment
 */
class GetMyConsultationsInfoUseCaseImpl : GetMyConsultationsInfoUseCase {

    /**
     * Функция формирования представления списка "Мои консультации" для LightPspFragment
     *
     * @param param - список элементов для отображения в списке "Мои консультации"
     *
     * @return - список элементов представления: широкие элементы по одному, остальные попарно
     */
    override fun execute(param: List<LightPspFeatureItem>): List<LightPspMyConsultationsInfo> {
        val result = mutableListOf<LightPspMyConsultationsInfo>()
        // Holds non-LINE items that are waiting to be paired. It is a var so it can be replaced
        // with an empty list after each flush.
        var listOfUnitTypes = mutableListOf<LightPspMyConsultationsDoubleItemContent>()

        param.forEach { item ->
            when (item.elementView) {
                ElementView.LINE -> {
                    if (listOfUnitTypes.isNotEmpty()) {
                        // Flushes pending items as pairs before the wide row. An odd count leaves
                        // a final row of one: three buffered items give rows of 2 and 1.
                        listOfUnitTypes.chunked(2).map { list ->
                            result.add(
                                LightPspMyConsultationsDoubleItemInfo(
                                    items = list
                                )
                            )
                        }
                        // The reset stops these items from being emitted again at the next flush.
                        listOfUnitTypes = mutableListOf()
                    }
                    // Wide rows take wideImageUrl, and a null content gives a null URL.
                    result.add(
                        LightPspMyConsultationsSingleItemInfo(
                            wideImageUrl = item.content?.wideImageUrl,
                            item.elementType
                        )

                    )
                }

                else -> {
                    // Paired items take imageUrl, not wideImageUrl.
                    listOfUnitTypes.add(
                        LightPspMyConsultationsDoubleItemContent(
                            item.content?.imageUrl,
                            item.elementType
                        )
                    )
                }
            }
        }
        // Flushes the items after the last LINE item: A, B, LINE, C gives rows [A, B], LINE, [C].
        if (listOfUnitTypes.isNotEmpty()) {
            listOfUnitTypes.chunked(2).map { list ->
                result.add(
                    LightPspMyConsultationsDoubleItemInfo(
                        items = list
                    )
                )
            }
            listOfUnitTypes = mutableListOf()
        }

        // An empty input gives an empty list.
        return result
    }
}
