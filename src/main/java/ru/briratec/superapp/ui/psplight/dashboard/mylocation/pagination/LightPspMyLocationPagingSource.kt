/*
 * Feeds the Android Paging library with locations fetched through the use case, one request per
 * page. Keys are 1-based page numbers. Each load copies the base request params with that page and
 * the load size. The total page count in the response decides when appending stops.
 */
package ru.briratec.superapp.ui.psplight.dashboard.mylocation.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspGetMyLocationUseCase
import ru.briratec.superapp.domain.lightpsp.mylocation.LightPspMyLocationRequestParams
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.psplight.dashboard.mylocation.model.LightPspMyLocation

class LightPspMyLocationPagingSource(
    private val getMyLocationUseCase: LightPspGetMyLocationUseCase,
    private val requestParams: LightPspMyLocationRequestParams
) : PagingSource<Int, LightPspMyLocation>() {

    private companion object {
        const val START_PAGE_NUM = 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LightPspMyLocation> {
        return try {
            val currentPage = params.key ?: START_PAGE_NUM
            // The page size follows the paging library's requested load size, not the one in the
            // base params.
            val paramsRequest = requestParams.copy(pageSize = params.loadSize, pageNumber = currentPage)
            val response = getMyLocationUseCase.executeWithResult(paramsRequest).getOrThrow()

            LoadResult.Page(
                data = response.items,
                prevKey = if (currentPage > START_PAGE_NUM) currentPage - 1 else null,
                nextKey = calculateNextKey(currentPage, response.pagesTotal)
            )
        } catch (e: Exception) {
            // Any exception, including a failed use-case result rethrown by getOrThrow, becomes an
            // error state instead of propagating.
            LoadResult.Error(e)
        }
    }

    /**
     * Returns null past the last page, which stops appends. For example, page 2 of 3 gives 3, page
     * 3 of 3 gives null, and a total of 0 gives null on page 1.
     */
    private fun calculateNextKey(currentKey: Int, totalKey: Int): Int? {
        val nextKey = currentKey + 1
        return if (nextKey <= totalKey) nextKey else null
    }

    override fun getRefreshKey(state: PagingState<Int, LightPspMyLocation>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Derives the anchor page's own number from a neighbour key, so a refresh reloads the
            // page being viewed.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
