/*
 * Runs the planned hospitalization request form for one policy number, which is passed in the
 * fragment arguments and also given to the view model. initViews wires the views and starts a
 * slide-in transition, and the end of that transition starts the user info load.
 * subscribeViewModel fills the form from the loaded info and mirrors the view model's send button
 * status, file list and content state into the views. Files picked in FileChooserDialogFragment
 * are handed to the view model with an opened stream. On send, the field values go to sendData
 * together with freshly opened streams for the added files.
 */
package ru.briratec.superapp.ui.medpacs.plannedhospitalization

import android.net.Uri
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.transition.Scene
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentPlannedHospitalizationBinding
import ru.briratec.superapp.domain.medpacs.model.MedPackUserInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.chat.model.OutcomingAttachmentUi
import ru.briratec.superapp.ui.chat.ui.FileChooserDialogFragment
import ru.briratec.superapp.ui.chat.utils.FileManager
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.adapter.AddFileForHospitalizationAdapter
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.dialog.PlannedHospitalizationDataSuccessfulSentBottomSheetDialog
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.FileForHospitalizationType
import ru.briratec.superapp.ui.medpacs.plannedhospitalization.model.PlannedHospitalizationContentState
import ru.briratec.superapp.ui.utils.UtcDate
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineData
import ru.briratec.superapp.ui.view.model.FullRoundedCornerSingleLineInputType
import timber.log.Timber
import java.io.InputStream

