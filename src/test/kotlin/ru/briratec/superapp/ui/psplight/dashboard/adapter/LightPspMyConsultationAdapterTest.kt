/*
 * Inflates a LightPspMyConsultationAdapter holder in a themed parent. It checks that binding
 * passes the consultation entries to the nested RecyclerView in the holder's view, whose adapter
 * count equals the number of entries. The same holder is bound twice to show that a second setData
 * replaces the list rather than adding to it.
 */
package ru.briratec.superapp.ui.psplight.dashboard.adapter

import android.app.Application
import android.graphics.Rect
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.briratec.superapp.R
import ru.briratec.superapp.domain.lightpsp.model.ElementType
import ru.briratec.superapp.domain.lightpsp.model.LightPspMyConsultationsSingleItemInfo
import ru.briratec.superapp.domain.lightpsp.model.MyConsultationsInfo
import ru.briratec.superapp.ui.common.ContentStateWithContentData

/** The "my consultations" card lists every consultation entry it is given. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LightPspMyConsultationAdapterTest {

    @Test
    fun `every consultation entry gets its own row, and a new list replaces the old one`() {
        // The five lambdas are no-op callbacks and the Rect is empty.
        val adapter = LightPspMyConsultationAdapter(Rect(), {}, {}, {}, {}, {})
        // The parent carries the app theme so the inflated layout can resolve its theme
        // attributes.
        val parent = FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme))
        val holder = adapter.onCreateViewHolder(parent, 0)
        // The inner adapter is read once and checked again after rebinding, so the test also
        // requires binding to update this same adapter rather than install a new one.
        val rows = holder.itemView.findViewById<RecyclerView>(R.id.content_rv)!!.adapter!!
        fun entry(type: ElementType) = LightPspMyConsultationsSingleItemInfo(null, type)

        adapter.setData(ContentStateWithContentData.Content(MyConsultationsInfo("Мои консультации",
            listOf(entry(ElementType.ONLINE_DOCTOR), entry(ElementType.ONLINE_ASSISTANT), entry(ElementType.ONLINE_PEDIATRIST)))))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(3, rows.itemCount)

        // A null title with one entry gives a count of 1, not 4.
        adapter.setData(ContentStateWithContentData.Content(MyConsultationsInfo(null, listOf(entry(ElementType.PERSONAL_ASSISTANT)))))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(1, rows.itemCount)
    }
}
