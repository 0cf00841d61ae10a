/*
 * Shows a patient support program dashboard as one RecyclerView whose sections come from a
 * ConcatAdapter of several section adapters, each shown or hidden by the view model's LiveData.
 * subscribeViewModel routes each stream into its adapter; handleContentState switches between the
 * list, the loading layout and the error view; one-shot events become snackbars. Taps go to the
 * view model for analytics first and then either open an activity or go to a parent Listener. Two
 * result launchers send RESULT_OK back to the view model so the dashboard reloads. Arguments must
 * come from newInstance, because the lazy properties cast them without checks.
 */
package ru.briratec.superapp.custompsp.presentation.dashboard

import android.app.Activity
import android.graphics.Rect
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.transition.Fade
import androidx.transition.TransitionManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.custompsp.data.CustomPspBaseUrlContainer
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspCourse
import ru.briratec.superapp.custompsp.domain.dashboard.model.PspInstructionsData
import ru.briratec.superapp.custompsp.presentation.dashboard.banners.CustomPspInfoBannersAdapter
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.ArticleAndVideoTitleAdapter
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.ArticleWebViewActivity
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.CustomPspCoursesAdapter
import ru.briratec.superapp.custompsp.presentation.dashboard.courses.PspCourseData
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryAdapter
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey.HealthDiarySurveyActivity
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiarysurvey.dialog.NeedToTakePhotoBottomSheetDialog
import ru.briratec.superapp.custompsp.presentation.dashboard.instruction.PspInstructionsAdapter
import ru.briratec.superapp.custompsp.presentation.dashboard.medcard.CustomPspMedCardAdapter
import ru.briratec.superapp.custompsp.presentation.dashboard.services.ServicesAdapter
import ru.briratec.superapp.databinding.FragmentSkinToxicityDashboardBinding
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentState
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.psplight.dashboard.courses.LightPspCoursesTitle
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.DurationChecker
import ru.briratec.superapp.ui.utils.extensions.setNavigationBarColorRes
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.extensions.showInfoSnackBar

class CustomPspDashboardFragment : AppFragment(R.layout.fragment_skin_toxicity_dashboard) {

    /**
     * Navigation callbacks that the hosting parent fragment or activity implements; the fragment
     * never navigates to these screens itself.
     */
    interface Listener {
        fun onOpenConsultation(pspId: String)
        fun openMedCardClick(pspId: String)
        fun openInstructions(data: PspInstructionsData)
    }

    /**
     * Read once on first access; the unchecked cast throws if the fragment was built without
     * newInstance and the key is missing.
     */
    private val pspId: String by lazy { requireArguments()[KEY_PSP_ID] as String }
    private val pspTag: String by lazy { requireArguments()[KEY_PSP_TAG] as String }

    /**
     * Same lazy unchecked read as the id and tag; it is passed only to the view model.
     */
    private val isPspProgramLaunchedFirstTime: Boolean by lazy {
        requireArguments()[IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME] as Boolean
    }

    /**
     * Resolved on first use, so the fragment must be attached by then; the parent fragment wins
     * over the activity, and if neither implements Listener this stays null and every forwarded
     * tap is silently dropped.
     */
    private val parentListener: Listener? by lazy {
        parentFragment as? Listener ?: activity as? Listener
    }

    /**
     * Shared by the lifecycle observer: started on each resume and stopped on each pause, so every
     * report covers one visible session.
     */
    private val durationChecker = DurationChecker()

    /**
     * The view model receives the tag and the first-launch flag as Koin parameters; the id is used
     * only when calling the Listener.
     */
    private val viewModel: CustomPspDashboardViewModel by viewModel { parametersOf(pspTag, isPspProgramLaunchedFirstTime) }

    private val binding: FragmentSkinToxicityDashboardBinding by viewBinding(FragmentSkinToxicityDashboardBinding::bind)

    /**
     * Reused for every content-state change so that the visibility switches fade over 200 ms.
     */
    private val stateTransition = Fade().apply { duration = 200 }

