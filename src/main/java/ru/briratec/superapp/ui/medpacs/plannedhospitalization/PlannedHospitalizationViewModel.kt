/*
 * Backs the planned hospitalization form: it loads the user's info, keeps the list of attached
 * files and the save button state, and submits the form. Screen state goes through contentState.
 * Loading user info moves it to Loading, then Content or Error. Sending moves it to SmallLoading,
 * then SuccessfulLoading or UnsuccessfulLoading. The file list starts with one ADD_FILE
 * placeholder entry, and each added file keeps its open input stream until deleteFile closes it.
 * Each field check method updates one flag in a shared validation copy and then republishes
 * saveBtnStatus.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.io.InputStream
import kotlinx.coroutines.launch
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.medpacs.GetMedPackUserInfoUseCase
import ru.briratec.superapp.domain.medpacs.SendPlannedHospitalizationDataUseCase
import ru.briratec.superapp.domain.medpacs.model.MedPackUserInfo
import ru.briratec.superapp.domain.medpacs.model.PlannedHospitalizationData
import ru.briratec.superapp.domain.usecase.executeWithResult
import ru.briratec.superapp.ui.base.AppViewModel
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.AddedFileForHospitalizationData
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.FileForHospitalizationData
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.FileForHospitalizationType
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.PlannedHospitalizationContentState
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.PlannedHospitalizationDataValidation
import ru.briratec.superapp.ui.utils.extensions.asLiveData

class PlannedHospitalizationViewModel(
    private val policyNumber: String,
    private val getMedPackUserInfoUseCase: GetMedPackUserInfoUseCase,
    private val sendPlannedHospitalizationDataUseCase: SendPlannedHospitalizationDataUseCase
) : AppViewModel() {

    companion object {
        private const val ADD_FILE_NAME = "ADD_FILE_NAME"
        /**
         * Upper limit of 20971520 bytes on the summed available() counts of all held streams plus
         * the incoming one.
         */
        private const val SEND_ATTACHMENT_MAX_SIZE = 20 * 1024 * 1024
    }

    private val _contentState = MutableLiveData<PlannedHospitalizationContentState>()
    val contentState: LiveData<PlannedHospitalizationContentState> = _contentState.asLiveData()

    private val _userInfo = MutableLiveData<MedPackUserInfo>()
    val userInfo: LiveData<MedPackUserInfo> = _userInfo.asLiveData()

    private val _saveBtnStatus = MutableLiveData(false)
    val saveBtnStatus: LiveData<Boolean> = _saveBtnStatus.asLiveData()
    /**
     * Replaced through copy on each check, so flags set by earlier check calls are kept;
     * saveBtnStatus is derived from the current copy.
     */
    private var hospitalizationDataValidation = PlannedHospitalizationDataValidation()

    /**
     * Starts with a single ADD_FILE placeholder named ADD_FILE_NAME, so a list of size 1 means no
     * user file has been attached yet.
     */
    private val _files =
        MutableLiveData<List<FileForHospitalizationData>>(
            listOf(
                FileForHospitalizationData(
                    FileForHospitalizationType.ADD_FILE,
                    AddedFileForHospitalizationData(fileName = ADD_FILE_NAME)
                )
            )
        )
    val files: LiveData<List<FileForHospitalizationData>> = _files.asLiveData()

    fun loadUserInfo() {
        viewModelScope.launch {
            _contentState.value = PlannedHospitalizationContentState.Loading
            getMedPackUserInfoUseCase.executeWithResult(Unit).run {
                onSuccess {
                    _userInfo.value = it
                    _contentState.value = PlannedHospitalizationContentState.Content
                }
                // Success and failure are handled separately; on failure the exception itself is
                // passed into the Error state.
                exceptionOrNull()?.let {
                    _contentState.value = PlannedHospitalizationContentState.Error(it)
                }
            }
        }
    }

    fun sendData(
        policyNumber: String,
        phoneNumber: String,
        city: String,
        email: String,
        files: List<AddedFileForHospitalizationData>
    ) {
        viewModelScope.launch {
            _contentState.value = PlannedHospitalizationContentState.SmallLoading
            sendPlannedHospitalizationDataUseCase.executeWithResult(
            PlannedHospitalizationData(
                policyNumber = policyNumber,
                phoneNumber = "+$phoneNumber",
                email = email,
                city = city,
                files = files
            )
            ).run {
                onSuccess {
                    _contentState.value = PlannedHospitalizationContentState.SuccessfulLoading
                }
                // On failure the exception is dropped and only the fixed error string resource
                // reaches the UI.
                if (isFailure) {
                    _contentState.value = PlannedHospitalizationContentState.UnsuccessfulLoading(
                        R.string.planned_hospitalization_send_data_error
                    )
                }
            }
        }
    }

    fun addNewFile(fileName: String, fileUri: Uri, mimeType: String?, fileInputStream: InputStream?) {
        // Names are compared against every entry, the placeholder included; a duplicate is ignored
        // without any state change, and its stream is closed because no entry will own it.
        val isFileNameExist = files.value?.map { it.fileForHospitalization.fileName }?.contains(fileName) == true
        if (isFileNameExist) {
            fileInputStream?.close()
            return
        }

        // The size check runs after the duplicate check, so a rejected duplicate never counts
        // toward the total.
        val totalFileSize = getTotalFileSize(fileInputStream)

        // Example: held streams reporting 15 MiB plus a new one reporting 6 MiB give 21 MiB, which
        // is over the 20 MiB limit. The file is then rejected with an error state and its stream
        // closed.
        if (totalFileSize > SEND_ATTACHMENT_MAX_SIZE) {
            _contentState.value = PlannedHospitalizationContentState.UnsuccessfulLoading(
                R.string.planned_hospitalization_big_file_error
            )
            fileInputStream?.close()
            return
        }

        val list = _files.value?.toMutableList() ?: mutableListOf()
        list.add(
            FileForHospitalizationData(
                FileForHospitalizationType.ADDED_FILE,
                AddedFileForHospitalizationData(
                    fileName = fileName,
                    fileUri = fileUri,
                    mimeType = mimeType,
                    fileInputStream = fileInputStream
                )
            )
        )
        // A new list is assigned instead of mutating the old one, so observers of files receive a
        // fresh value; from here the new entry owns the stream.
        _files.value = list
    }

    fun closeDialog() {
        _contentState.value = PlannedHospitalizationContentState.Close
    }

    fun checkFilesValid() {
        // A size above 1 means at least one file besides the placeholder; a null list counts as 0
        // entries.
        hospitalizationDataValidation = hospitalizationDataValidation.copy(
            isFileAdded = (_files.value?.size ?: 0) > 1
        )
        _saveBtnStatus.value = hospitalizationDataValidation.isAllFieldsValid()
    }

    fun checkPhoneNumberValid(isDataValid: Boolean) {
        hospitalizationDataValidation = hospitalizationDataValidation.copy(
            isPhoneValid = isDataValid
        )
        _saveBtnStatus.value = hospitalizationDataValidation.isAllFieldsValid()
    }

    fun checkEmailValid(isDataValid: Boolean) {
        hospitalizationDataValidation = hospitalizationDataValidation.copy(
            isEmailValid = isDataValid
        )
        _saveBtnStatus.value = hospitalizationDataValidation.isAllFieldsValid()
    }

    fun checkCityValid(isDataValid: Boolean) {
        hospitalizationDataValidation = hospitalizationDataValidation.copy(
            isCityValid = isDataValid
        )
        _saveBtnStatus.value = hospitalizationDataValidation.isAllFieldsValid()
    }

    fun deleteFile(fileName: String) {
        // Streams of the matching entries are closed before those entries are filtered out,
        // because afterwards nothing references them.
        _files.value?.filter { it.fileForHospitalization.fileName == fileName }
            ?.forEach { it.fileForHospitalization.fileInputStream?.close() }
        val resultList = _files.value?.filter { it.fileForHospitalization.fileName != fileName }
        // If _files holds null, resultList is null too and files is set to null.
        _files.value = resultList
    }

    /**
     * Sums InputStream.available() over every held stream and the incoming one, with a null stream
     * adding 0; the byte total is returned as an Int.
     */
    private fun getTotalFileSize(fileInputStream: InputStream?): Int {
        var totalSize = 0
        _files.value?.forEach {
            totalSize += (it.fileForHospitalization.fileInputStream?.available() ?: 0)
        }
        totalSize += (fileInputStream?.available() ?: 0)
        return totalSize
    }
}
