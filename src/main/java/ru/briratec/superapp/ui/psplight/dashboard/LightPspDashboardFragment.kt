/*
 * Shows one program's dashboard as a single vertical RecyclerView whose ConcatAdapter is assembled
 * from section adapters, picked by the element types in the screen description the view model
 * publishes. Data moves in one direction: the screen state reaches setScreenData, which rebuilds
 * the adapter list in setupConcatAdapter and then asks the view model to load every feature. Each
 * section's LiveData then feeds its adapter through a small setter that sets visibility first and
 * data second. User actions send an analytics call to the view model and then either go out
 * through the Listener or start an activity, an email chooser or a story. Both the program info
 * and the first-launch flag must come in through newInstance, because the view model is created
 * from those arguments.
 */
package ru.briratec.superapp.ui.psplight.dashboard

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.superapp.R
import ru.briratec.superapp.databinding.FragmentLightPspDashboardBinding
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.discount.model.CommonDiscountsData
import ru.briratec.superapp.domain.discount.model.FeedDiscountsInfo
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.DoctorAndDrugs
import ru.briratec.superapp.domain.lightpsp.drugchoice.model.DrugInfo
import ru.briratec.superapp.domain.lightpsp.model.CourseInfo
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.HealthMonitorInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspAboutCompanyInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.lightpsp.model.LightPspBannerInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspInstructionsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspRecommendationsData
import ru.briratec.superapp.domain.lightpsp.model.LightPspScreenAndFeaturesInfo
import ru.briratec.superapp.domain.lightpsp.model.LightPspTrainingCoursesInfo
import ru.briratec.superapp.domain.lightpsp.model.MyConsultationsInfo
import ru.briratec.superapp.domain.lightpsp.model.RecommendationSectionInfo
import ru.briratec.superapp.domain.lightpsp.model.SelfDiagnosisTestsInfo
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.domain.userflow.model.UserFlow
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspAboutCompanyAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspCommonDiscountsAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspDiscountsAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspFreeConsultationAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspHealthMonitorAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspInfoBannerAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspLawyerChatAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspMyConsultationAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspRecommendationsAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspSecretDiscountsAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspSelfDiagnosisTestEntryBlockAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspStoriesAdapter
import ru.briratec.superapp.ui.psplight.dashboard.adapter.LightPspTitleAdapter
import ru.briratec.superapp.ui.psplight.dashboard.courses.LightPspCourseAdapter
import ru.briratec.superapp.ui.psplight.dashboard.doctoranddrugs.LightPspDoctorAndDrugsAdapter
import ru.briratec.superapp.ui.psplight.dashboard.drugchoice.DrugChoiceActivity
import ru.briratec.superapp.ui.psplight.dashboard.findyourdoctor.LightPspFindYourDoctorActivity
import ru.briratec.superapp.ui.psplight.dashboard.instruction.LightPspInstructionAdapter
import ru.briratec.superapp.ui.psplight.dashboard.medicament.LightPspDrugsAdapter
import ru.briratec.superapp.ui.psplight.discountpopup.LightPspDiscountPopupFragment
import ru.briratec.superapp.ui.pspnative.dashboard.model.PspDashboardEvent
import ru.briratec.superapp.ui.utils.Dimensions.dpAsPx12
import ru.briratec.superapp.ui.utils.Dimensions.dpAsPx16
import ru.briratec.superapp.ui.utils.DurationChecker
import ru.briratec.superapp.ui.utils.extensions.setNavigationBarColorRes
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui_modules.course.ui.entryblock.LightPspCoursesEntryBlockAdapter
import ru.briratec.superapp.ui_modules.pillbox.domain.card.model.PillboxInfo
import ru.briratec.superapp.ui_modules.pillbox.ui.card.adapter.PillboxCardAdapter
import ru.briratec.superapp.ui_modules.stepcounter.ui.adapter.StepCounterAdapter
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

/**
 * Implements the discount popup's Listener so that the popup opened in onDiscountClick can call
 * back into this fragment; the only callback handled here is openBuyDrugsSite.
 */
