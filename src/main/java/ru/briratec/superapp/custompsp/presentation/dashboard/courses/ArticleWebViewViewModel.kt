/*
 * Holds the state of one article screen and marks that article as read through the use case when
 * asked. markArticleAsRead sets the content state to Loading at once. It then runs the use case in
 * a coroutine on viewModelScope and ends in Content with the read flag true on success, or in
 * Error carrying the exception on failure.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard.courses

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

import ru.briratec.superapp.custompsp.domain.dashboard.MarkArticleAsReadUseCase
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class ArticleWebViewViewModel(
    private val articleId: Long,
    private val markArticleAsReadUseCase: MarkArticleAsReadUseCase,
) : AppViewModel() {
    /**
     * Starts as Loading, so observers see a loading state even before markArticleAsRead is first
     * called.
     */
    private val _contentState: MutableLiveData<ContentState> = MutableLiveData(ContentState.Loading)
    val contentState: LiveData<ContentState> = _contentState.asLiveData()

    /**
     * Has no initial value, so observers get nothing from it until the first successful call.
     */
    private val _isArticleReadStatusLiveData = MutableLiveData<Boolean>()
    val isArticleReadStatusLiveData: LiveData<Boolean> = _isArticleReadStatusLiveData.asLiveData()

    fun markArticleAsRead() {
        // Set before the coroutine starts, so a repeated call moves an Error or Content screen
        // back to Loading at once.
        _contentState.value = ContentState.Loading
        viewModelScope.launch {
            markArticleAsReadUseCase
                .executeWithResult(articleId)
                .onSuccess {
                    // The read flag is only ever set to true, and it is set before Content, so
                    // observers of both see the flag already updated.
                    _isArticleReadStatusLiveData.value = true
                    _contentState.value = ContentState.Content
                }
                .onFailure { exception ->
                    _contentState.value = ContentState.Error(exception)
                }
        }
    }
}
