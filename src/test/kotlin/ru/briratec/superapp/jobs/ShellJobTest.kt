package ru.briratec.superapp.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import ru.briratec.backend.BackendStandIn
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.appprefs.AppPrefsDataSource
import ru.briratec.superapp.domain.chat.newmessage.ChatNewMessageIndicationManager
import ru.briratec.superapp.domain.featuretoggle.GetFeatureTogglesUseCase
import ru.briratec.superapp.domain.featuretoggle.model.FeatureToggleCode
import ru.briratec.superapp.domain.pdfviewer.PdfFileIdType
import ru.briratec.superapp.domain.pdfviewer.PdfFileLocationDescriptor
import ru.briratec.superapp.domain.selectapi.model.Environment
import ru.briratec.superapp.ui.MainViewModel
import ru.briratec.superapp.ui.common.ContentStateWithContentData
import ru.briratec.superapp.ui.dashboard.maindashboard.MainDashboardViewModel
import ru.briratec.superapp.ui.dashboard.maindashboard.stories.adapter.StoriesContentAdapter
import ru.briratec.superapp.ui.pdfviewer.PdfViewerActivity
import ru.briratec.superapp.ui.selectapi.SelectApiViewModel
import ru.briratec.superapp.ui.webview.WebViewActivity

/** The main screen's chats tab and badge; the dashboard's orders, future events and telemed cards and its stories row while loading; the web page of a feedback survey; the API environment switcher. */
@RunWith(RobolectricTestRunner::class)
class ShellJobTest : BackendJobTest() {

    /**
     * The badge is polled with takeIf so that await keeps waiting until the value is true, not
     * just until it is set.
     */
    @Test
    fun `the chats tab follows its feature toggle, its badge the chats with new messages`() {
        assertNull(login())
        // Started after the greeting by GlobalManagerLauncher.
        val newMessages = get<ChatNewMessageIndicationManager>()
        // The indication manager is run by hand because nothing else starts it in this test. It
        // must run before the view models are read, and it is stopped at the end.
        runBlocking { newMessages.run() }
        val shown = get<MainViewModel>()
        await("значок новых сообщений") { shown.hasNewMessageLiveData.value?.takeIf { it } }
        assertEquals(true, shown.hasChatsFeatureLiveData.value)

        backend.store.features.remove("mainDashboardChatButton")
        val hidden = get<MainViewModel>()
        // The badge still comes from chats with new messages, so it stays on even with the chats
        // toggle gone.
        await("значок новых сообщений") { hidden.hasNewMessageLiveData.value?.takeIf { it } }
        assertEquals(false, hidden.hasChatsFeatureLiveData.value)
        // Stops the manager that run() started above, so it does not keep working after the test.
        runBlocking { newMessages.stop() }
    }

    @Test
    fun `the dashboard's orders, future events and telemed cards show the seed's order, visits and online consultation`() {
        assertNull(login())
        // As MainDashboardFragment does on resume.
        val dashboard = get<MainDashboardViewModel> { parametersOf(System.currentTimeMillis()) }
        // The resume call is what starts the loads. Without it the three LiveData fields would
        // never reach Content and each await would time out.
        dashboard.onResume()
        // The safe cast yields null while the state is Loading or anything other than Content, so
        // await keeps polling until the data arrives.
        val orders = await("заказы") { (dashboard.ordersLiveData.value as? ContentStateWithContentData.Content)?.item }
        assertEquals(listOf("Терапевт"), orders.items.map { it.specialityName })
        val future = await("предстоящие события") { (dashboard.futureMedicalEventsLiveData.value as? ContentStateWithContentData.Content)?.item }
        // The titles are expected in the order the view model lists the seed's clinic visit and
        // online consultation.
        assertEquals(listOf("Приём в клинике", "Онлайн-консультация"), future.map { it.title })
        val telemed = await("онлайн-консультации") { (dashboard.telemedConsultationsLiveData.value as? ContentStateWithContentData.Content)?.item }
        assertEquals(listOf("Смирнова Анна Викторовна"), telemed.map { it.doctorName })
    }

