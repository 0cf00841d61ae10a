/*
 * Shows one checkup program. The fragment reads the checkup id from its arguments and hands it to
 * the view model. It renders a list that joins a header, the grouped researches and a footer
 * through one ConcatAdapter. initViews wires the list, toolbar and retry once. subscribeViewModel
 * then redraws on every state: it toggles progress, error and content, paints the bars in the
 * program colour, sets the price button and submits the researches. Analytics events are logged on
 * back press, booking, section toggles and bottom-menu taps.
 */
package ru.briratec.superapp.ui.checkup

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.app.analytics.LogBottomMenuEventGetter
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentCheckupBinding
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.checkup.adapter.CheckupFooterAdapter
import ru.briratec.superapp.ui.checkup.adapter.CheckupFooterDecorator
import ru.briratec.superapp.ui.checkup.adapter.CheckupGroupAdapter
import ru.briratec.superapp.ui.checkup.adapter.HeaderAdapter
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.extensions.ImagePicassoScaleType
import ru.briratec.superapp.ui.utils.extensions.loadImageFromUrl
import ru.briratec.superapp.ui.utils.extensions.showProgress
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui.utils.helpers.MoneyFormatHelper

/**
 * Экран "Комплексные услуги об обследовании"
 * */
class CheckupFragment : AppFragment(R.layout.fragment_checkup), LogBottomMenuEventGetter {

    companion object {

        /**
         * Public tag built from the class's simple name, so callers can look up the fragment by
         * it.
         */
        val TAG: String = CheckupFragment::class.java.simpleName
        private const val KEY_SCREENING_INFO: String = "KEY_SCREENING_INFO"

        /**
         * Создание фрагмента
         * @param checkupId id программы обследований
         * */
        fun newInstance(checkupId: String) = CheckupFragment()
            .apply { arguments = bundleOf(KEY_SCREENING_INFO to checkupId) }
    }

    /**
     * Read lazily, so the arguments are attached before first access, which the viewModel factory
     * triggers. Creating the fragment without newInstance makes requireArguments throw, and a
     * non-String value fails the cast.
     */
    private val checkupId: String by lazy { requireArguments().get(KEY_SCREENING_INFO) as String }
    private val binding: FragmentCheckupBinding by viewBinding(FragmentCheckupBinding::bind)

    /**
     * The header gets a 30 dp top inset so it sits lower than the 15 dp side margins used by all
     * three adapters.
     */
    private val screeningHeaderAdapter = HeaderAdapter(
        offsets = Rect(
            Dimensions.dpAsPx15,
            Dimensions.dpAsPx30,
            Dimensions.dpAsPx15,
            Dimensions.dpAsPx15
        )
    )
    /**
     * The callback receives the section's expanded flag plus an unused second value, and logs one
     * analytics event per toggle.
     */
    private val contentAdapter: CheckupGroupAdapter = CheckupGroupAdapter(
        offsets = Rect(
            Dimensions.dpAsPx15,
            0,
            Dimensions.dpAsPx15,
            Dimensions.dpAsPx30,
        )
    ) { isExpanded, _ -> analyticsLog(AnalyticsEvent.getAnalyticsEventCheckupResultSection(isExpanded)) }
    /**
     * The 108 dp bottom inset leaves that much space under the footer at the end of the list.
     */
    private val footerAdapter: CheckupFooterAdapter = CheckupFooterAdapter(
        offsets = Rect(
            Dimensions.dpAsPx15,
            0,
            Dimensions.dpAsPx15,
            Dimensions.dpAsPx108,
        )
    )
    /**
     * The argument order fixes the positions: header first, then research groups, then footer.
     */
    private val concatAdapter = ConcatAdapter(screeningHeaderAdapter, contentAdapter, footerAdapter)

    /**
     * parametersOf passes checkupId into the Koin factory, which is what first evaluates the lazy
     * id.
     */
    private val viewModel: CheckupViewModel by viewModel { parametersOf(checkupId) }

    override fun onBackPressed(): Boolean {
        // The event is logged before delegating, so it is recorded whatever the base class
        // returns.
        analyticsLog(AnalyticsEvent.AnalyticsEventCheckupReturnBtnPressed())
        return super.onBackPressed()
    }

