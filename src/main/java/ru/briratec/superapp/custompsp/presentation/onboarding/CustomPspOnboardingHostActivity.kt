/*
 * Shows a full-screen pager of onboarding pages chosen by the tag given to newIntent, with a dot
 * indicator and one action button. The button moves forward one page, and on the last page it
 * hands off to the view model. The view model's contentState toggles the button's progress, and
 * its one-shot events either show an error or end the screen with a result. Each page change is
 * reported back, and the view model keeps the previous position so that the move from the first
 * page to the second can be signalled.
 */
package ru.briratec.superapp.custompsp.presentation.onboarding

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.github.terrakok.cicerone.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.presentation.onboarding.model.CustomPspOnboardingEvent
import ru.briratec.superapp.databinding.ActivityCustomPspOnboardingHostBinding
import ru.briratec.superapp.domain.psp.model.PspStatus
import ru.briratec.superapp.ui.base.AppActivity
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.navigation.AppNavigator
import ru.briratec.superapp.ui.utils.extensions.disableOverscroll
import ru.briratec.superapp.ui.utils.extensions.setFullScreen
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack

/**
 * Активити для показа страниц с онбордингом перед ПСП-формой.
 *
 * На последней странице запускает ПСП-форму, а по событию завершения закрывается
 * с результатом [android.app.Activity.RESULT_OK], передавая тип и статус ПСП.
 */