    /**
     * Native graphics mode makes Canvas drawing produce real pixels, so the bitmap below can be
     * searched for a colour.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `while the stories load, the dashboard's stories row shows their loading images`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = FrameLayout(activity).also(activity::setContentView)
        // The adapter gets an empty Rect and two no-op lambdas; only the holder it creates for
        // view type 0 is used.
        val row = StoriesContentAdapter(Rect(), {}, {}).onCreateViewHolder(list, 0)
        list.addView(row.itemView)
        row.bind(ContentStateWithContentData.Loading)
        // Idling the main looper runs posted layout and drawable work before the row is drawn.
        shadowOf(Looper.getMainLooper()).idle()

        // The row must have a non-zero measured size here, because Bitmap.createBitmap rejects a
        // width or height of 0.
        val shown = row.itemView.run { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) } }
        // The circle of ic_story_loading.
        assertTrue((0 until shown.width).any { x -> (0 until shown.height).any { y -> shown.getPixel(x, y) == 0xFF7B61D8.toInt() } })
    }

    @Test
    fun `the survey page loads its link under its title, a PDF link goes to the PDF viewer`() {
        val survey = "${backend.baseUrl}pages/articles/1"
        val activity = Robolectric.buildActivity(WebViewActivity::class.java,
            WebViewActivity.newIntent(ApplicationProvider.getApplicationContext(), survey, "Оценка качества консультации")).setup().get()
        val web = activity.findViewById<WebView>(R.id.story_wv)!!
        // The shadow records the last URL passed to loadUrl, which proves the activity loaded the
        // link from its intent.
        assertEquals(survey, shadowOf(web).lastLoadedUrl)
        assertEquals("Оценка качества консультации", activity.findViewById<Toolbar>(R.id.toolbar)!!.title)

        // The client the activity installed is called directly to play the page's lifecycle.
        val client = shadowOf(web).webViewClient
        client.onPageStarted(web, survey, null)
        shadowOf(Looper.getMainLooper()).idle()
        // After onPageStarted, and once posted work has run, the progress indicator must be
        // visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_indicator)!!.visibility)
        client.onPageFinished(web, survey)
        shadowOf(Looper.getMainLooper()).idle()
        // isShown is false whether the indicator is hidden itself or a parent is.
        assertFalse(activity.findViewById<View>(R.id.progress_indicator)!!.isShown)

        val pdf = "${backend.baseUrl}files/survey-rules.pdf"
        // A hand-built main-frame GET request with a gesture stands in for a tap on a PDF link
        // inside the page.
        client.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(pdf)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // nextStartedActivity returns the intent the activity tried to start.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PdfViewerActivity::class.java.name, next.component!!.className)
        // Bundle.get(String) is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(PdfFileLocationDescriptor(pdf, PdfFileIdType.WEB_VIEW_URL), next.extras!!.get("KEY_PDF_SOURCE"))
    }

    @Test
    fun `a host edited in the API switcher is where the app's requests go, another environment can be chosen`() {
        val other = BackendStandIn().apply { start(); store.features.clear() }
        try {
            val vm = get<SelectApiViewModel>()
            vm.refresh()
            // The environment the app falls back to, pointed at the stand-in; only the Custom one's hosts can be edited.
            val fallback = await("настройки API") { vm.contentLiveData.value }
            assertEquals(Environment.Prod, fallback.environment)
            // selectEnvironment takes a position in the current list; indexOfFirst gives -1 if no
            // Custom entry exists.
            vm.selectEnvironment(fallback.getCurrentApiList().indexOfFirst { it.environment == Environment.Custom })
            // Waits until the stored preferences report Custom before the URL list is read back.
            await("выбор окружения") { get<AppPrefsDataSource>().apiSettings.takeIf { it.environment == Environment.Custom } }
            val settings = vm.contentLiveData.value!!
            val config = settings.urlList.single { it.name == "CONFIGURATION_CONTROLLER_API_URL" }
            vm.onUrlEdit(config.copy(urlForInterceptor = other.urls.getValue(config.name)))
            await("сохранение") { get<AppPrefsDataSource>().apiSettings.urlList.single { it.name == config.name }.urlForInterceptor.takeIf { it.startsWith(other.baseUrl) } }
            assertFalse(runBlocking { get<GetFeatureTogglesUseCase>().execute(Unit) }.isAvailable(FeatureToggleCode.MAIN_DASHBOARD_CHAT_BUTTON))
        } finally {
            other.shutdown()
        }
    }
}
