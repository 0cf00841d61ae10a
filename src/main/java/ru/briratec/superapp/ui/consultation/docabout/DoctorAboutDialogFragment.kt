/*
 * Shows a doctor's details in a bottom sheet dialog. The companion's create packs a
 * DoctorInfoDataUi into the arguments, and the fragment reads it back lazily when initViews builds
 * the list. The list is one ConcatAdapter: a header adapter followed by a section content adapter.
 * If the argument is null, the dialog dismisses itself instead of showing content. Section
 * show/hide events and every dismissal are reported to analytics.
 */
package ru.briratec.superapp.ui.consultation.docabout

import android.graphics.Rect
import android.os.Bundle
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentDoctorAboutBinding
import ru.briratec.superapp.ui.base.AppBottomSheetDialogFragment
import ru.briratec.superapp.ui.common.itemdecorators.DividerItemDecoration
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.docabout.model.DoctorInfoDataUi
import ru.briratec.superapp.ui.consultation.docabout.ui.DoctorAboutContentAdapter
import ru.briratec.superapp.ui.consultation.docabout.ui.DoctorAboutHeaderAdapter
import ru.briratec.superapp.ui.utils.Dimensions

class DoctorAboutDialogFragment : AppBottomSheetDialogFragment() {

    private val binding: FragmentDoctorAboutBinding by viewBinding(FragmentDoctorAboutBinding::bind)
    /**
     * Read once on first access. requireArguments throws if no arguments bundle was set, so the
     * fragment must be built through create. A null value leads setContent to dismiss.
     */
    private val doctorInfo: DoctorInfoDataUi? by lazy {
        requireArguments().get(KEY_DOCTOR_INFO) as DoctorInfoDataUi?
    }

    private val headerAdapter = DoctorAboutHeaderAdapter()
    /**
     * Starts with only the header; the content adapter is appended in setContent once data exists,
     * so the header always stays first.
     */
    private val concatAdapter = ConcatAdapter(headerAdapter)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        FragmentDoctorAboutBinding.inflate(inflater).root

    override fun initViews() {
        binding
        setFullscreenExpanding()
        setContent()
    }

    override fun getTheme(): Int = R.style.Medicine_Dialog_Style

    override fun onDismiss(dialog: DialogInterface) {
        // Fires on every dismissal, including the one setContent triggers when no doctor data was
        // passed.
        analyticsLog(AnalyticsEvent.AnalyticsEventDoctorModalInfoClosed())
        super.onDismiss(dialog)
    }

    private fun setContent() {
        val data = doctorInfo
        if (data != null) {
            headerAdapter.setData(data)

            // The same 20dp value sets the content items' left inset and the dividers' left
            // margin, keeping them aligned.
            val horizontalPadding = Dimensions.dpAsPx20

            val contentAdapter = DoctorAboutContentAdapter(
                data.doctorAboutSectionInfo,
                { analyticsLog(AnalyticsEvent.AnalyticsEventDoctorModalInfoSectionShow(it)) },
                { analyticsLog(AnalyticsEvent.AnalyticsEventDoctorModalInfoSectionHide(it)) },
                Rect(horizontalPadding, 0, 0, 0)
            )
            concatAdapter.addAdapter(contentAdapter)

            binding.contentRv.adapter = concatAdapter

            binding.contentRv.addItemDecoration(ItemOffsetDecorator())
            // Dividers are drawn only between items, starting at the left padding and running to
            // the right edge.
            binding.contentRv.addItemDecoration(
                DividerItemDecoration(
                    isBetweenOnly = true,
                    colorRes = R.color.deprecated_app_black_10,
                    marginLeft = horizontalPadding,
                    marginRight = 0
                )
            )
        } else {
            // With no doctor data there is nothing to show, so the sheet closes itself.
            dismiss()
        }
    }

    companion object {
        private const val KEY_DOCTOR_INFO = "key_doctor_info"
        val TAG: String? = DoctorAboutDialogFragment::class.qualifiedName

        /**
         * Returns null when a fragment with TAG is already in the manager, preventing a second
         * copy. The check only finds instances shown with TAG.
         */
        fun create(
            doctorInfo: DoctorInfoDataUi?,
            fragmentManager: FragmentManager
        ): DoctorAboutDialogFragment? {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                return DoctorAboutDialogFragment().apply {
                    arguments = bundleOf(
                        KEY_DOCTOR_INFO to doctorInfo
                    )
                }
            }
            return null
        }
    }
}