class LightPspDashboardFragment : AppFragment(R.layout.fragment_light_psp_dashboard),
    LightPspDiscountPopupFragment.Listener{

    /**
     * Navigation callbacks to the host. onAttach looks for them on the parent fragment first and
     * on the activity second. When neither implements this interface, every listener?. call in the
     * fragment does nothing. Most ids passed out are pspInfo.pspId; onFreeConsultationsClick is
     * the one place that can swap it.
     */
    interface Listener {
        fun openCoursesList()
        fun openCourse(id: String)
        fun openCourseOnboarding(id: String)
        fun openHealthIndicators(pspInfo: PspInfo)
        fun openHealthMonitorStatistics(pspInfo: PspInfo)
        fun openHealthDiary(pspInfo: PspInfo)
        fun openRecommendationsScreen(lightPspRecommendationsData: LightPspRecommendationsData)
        fun openFutureConsultations(lightPspId: String)
        /**
         * The default null is what every program except the "activelongevity" tag gets from
         * onOpenPillboxClick.
         */
        fun openPillbox(drugNames: List<String>? = null)
        fun openInstructions(lightPspInstructionsData: LightPspInstructionsData)
        fun openPersonalAssistantChat(lightPspId: String)
        fun openOnlinePediatristChat(lightPspId: String)
        fun openOnlineAssistantChat(lightPspId: String)
        fun openArticleClick(article: LightPspArticleData)
        fun openAboutCompany(aboutCompanyInfo: LightPspAboutCompanyInfo)
        fun openConsultation(lightPspId: String, hasMedicalConcierge: Boolean)
        fun openProfile()
        fun onOpenSelfDiagnosisTestsResults(lightPspId: String)
        fun onShowStepsDiagramClick()
    }

    /**
     * Reads the argument lazily on first use. requireArguments throws IllegalStateException when
     * the fragment has no bundle, and the cast fails when the key is absent or holds another type.
     * newInstance writes both keys.
     */
    private val pspInfo: PspInfo by lazy {
        requireArguments().get(KEY_PSP_INFO) as PspInfo
    }

    /**
     * A missing key fails here too, because casting null to the non-null Boolean throws.
     */
    private val isPspProgramLaunchedFirstTime: Boolean by lazy {
        requireArguments().get(IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME) as Boolean
    }

    /**
     * Koin builds the view model with pspInfo and the first-launch flag as parameters. The first
     * access therefore forces both lazy arguments, so the bundle must already be in place.
     */
    private val viewModel: LightPspDashboardViewModel by viewModel {
        parametersOf(
            pspInfo,
            isPspProgramLaunchedFirstTime,
        )
    }

    private val binding by viewBinding(FragmentLightPspDashboardBinding::bind)

    /**
     * Every section adapter is built once per fragment instance and kept in a field.
     * setupConcatAdapter only re-adds these same objects, so each adapter keeps the last state its
     * observer gave it across rebuilds. The title adapter is the only one added on every rebuild,
     * always at the top.
     */
    private val mainTitleAdapter = LightPspTitleAdapter(
        onProgramInfoClick = ::onProgramInfoClick
    )

    /**
     * Padding is 16dp left and right and 12dp top and bottom. Closing goes through the view model;
     * the adapter itself is removed only in closeInfoBanner.
     */
    private val infoBannerAdapter = LightPspInfoBannerAdapter(
        padding = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onCloseClick = ::onInfoBannerCloseClick,
        onErrorUpdateClick = ::onInfoBannerErrorUpdateClick
    )

    /**
     * Vertical offsets only, so the stories strip runs edge to edge.
     */
    private val storiesAdapter = LightPspStoriesAdapter(
        offsets = Rect(0, dpAsPx12, 0, dpAsPx12),
        onErrorUpdateClick = ::onStoriesErrorUpdateClick,
    )



    /**
     * Zero padding on every side, unlike the card sections around it.
     */
    private val recommendationsAdapter: LightPspRecommendationsAdapter =
        LightPspRecommendationsAdapter(
            padding = Rect(0, 0, 0, 0),
            onMoreInfoClick = ::onRecommendationsMoreInfoClick,
            onErrorUpdateClick = ::onRecommendationsErrorUpdateClick,
        )

    /**
     * Item taps go to onArticleClick, which logs the article id before handing the article to the
     * Listener.
     */
    private val courseAdapter: LightPspCourseAdapter = LightPspCourseAdapter(
        layoutOffsets = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        backgroundColor = R.color.deprecated_app_white,
        onItemClick = ::onArticleClick,
        onErrorUpdateClick = ::onCourseErrorUpdateClick,
    )

    /**
     * No top padding, only 12dp below. The tap opens an email composer instead of a Listener
     * screen.
     */
    private val lawyerChatAdapter = LightPspLawyerChatAdapter(
        padding = Rect(dpAsPx16, 0, dpAsPx16, dpAsPx12),
        onLawyerChatClick = ::onLawyerContactClick,
    )

    private val freeConsultationAdapter = LightPspFreeConsultationAdapter(
        padding = Rect(dpAsPx16, 0, dpAsPx16, dpAsPx12),
        onFreeConsultationClick = ::onFreeConsultationsClick,
    )

    /**
     * Four chat and consultation routes share this card. The card is also the only adapter patched
     * outside its own setter, by the new-message observer in subscribeViewModel.
     */
    private val myConsultationAdapter: LightPspMyConsultationAdapter =
        LightPspMyConsultationAdapter(
            padding = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
            onErrorUpdateClick = ::onMyConsultationsErrorUpdateClick,
            onOnlineAssistantClick = ::onOnlineAssistantClick,
            onOnlinePediatristClick = ::onOnlinePediatristClick,
            onSupportChatClick = ::onSupportChatClick,
            onOnlineDoctorClick = ::onOnlineConsultationClick
        )

    /**
     * All three health-monitor routes pass the whole pspInfo to the Listener rather than just its
     * id.
     */
    private val healthMonitorAdapter = LightPspHealthMonitorAdapter(
        padding = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onErrorUpdateClick = ::onHealthMonitorErrorUpdateClick,
        onFiledIndicatorsClick = ::onFiledIndicatorsClick,
        onFiledDiaryClick = ::onFiledDiaryClick,
        onStatisticsClick = ::onStatisticsClick,
    )

    /**
     * A discount tap copies the promocode and opens the discount popup; see onDiscountClick.
     */
    private val discountsAdapter = LightPspDiscountsAdapter(
        padding = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onDiscountClick = ::onDiscountClick,
        onErrorUpdateClick = ::onDiscountsAdapterErrorUpdateClick,
    )

    /**
     * The course callback receives the onboarding flag that onCourseClick uses to choose between
     * the course and its onboarding.
     */
    private val coursesEntryBlockAdapter = LightPspCoursesEntryBlockAdapter(
        layoutOffsets = Rect(0, dpAsPx12, 0, dpAsPx12),
        onErrorUpdateClick = ::onTrainingCourseErrorUpdateClick,
        onCourseClick = ::onCourseClick,
        onShowAllCoursesClick = ::onShowAllCoursesClick,
    )

    private val instructionsAdapter: LightPspInstructionAdapter = LightPspInstructionAdapter(
        padding = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onMoreInfoClick = ::onMoreInfoClick,
        onErrorUpdateClick = ::onInstructionsAdapterErrorUpdateClick,
    )

    /**
     * The lambda calls onOpenPillboxClick, which decides per program tag whether a drug list goes
     * along.
     */
    private val pillboxAdapter = PillboxCardAdapter(
        layoutOffsets = Rect(0, dpAsPx12, 0, dpAsPx12),
        titleTextStyle = R.style.Text_Medium_H2_LightPspTitle,
        onOpenPillboxClick = { onOpenPillboxClick() },
        onErrorUpdateClick = ::onPillboxErrorUpdateClick,
    )

    private val selfDiagnosisTestEntryBlockAdapter = LightPspSelfDiagnosisTestEntryBlockAdapter(
        padding = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onOpenSelfDiagnosisTestBoardClick = ::onSelfDiagnosisTestsEntryBlockClick,
        onErrorUpdateClick = ::onSelfDiagnosisTestAdapterErrorUpdateClick,
    )

    private val aboutCompanyAdapter: LightPspAboutCompanyAdapter = LightPspAboutCompanyAdapter(
        padding = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onMoreInfoClick = ::onAboutCompanyMoreInfoClick,
        onErrorUpdateClick = ::onAboutCompanyAdapterErrorUpdateClick,
    )

    /**
     * Both edit actions on this card go through pspDoctorAndDrugsChoiceLauncher, so a confirmed
     * edit refreshes only the doctor-and-drugs data and not the whole screen.
     */
    private val doctorAndDrugsAdapter = LightPspDoctorAndDrugsAdapter(
        layoutOffsets = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onDrugsClick = ::onDrugsWithDoctorClick,
        onDoctorClick = ::onDoctorWithDrugsClick,
        onErrorUpdateClick = ::onDoctorAndDrugsAdapterErrorUpdateClick
    )

    /**
     * Drug taps use pspDrugChoiceLauncher instead, whose RESULT_OK reloads the entire screen.
     */
    private val drugsAdapter = LightPspDrugsAdapter(
        layoutOffsets = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onDrugClick = ::onDrugsClick,
        onErrorUpdateClick = ::onDrugsAdapterErrorUpdateClick
    )

    private val secretDiscountsAdapter = LightPspSecretDiscountsAdapter(
        offsets = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onErrorUpdateClick = ::onSecretDiscountsAdapterErrorUpdateClick
    )

    private val commonDiscountsAdapter = LightPspCommonDiscountsAdapter(
        offsets = Rect(dpAsPx16, dpAsPx12, dpAsPx16, dpAsPx12),
        onErrorUpdateClick = ::onCommonDiscountsAdapterErrorUpdateClick
    )

    /**
     * Starting step tracking first goes through a permission check in the view model. The result
     * comes back through requestPermissionLauncher to onRequestPermissionsResult.
     */
    private val stepCounterAdapter = StepCounterAdapter(
        layoutOffsets = Rect(dpAsPx16, dpAsPx16, dpAsPx16, dpAsPx16),
        startTrackingStepsCount = ::checkPermission,
        sendStepsCountImmediate = ::sendStepsCountImmediate,
        showStepsDiagram = ::showStepsDiagram,
    )

    /**
     * Starts empty. Its contents change only in setupConcatAdapter, clearConcatAdapter and
     * closeInfoBanner.
     */
    private val concatAdapter = ConcatAdapter()

    /**
     * Registered in a field initializer, which meets the Activity Result API rule that
     * registration happen before the fragment is created. The launcher is handed to the view model
     * in checkPermission.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onRequestPermissionsResult(isGranted)
        }

    /**
     * Only RESULT_OK reloads the whole screen through onRetryLoading; a cancelled choice changes
     * nothing.
     */
    private val pspDrugChoiceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.onRetryLoading()
            }
        }

    /**
     * RESULT_OK here only calls updateDoctorAndDrugs, a narrower refresh than the full reload of
     * pspDrugChoiceLauncher. Both onDrugsWithDoctorClick and onDoctorWithDrugsClick launch through
     * it.
     */
    private val pspDoctorAndDrugsChoiceLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.updateDoctorAndDrugs()
            }
        }

    /**
     * Set once in onAttach; null means navigation taps are ignored.
     */
    private var listener: Listener? = null

    /**
     * Shared by the resume and pause callbacks in subscribeLifecycleEvents: the timer starts on
     * resume and is read on pause.
     */
    private val durationChecker = DurationChecker()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Example: when hosted inside a parent fragment that implements Listener, the parent wins
        // even if the activity also implements it. When the parent does not implement it, the
        // activity is tried next.
        listener = parentFragment as? Listener ?: activity as? Listener
    }

    override fun initViews() {
        // This runs first and uses viewLifecycleOwner, which is only available once the fragment's
        // view exists.
        subscribeLifecycleEvents()

        placeRootBackgroundUnderStatusBar(true, binding.root)
        // Every completed layout pass calls collectNewMessageReceivedStatus. That includes the
        // passes after setupConcatAdapter and after each section update, so the call can happen
        // many times per screen load.
        val rvLayoutManager = object : LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                viewModel.collectNewMessageReceivedStatus()
            }
        }
        with(binding) {
            // Color.parseColor throws IllegalArgumentException for strings it can't parse, such as
            // a value missing the leading '#'. The same backgroundColor is parsed again for the
            // status bar and toolbar below.
            loadingInclude.loadingRootLayout.setBackgroundColor(
                Color.parseColor(
                    pspInfo.backgroundColor
                )
            )
            contentRv.apply {
                layoutManager = rvLayoutManager
                // With no item animator, section updates and full list rebuilds redraw immediately
                // instead of animating changes.
                itemAnimator = null
                addItemDecoration(ItemOffsetDecorator())
                adapter = concatAdapter
            }

            // The full-screen error view retries everything through onRetryLoading, unlike the
            // per-section retry handlers.
            errorView.setUpdateClickListener {
                viewModel.onRetryLoading()
            }

            requireActivity().window.statusBarColor = Color.parseColor(pspInfo.backgroundColor)
            toolbar.setBackgroundColor(Color.parseColor(pspInfo.backgroundColor))
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The status bar takes the program colour, but the navigation bar takes a fixed light
            // grey resource.
            requireActivity().setNavigationBarColorRes(R.color.deprecated_app_gray_light, true)
        }
    }

    override fun subscribeViewModel() {
        // getContentIfNotHandled hands each event out only once. When the view is recreated and
        // observes again, an event already handled does not run a second time.
        viewModel.eventLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { handleEvent(it) }
        }
        // The message data is applied only while the consultations card is in the list and the
        // value is non-null. It then replaces the card's current state with a Content state that
        // wraps the message data.
        viewModel.newMessageDataLiveData.observe(viewLifecycleOwner){newMessageInfo ->
            if(concatAdapter.adapters.contains(myConsultationAdapter)){
                if(newMessageInfo != null){
                    myConsultationAdapter.setData(ContentStateWithContentData.Content(newMessageInfo))
                }
            }
        }
        // The step counter gets its data without a setVisible call, unlike every other section
        // setter.
        viewModel.stepCounterStateLiveData.observe(viewLifecycleOwner) { stepCounterData ->
            stepCounterAdapter.setData(stepCounterData)

        }
        // This observer decides which sections exist. The remaining observers only fill adapters,
        // whether or not those adapters are currently in the list.
        viewModel.screenAndFeatureInfoStateLiveData.observe(viewLifecycleOwner) { screenFeatureInfoState ->
            setScreenData(screenFeatureInfoState)
        }
        viewModel.trainingCoursesStateLiveData.observe(viewLifecycleOwner) { lightPspCoursesData ->
            setTrainingCoursesData(lightPspCoursesData)
        }

        viewModel.courseInfoStateLiveData.observe(viewLifecycleOwner) { lightPspCoursesData ->
            setCourseInfo(lightPspCoursesData)
        }


        viewModel.pillboxStateLiveData.observe(viewLifecycleOwner) { pillBoxData ->
            setPillboxData(pillBoxData)
        }

        viewModel.recommendationInfoStateLiveData.observe(viewLifecycleOwner) { recommendationInfoData ->
            setRecommendationData(recommendationInfoData)
        }

        viewModel.infoBannerStateLiveData.observe(viewLifecycleOwner) { bannerInfoData ->
            setInfoBannerData(bannerInfoData)
        }

        viewModel.myConsultationCardLiveData.observe(viewLifecycleOwner) { consultationsData ->
            setMyConsultationsData(consultationsData)
        }

        viewModel.healthMonitorStateLiveData.observe(viewLifecycleOwner) { healthMonitorData ->
            setHealthMonitorData(healthMonitorData)
        }

        viewModel.commonDiscountsStateLiveData.observe(viewLifecycleOwner) { commonDiscountsData ->
            setDiscountsData(commonDiscountsData)
        }

        viewModel.aboutCompanyStateLiveData.observe(viewLifecycleOwner) { aboutCompanyData ->
            setAboutCompanyData(aboutCompanyData)
        }

        viewModel.doctorAndDrugsStateLiveData.observe(viewLifecycleOwner) { doctorAndDrugsData ->
            setDoctorAndDrugsData(doctorAndDrugsData)
        }

        viewModel.instructionsStateLiveData.observe(viewLifecycleOwner) { instructionsData ->
            setInstructionsData(instructionsData)
        }

        viewModel.diagnosticTestStateLiveData.observe(viewLifecycleOwner) { diagnosticTestData ->
            setSelfDiagnosisTestData(diagnosticTestData)
        }

        viewModel.secretDiscountsStateLiveData.observe(viewLifecycleOwner) { secretDiscountsData ->
            setSecretDiscountsData(secretDiscountsData)
        }

        viewModel.drugsStateLiveData.observe(viewLifecycleOwner) { drugData ->
            setDrugsData(drugData)
        }

        viewModel.storiesStateLiveData.observe(viewLifecycleOwner) { storiesData ->
            setStoriesData(storiesData)
        }

        viewModel.inAppStoryDiscountsStateLiveData.observe(viewLifecycleOwner) { storiesData ->
            setCommonDiscountsData(storiesData)
        }

        // Decides whether the toolbar profile icon is shown; see handleUserFlow.
        viewModel.userFlowLiveData.observe(viewLifecycleOwner) { data ->
            handleUserFlow(data)
        }

    }

    // Measures how long the dashboard stays resumed and reports it to analytics on pause
    private fun subscribeLifecycleEvents(){
        // The observer is attached to the view lifecycle, so each recreated view gets its own
        // observer. The create, start, stop and destroy overrides only call super.
        viewLifecycleOwner.lifecycle.addObserver( object : DefaultLifecycleObserver{
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }


            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
            }

            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                durationChecker.startTimer()
            }
            override fun onPause(owner: LifecycleOwner) {
                // The timer is stopped before getTimeInSeconds is read, so the reported time
                // covers one resumed stretch.
                durationChecker.stopTimer()
                viewModel.analyticsDashboardScreenTime(durationChecker.getTimeInSeconds())
            }
        })
    }


    /**
     * Only the single-exclusive flow shows the profile icon and wires it to openProfile. The
     * Default flow hides the icon and clears its click listener, so a later switch leaves no stale
     * handler behind.
     */
    private fun handleUserFlow(userFlow: UserFlow) = with(binding) {
        when (userFlow) {
            is UserFlow.SingleExclusivePspMini -> {
                toolbarProfileIv.visibility = View.VISIBLE
                toolbarProfileIv.setOnClickListener { listener?.openProfile() }
            }

            is UserFlow.Default -> {
                toolbarProfileIv.visibility = View.GONE
                toolbarProfileIv.setOnClickListener(null)
            }
        }
    }

    /**
     * CloseInfoBanner is the only event acted on here; every other PspDashboardEvent is ignored.
     */
    private fun handleEvent(event: PspDashboardEvent){
        when(event){
            PspDashboardEvent.CloseInfoBanner -> closeInfoBanner()
            else -> Unit
        }
    }

    private fun closeInfoBanner(){
        // Looks the adapter up by type rather than by reference; when no banner is present,
        // nothing changes. The banner comes back at the next setupConcatAdapter run if INFO_BANNER
        // is still among the element types.
        val adapterForRemove =
            concatAdapter.adapters
                .firstOrNull {
                    it is LightPspInfoBannerAdapter
                }

        if (adapterForRemove != null){
            concatAdapter.removeAdapter(adapterForRemove)
        }
    }

    private fun onArticleClick(articleData: LightPspArticleData){
        viewModel.analyticsArticleTapped(articleData.id)
        listener?.openArticleClick(articleData)
    }

    /**
     * The three visibility lines make error view, loading layout and list mutually exclusive, one
     * per state. The title adapter receives every state, including Loading and Error.
     */
    private fun setScreenData(lightPspFeatureAndScreenInfo: ContentStateWithContentData<LightPspScreenAndFeaturesInfo>) =
        with(binding){
            mainTitleAdapter.setData(lightPspFeatureAndScreenInfo)
        errorView.isVisible = lightPspFeatureAndScreenInfo is ContentStateWithContentData.Error
        loadingInclude.loadingRootLayout.isVisible =
            lightPspFeatureAndScreenInfo is ContentStateWithContentData.Loading
        contentRv.isVisible = lightPspFeatureAndScreenInfo is ContentStateWithContentData.Content
            when (lightPspFeatureAndScreenInfo) {
                is ContentStateWithContentData.Content -> {
                    // Element types are collected into a set, dropping repeats while keeping
                    // first-seen order. For example, items typed STORIES, CONTENT, STORIES give
                    // {STORIES, CONTENT}, so the list becomes title, stories, course. When items
                    // is null, return@with exits early: the list is shown but keeps its old
                    // sections and the old toolbar title.
                    val set = lightPspFeatureAndScreenInfo
                        .item.content.items?.map { item ->
                            item.elementType
                        }?.toSet() ?: return@with
                    val screenTitle = lightPspFeatureAndScreenInfo
                        .item.title
                    // The title is set only on Content with non-null items, so other states keep
                    // the previous title.
                    toolbar.title = screenTitle
                    setupConcatAdapter(set)
                }

                is ContentStateWithContentData.Error -> {
                    // The error view gets the throwable carried by the Error state; the list is
                    // already hidden by the visibility line above.
                    errorView.setError(lightPspFeatureAndScreenInfo.th)
                }

                else -> null
            }
    }

    /**
     * Rebuilds the section list from scratch on every Content screen state. Order follows the
     * set's iteration order, and types without a matching branch are skipped.
     */
    private fun setupConcatAdapter(
        lightPspElementTypes: Set<ElementType>
    ){

        // Removes every current section, including a banner that closeInfoBanner had already
        // dropped, before anything is added again.
        clearConcatAdapter()
        concatAdapter.addAdapter(mainTitleAdapter)
        val list: List<ElementType> = lightPspElementTypes.toList()
        list.forEach { item ->
            when(item) {
                ElementType.STORIES -> concatAdapter.addAdapter(storiesAdapter)
                ElementType.CONTENT -> concatAdapter.addAdapter(courseAdapter)
                ElementType.LAWYER_CHAT -> {
                    // Lawyer chat and free consultation first remove any existing instance of
                    // their adapter type and then append it. If either type appears, it therefore
                    // sits where its type falls in the order.
                    concatAdapter
                        .adapters
                        .firstOrNull {
                            it is LightPspLawyerChatAdapter
                        }
                        ?.let {
                            concatAdapter.removeAdapter(it)
                        }
                    concatAdapter.addAdapter(lawyerChatAdapter)
                }
                ElementType.FREE_CONSULTATION -> {
                    concatAdapter
                        .adapters
                        .firstOrNull {
                            it is LightPspFreeConsultationAdapter
                        }
                        ?.let {
                            concatAdapter.removeAdapter(it)
                        }
                    concatAdapter.addAdapter(freeConsultationAdapter)
                }
                ElementType.RECOMMENDED_MED_TESTS -> concatAdapter.addAdapter(recommendationsAdapter)
                ElementType.INFO_BANNER -> concatAdapter.addAdapter(infoBannerAdapter)
                ElementType.MY_CONSULTATIONS_CARD -> concatAdapter.addAdapter(myConsultationAdapter)
                ElementType.HEALTH_MONITORING_CARD -> concatAdapter.addAdapter(healthMonitorAdapter)
                ElementType.DISCOUNTS -> concatAdapter.addAdapter(discountsAdapter)
                ElementType.ABOUT_COMPANY -> concatAdapter.addAdapter(aboutCompanyAdapter)
                ElementType.DOCTOR_AND_DRUGS -> concatAdapter.addAdapter(doctorAndDrugsAdapter)
                ElementType.INSTRUCTION -> concatAdapter.addAdapter(instructionsAdapter)
                ElementType.DIAGNOSTIC_TEST -> concatAdapter.addAdapter(selfDiagnosisTestEntryBlockAdapter)
                ElementType.SECRET_DISCOUNTS -> concatAdapter.addAdapter(secretDiscountsAdapter)
                ElementType.IN_APP_STORY_DISCOUNTS -> concatAdapter.addAdapter(commonDiscountsAdapter)
                ElementType.DRUGS -> concatAdapter.addAdapter(drugsAdapter)

                ElementType.STEP_COUNTER  -> {
                    // Adding the step counter also asks the view model to refresh it, since this
                    // section is not covered by a separate retry handler.
                    concatAdapter.addAdapter(stepCounterAdapter)
                    viewModel.updateStepCounter()
                }

                ElementType.TRAINING_COURSES -> concatAdapter.addAdapter(coursesEntryBlockAdapter)
                ElementType.DRUG_SCHEDULES -> concatAdapter.addAdapter(pillboxAdapter)
                else ->{}
            }
        }
        // A full refresh follows the structural change. Then loadAllFeatures reloads every
        // section, so each Content screen state leads to a reload of all features.
        concatAdapter.notifyDataSetChanged()
        viewModel.loadAllFeatures()

    }

    /**
     * Every section setter follows the same order: visibility from the state's isNotEmpty first,
     * then the state itself, so an adapter can be in the list yet hidden.
     */
    private fun setSecretDiscountsData(feedDiscountsInfoState: ContentStateWithContentData<FeedDiscountsInfo>) =
        with(secretDiscountsAdapter) {
            setVisible(feedDiscountsInfoState.isNotEmpty)
            setData(feedDiscountsInfoState)
        }

    private fun setSelfDiagnosisTestData(selfDiagnosisTestsState: ContentStateWithContentData<SelfDiagnosisTestsInfo>) =
        with(selfDiagnosisTestEntryBlockAdapter) {
            setVisible(selfDiagnosisTestsState.isNotEmpty)
            setData(selfDiagnosisTestsState)
        }
    private fun setInstructionsData(lightPspInstructionsState: ContentStateWithContentData<LightPspInstructionsData>) = with(instructionsAdapter) {
        setVisible(lightPspInstructionsState.isNotEmpty)
        setData(lightPspInstructionsState)
    }

    private fun setStoriesData(storiesFeedState: ContentStateWithContentData<StoriesFeed>) = with(storiesAdapter) {
        setVisible(visible = storiesFeedState.isNotEmpty)
        setData(storiesFeedState)
    }

    private fun setDrugsData(drugsInfoState: ContentStateWithContentData<DrugInfo>) = with(drugsAdapter) {
        setVisible(drugsInfoState.isNotEmpty)
        setData(drugsInfoState)
    }

    private fun setDoctorAndDrugsData(doctorAndDrugsState: ContentStateWithContentData<DoctorAndDrugs>) = with(doctorAndDrugsAdapter) {
        setVisible(doctorAndDrugsState.isNotEmpty)
        setData(doctorAndDrugsState)
    }

    private fun setAboutCompanyData(aboutCompanyState: ContentStateWithContentData<LightPspAboutCompanyInfo>) = with(aboutCompanyAdapter) {
        setVisible(aboutCompanyState.isNotEmpty)
        setData(aboutCompanyState)
    }

    /**
     * Drives commonDiscountsAdapter with the in-app story discounts state.
     */
    private fun setCommonDiscountsData(inAppStoryDiscountsState: ContentStateWithContentData<FeedDiscountsInfo>) = with(commonDiscountsAdapter) {
        setVisible(inAppStoryDiscountsState.isNotEmpty)
        setData(inAppStoryDiscountsState)
    }

    private fun setDiscountsData(discountsInfoState: ContentStateWithContentData<List<CommonDiscountsData>>) = with(discountsAdapter) {
        setVisible(discountsInfoState.isNotEmpty)
        setData(discountsInfoState)
    }

    private fun setHealthMonitorData(healthMonitorState: ContentStateWithContentData<HealthMonitorInfo>) = with(healthMonitorAdapter) {
        setVisible(healthMonitorState.isNotEmpty)
        setData(healthMonitorState)
    }

    /**
     * A Content state for the consultations card also starts collecting new-message status. Its
     * results reach the card through newMessageDataLiveData in subscribeViewModel.
     */
    private fun setMyConsultationsData(consultationsState: ContentStateWithContentData<MyConsultationsInfo>) = with(myConsultationAdapter) {
        setVisible(consultationsState.isNotEmpty)
        setData(consultationsState)
        if(consultationsState is ContentStateWithContentData.Content)
            viewModel.collectNewMessageStatus(true)
    }

    private fun setInfoBannerData(bannerInfoState: ContentStateWithContentData<LightPspBannerInfo>) =
        with(infoBannerAdapter) {
        setVisible(bannerInfoState.isNotEmpty)
        setData(bannerInfoState)
    }


    private fun setRecommendationData(
        recommendationInfoData: ContentStateWithContentData<RecommendationSectionInfo>
    ) = with(recommendationsAdapter) {
        setVisible(recommendationInfoData.isNotEmpty)
        setData(recommendationInfoData)
    }

    private fun setPillboxData(pillboxData: ContentStateWithContentData<PillboxInfo>) = with(pillboxAdapter) {
        setVisible(pillboxData.isNotEmpty)
        setData(pillboxData)
    }

    private fun setCourseInfo(
        tempCoursesData: ContentStateWithContentData<CourseInfo>
    ) = with(courseAdapter) {
        setVisible(tempCoursesData.isNotEmpty)
        setData(tempCoursesData)
    }

    private fun setTrainingCoursesData(
        coursesState: ContentStateWithContentData<LightPspTrainingCoursesInfo>
    ) = with(coursesEntryBlockAdapter) {
        setVisible(coursesState.isNotEmpty)
        setData(coursesState)
    }

    /**
     * Each error-retry handler below reloads only its own section through the matching view model
     * call; the rest of the screen stays as it is.
     */
    private fun onCommonDiscountsAdapterErrorUpdateClick(){
        viewModel.getInAppStoryDiscountsInfo()
    }

    private fun onSecretDiscountsAdapterErrorUpdateClick(){
        viewModel.getSecretDiscountsInfo()
    }

    private fun onSelfDiagnosisTestAdapterErrorUpdateClick(){
        viewModel.getDiagnosticTestInfo()
    }

    private fun onInstructionsAdapterErrorUpdateClick(){
        viewModel.getInstructionInfo()
    }

    private fun onDrugsAdapterErrorUpdateClick(){
        viewModel.getDrugsInfo()
    }

    private fun onDoctorAndDrugsAdapterErrorUpdateClick(){
        viewModel.getDoctorAndDrugsInfo()
    }

    private fun onAboutCompanyAdapterErrorUpdateClick(){
        viewModel.loadAboutCompany(true)
    }

    private fun onDiscountsAdapterErrorUpdateClick(){
        viewModel.getDiscountsInfo()
    }

    private fun onHealthMonitorErrorUpdateClick(){
        viewModel.getHealthMonitorCard()
    }

    private fun onMyConsultationsErrorUpdateClick(){
        viewModel.loadMyConsultationCard(true)
    }

    private fun onStoriesErrorUpdateClick() {
        viewModel.loadStories(true)
    }

    private fun onInfoBannerErrorUpdateClick(){
        viewModel.loadPspBanner(true)
    }

    private fun onRecommendationsErrorUpdateClick(){
        viewModel.getRecommendationInfo()
    }

    private fun onCourseErrorUpdateClick(){
        viewModel.getCoursesInfo()
    }

    private fun onTrainingCourseErrorUpdateClick(){
        viewModel.getTrainingCoursesInfo()
    }

    private fun onPillboxErrorUpdateClick(){
        viewModel.getPillboxInfo()
    }

    /**
     * Removes every adapter one by one, leaving the ConcatAdapter empty for setupConcatAdapter to
     * refill.
     */
    private fun clearConcatAdapter(){

        concatAdapter.adapters.forEach { adapter->
            concatAdapter.removeAdapter(adapter)
        }
    }

    private fun onRecommendationsMoreInfoClick(recommendationsData: LightPspRecommendationsData) {
        viewModel.analyticsRecommendationsTapped()
        listener?.openRecommendationsScreen(recommendationsData)
    }

    private fun onOnlineConsultationClick(){
        viewModel.analyticsTelemedTapped()
        // hasMedicalConcierge is read at tap time, so the value reflects whatever the view model
        // holds at that moment.
        listener?.openConsultation(pspInfo.pspId, viewModel.hasMedicalConcierge())
    }

    private fun onSupportChatClick() {
        viewModel.analyticsChatTapped()
        listener?.openPersonalAssistantChat(pspInfo.pspId)
    }

    private fun onOnlineAssistantClick() {
        viewModel.analyticsOnlineAssistantChatTapped()
        listener?.openOnlineAssistantChat(pspInfo.pspId)
    }

    private fun onOnlinePediatristClick() {
        viewModel.analyticsOnlinePediatristChatTapped()
        listener?.openOnlinePediatristChat(pspInfo.pspId)
    }

    private fun onLawyerContactClick() {
        viewModel.analyticsLawyerContactTapped()
        // The composer opens with a fixed recipient and subject and no body, through
        // navToEmailCompose.
        navToEmailCompose(
            "legal@support.example",
            "Задать вопрос юристу"
        )
    }

    private fun onFiledDiaryClick() {
        viewModel.analyticsDiaryTapped()
        listener?.openHealthDiary(pspInfo)
    }

    private fun onDiscountClick(commonDiscountsData: CommonDiscountsData){
        viewModel.analyticsDiscountCopied()
        // The clipboard service is taken from the activity and passed to the view model, which
        // does the copying with the promocode.
        val clipboardManager = activity
            ?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        viewModel.copyToClipboard(clipboardManager, commonDiscountsData.promocode)
        // newInstance may return null, in which case the code already copied but no popup appears.
        // The popup is shown in childFragmentManager under its TAG.
        LightPspDiscountPopupFragment
            .newInstance(childFragmentManager, commonDiscountsData)
            ?.show(childFragmentManager, LightPspDiscountPopupFragment.TAG)
    }

    private fun onFiledIndicatorsClick() {
        viewModel.analyticsEventPspHealthIndexTapped()
        listener?.openHealthIndicators(pspInfo)
    }

    private fun onStatisticsClick() {
        viewModel.analyticsEventPspHealthStatisticsTapped()
        listener?.openHealthMonitorStatistics(pspInfo)
    }

    private fun navToEmailCompose(email: String, subject: String, body: String? = null) {
        // ACTION_SENDTO with a mailto: Uri limits the handlers to email apps. A null body still
        // puts an EXTRA_TEXT key with a null value.
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:$email")
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        // Always wrapped in a chooser titled "Email", so the user picks the app each time.
        startActivity(Intent.createChooser(intent, "Email"))
    }

    private fun onInfoBannerCloseClick(){
        // Only tells the view model; the adapter is removed when a CloseInfoBanner event comes
        // back through handleEvent.
        viewModel.closeInfoBanner()
    }

    private fun onMoreInfoClick(lightPspInstructionsData: LightPspInstructionsData){
        viewModel.analyticsOpenInstruction()
        listener?.openInstructions(lightPspInstructionsData)
    }

    // The lung cancer program opens consultations under a fixed program id
    private fun onFreeConsultationsClick(){
        // Example: a tag of "lungcancer" sends the fixed id; any other tag sends pspInfo.pspId.
        // Analytics are reported in both cases.
        val pspId = if (pspInfo.tag == "lungcancer") "8b074c54-b129-40c6-94cc-552e9f596992" else pspInfo.pspId
        viewModel.analyticsHealthCardTapped()
        listener?.openFutureConsultations(pspId)
    }

    private fun onShowAllCoursesClick() {
        viewModel.onAllCourses()
        listener?.openCoursesList()
    }

    private fun onCourseClick(courseId: String, isOnboardingViewed: Boolean) {
        // Analytics get the course id first. Then isOnboardingViewed picks the route: true opens
        // the course itself, and false opens its onboarding with the same id.
        viewModel.onOpenCourse(courseId)
        if (isOnboardingViewed) {
            listener?.openCourse(courseId)
        } else {
            listener?.openCourseOnboarding(courseId)
        }
    }

    private fun onProgramInfoClick() {
        viewModel.analyticsProgramInfoTapped()
        // The program's tag doubles as the story id passed to openInAppStory.
        openInAppStory(pspInfo.tag)
    }

    private fun openInAppStory(storyId: String) {
        // A fresh default AppearanceManager is created for each story shown.
        val inAppStoryManager = InAppStoryManager.getInstance()
        val appearanceManager = AppearanceManager()

        inAppStoryManager.showStory(
            storyId,
            requireContext(),
            appearanceManager
        )
    }

    private fun onOpenPillboxClick(){
        // Example: tag "activelongevity" passes the view model's appointment drug list; any other
        // tag passes null, the same as the Listener's default.
        val drugs = if (pspInfo.tag == "activelongevity") viewModel.getAppointmentsDrugsList() else null
        listener?.openPillbox(drugs)
    }

    private fun onSelfDiagnosisTestsEntryBlockClick(){
        viewModel.onSelfDiagnosisTestsEntryBlockClick()
        listener?.onOpenSelfDiagnosisTestsResults(pspInfo.pspId)
    }

    private fun onAboutCompanyMoreInfoClick(lightPspAboutCompanyInfo: LightPspAboutCompanyInfo){
        listener?.openAboutCompany(lightPspAboutCompanyInfo)
    }

    private fun onDrugsWithDoctorClick(){
        viewModel.analyticsEditDrugsClicked()
        // The drug picker launched from the doctor-and-drugs card uses the narrower launcher. The
        // same picker launched from the drugs section in onDrugsClick triggers a full reload
        // instead.
        pspDoctorAndDrugsChoiceLauncher
            .launch(
                DrugChoiceActivity.newIntent(
                    requireContext(),
                    pspInfo.pspId,
                    pspInfo.name?.text.orEmpty(),
                    true
                )
            )
    }

    private fun onDoctorWithDrugsClick(){
        viewModel.analyticsEditDoctorClicked()

        // Passes name, id and tag in that order, unlike DrugChoiceActivity.newIntent, which takes
        // the id before the name. A null program name becomes an empty string.
        pspDoctorAndDrugsChoiceLauncher
            .launch(
                LightPspFindYourDoctorActivity.newIntent(
                    requireContext(),
                    pspInfo.name?.text.orEmpty(),
                    pspInfo.pspId,
                    pspInfo.tag
                )
            )
    }

    private fun onDrugsClick(){
        viewModel.analyticsEditDrugsClicked()
        pspDrugChoiceLauncher
            .launch(
                DrugChoiceActivity.newIntent(
                    requireContext(),
                    pspInfo.pspId,
                    pspInfo.name?.text.orEmpty(),
                    true
                )
            )
    }

    private fun checkPermission(){
        // The view model receives the launcher and decides whether to request the permission; the
        // grant result arrives in onRequestPermissionsResult.
        viewModel.checkPermission(requestPermissionLauncher)
    }

    private fun sendStepsCountImmediate(){
        viewModel.sendStepsCountImmediate()
    }

    private fun showStepsDiagram(){
        listener?.onShowStepsDiagramClick()
    }

    private fun onRequestPermissionsResult(isGranted: Boolean){
        // A grant starts step tracking. A refusal only shows an error snackbar, and nothing
        // retries the request.
        if (isGranted){
            viewModel.startTrackingStepsCount()
        }
        else{
            showErrorSnack(getString(R.string.step_counter_declined_permission_error_text))
        }
    }

    /**
     * Both onResume and onStart run super first and then forward the lifecycle call to the view
     * model.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }


    /**
     * Popup callback; the fragment only records analytics here and performs no navigation.
     */
    override fun openBuyDrugsSite() {
        viewModel.analyticsOpenBuyDrugsSite()
    }
    companion object {
        /**
         * qualifiedName is nullable in Kotlin, hence the String? type.
         */
        val TAG: String? = LightPspDashboardFragment::class.qualifiedName
        private const val IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME = "IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME"
        private const val KEY_PSP_INFO = "KEY_PSP_INFO"

        /**
         * bundleOf stores PspInfo under KEY_PSP_INFO and throws IllegalArgumentException if the
         * type is not one a Bundle can hold. Both keys written here are the ones the lazy
         * properties read back.
         */
        fun newInstance(pspInfo: PspInfo, isPspProgramLaunchedFirstTime: Boolean) = LightPspDashboardFragment().apply {
            arguments = bundleOf(
                KEY_PSP_INFO to pspInfo,
                IS_PSP_PROGRAM_LAUNCHED_FIRST_TIME to isPspProgramLaunchedFirstTime
            )
        }
    }
}
