/*
 * Builds the main dashboard screen: a pull-to-refresh list backed by one ConcatAdapter that chains
 * ten section adapters, plus separate card components for med packs, the SOS button, referrals,
 * future events, the pill box and the step counter. Each section is fed by its own LiveData
 * observer on MainDashboardViewModel, which either calls setVisible and setData on an adapter or
 * calls a setup method on a card component. Taps flow back as view-model reload or analytics
 * calls, or go to the host through the Listener interface. Deeplink and push arguments are read in
 * initViews. Deeplinks that need data only start a view-model load, and the matching observer
 * later routes the result to the host.
 */
package ru.briratec.superapp.ui.dashboard.maindashboard

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ConcatAdapter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.briratec.app.analytics.AnalyticsEvent
import ru.briratec.superapp.R
import ru.briratec.superapp.data.net.medpacs.model.MedPackStatus
import ru.briratec.superapp.custompsp.domain.healthdiary.model.HealthDiaryInfoWithPspInfo as CustomPspHealthDiaryInfoWithPspInfo
import ru.briratec.superapp.custompsp.presentation.dashboard.healthdiary.HealthDiaryState
import ru.briratec.superapp.databinding.FragmentMainDashboardBinding
import ru.briratec.superapp.domain.appprefs.model.DevelopSettings
import ru.briratec.superapp.domain.atlastests.model.AtlasTest
import ru.briratec.superapp.domain.dashboard.model.CheckupShortInfo
import ru.briratec.superapp.domain.dashboard.model.DashboardCheckups
import ru.briratec.superapp.domain.dashboard.model.DashboardHealthServiceType
import ru.briratec.superapp.domain.dashboard.model.DashboardProducts
import ru.briratec.superapp.domain.dashboard.model.StoriesFeed
import ru.briratec.superapp.domain.discount.model.FeedDiscountsData
import ru.briratec.superapp.domain.lightpsp.model.HealthDiaryStatus
import ru.briratec.superapp.domain.lightpsp.model.LightPspArticleData
import ru.briratec.superapp.domain.med.doctor.model.common.Parameter
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttribute
import ru.briratec.superapp.domain.med.doctor.model.common.RequestAttributes
import ru.briratec.superapp.domain.med.doctor.model.common.RequestFlow
import ru.briratec.superapp.domain.orders.model.Order
import ru.briratec.superapp.domain.orders.model.Orders
import ru.briratec.superapp.domain.psp.model.PspInfo
import ru.briratec.superapp.ui.base.AppFragment
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.common.itemdecorators.ItemOffsetDecorator
import ru.briratec.superapp.ui.consultation.active.ActiveConsultation
import ru.briratec.superapp.ui.consultation.selecteddoctor.model.ConsultationEventData
import ru.briratec.superapp.ui.dashboard.maindashboard.atlastests.AtlasTestsContentAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.checkups.adapter.CheckupsContentAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.discounts.adapter.DiscountsFeedAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.healthservices.ServicesAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.model.EmergencySosButtonComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.FutureEventsComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.HealthDiaryInfoWithPspInfo
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardContentState
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardDeeplinkEvent
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MainDashboardPushEvent
import ru.briratec.superapp.ui.dashboard.maindashboard.model.MedPacsComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.PillBoxComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.ReferralsComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.model.StepCounterComponentCard
import ru.briratec.superapp.ui.dashboard.maindashboard.orders.OrdersAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.psp.EntrancePspBlockData
import ru.briratec.superapp.ui.dashboard.maindashboard.psp.PspContentAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.referrals.ReferralsAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.rustore.RuStoreBottomSheetDialog
import ru.briratec.superapp.ui.dashboard.maindashboard.rustore.RuStorePopupType
import ru.briratec.superapp.ui.dashboard.maindashboard.softupdate.SoftUpdateAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.stories.adapter.StoriesContentAdapter
import ru.briratec.superapp.ui.dashboard.maindashboard.telemedconsultation.TelemedConsultationsAdapter
import ru.briratec.superapp.ui.medcard.medcardscreen.model.FutureMedicalEventUi
import ru.briratec.superapp.ui.medcard.medicaleventscreen.MedicalEventActivity
import ru.briratec.superapp.ui.medpacs.ActivateMedPackBottomSheetDialog
import ru.briratec.superapp.ui.medpacs.model.MedPack
import ru.briratec.superapp.ui.medpacs.model.MedPackReferral
import ru.briratec.superapp.ui.medpacs.model.MedPacks
import ru.briratec.superapp.ui.psp.list.model.PspInfoUi
import ru.briratec.superapp.ui.psplight.dashboard.LightPspDashboardScreenParam
import ru.briratec.superapp.ui.utils.Dimensions
import ru.briratec.superapp.ui.utils.MsDuration
import ru.briratec.superapp.ui.utils.extensions.requireExtra
import ru.briratec.superapp.ui.utils.extensions.showErrorSnack
import ru.briratec.superapp.ui.utils.helpers.IntentHelper
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.DeviceType
import ru.briratec.superapp.ui_modules.stepcounter.domain.stepcounter.model.StepCounterStatus
import ru.briratec.superapp.ui_modules.stepcounter.ui.dialog.XiaomiAlertBottomSheetDialog
import ru.briratec.superapp.ui_modules.stepcounter.ui.model.StepCounterData

/**
 * Implements ActivateMedPackListener so the activation dialog it shows can report back.
 * onMedPackActivated and onMedPackActivationInProgress then redraw the med-pack card.
 */