    /**
     * Registered as a field so it exists before the fragment is created, which the Activity Result
     * API requires; other result codes leave the screen unchanged.
     */
    private val pspHealthDiarySurveyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.onRetryLoading()
            showNeedToTakePhotoDialog()
        }
    }

    private val mainTitleAdapter = SkinToxicityTitleAdapter(::showProgramInfo)

    private val infoBannerAdapter = CustomPspInfoBannersAdapter(
        onCloseClick = ::onInfoBannerCloseClick,
        onOpenOnlineConsultationClick = ::createDoctorConsultationFromBanner
    )

    private val healthDiaryAdapter = HealthDiaryAdapter(this::fillHealthDiary)
    private val medCardAdapter = CustomPspMedCardAdapter(this::openMedCard)
    /**
     * Rect takes left, top, right, bottom, so this is 15 dp on the sides and bottom with no top
     * padding; the courses adapter uses the same values so the title and cards line up.
     */
    private val coursesTitleAdapter = ArticleAndVideoTitleAdapter(
        padding = Rect(Dimensions.dpAsPx15, 0, Dimensions.dpAsPx15, Dimensions.dpAsPx15),
        backgroundDrawable = null,
        backgroundColor = R.color.deprecated_app_gray_menu
    )
    private val coursesAdapter = CustomPspCoursesAdapter(
        padding = Rect(Dimensions.dpAsPx15, 0, Dimensions.dpAsPx15, Dimensions.dpAsPx15),
        backgroundColor = R.color.deprecated_app_gray_menu,
        reminderListener = { _, _ -> },
        onArticleClickListener = this::onArticleClick
    )
    private val servicesAdapter = ServicesAdapter(
        loadHealthDiaryStatistics = this::loadHealthDiaryStatistics,
        createDoctorConsultation = this::createDoctorConsultation
    )
    private val instructionsAdapter = PspInstructionsAdapter(onMoreInfoClick = ::onMoreInfoClick)

    /**
     * The argument order sets the top-to-bottom order of sections; sections are hidden through
     * setVisible instead of being removed, so this order never changes.
     */
    private val concatAdapter = ConcatAdapter(
        mainTitleAdapter,
        infoBannerAdapter,
        instructionsAdapter,
        healthDiaryAdapter,
        servicesAdapter,
        medCardAdapter,
        coursesTitleAdapter,
        coursesAdapter
    )

    /**
     * Only articles reload after reading, unlike the survey result, which reloads the whole
     * dashboard.
     */
    private val articleReadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            viewModel.reloadArticles()
        }
    }

    /**
     * The lifecycle observer is added to the view lifecycle here, so a new one is attached each
     * time the view is recreated.
     */
    override fun initViews() = with(binding) {
        subscribeLifecycleEvents()
        contentRv.itemAnimator = null
        contentRv.adapter = concatAdapter
        errorView.setUpdateClickListener {
            viewModel.onRetryLoading()
        }
        requireActivity().setNavigationBarColorRes(R.color.deprecated_app_gray_light, isLightNavigationBar = true)
    }

    override fun subscribeViewModel() = with(viewModel) {
        contentStateData.observe(viewLifecycleOwner, ::handleContentState)
        // A null value hides the health diary section and keeps its old data; a non-null value
        // shows the section and replaces the data.
        healthDiaryInfoLiveData.observe(viewLifecycleOwner) {
            healthDiaryAdapter.setVisible(it != null)
            if (it != null) {
                healthDiaryAdapter.setData(it)
            }
        }
        // Only the title's visibility follows null; the courses adapter gets a new list only when
        // one arrives.
        coursesInfo.observe(viewLifecycleOwner) {
            coursesTitleAdapter.setVisible(it != null)
            if (it != null) {
                setArticleGroupsInProgress(it)
            }
        }
        servicesData.observe(viewLifecycleOwner) {
            servicesAdapter.setData(it)
        }
        isMedCardVisible.observe(viewLifecycleOwner) {
            medCardAdapter.setVisible(it)
        }
        // Hidden for both null and an empty list, yet an empty list is still passed to setData.
        infoBannersData.observe(viewLifecycleOwner) {
            infoBannerAdapter.setVisible(!it.isNullOrEmpty())
            if (it != null) {
                infoBannerAdapter.setData(it)
            }
        }
        instructions.observe(viewLifecycleOwner) {
            instructionsAdapter.setVisible(it != null)
            if (it != null) {
                instructionsAdapter.setData(it)
            }
        }
        // Each event is wrapped so that it is consumed once; a value that was already handled, for
        // example one redelivered to a new view after rotation, returns early and shows no second
        // snackbar.
        eventLiveData.observe(viewLifecycleOwner) {
            handleEvent(it.getContentIfNotHandled() ?: return@observe)
        }
    }

    // Measures how long the dashboard stays on screen and reports it on pause
    private fun subscribeLifecycleEvents() = with(viewLifecycleOwner) {
        // Tied to the view lifecycle, so the observer goes away with the view, and each pause
        // sends one screen-time value to the view model.
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            override fun onResume(owner: LifecycleOwner) {
                durationChecker.startTimer()
            }

            override fun onPause(owner: LifecycleOwner) {
                durationChecker.stopTimer()
                viewModel.analyticsDashboardScreenTime(durationChecker.getTimeInSeconds())
            }
        })
    }

    /**
     * The title shows the total article count across all groups, not the number of groups: groups
     * with 3 and 2 articles give a count of 5.
     */
    private fun setArticleGroupsInProgress(groups: List<PspCourseData>) {
        coursesTitleAdapter.setData(
            LightPspCoursesTitle(count = groups.sumOf { it.pspCourse.articles.size })
        )
        coursesAdapter.submitList(groups)
    }

    private fun showNeedToTakePhotoDialog() {
        NeedToTakePhotoBottomSheetDialog.create().show(childFragmentManager, NeedToTakePhotoBottomSheetDialog.TAG)
    }

    private fun showProgramInfo() {
        viewModel.analyticsShowProgramInfoTapped()
        SkinToxicDialogProgramInfoBottomSheetDialog.create()
            .show(childFragmentManager, SkinToxicDialogProgramInfoBottomSheetDialog.TAG)
    }

    /**
     * The statistics address is handed to the PDF viewer as a web-view URL rather than a local
     * file; the analytics event fires before the activity starts.
     */
    private fun loadHealthDiaryStatistics() {
        val intent = PdfViewerActivity.newInstance(
            context = requireContext(),
            pdfSource = PdfFileLocationDescriptor(
                fileId = CustomPspBaseUrlContainer.healthDiaryDownloadStatisticsUrl,
                fileIdType = PdfFileIdType.WEB_VIEW_URL
            )
        )
        viewModel.analyticsDiaryDownloadTapped()
        startActivity(intent)
    }

    /**
     * Same navigation as createDoctorConsultation; only the analytics event differs, so banner and
     * service taps can be told apart.
     */
    private fun createDoctorConsultationFromBanner() {
        viewModel.analyticsTelemedBannerTapped()
        parentListener?.onOpenConsultation(pspId)
    }

    private fun createDoctorConsultation() {
        viewModel.analyticsTelemedTapped()
        parentListener?.onOpenConsultation(pspId)
    }

    private fun onInfoBannerCloseClick(id: Long) {
        viewModel.closeInfoBanner(id)
    }

    /**
     * The survey result comes back in pspHealthDiarySurveyLauncher, which reloads the dashboard
     * and prompts for a photo.
     */
    private fun fillHealthDiary() {
        viewModel.analyticsDiaryTapped()
        pspHealthDiarySurveyLauncher.launch(HealthDiarySurveyActivity.newIntent(requireContext(), pspTag))
    }

    private fun openMedCard() {
        viewModel.analyticsHealthCardTapped()
        parentListener?.openMedCardClick(pspId)
    }

    /**
     * The header title is always the shared article-and-video string, not the article's own title;
     * isRead and hasVideo go along so the reader knows the article's state.
     */
    private fun onArticleClick(article: PspCourse.PspAvailableArticle) {
        viewModel.analyticsArticleTapped(article.id.toString())
        articleReadLauncher.launch(
            ArticleWebViewActivity.newIntent(
                context = requireContext(),
                id = article.id,
                link = article.articleUrl,
                title = resources.getString(R.string.psp_dashboard_article_and_video_title),
                isRead = article.isRead,
                hasVideo = article.hasVideo
            )
        )
    }

    /**
     * Exactly one of the list and the loading layout is visible for Content and Loading, while
     * Error hides both and passes its throwable to the error view; other states pass null, which
     * the error view gets each time.
     */
    private fun handleContentState(state: ContentState) = with(binding) {
        val isLaunchState = state == ContentState.Loading
        // Entering Loading resets the scroll, so reloaded content starts at the top.
        if (isLaunchState) {
            contentRv.scrollToPosition(0)
        }
        // Must be called before the visibility changes so the Fade records the starting state and
        // animates the switch.
        TransitionManager.beginDelayedTransition(binding.root, stateTransition)
        contentRv.isVisible = state == ContentState.Content
        loadingLayout.isVisible = state == ContentState.Loading
        errorView.setError((state as? ContentState.Error)?.th)
    }

    private fun onMoreInfoClick(data: PspInstructionsData) {
        viewModel.analyticsRecommendationsTapped()
        parentListener?.openInstructions(data)
    }

    /**
     * Every event maps to a snackbar: a generic error, a saved-attachment message or a download
     * failure message.
     */
    private fun handleEvent(event: CustomPspDashboardEvent) {
        when (event) {
            is CustomPspDashboardEvent.Error -> showErrorSnack(R.string.common_oops_error)
            is CustomPspDashboardEvent.AttachmentDownloaded -> onAttachmentSaved()
            is CustomPspDashboardEvent.DownloadAttachmentError -> showErrorSnack(R.string.custom_psp_download_attachment_error)
        }
    }

    private fun onAttachmentSaved() {
        showInfoSnackBar(R.string.custom_psp_attachment_saved_message)
    }

    companion object {
        /**
         * A nullable String, because qualifiedName is null for classes without a qualified name.
         */
        val TAG = CustomPspDashboardFragment::class.qualifiedName

        private const val KEY_PSP_ID = "KEY_PSP_ID"
        private const val KEY_PSP_TAG = "KEY_PSP_TAG"
        private const val IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME = "IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME"

        /**
         * This is the only place that fills the argument keys the lazy properties read, so every
         * instance should be created here.
         */
        fun newInstance(pspId: String, pspTag: String, isPspProgramLaunchedFirstTime: Boolean): CustomPspDashboardFragment {
            return CustomPspDashboardFragment().apply {
                arguments = bundleOf(
                    KEY_PSP_ID to pspId,
                    KEY_PSP_TAG to pspTag,
                    IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME to isPspProgramLaunchedFirstTime
                )
            }
        }
    }
}