class PlannedHospitalizationFragment : AppFragment(R.layout.fragment_planned_hospitalization),
    PlannedHospitalizationDataSuccessfulSentBottomSheetDialog.Listener, FileChooserDialogFragment.Listener {

    companion object {
        /**
         * Argument key shared by newInstance, which writes the policy number, and the lazy
         * policyNumber property, which reads it.
         */
        private const val KEY_POLICY_NUMBER = "KEY_POLICY_NUMBER"

        fun newInstance(policyNumber: String) = PlannedHospitalizationFragment().apply {
            arguments = bundleOf(KEY_POLICY_NUMBER to policyNumber)
        }

        val TAG = PlannedHospitalizationFragment::class.qualifiedName

    }

    /**
     * Reads the argument on first access. The cast throws if the argument is absent or is not a
     * String, so the fragment must be created through newInstance.
     */
    private val policyNumber: String by lazy {
        requireArguments().get(KEY_POLICY_NUMBER) as String
    }

    /**
     * Koin builds the view model with the policy number as its parameter, so the first access to
     * viewModel also resolves policyNumber from the arguments.
     */
    private val viewModel: PlannedHospitalizationViewModel by viewModel { parametersOf(policyNumber) }

    private val binding: FragmentPlannedHospitalizationBinding by viewBinding(
        FragmentPlannedHospitalizationBinding::bind
    )

    /**
     * Slides the screen in from the right edge over 200 ms. The listener added in initViews starts
     * the data load only when this slide ends.
     */
    private val stateTransition = Slide().apply {
        duration = 200L
        slideEdge = Gravity.RIGHT
    }

    /**
     * The named lambda opens the file chooser from the list's add-file item, with the same flag as
     * the standalone add button. The trailing lambda removes the tapped file through the view
     * model, which then emits a new files list.
     */
    private val filesAdapter =
        AddFileForHospitalizationAdapter(onAddFileClickListener = {
            FileChooserDialogFragment.showDialog(childFragmentManager, true)
        }) {
            viewModel.deleteFile(it)
        }

    override fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        binding.filesRv.adapter = filesAdapter
        binding.filesRv.addItemDecoration(ItemOffsetDecorator())
        binding.addFileBtn.setOnClickListener {
            FileChooserDialogFragment.showDialog(childFragmentManager, true)
        }
        // Reads the current field values at tap time. Fio and birth date are not read and are not
        // sent.
        binding.sendBtn.setOnClickListener {
            analyticsLog(AnalyticsEvent.AnalyticsEventPlannedHospitalizationTapped())
            val policyNumber = binding.policyNumberEt.getData()
            val phoneNumber = binding.phoneNumberEt.getData()
            val city = binding.cityEt.getData()
            val email = binding.emailEt.getData()
            // Each added file gets a fresh stream opened at send time; the add-file placeholder is
            // not sent. An item whose stream cannot be opened is sent with a null stream. A null
            // list sends no files.
            val files = viewModel.files.value?.filter { it.type == FileForHospitalizationType.ADDED_FILE }?.map {
                it.fileForHospitalization.copy(fileInputStream = getInputStream(it.fileForHospitalization.fileUri))
            } ?: emptyList()
            viewModel.sendData(policyNumber, phoneNumber, city, email, files)
        }
        // The retry action on the error view repeats the same load that the transition end starts.
        binding.errorView.setUpdateClickListener {
            viewModel.loadUserInfo()
        }
        // Only onTransitionEnd acts. The other callbacks are required by the interface and are
        // left empty.
        stateTransition.addListener(object : Transition.TransitionListener {
            override fun onTransitionStart(transition: Transition) {

            }

            override fun onTransitionEnd(transition: Transition) {
                viewModel.loadUserInfo()
            }

            override fun onTransitionCancel(transition: Transition) {

            }

            override fun onTransitionPause(transition: Transition) {

            }

            override fun onTransitionResume(transition: Transition) {

            }

        })
        // Runs the slide on the root view. The listener must already be attached at this point, or
        // the first loadUserInfo call would not happen.
        TransitionManager.go(Scene(binding.root), stateTransition)
    }

    override fun subscribeViewModel() {
        // A null user info emission leaves the fields untouched.
        viewModel.userInfo.observe(this) {
            it?.let {
                setupPredefinedFields(it)
            }
        }
        viewModel.saveBtnStatus.observe(this) {
            binding.sendBtn.isEnabled = it
        }
        // The list holds the add-file item next to the added files, so a size above 1 means at
        // least one added file. With size 1 the list is hidden and the standalone add button is
        // shown. With size 3 the list is shown and the button is hidden. Validity is rechecked
        // after each list change.
        viewModel.files.observe(this) { files ->
            val filesExists = files.size > 1
            binding.filesRv.isVisible = filesExists
            binding.addFileBtn.isVisible = !filesExists
            filesAdapter.submitList(files)
            viewModel.checkFilesValid()
        }
        viewModel.contentState.observe(this) {
            handleContentState(it)
        }
    }

    /**
     * Called back by the success bottom sheet shown from handleContentState. The decision is left
     * to the view model.
     */
    override fun closeDialog() {
        viewModel.closeDialog()
    }

    /**
     * For each chosen attachment, the display name, URI, MIME type from the content resolver
     * (which may be null) and an opened stream are passed to addNewFile. The stream may be null if
     * it cannot be opened.
     */
    override fun onAttachmentsChosen(chosenImagesUri: List<OutcomingAttachmentUi>, hasHeicOrHeif: Boolean) {
        chosenImagesUri.forEach {
            viewModel.addNewFile(
                FileManager.getFileName(requireActivity().contentResolver, it.fileUri),
                it.fileUri,
                requireActivity().contentResolver.getType(it.fileUri),
                getInputStream(it.fileUri)
            )
        }
    }

    /**
     * Fills the read-only fields from user info and sets up the editable ones, each with a
     * callback that sends its input to a view model validator.
     */
    private fun setupPredefinedFields(userInfo: MedPackUserInfo) {
        binding.fioEt.setData(
            FullRoundedCornerSingleLineData(
                upperHint = resources.getString(R.string.planned_hospitalization_fio_hint),
                value = "${userInfo.lastName ?: ""} ${userInfo.name ?: ""} ${userInfo.middleName ?: ""}",
                inputType = FullRoundedCornerSingleLineInputType.SIMPLE_TEXT
            )
        )
        // A null birthdate gives a null value for the field.
        binding.birthDateEt.setData(
            FullRoundedCornerSingleLineData(
                upperHint = resources.getString(R.string.planned_hospitalization_birthdate),
                value = userInfo.birthdate?.format(UtcDate.DateFormat.local_ddMMyyyy),
                inputType = FullRoundedCornerSingleLineInputType.SIMPLE_TEXT
            )
        )
        // Uses the policy number from the arguments, not from the user info.
        binding.policyNumberEt.setData(
            FullRoundedCornerSingleLineData(
                upperHint = resources.getString(R.string.planned_hospitalization_policy_number),
                value = policyNumber,
                inputType = FullRoundedCornerSingleLineInputType.SIMPLE_TEXT
            )
        )
        // Pre-filled with the profile mobile phone. The trailing callback passes what the field
        // reports to checkPhoneNumberValid.
        binding.phoneNumberEt.setData(
            FullRoundedCornerSingleLineData(
                upperHint = resources.getString(R.string.planned_hospitalization_phone_number),
                innerHint = resources.getString(R.string.planned_hospitalization_enter_phone_number),
                value = userInfo.mobilePhone,
                inputType = FullRoundedCornerSingleLineInputType.PHONE_NUMBER,
            )
        ) {
            viewModel.checkPhoneNumberValid(it)
        }
        // City and email start without a value, so the user must enter them.
        binding.cityEt.setData(
            FullRoundedCornerSingleLineData(
                upperHint = resources.getString(R.string.planned_hospitalization_city),
                innerHint = resources.getString(R.string.planned_hospitalization_enter_city),
                inputType = FullRoundedCornerSingleLineInputType.SIMPLE_TEXT,
            )
        ) {
            viewModel.checkCityValid(it)
        }
        binding.emailEt.setData(
            FullRoundedCornerSingleLineData(
                upperHint = resources.getString(R.string.planned_hospitalization_email),
                innerHint = resources.getString(R.string.planned_hospitalization_enter_email),
                inputType = FullRoundedCornerSingleLineInputType.EMAIL,
            )
        ) {
            viewModel.checkEmailValid(it)
        }
    }

    /**
     * Returns null when the resolver throws, logging the exception at debug level. openInputStream
     * can also return null by itself.
     */
    private fun getInputStream(uri: Uri): InputStream? = try {
        requireActivity().contentResolver.openInputStream(uri)
    } catch (e: Exception) {
        Timber.d(e)
        null
    }

    /**
     * Turns one content state into view flags. The form stays visible for Content, SmallLoading,
     * SuccessfulLoading and UnsuccessfulLoading, so it remains on screen while sending and after
     * the result arrives. Only Loading shows the full-screen progress.
     */
    private fun handleContentState(contentState: PlannedHospitalizationContentState) {
        val loading = contentState is PlannedHospitalizationContentState.Loading
        val smallLoading = contentState is PlannedHospitalizationContentState.SmallLoading
        val error = if (contentState is PlannedHospitalizationContentState.Error) {
            contentState.th
        } else {
            null
        }
        val unsuccessfulLoading = if (contentState is PlannedHospitalizationContentState.UnsuccessfulLoading) {
            contentState.res
        } else {
            null
        }
        val content = contentState is PlannedHospitalizationContentState.Content ||
                contentState is PlannedHospitalizationContentState.SuccessfulLoading ||
                contentState is PlannedHospitalizationContentState.UnsuccessfulLoading || smallLoading
        val close = contentState is PlannedHospitalizationContentState.Close
        val successfulLoading = contentState is PlannedHospitalizationContentState.SuccessfulLoading
        binding.progress.isVisible = loading
        binding.contentGroup.isVisible = content
        // Passes the throwable only for the Error state and null for every other state.
        binding.errorView.setError(error)
        // SmallLoading shows progress inside the send button instead of hiding the form.
        binding.sendBtn.setProgress(smallLoading)
        unsuccessfulLoading?.let {
            showErrorSnack(it)
        }
        // Close leaves the screen through the activity's back dispatcher. This does nothing if the
        // fragment is detached.
        if (close) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        // The success bottom sheet is shown in childFragmentManager. This fragment implements its
        // Listener, so closing it reaches closeDialog.
        if (successfulLoading) {
            PlannedHospitalizationDataSuccessfulSentBottomSheetDialog().show(
                childFragmentManager, PlannedHospitalizationDataSuccessfulSentBottomSheetDialog.TAG
            )
        }
    }
}