class MainDashboardFragment : AppFragment(R.layout.fragment_main_dashboard),
    ActivateMedPackBottomSheetDialog.ActivateMedPackListener {

  companion object {
    private const val KEY_DEEPLINK_EVENT = "KEY_DEEPLINK_EVENT"
    private const val KEY_PUSH_EVENT = "KEY_PUSH_EVENT"

    /**
     * Nullable because KClass.qualifiedName is nullable.
     */
    val TAG = MainDashboardFragment::class.qualifiedName

    /**
     * Both events go into the arguments bundle even when they are null, so both keys are always
     * present. bundleOf throws IllegalArgumentException if an event type can't be stored in a
     * Bundle.
     */
    fun newInstance(
      deeplinkEvent: MainDashboardDeeplinkEvent? = null,
      pushEvent: MainDashboardPushEvent? = null
    ) = MainDashboardFragment().apply {
      arguments = bundleOf(
        KEY_DEEPLINK_EVENT to deeplinkEvent,
        KEY_PUSH_EVENT to pushEvent
      )
    }
  }

  /**
   * Callbacks the host implements. The screens named here are opened by the host, and the fragment
   * only forwards the data it holds.
   */
  interface Listener {
    fun onPillboxClick()
    fun onOpenMedicalEvent(medicalEvent: FutureMedicalEventUi)
    fun onOpenFutureEvents()
    fun openMedicalConciergeChat(policyNumber: String)
    fun onOpenZdravcityApp()
    fun openChooseClinicProcess(
      policyNumber: String,
      referralId: String,
      referralType: String
    )

    fun openDetailsScreen(
      policyNumber: String,
      referralId: String
    )

    fun onOpenReferrals()
    fun onPspListClick()
    fun onDashboardCheckupClick(checkupId: String)
    fun onPspNativeClick(pspInfo: PspInfo)
    fun onOpenDrugChoiceClick(pspId: String, pspName: String)
    fun openHealthDiary(pspInfo: PspInfo)
    fun openCustomPspHealthDiary(pspInfo: PspInfo)
    fun onOpenLightPspPersonalAssistantClick(pspInfo: PspInfo)
    fun onOpenLightPspOnlineAssistantClick(pspInfo: PspInfo)
    fun onShowStepsDiagramClick()
    fun onActiveConsultationClick(event: ConsultationEventData)
    fun onActiveConsultationListClick()
    fun onMedPackOpen(medPack: MedPack)
    fun onShowSelfDiagnosisTest(pspTag: String, testId: String)
    fun openArticleClick(article: LightPspArticleData)
    fun onAtlasTestClick(testLink: String)
    fun onOnlineAppointmentClick(requestAttributes: RequestAttributes)
    fun onCreateAppointment(requestAttributes: RequestAttributes)
    fun showMedPackInitialPopup(medPack: MedPack, userName: String)
    fun onOpenLightPspDashboard(screenParam: LightPspDashboardScreenParam)
  }

  /**
   * Read from the arguments and fixed for the fragment's life. setPspInfoByTagData relies on this,
   * long after initViews, to choose which screen a loaded PSP opens.
   */
  private val deeplinkEvent
    by requireExtra<MainDashboardDeeplinkEvent?>(KEY_DEEPLINK_EVENT)

  private val pushEvent
    by requireExtra<MainDashboardPushEvent?>(KEY_PUSH_EVENT)

  private val binding: FragmentMainDashboardBinding by viewBinding(FragmentMainDashboardBinding::bind)
  /**
   * Koin passes fragmentStartTime into the view model. The delegate is lazy, so the lambda runs on
   * first access, after construction, when fragmentStartTime is already set even though that field
   * is declared below.
   */
  private val viewModel: MainDashboardViewModel by viewModel { parametersOf(fragmentStartTime) }
  /**
   * Wall-clock time at fragment construction, not at view creation.
   */
  private val fragmentStartTime: Long = System.currentTimeMillis()
  /**
   * Set in onAttach. Every call site uses ?., so a missing listener turns taps into no-ops instead
   * of crashes.
   */
  private var listener: Listener? = null

  /**
   * One 200 ms fade shared by every handleState call.
   */
  private val stateTransition: Fade = Fade().apply { setDuration(200L) }
  /**
   * Section adapters are fields of the fragment, not of the view, so the same instances are reused
   * when the view is rebuilt. Rect is left, top, right, bottom in px; here only a 16dp bottom
   * offset is set.
   */
  private val storiesContentAdapter = StoriesContentAdapter(
    offsets = Rect(0, 0, 0, Dimensions.dpAsPx16),
    onStoryClick = ::onStoryClick,
    onErrorUpdateClick = ::onStoriesFeedErrorUpdateClick
  )
  /**
   * 16dp on the left, right and bottom, and 20dp on top.
   */
  private val pspContentAdapter = PspContentAdapter(
    layoutOffsets = Rect(Dimensions.dpAsPx16, Dimensions.dpAsPx20, Dimensions.dpAsPx16, Dimensions.dpAsPx16),
    onPspClick = ::onPspClick,
    onShowAllPspClick = ::onShowAllPspClick,
    onErrorUpdateClick = ::onPspEventErrorUpdateClick
  )
  /**
   * Zero padding on all four sides.
   */
  private val ordersAdapter = OrdersAdapter(
    padding = Rect(0, 0, 0, 0),
    onItemClick = ::onOrderClick,
    onErrorUpdateClick = ::onOrderErrorUpdateClick
  )
  /**
   * An item tap first logs analytics with the referral type and title, then passes only the policy
   * number, id and type to the host. The title is used only for analytics.
   */
  private val referralsAdapter = ReferralsAdapter(
    padding = Rect(0, Dimensions.dpAsPx20, 0, 0),
    onOpenMedicalConcierge = { policyNumber ->
      listener?.openMedicalConciergeChat(policyNumber)
    },
    onItemClick = { policyNumber, referralId, referralType, referralTitle ->
      viewModel.analyticsEventReferralsClicked(referralType, referralTitle)
      listener?.openChooseClinicProcess(policyNumber, referralId, referralType)
    },
    onDetailsClick = { policyNumber, referralId ->
      listener?.openDetailsScreen(policyNumber, referralId)
    },
    onErrorUpdateClick = ::onReferralErrorUpdateClick
  )
  private val telemedConsultationsAdapter = TelemedConsultationsAdapter(
    padding = Rect(0, Dimensions.dpAsPx16, 0, 0),
    onItemClick = ::onTelemedConsultationClick,
    onErrorUpdateClick = ::onTelemedConsultationsErrorUpdateClick
  )
  /**
   * Shown or hidden only by the softUpdateTextLiveData observer.
   */
  private val softUpdateAdapter = SoftUpdateAdapter(
    offsets = Rect(
      Dimensions.dpAsPx16,
      Dimensions.dpAsPx16,
      Dimensions.dpAsPx16,
      Dimensions.dpAsPx16
    ),
    onSoftUpdateClick = ::onSoftUpdateClick
  )
  /**
   * 16dp on three sides and nothing at the bottom.
   */
  private val servicesAdapter = ServicesAdapter(
    offsets = Rect(Dimensions.dpAsPx16, Dimensions.dpAsPx16, Dimensions.dpAsPx16, 0),
    onOnlineClick = ::onOnlineAppointmentClick,
    onErrorUpdateClick = ::onServicesErrorUpdateClick
  )
  /**
   * Has no item click callback; only the error row can be tapped.
   */
  private val discountsAdapter = DiscountsFeedAdapter(
    layoutOffsets = Rect(0, Dimensions.dpAsPx16, 0, Dimensions.dpAsPx16),
    onErrorUpdateClick = ::onDiscountsErrorUpdateClick
  )
  /**
   * Starts hidden. Only a Content state from checkupsLiveData makes it visible; see
   * setCheckupsData.
   */
  private val checkupsAdapter = CheckupsContentAdapter(
    layoutOffsets = Rect(0, Dimensions.dpAsPx16, 0, Dimensions.dpAsPx16),
    onCheckupClick = ::onCheckupClick
  ).apply { setVisible(false) }
  /**
   * Starts hidden, like checkups, and is shown only for a Content products state.
   */
  private val atlasTestsAdapter = AtlasTestsContentAdapter(
    layoutOffsets = Rect(0, Dimensions.dpAsPx16, 0, Dimensions.dpAsPx16),
    onTestClick = ::onAtlasTestClick
  ).apply { setVisible(false) }

  /**
   * The argument order is the section order on screen, top to bottom: soft update first, atlas
   * tests last. Lazy, so it is built once and reused on every view rebuild.
   */
  private val concatAdapter: ConcatAdapter by lazy {
    ConcatAdapter(
      softUpdateAdapter,
      storiesContentAdapter,
      ordersAdapter,
      referralsAdapter,
      telemedConsultationsAdapter,
      servicesAdapter,
      pspContentAdapter,
      discountsAdapter,
      checkupsAdapter,
      atlasTestsAdapter
    )
  }

  /**
   * Registered as a field initializer because activity-result launchers must be registered before
   * the fragment is started; registering later throws IllegalStateException. The callback receives
   * a single Boolean for one permission.
   */
  private val requestPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission()) {  isGranted: Boolean ->
    onRequestPermissionsResult(isGranted)
  }

  /**
   * A parent fragment wins over the activity when both implement Listener. If neither does, attach
   * throws and the screen can't open.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    listener = (parentFragment as? Listener
      ?: activity as? Listener
      ?: throw Exception("You should provide listener: ${Listener::class.java.simpleName}"))
  }

  override fun initViews() {
    // Called with binding.root before the list is configured.
    placeRootBackgroundUnderStatusBar(true, binding.root)
    binding.run {
      contentRv.adapter = concatAdapter
      // Offsets come from each section adapter's Rect, applied by ItemOffsetDecorator.
      contentRv.addItemDecoration(ItemOffsetDecorator())
      // With no item animator, setData and setVisible changes appear at once, without change
      // animations.
      contentRv.itemAnimator = null
      // A swipe only notifies the view model; the spinner is turned off later by the
      // swipeRefreshLiveData observer.
      contentSrl.setOnRefreshListener { viewModel.onSwipeToRefresh() }
    }

    deeplinkEvent?.let {
      // This return leaves the whole of initViews, so once a deeplink has been handled, the push
      // event below is not checked in that call either.
      if (alreadyOpenedPspDeeplink) return
      handleDeeplinkEvent(it)
    }

    // Handled only while the flag is false. handlePushEvent sets the flag only for its two known
    // types, so any other push event is tried again on each initViews and does nothing.
    pushEvent?.takeIf { alreadyOpenedPushEvent.not() }?.let {
      handlePushEvent(it)
    }
  }

  /**
   * Every observer uses viewLifecycleOwner, so observers go away with the view and are added again
   * for the next one, and LiveData then redelivers the latest value. That is why the navigation
   * streams below unwrap events with getContentIfNotHandled.
   */
  override fun subscribeViewModel() {
    viewModel.run {
      // Content is first checked for the one-time popup. After that, every state (loading, error
      // or content) is handed to the med-pack card.
      medPacksLiveData.observe(viewLifecycleOwner) { state ->
        if (state is ContentStateWithContentData.Content) {
          shouldShowMedPackPopup(state.item)
        }
        binding.medPacsComponents.setupMedPacs(
          componentCard = MedPacsComponentCard(
            data = state,
            openMedPac = ::onMedPackClick,
            reload = ::onMedPacsErrorUpdateClick,
            activateMedPac = ::activateMedPackOpen
          )
        )
      }

      // The SOS card gets the phone state and calls emergencyCall with the number on tap.
      emergencyPhoneLiveData.observe(viewLifecycleOwner) { phoneStateData ->
        binding.sosComponent.setupEmergencySosButton(
          componentCard = EmergencySosButtonComponentCard(
            data = phoneStateData,
            emergencyCall = ::emergencyCall
          )
        )
      }

      // Referrals appear in two places. This card is fed by medPackActiveReferrals, while the list
      // section is fed by medPackActiveReferralsForSlider via setReferrals.
      medPackActiveReferrals.observe(viewLifecycleOwner) { state ->
        binding.cardComponents.setupReferrals(
          componentCard = ReferralsComponentCard(
            data = state,
            openReferrals = { listener?.onOpenReferrals() },
            reload = ::onReferralErrorUpdateClick
          )
        )
      }

      medPackActiveReferralsForSlider.observe(viewLifecycleOwner) { state ->
        setReferrals(state)
      }

      pspListLiveData.observe(viewLifecycleOwner) { state ->
        setPspData(state)
      }

      ordersLiveData.observe(viewLifecycleOwner) { state ->
        setOrders(state)
      }

      stateLiveData.observe(viewLifecycleOwner) { state ->
        handleState(state)
      }

      activeConsultation.observe(viewLifecycleOwner) { event ->
        onActiveConsultationEventDataReceived(event)
      }

      // A null duration sets null text, which clears the timer label.
      activeEventDurationLiveData.observe(viewLifecycleOwner) { eventDuration ->
        binding.activeConsultationInfo.durationTv.text =
          eventDuration?.format(MsDuration.DurationFormat.ElapsedDuration)
      }

      swipeRefreshLiveData.observe(viewLifecycleOwner) { isRefreshing ->
        binding.contentSrl.isRefreshing = isRefreshing
      }

      // Rebuilt for every state; reload calls loadFutureEvents.
      futureMedicalEventsLiveData.observe(viewLifecycleOwner) { state ->
        binding.cardComponents.setupFutureEvents(
          componentCard = FutureEventsComponentCard(
            data = state,
            openFutureEvents = { listener?.onOpenFutureEvents() },
            reload = ::onFutureEventErrorUpdateClick
          )
        )
      }

      telemedConsultationsLiveData.observe(viewLifecycleOwner) { state ->
        setTelemedConsultations(state)
      }

      // Both the open and the add-pills actions go to the same pill box screen.
      pillboxCardLiveData.observe(viewLifecycleOwner) { state ->
        binding.cardComponents.setupPillBox(
          componentCard = PillBoxComponentCard(
            data = state,
            openPillBox = ::onOpenPillboxClick,
            reload = ::onPillboxErrorUpdateClick,
            addPills = ::onOpenPillboxClick
          )
        )
      }

      storiesFeedLiveData.observe(viewLifecycleOwner) { state ->
        setStoriesFeedData(state)
      }

      discountsFeedLiveData.observe(viewLifecycleOwner) { state ->
        setDiscountsFeedData(state)
      }

      productsLiveData.observe(viewLifecycleOwner) { products ->
        setProductsData(products)
      }

      checkupsLiveData.observe(viewLifecycleOwner) { checkups ->
        setCheckupsData(checkups)
      }

      healthServicesLiveData.observe(viewLifecycleOwner) { services ->
        setHealthServicesData(services)
      }

      // The card is rebuilt for every state. Its start action goes through checkPermission and the
      // launcher, while reload calls startTrackingStepsCount on the view model without asking for
      // a permission.
      stepCounterData.observe(viewLifecycleOwner) { stepCounterData ->
        binding.cardComponents.setupStepCounter(
          componentCard = StepCounterComponentCard(
            data = stepCounterData,
            startTrackingStepsCount = ::checkPermission,
            showStepsDiagram = ::showStepsDiagram,
            reload = this::startTrackingStepsCount
          )
        )
        // Only Content can lead to the MIUI dialog; loading and error states skip it.
        if (stepCounterData is ContentStateWithContentData.Content) {
          setStepCounterData(stepCounterData.item)
        }
      }
      // Null is ignored. A non-null PSP is routed to a screen by the deeplinkEvent type in
      // setPspInfoByTagData.
      pspInfoByTypeLiveData.observe(viewLifecycleOwner) { pspInfo ->
        pspInfo?.let(::setPspInfoByTagData)
      }

      selfDiagnosisTestLiveData.observe(viewLifecycleOwner) { selfDiagnosisTestData ->
        val pspId = selfDiagnosisTestData?.pspId
        val nextTest = selfDiagnosisTestData?.testInfo?.status?.nextTest

        // Stops unless there is a PSP id and an available next test. For example, pspId "a" with
        // nextTest.isAvailable false returns here and nothing opens.
        if (pspId == null || nextTest == null || nextTest.isAvailable.not()) {
          return@observe
        }

        openSelfDiagnosisTest(pspId, nextTest.id)
      }

      // Every non-null value opens the article; unlike the health-diary streams, there is no
      // handled check here.
      usefulArticleInfoLiveData.observe(viewLifecycleOwner) { usefulArticleInfo ->
        usefulArticleInfo?.let { listener?.openArticleClick(it) }
      }

      // getContentIfNotHandled is used so that a redelivered event doesn't open the diary again.
      // Overload resolution picks openHealthDiary by the payload type.
      healthDiaryInfoLiveData.observe(viewLifecycleOwner) { healthDiaryInfoEvent ->
        healthDiaryInfoEvent.getContentIfNotHandled()?.let(::openHealthDiary)
      }

      // The payload here is the custom-PSP type, so the second openHealthDiary overload runs.
      pspCustomHealthDiaryInfoLiveData.observe(viewLifecycleOwner) { healthDiaryInfoEvent ->
        healthDiaryInfoEvent.getContentIfNotHandled()?.let(::openHealthDiary)
      }

      // The loaded packs decide between opening a pack and starting activation; see
      // shouldOpenMedpackFromDeeplink.
      medPackDeepLinkLiveData.observe(viewLifecycleOwner) { medPacksEvent ->
        medPacksEvent.getContentIfNotHandled()?.let(::shouldOpenMedpackFromDeeplink)
      }

      // Each emitted story id opens that story over the screen.
      releaseStoryIdLiveData.observe(viewLifecycleOwner) { storyId -> showInAppStory(storyId)}
      // Null hides the banner and leaves the old text in the adapter. Non-null text shows the
      // banner and replaces its text.
      softUpdateTextLiveData.observe(viewLifecycleOwner) { text ->
        softUpdateAdapter.setVisible(text != null)
        text?.let(softUpdateAdapter::setData)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // The view model is told after super.onResume, and in onPause before super.onPause, so its
    // resumed work sits inside the fragment's resumed period.
    viewModel.onResume()
  }

  override fun onPause() {
    viewModel.onPause()
    super.onPause()
  }

  /**
   * Callback from the activation dialog. It switches the med-pack card to the activated packs,
   * with tap-to-open.
   */
  override fun onMedPackActivated(medPacks: MedPacks) {
    binding.medPacsComponents.setupActivatedMedPacs(
      medPacks = medPacks,
      openMedPack = ::onMedPackClick
    )
  }

  /**
   * An in-progress pack only reloads its status by policy number. A null pack, or one not in
   * progress, logs analytics and opens the activation dialog. For null,
   * medPack?.isActivationInProgress is null, which is not true, so the dialog path runs.
   */
  fun activateMedPackOpen(medPack: MedPack?) {
    if (medPack?.isActivationInProgress == true) {
      viewModel.loadMedPackStatus(medPack.policyNumber, true)
    } else {
      viewModel.analyticsEventActivateMedPackFirstTapped()
      openActivateMedPackDialogClick(false)
    }
  }

  /**
   * Shows packs still being activated; tapping one goes back through activateMedPackOpen, which
   * then only reloads its status.
   */
  override fun onMedPackActivationInProgress(medPacks: MedPacks) {
    binding.medPacsComponents.setupInActivationMedPacs(
      medPacks = medPacks,
      activateMedPack = ::activateMedPackOpen
    )
  }

  /**
   * ACTION_DIAL only fills in the dialer, so no call permission is needed. startActivity throws
   * ActivityNotFoundException if no app handles the intent.
   */
  fun emergencyCall(phone: String) {
    analyticsLog(AnalyticsEvent.AnalyticsEventMaindashSOSTapped())
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))
  }

  /**
   * Shows the consultation bar and count when there is an active consultation. A count above 1
   * opens the list; otherwise the first consultation opens. Null passes a null click listener. The
   * list gets bottom padding equal to the bar's height only while the bar is shown.
   */
  private fun onActiveConsultationEventDataReceived(activeConsultation: ActiveConsultation?) {
    binding.activeConsultationInfo.root.isVisible = activeConsultation != null
    if (activeConsultation == null) {
      binding.activeConsultationInfo.countTv.isVisible = false
    } else {
      binding.activeConsultationInfo.countTv.isVisible = true
      binding.activeConsultationInfo.countTv.text = activeConsultation.count.toString()
    }
    binding.activeConsultationInfo.root.setOnClickListener(
      activeConsultation?.run {
        when {
          this.count > 1 -> View.OnClickListener { listener?.onActiveConsultationListClick() }
          else -> View.OnClickListener { listener?.onActiveConsultationClick(this.firstConsultation)}
        }
      }
    )
    binding.contentRv.updatePadding(
      bottom = if (activeConsultation != null) {
        resources.getDimensionPixelOffset(R.dimen.active_consultation_info_view_height)
      } else {
        0
      }
    )
  }

  /**
   * The same pattern holds for the list sections below. Visibility follows state.isNotEmpty, and
   * data is still passed while the section is hidden, so the adapter always holds the latest
   * state.
   */
  private fun setPspData(state: ContentStateWithContentData<EntrancePspBlockData>) {
    pspContentAdapter.setVisible(state.isNotEmpty)
    pspContentAdapter.setData(state)
  }

  private fun setOrders(state: ContentStateWithContentData<Orders>) {
    ordersAdapter.setVisible(state.isNotEmpty)
    ordersAdapter.setData(state)
  }

  private fun setReferrals(state: ContentStateWithContentData<List<MedPackReferral>>) {
    referralsAdapter.setVisible(state.isNotEmpty)
    referralsAdapter.setData(state)
  }

  private fun setTelemedConsultations(state: ContentStateWithContentData<List<FutureMedicalEventUi>>) {
    telemedConsultationsAdapter.setVisible(state.isNotEmpty)
    telemedConsultationsAdapter.setData(state)
  }

  /**
   * Unlike the pattern above, only Content shows atlas tests. Loading and error hide the section
   * and never reach the adapter, which has no retry callback.
   */
  private fun setProductsData(state: ContentStateWithContentData<DashboardProducts>) {
    if (state is ContentStateWithContentData.Content) {
      atlasTestsAdapter.setVisible(true)
      atlasTestsAdapter.setData(state.item.atlasTests)
    } else {
      atlasTestsAdapter.setVisible(false)
    }
  }

  /**
   * The same Content-only rule as atlas tests, with checkups taken from the item.
   */
  private fun setCheckupsData(state: ContentStateWithContentData<DashboardCheckups>) {
    if (state is ContentStateWithContentData.Content) {
      checkupsAdapter.setVisible(true)
      checkupsAdapter.setData(state.item.checkups)
    } else {
      checkupsAdapter.setVisible(false)
    }
  }

  /**
   * Opens the diary only when its status is NOT_FILLED; any other status ignores the event.
   */
  private fun openHealthDiary(diaryInfoWithPspInfo: HealthDiaryInfoWithPspInfo) {
    if (diaryInfoWithPspInfo.diaryInfo.filled == HealthDiaryStatus.NOT_FILLED) {
      listener?.openHealthDiary(diaryInfoWithPspInfo.pspInfo)
    }
  }

  /**
   * Opens when the diary must be filled or has not been created yet; every other state ignores the
   * event.
   */
  private fun openHealthDiary(diaryInfoWithPspInfo: CustomPspHealthDiaryInfoWithPspInfo) {
    val availableHealthDiaryStates = setOf(
      HealthDiaryState.HAVE_TO_FILL_DIARY,
      HealthDiaryState.DIARY_NOT_CREATED
    )
    if (diaryInfoWithPspInfo.diaryInfo.diaryState in availableHealthDiaryStates) {
      listener?.openCustomPspHealthDiary(diaryInfoWithPspInfo.pspInfo)
    }
  }

  /**
   * The bottom sheet appears only on MIUI devices, while the permission has not been requested yet
   * and the show flag is true. It runs on every Content emission that still carries that flag.
   */
  private fun setStepCounterData(stepCounterData: StepCounterData) {
    if (stepCounterData.deviceType == DeviceType.MIUI) {
      when (stepCounterData.stepCounterStatus) {
        StepCounterStatus.NOT_REQUESTED_YET ->
          if (stepCounterData.isXiaomiDialogNeedToShow) {
            XiaomiAlertBottomSheetDialog.create()
              .show(childFragmentManager, XiaomiAlertBottomSheetDialog.TAG)
          }
        else -> { }
      }
    }
  }

  /**
   * Follows the isNotEmpty pattern; its retry calls getHealthServicesData.
   */
  private fun setHealthServicesData(state: ContentStateWithContentData<List<DashboardHealthServiceType>>) {
    servicesAdapter.setVisible(state.isNotEmpty)
    servicesAdapter.setData(state)
  }

  private fun setStoriesFeedData(state: ContentStateWithContentData<StoriesFeed>) {
    storiesContentAdapter.setVisible(state.isNotEmpty)
    storiesContentAdapter.setData(state)
  }

  private fun setDiscountsFeedData(state: ContentStateWithContentData<FeedDiscountsData>) {
    discountsAdapter.setVisible(state.isNotEmpty)
    discountsAdapter.setData(state)
  }

  /**
   * Maps the start deeplink to a host screen for the PSP loaded by loadPspByTag. Any other
   * deeplink type, or no deeplink at all, ignores the PSP. For drug choice, a null name text is
   * passed as an empty string.
   */
  private fun setPspInfoByTagData(pspInfo: PspInfo) {
    when (deeplinkEvent) {
      is MainDashboardDeeplinkEvent.OpenLightPspDeeplinkEvent -> {
        listener?.onPspNativeClick(pspInfo)
      }
      is MainDashboardDeeplinkEvent.OpenLightPspOnlineAssistantDeeplinkEvent -> {
        listener?.onOpenLightPspOnlineAssistantClick(pspInfo)
      }
      is MainDashboardDeeplinkEvent.OpenLightPspPersonalAssistantDeeplinkEvent -> {
        listener?.onOpenLightPspPersonalAssistantClick(pspInfo)
      }
      is MainDashboardDeeplinkEvent.OpenDrugChoiceDeeplinkEvent -> {
        listener?.onOpenDrugChoiceClick(pspInfo.pspId, pspInfo.name?.text ?: "")
      }
      is MainDashboardDeeplinkEvent.OpenLightPspHealthIndicators -> {
        listener?.onOpenLightPspDashboard(LightPspDashboardScreenParam.HealthIndicators(pspInfo, false))
      }
      else -> {}
    }
  }

  /**
   * Plain fields, not saved state. They keep their value across view rebuilds of the same
   * instance, but a new fragment instance starts with false.
   */
  private var alreadyOpenedPushEvent = false
  private fun handlePushEvent(pushEvent: MainDashboardPushEvent) {
    if (pushEvent is MainDashboardPushEvent.OpenInAppStoryPushEvent) {
      showInAppStory(pushEvent.storyId)
      alreadyOpenedPushEvent = true
    } else if (pushEvent is MainDashboardPushEvent.OpenZdravcityAppPushEvent) {
      listener?.onOpenZdravcityApp()
      alreadyOpenedPushEvent = true
    }
  }

  private var alreadyOpenedPspDeeplink = false
  /**
   * Most PSP deeplinks only start a load, and navigation happens later in an observer once data
   * arrives. The flag is set after every branch, whether or not that load later succeeds. The when
   * covers each type without an else.
   */
  private fun handleDeeplinkEvent(deeplinkEvent: MainDashboardDeeplinkEvent) {
    when (deeplinkEvent) {
      is MainDashboardDeeplinkEvent.OpenInAppStoryDeeplinkEvent -> {
        showInAppStory(deeplinkEvent.storyId)
      }
      is MainDashboardDeeplinkEvent.OpenLightPspDeeplinkEvent -> {
        viewModel.loadPspByTag(deeplinkEvent.pspTag)
      }
      is MainDashboardDeeplinkEvent.OpenLightPspOnlineAssistantDeeplinkEvent -> {
        viewModel.loadPspByTag(deeplinkEvent.pspTag)
      }
      is MainDashboardDeeplinkEvent.OpenLightPspPersonalAssistantDeeplinkEvent -> {
        viewModel.loadPspByTag(deeplinkEvent.pspTag)
      }
      is MainDashboardDeeplinkEvent.OpenDrugChoiceDeeplinkEvent -> {
        viewModel.loadPspByTag(deeplinkEvent.pspTag)
      }
      is MainDashboardDeeplinkEvent.OpenLightPspHealthIndicators -> {
        viewModel.loadPspByTag(deeplinkEvent.pspTag)
      }
      is MainDashboardDeeplinkEvent.OpenUsefulArticle -> {
        viewModel.loadUsefulArticleInfo(deeplinkEvent.pspTag, deeplinkEvent.articleId)
      }
      is MainDashboardDeeplinkEvent.SelfDiagnosisTestDeeplinkDataType -> {
        viewModel.loadSelfDiagnosisTest(deeplinkEvent.pspTag)
      }
      is MainDashboardDeeplinkEvent.OpenHealthDiaryDeeplinkEvent -> {
        viewModel.loadHealthDiaryInfo(deeplinkEvent.pspTag)
      }
      MainDashboardDeeplinkEvent.ZdravcityDeeplinkEvent -> {
        // Opened directly from the fragment, not through the listener.
        IntentHelper.openZdravcityApp(requireActivity())
      }
      is MainDashboardDeeplinkEvent.SkinToxicityHealthDiary -> {
        viewModel.loadCustomPspHealthDiaryInfo(deeplinkEvent.pspTag)
      }
      is MainDashboardDeeplinkEvent.MedPackDeeplinkEvent -> {
        viewModel.loadMedPacksForDeeplinkIfAvailable()
      }
      MainDashboardDeeplinkEvent.ActivateMedPackageDeeplinkEvent -> {
        // Opens the activation dialog right away, with no med-pack lookup.
        openActivateMedPackDialogClick(false)
      }
    }
    alreadyOpenedPspDeeplink = true
  }

  /**
   * requireContext throws if the fragment is not attached, so this must run while attached.
   */
  private fun showInAppStory(storyId: String) {
    InAppStoryManager.getInstance().showStory(
      storyId,
      requireContext(),
      AppearanceManager()
    )
  }

  /**
   * The fade starts before visibility changes so that they animate. Loading changes nothing.
   * Article and diary errors show a snackbar and leave the fullscreen error view as it was. Retry
   * differs by error: a general error retries through the view model, while PSP and self-diagnosis
   * errors reload using their saved tag.
   */
  private fun handleState(state: MainDashboardContentState) = binding.run {
    TransitionManager.beginDelayedTransition(root, stateTransition)
    when (state) {
      MainDashboardContentState.Content -> {
        fullscreenErrorView.isVisible = false
      }
      is MainDashboardContentState.GeneralError -> {
        fullscreenErrorView.apply {
          isVisible = true
          setError(state.th)
          setUpdateClickListener { viewModel.onRetryButtonPressed() }
        }
      }
      is MainDashboardContentState.PspInfoByTagError -> {
        fullscreenErrorView.apply {
          isVisible = true
          setError(state.th)
          setUpdateClickListener { viewModel.loadPspByTag(state.pspTag) }
        }
      }
      is MainDashboardContentState.UsefulArticleError -> {
        showErrorSnack(R.string.common_article_not_found)
      }
      is MainDashboardContentState.SelfDiagnosisTestError -> {
        fullscreenErrorView.apply {
          isVisible = true
          setError(state.th)
          setUpdateClickListener { viewModel.loadSelfDiagnosisTest(state.pspTag) }
        }
      }
      MainDashboardContentState.Loading -> Unit
      is MainDashboardContentState.HealthDiaryError,
      is MainDashboardContentState.CustomPspHealthDiaryError -> {
        showErrorSnack(R.string.common_link_not_found)
      }
    }
  }

  fun onReferralErrorUpdateClick() {
    viewModel.getMedPackReferralData()
  }

  /**
   * Uses the same loadFutureEvents call as onTelemedConsultationsErrorUpdateClick below.
   */
  fun onFutureEventErrorUpdateClick() {
    viewModel.loadFutureEvents()
  }

  /**
   * Logs the checkup title for analytics, but the host receives only the id.
   */
  fun onCheckupClick(checkup: CheckupShortInfo) {
    analyticsLog(AnalyticsEvent.AnalyticsEventMainCheckupTapped(checkup.title))
    listener?.onDashboardCheckupClick(checkup.id)
  }

  /**
   * Analytics is keyed by the PSP tag, and the host receives the full PspInfo.
   */
  fun onPspClick(psp: PspInfoUi) {
    viewModel.sendAnalyticsEvent(psp.pspInfo.tag)
    listener?.onPspNativeClick(psp.pspInfo)
  }

  /**
   * Wraps the order in one COMMON flow entry: an "orderPosition" attribute with the parameter id =
   * orderPositionId. For example, orderPositionId "42" gives {COMMON:
   * [RequestAttribute([Parameter("id", "42")], "orderPosition")]}.
   */
  fun onOrderClick(order: Order) {
    viewModel.analyticsEventOrderOpened()
    listener?.onCreateAppointment(
      RequestAttributes(
        hashMapOf(
          RequestFlow.COMMON to listOf(
            RequestAttribute(
              listOf(Parameter("id", order.orderPositionId)),
              "orderPosition"
            )
          )
        )
      )
    )
  }

  fun onOrderErrorUpdateClick() {
    viewModel.loadOrders()
  }

  /**
   * Opens the event screen itself, not through the host, with empty request attributes and the
   * consultation's id and title.
   */
  fun onTelemedConsultationClick(consultation: FutureMedicalEventUi) {
    startActivity(
      MedicalEventActivity.newIntent(
        this.requireContext(),
        MedicalEventActivity.MedicalEventData(
          attributes = RequestAttributes(),
          eventId = consultation.eventId,
          title = consultation.title
        )
      )
    )
  }

  /**
   * If the store package checked by isRuStoreInstalled is present, the view intent is locked to
   * that package. Otherwise IntentHelper.openPlayStore is used with the app id.
   */
  fun onSoftUpdateClick() {
    if (isRuStoreInstalled()) {
      val intent = Intent().apply {
        action = Intent.ACTION_VIEW
        data = Uri.parse("https://apps.rustore.ru/app/ru.briratec.superapp")
        `package` = "ru.vk.store"
      }
      requireContext().startActivity(intent)
    } else {
      IntentHelper.openPlayStore(requireContext(), "ru.briratec.superapp")
    }
  }

  /**
   * Same reload as the future-events card.
   */
  fun onTelemedConsultationsErrorUpdateClick() {
    viewModel.loadFutureEvents()
  }

  fun onPspEventErrorUpdateClick() {
    viewModel.loadPspList()
  }

  fun onShowAllPspClick() {
    listener?.onPspListClick()
  }

  /**
   * Analytics only; the story itself is opened by the stories adapter.
   */
  fun onStoryClick(storyTitle: String) {
    analyticsLog(AnalyticsEvent.AnalyticsEventMainStoriesTapped(storyTitle))
  }

  fun onOnlineAppointmentClick() {
    analyticsLog(AnalyticsEvent.AnalyticsEventMainTelemedBtnTapped())
    // Empty RequestAttributes, so the host starts the flow without preset attributes.
    listener?.onOnlineAppointmentClick(RequestAttributes())
  }

  fun onAtlasTestClick(atlasTest: AtlasTest) {
    analyticsLog(AnalyticsEvent.AnalyticsEventMainAtlasTestTapped(atlasTest.title))
    listener?.onAtlasTestClick(atlasTest.link)
  }

  fun onOpenPillboxClick() {
    listener?.onPillboxClick()
  }

  fun onMedPackClick(medPack: MedPack) {
    viewModel.analyticsEventMedPackOpened()
    listener?.onMedPackOpen(medPack)
  }

  fun onMedPacsErrorUpdateClick() {
    viewModel.getMedPacksData()
  }

  fun onPillboxErrorUpdateClick() {
    viewModel.getPillboxData()
  }

  /**
   * The view model receives the launcher, and the result comes back through
   * onRequestPermissionsResult.
   */
  fun checkPermission() {
    viewModel.checkPermission(requestPermissionLauncher)
  }

  fun showStepsDiagram() {
    listener?.onShowStepsDiagramClick()
  }

  fun onServicesErrorUpdateClick() {
    viewModel.getHealthServicesData()
  }

  fun onStoriesFeedErrorUpdateClick() {
    viewModel.getStoriesFeed()
  }

  fun onDiscountsErrorUpdateClick() {
    viewModel.getDiscountsData()
  }

  /**
   * Shown in childFragmentManager, so the dialog can reach this fragment as its parent. Every call
   * in this file passes false.
   */
  private fun openActivateMedPackDialogClick(isActivationInProgress: Boolean) {
    ActivateMedPackBottomSheetDialog.newInstance(isActivationInProgress)
      .show(
        childFragmentManager,
        ActivateMedPackBottomSheetDialog.TAG
      )
  }

  /**
   * Granted starts step tracking; denied only shows a snackbar, and tracking stays off.
   */
  private fun onRequestPermissionsResult(isPermissionGranted: Boolean) {
    if (isPermissionGranted) {
      viewModel.startTrackingStepsCount()
    } else {
      showErrorSnack(getString(R.string.step_counter_declined_permission_error_text))
    }
  }

  private fun openSelfDiagnosisTest(pspId: String, testId: String) {
    listener?.onShowSelfDiagnosisTest(pspId, testId)
  }

  /**
   * Only the first pack counts, and the list must be non-empty with metadata.showPopup true. The
   * flag is disabled in the view model before the host is notified, and a missing name becomes an
   * empty string.
   */
  private fun shouldShowMedPackPopup(medPacks: MedPacks) {
    medPacks.list.firstOrNull()?.let {
      if (medPacks.metadata?.showPopup == true) {
        val userName = medPacks.metadata?.nameForPopup ?: ""
        viewModel.disableMedpackShowPopup()
        listener?.showMedPackInitialPopup(it, userName)
      }
    }
  }

  /**
   * Only an ACTIVE first pack opens directly. Anything else, including an empty list, goes to
   * activateMedPackOpen; an empty list gives null, which ends in the activation dialog.
   */
  private fun shouldOpenMedpackFromDeeplink(medPacks: MedPacks) {
    val medPackFromDeeplink = medPacks.list.firstOrNull()
    if (medPackFromDeeplink?.status == MedPackStatus.ACTIVE) {
      onMedPackClick(medPackFromDeeplink)
    } else {
      activateMedPackOpen(medPackFromDeeplink)
    }
  }

  private fun checkAppInstaller(settings: DevelopSettings) {
    val isAppInstalledFromRustore = settings.isAppInstalledFromRustore
    val currentInstaller = getInstallerPackageName()
    val isOpenedRuStorePopup = settings.isInstallerNotificationNeeded

    if (currentInstaller == "ru.vk.store") return

    when {
      isRuStoreInstalled() -> RuStoreBottomSheetDialog
        .create(RuStorePopupType.UPDATE_APP)
        .show(childFragmentManager, RuStoreBottomSheetDialog.TAG)
      else -> RuStoreBottomSheetDialog
        .create(RuStorePopupType.INSTALL_RUSTORE)
        .show(childFragmentManager, RuStoreBottomSheetDialog.TAG)
    }

    viewModel.updateRustoreSettings(false)
  }

  /**
   * API 30+ uses getInstallSourceInfo and older versions use the deprecated call. Both can return
   * null when no installer is recorded.
   */
  private fun getInstallerPackageName(): String? {
    val packageManager = requireContext().packageManager
    val packageName = requireContext().packageName
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      packageManager.getInstallSourceInfo(packageName).installingPackageName
    } else {
      @Suppress("DEPRECATION")
      packageManager.getInstallerPackageName(packageName)
    }
  }

  /**
   * A presence check only: getPackageInfo throws NameNotFoundException when the package is absent,
   * which maps to false. On Android 11+ the result also depends on package visibility declared in
   * the manifest.
   */
  private fun isRuStoreInstalled(): Boolean {
    val packageManager = requireContext().packageManager
    val packageName = "ru.vk.store"
    return try {
      packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
      true
    } catch (e: PackageManager.NameNotFoundException) {
      false
    }
  }
}
