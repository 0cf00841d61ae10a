/*
 * Feeds Android Paging with clinics one numbered page at a time. Each load copies the fixed query
 * with the page number and load size filled in, then runs it through GetClinicsUseCase. Keys are
 * page numbers starting at 1.
 */
package ru.briratec.superapp.ui.guaranteeletter.chooseclinic

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.briratec.superapp.data.net.medpacs.model.ClinicsQuery
import ru.briratec.superapp.domain.guaranteeletter.GetClinicsUseCase
import ru.briratec.superapp.domain.medpacs.model.Clinic
import ru.briratec.superapp.domain.usecase.executeWithResult

class ClinicsPagingSource(
    private val getClinicsUseCase: GetClinicsUseCase,
    private val requestParams: ClinicsQuery
) : PagingSource<Int, Clinic>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Clinic> {
        return try {
            // A null key means the initial load, so it starts from page 1.
            val startPageNum = params.key ?: START_PAGE_NUM

            val page = getClinicsUseCase.executeWithResult(
                requestParams.copy(pageNumber = startPageNum, pageSize = params.loadSize)
            ).getOrThrow()

            // With pagesTotal 3, page 1 gets no prevKey and nextKey 2, while page 3 gets prevKey 2
            // and no nextKey, which ends paging.
            LoadResult.Page(
                data = page.items.toMutableList(),
                prevKey = if (startPageNum > START_PAGE_NUM) startPageNum - 1 else null,
                nextKey = calculateNextKey(startPageNum, page.pagesTotal)
            )
        } catch (ex: Exception) {
            // Any failure, including an error result rethrown by getOrThrow, becomes an Error page
            // instead of escaping load.
            LoadResult.Error(ex)
        }
    }

    private fun calculateNextKey(currentKey: Int, pagesTotal: Int): Int? {
        return currentKey.inc().takeIf { it <= pagesTotal }
    }

    override fun getRefreshKey(state: PagingState<Int, Clinic>): Int? {
        val currentPageNum = state.anchorPosition?.toInt() ?: return null
        // Refresh restarts at the page nearest the anchor: its prevKey plus one, or else its
        // nextKey minus one.
        return state.closestPageToPosition(currentPageNum)?.prevKey?.inc() ?: state.closestPageToPosition(
            currentPageNum
        )?.nextKey?.dec()
    }

    companion object {
        private const val START_PAGE_NUM = 1
    }
}
