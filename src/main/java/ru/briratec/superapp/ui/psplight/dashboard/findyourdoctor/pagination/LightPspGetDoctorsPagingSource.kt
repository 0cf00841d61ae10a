/*
 * Feeds doctor pages, numbered from 1, to the Paging library. Each load copies the stored request
 * parameters with the requested page number and size, runs the use case and maps its items to UI
 * rows; any exception becomes LoadResult.Error.
 */
package ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.pagination

import androidx.paging.PagingSource
import androidx.paging.PagingState
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspDoctorsRequestParams
import ru.briratec.superapp.domain.lightpsp.findyourdoctor.LightPspGetDoctorsUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.model.LightPspDoctorUi

class LightPspGetDoctorsPagingSource(
    private val getDoctorsUseCase: LightPspGetDoctorsUseCase,
    private val requestParams: LightPspDoctorsRequestParams
) : PagingSource<Int, LightPspDoctorUi>() {

    private companion object {
        const val START_PAGE_NUM = 1
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LightPspDoctorUi> {
        return try {
            // A null key marks the initial load, which starts at page 1.
            val currentPageNum = params.key ?: START_PAGE_NUM
            val doctors = getDoctorsUseCase.executeWithResult(
                requestParams.copy(pageNumber = currentPageNum, pageSize = params.loadSize)
            ).getOrThrow()

            val nextPageNum = calculateNextKey(currentPageNum, doctors.pagesTotal)

            return LoadResult.Page(
                data = doctors.items.map { doctor -> doctor.toUi() }.toMutableList(),
                prevKey = if (currentPageNum > START_PAGE_NUM) currentPageNum - 1 else null,
                nextKey = nextPageNum
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Page 2 of 3 gives 3, and page 3 of 3 gives null, which ends forward loading.
     */
    private fun calculateNextKey(currentKey: Int, totalKey: Int): Int? {
        val nextKey = currentKey + 1
        if (nextKey <= totalKey) {
            return nextKey
        } else {
            return null
        }
    }

    override fun getRefreshKey(state: PagingState<Int, LightPspDoctorUi>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the anchored page's key from its neighbours: prevKey 2, or else nextKey 4,
            // both give 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
