/*
 * Loads past medical events page by page through GetEventsListUseCase for the Paging library. Each
 * load copies the fixed request parameters with the page number and load size, then runs the use
 * case. A failure becomes LoadResult.Error, and the page count in each response decides whether
 * another page is asked for.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import ru.briratec.superapp.domain.medcard.GetEventsListUseCase
import ru.briratec.superapp.domain.medcard.model.MedcardEventsRequestParams
import ru.briratec.superapp.domain.medcard.model.MedicalEvent
import ru.briratec.superapp.domain.usecase.executeWithResult

class PastMedicalEventsPagingSource(
    private val eventsListUseCase: GetEventsListUseCase,
    private val requestParams: MedcardEventsRequestParams
) : PagingSource<Int, MedicalEvent>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MedicalEvent> {
        try {
            val pageNum: Int = params.key ?: START_PAGE_NUM
            val nextPageParams = requestParams.copy(
                page = pageNum,
                perPage = params.loadSize
            )
            // getOrThrow turns a failed result into an exception, so the catch below reports it as
            // a load error.
            val result = eventsListUseCase.executeWithResult(nextPageParams).getOrThrow()

            return LoadResult.Page(
                data = result.medicalEvents,
                prevKey = params.key,
                nextKey = calculateNextKey(currentKey = pageNum, totalKey = result.pagingMetaInfo.pageCount)
            )
        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    private fun calculateNextKey(currentKey: Int, totalKey: Int): Int? {
        // For page 2 of pageCount 3 the next key is 3. On page 3, 4 <= 3 fails and null stops
        // paging, as does a pageCount of 0.
        val nextKey: Int? = if (currentKey + 1 <= totalKey) currentKey + 1 else null
        return nextKey
    }

    override fun getRefreshKey(state: PagingState<Int, MedicalEvent>): Int? {
        return null
    }

    private companion object {
        const val START_PAGE_NUM = 1
    }
}
