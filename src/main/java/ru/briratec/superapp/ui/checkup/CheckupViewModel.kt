/*
 * Loads one checkup by its id as soon as the view model is created and exposes the result as a
 * single stream of CheckupState. onLoad first emits a loading state, then runs the use case in
 * viewModelScope. On success it maps the domain CheckupInfo into CheckupInfoUi through the private
 * toUi extensions. On failure the first block given to launch receives the Throwable and emits a
 * state carrying it. Each emission is a whole new state, so loading, error and content never carry
 * over from an earlier one.
 */
package ru.briratec.superapp.ui.checkup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ru.briratec.superapp.domain.dashboard.GetCheckupInfoUseCase
import ru.briratec.superapp.domain.dashboard.model.CheckupInfo
import ru.briratec.superapp.domain.dashboard.model.Research
import ru.briratec.superapp.domain.dashboard.model.ResearchItem
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.checkup.view.GroupElementsView
import ru.briratec.superapp.ui.utils.extensions.asLiveData
import ru.briratec.superapp.ui.utils.extensions.launch

class CheckupViewModel(
    private val checkupId: String,
    private val getCheckupInfoUseCase: GetCheckupInfoUseCase
) : AppViewModel() {
    private val _stateLiveData = MutableLiveData<CheckupState>()
    val stateLiveData: LiveData<CheckupState> = _stateLiveData.asLiveData()

    init {
        onLoad()
    }

    fun onLoad() {
        // postValue may be called from any thread, and this state has no content, so earlier
        // content is dropped while loading.
        _stateLiveData.postValue(CheckupState(isLoading = true))
        viewModelScope.launch({
            _stateLiveData.value = CheckupState(isLoading = false, error = it)
        }){
            val result = getCheckupInfoUseCase.execute(checkupId)
                .toUi()
            // A fresh state with error left null clears any failure from a previous attempt.
            _stateLiveData.value = CheckupState(isLoading = false, content = result)
        }
    }

    /**
     * Only the amount of the price is kept.
     */
    private fun CheckupInfo.toUi() = CheckupInfoUi(
        title = title,
        description = description,
        image = image,
        color = color,
        price = price.amount,
        phone = phone,
        researches = researches.map { it.toUi(color) }
    )

    /**
     * The checkup's color is passed in, so every group and each of its elements shares one tint.
     */
    private fun Research.toUi(color: Int) =
        GroupElementsView.GroupData(
            title = title,
            icon = image,
            color = color,
            elements = items.map { it.toUi(color) }
        )


    private fun ResearchItem.toUi(color: Int) =
        GroupElementsView.GroupData.Element(
            iconColor = color,
            title = title,
            description = description
        )

}