    override fun initViews() {
        placeRootBackgroundUnderStatusBar(true, binding.root)

        binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }

        binding.contentRv.apply {
            // Fixed size tells RecyclerView that content changes won't resize the list itself.
            setHasFixedSize(true)
            adapter = concatAdapter
            addItemDecoration(ItemOffsetDecorator())
        }

        screeningHeaderAdapter.setData(newItem = getString(R.string.checkup_screening_title))

        // Retry only asks the view model to load again. The new state then arrives through the
        // observer below.
        binding.fullscreenErrorView.setUpdateClickListener {
            viewModel.onLoad()
        }
    }

    override fun subscribeViewModel() {
        viewModel.stateLiveData.observe(viewLifecycleOwner) { uiState ->

            val isLoadingOrError: Boolean = uiState.isLoading || uiState.error != null

            // Показывает состояние экрана
            binding.progress.showProgress(uiState.isLoading)
            binding.fullscreenErrorView.setError(uiState.error)
            // isInvisible keeps the list's layout space while hidden. The button and header below
            // are removed from layout entirely.
            binding.contentRv.isInvisible = isLoadingOrError
            binding.callBtn.isVisible = !isLoadingOrError
            binding.headerContainerLayout.isVisible = !isLoadingOrError

            // Null content skips this block, so views from an earlier state stay as they were,
            // only hidden by the flags above.
            uiState.content?.let { checkupInfo ->

                // Показывает информации по исследованиям
                binding.titleTv.text = checkupInfo.title
                binding.descriptionTv.text = checkupInfo.description
                binding.image.loadImageFromUrl(
                    imageUrl = checkupInfo.image,
                    scaleType = ImagePicassoScaleType.CENTER_CROP
                )

                // Красит в цвет программы
                binding.rootLayout.setBackgroundColor(checkupInfo.color)
                binding.appLayoutBar.setBackgroundColor(checkupInfo.color)
                binding.collapsingToolbar.setContentScrim(ColorDrawable(checkupInfo.color))
                binding.toolbar.setBackgroundColor(checkupInfo.color)
                // The contrast colour is always the same white resource, whatever the program
                // colour is.
                val contrastColor = requireContext().getColor(R.color.deprecated_app_white)
                binding.toolbar.setNavigationIconTint(contrastColor)
                binding.toolbar.setTitleTextColor(contrastColor)
                // Walking indices from last to first, for example 2, 1, 0 when there are three,
                // means a removal never shifts an index still to be checked. Without this, each
                // new state would stack another footer decorator.
                for (i in binding.contentRv.itemDecorationCount - 1 downTo 0) {
                    val decoration = binding.contentRv.getItemDecorationAt(i)
                    if (decoration is CheckupFooterDecorator) binding.contentRv.removeItemDecoration(decoration)
                }
                binding.contentRv.addItemDecoration(CheckupFooterDecorator(checkupInfo.color))

                // Показывает цену на кнопке
                binding.callBtn.text = HtmlCompat.fromHtml(
                    getString(
                        R.string.checkup_call_btn,
                        MoneyFormatHelper.formatToString(checkupInfo.price.toInt())
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )

                // Обработчик на нажатие кнопки записи
                binding.callBtn.setOnClickListener {
                    analyticsLog(AnalyticsEvent.AnalyticsEventCheckupBookingPressed())
                    // The listener is replaced on every content state, so it dials the phone of
                    // the most recent content.
                    startActivity(IntentHelper.getOpenDialerIntent(phone = checkupInfo.phone))
                }

                // Показывает исследования
                contentAdapter.submitList(checkupInfo.researches)
            }
        }
    }

    /**
     * Maps the two bottom-menu ids to checkup-specific events. Any other id yields null.
     */
    override fun getEvent(menuId: Int): AnalyticsEvent? =
        when (menuId) {
            R.id.menu_medcard -> AnalyticsEvent.AnalyticsEventCheckupMedcardTapped()
            R.id.menu_other -> AnalyticsEvent.AnalyticsEventCheckupElseTapped()
            else -> null
        }
}