internal class CustomPspOnboardingHostActivity :
    AppActivity(R.layout.activity_custom_psp_onboarding_host) {

    override val navigator: Navigator = AppNavigator(this, R.id.root_layout)

    private val binding by viewBinding(ActivityCustomPspOnboardingHostBinding::bind)

    /**
     * Read once on first use. A missing extra makes the cast to String throw, so the activity must
     * be started with an intent from newIntent.
     */
    private val pspTag by lazy { intent?.extras?.get(KEY_PSP_TAG) as String }

    /**
     * The tag is the view model's construction parameter.
     */
    private val viewModel by viewModel<CustomPspOnboardingHostViewModel> { parametersOf(pspTag) }

    /**
     * The toolbar's navigation button also routes here, so both paths notify the view model before
     * closing.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        viewModel.onPspOnboardingBackClick()

        finish()
    }

    override fun initViews() {
        // Свободная зона для контента
        setFullScreen(true)
        // The layout is drawn full screen, so each time insets arrive the toolbar is pushed below
        // the status bar by setting its top margin from the inset.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) { _, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Отдвигаем тулбар от статус бара
            val toolbarLayoutParams = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
            toolbarLayoutParams.topMargin = systemBarsInsets.top
            binding.toolbar.layoutParams = toolbarLayoutParams

            // Убираем верхний отступ у пейджера
            binding.contentPager.updatePadding(top = 0)

            return@setOnApplyWindowInsetsListener insets
        }
        
        window.navigationBarColor = getColor(R.color.deprecated_app_white_10)
        
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // Only the "skintoxicity" tag gets an adapter. Any other tag leaves the pager empty, so
        // isLastPageSelected stays false and the button only tries to advance.
        val adapter: RecyclerView.Adapter<*>? = when (pspTag) {
            "skintoxicity" -> {
                CustomPspSkinToxicityOnboardingItemAdapter(this)
            }
            else -> {
                null
            }
        }
        binding.contentPager.adapter = adapter
        
        binding.contentPager.disableOverscroll()
        
        binding.contentPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                handlePageSelected(position)
            }
        })
        binding.dotsIndicator.setViewPager(binding.contentPager)

        binding.actionBtn.setOnClickListener { handleActionButtonClick() }
    }

    override fun subscribeViewModel() {
        viewModel.contentState.observe(this, ::handleState)
        // An event is handled only when getContentIfNotHandled returns non-null.
        viewModel.eventLiveData.observe(this) { it.getContentIfNotHandled()?.let(::handleEvent) }
    }

    private fun handleEvent(event: CustomPspOnboardingEvent) {
        when (event) {
            is CustomPspOnboardingEvent.ShowError -> {
                showErrorSnack(R.string.common_oops_error) 
            }
            is CustomPspOnboardingEvent.Finish -> {
                finishActions(event.pspStatus)
            }
        }.run { /* Для проверки полноты when {} */ }
    }

    /**
     * setResult runs before finish so that the caller receives the tag and status.
     */
    private fun finishActions(pspStatus: PspStatus) {
        setResult(RESULT_OK, Intent().apply {
            putExtra(KEY_RESULT_PSP_TYPE, pspTag)
            putExtra(KEY_RESULT_PSP_STATUS, pspStatus)
        })

        // Закрываем экран онбординга
        finish()
    }

    /**
     * Other states leave the button's progress as it was.
     */
    private fun handleState(stateNew: ContentState) {
        when (stateNew) {
            ContentState.Content -> {
                binding.actionBtn.setProgress(false)
            }
            ContentState.Loading -> {
                binding.actionBtn.setProgress(true)
            }
            else -> Unit
        }
    }

    /**
     * On the last page, the form-start click is reported before completion is requested. On other
     * pages the pager advances by one, for example from 1 to 2, which in turn fires
     * handlePageSelected.
     */
    private fun handleActionButtonClick() {
        val isLastPageSelected = isLastPageSelected(binding.contentPager.currentItem)
        
        if (isLastPageSelected) {
            // Типа последняя страничка - стартуем ПСП-форму

            viewModel.onPspStartFormStartedClick()

            viewModel.onCompleteOnboardingClick()
        } else {
            // Типа есть еще странички
            binding.contentPager.setCurrentItem(binding.contentPager.currentItem + 1)
        }
    }

    private fun handlePageSelected(position: Int) {

        // The stored position must be compared before changeOldPagePosition overwrites it. A move
        // from 0 to 1 signals, but a move from 2 to 1 or from 0 to 2 does not.
        if (isTapFromFirstScreen(
            currentIndex = position,
            oldPosition = viewModel.requireOldPagePosition()
        )) {
            // Отправляем событие перехода ко 2 шагу онбординга,
            // если прокрутили с 1 экрана на второй
            viewModel.onPspOnboardingStartedClick()
        }

        // Запоминаем текущую позицию
        viewModel.changeOldPagePosition(position)

        // The label reads "next" on every page except the last, where the connect-to-survey text
        // is shown.
        val isLastPageSelected = isLastPageSelected(position)
        val newTextRes =
            if (isLastPageSelected) R.string.psp_onboarding_action_button_connect_to_survey
            else R.string.psp_onboarding_action_button_next
        binding.actionBtn.setText(getString(newTextRes))
    }

    private fun isLastPageSelected(position: Int): Boolean {
        // With no adapter, no page counts as last. With 3 pages, only position 2 does.
        val adapter = binding.contentPager.adapter ?: return false
        return position == adapter.itemCount - 1
    }

    /**
     * This is true only for a move from index 0 to index 1.
     */
    private fun isTapFromFirstScreen(currentIndex: Int, oldPosition: Int): Boolean {
        return currentIndex == 1 && oldPosition == 0
    }

    companion object {

        /* PRIVATE PARAMS KEYS */

        /**
         * Идентификатор ПСП формы
         */
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"

        /* RESULT PARAMS KEYS */

        /**
         * Идентификатор ПСП формы
         */
        const val KEY_RESULT_PSP_TYPE = "KEY_RESULT_PSP_TYPE"

        /**
         * Статус ПСП, полученный при завершении онбординга
         */
        const val KEY_RESULT_PSP_STATUS = "KEY_RESULT_PSP_STATUS"

        /**
         * This is the only place KEY_PSP_TAG is set, and pspTag requires it.
         */
        fun newIntent(context: Context, pspTag: String): Intent {
            return Intent(context, CustomPspOnboardingHostActivity::class.java)
                .putExtra(KEY_PSP_TAG, pspTag)
        }
    }
}
