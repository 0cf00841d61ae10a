/*
 * Hands an already loaded list of past medical events to the Paging library as one page. load
 * returns the whole list whatever load size is asked for. The next key is checked against a page
 * count of START_PAGE_NUM, so no more loads follow the first page.
 */
package ru.briratec.superapp.ui.medcard.medcardscreen.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState

import ru.briratec.superapp.ui.medcard.medcardscreen.model.PastMedicalEventUi

class PastMedicalEventsDataPagingSource(
    private val eventsList: List<PastMedicalEventUi>
) : PagingSource<Int, PastMedicalEventUi>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PastMedicalEventUi> {
        try {
            val pageNum: Int = params.key ?: START_PAGE_NUM

            // The whole list is served as a single page
            return LoadResult.Page(
                data = eventsList,
                prevKey = params.key,
                nextKey = calculateNextKey(currentKey = pageNum, totalKey = START_PAGE_NUM)
            )

        } catch (e: Exception) {
            return LoadResult.Error(e)
        }
    }

    private fun calculateNextKey(currentKey: Int, totalKey: Int): Int? {
        // With the start key 1 and totalKey 1, 1 + 1 <= 1 fails and null is returned, which ends
        // paging.
        val nextKey: Int? = if (currentKey + 1 <= totalKey) currentKey + 1 else null
        return nextKey
    }

    override fun getRefreshKey(state: PagingState<Int, PastMedicalEventUi>): Int? {
        return null
    }

    private companion object {
        const val START_PAGE_NUM = 1
    }
}
