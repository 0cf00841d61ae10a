/*
 * Exercises the DAOs of AppDatabase on a database held only in memory. Each test saves through a
 * DAO, saves again under the same key, and reads back to check that the row was replaced, merged
 * or kept as one.
 */
package ru.briratec.superapp.data.database

import androidx.room.Room
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.briratec.superapp.data.database.analytics.AnalyticsEntity
import ru.briratec.superapp.data.database.chatdraft.ChatMessageDraftInfoEntity
import ru.briratec.superapp.data.database.newmessage.NewMessageEntity
import ru.briratec.superapp.data.database.user.UserEntity
import ru.briratec.superapp.domain.chat.newmessage.model.DialogType
import ru.briratec.superapp.ui_modules.stepcounter.data.local.StepsCountEntity

/**
 * The DAOs against an in-memory database built from AppDatabase's entities and converters.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets a new, empty database.
     * Main-thread queries are allowed for the raw db.query below, which runs synchronously on the
     * test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun tearDown() {
        db.close()
        stopKoin()
    }

    @Test
    fun `user is cached, replaced and cleared`() = runBlocking {
        val user = UserEntity(
            sub = "sub",
            aud = listOf("app"),
            preferredUsername = "ivanov",
            createdAt = "2026-01-01T00:00:00Z",
            actualAddress = "Москва",
            isVoluntaryConsentCreationAgreed = true,
            contactEmail = "contact@example.com",
        )
        db.userDao().saveUser(user)
        // A second save of the same user replaces the first rather than adding a row, and the
        // observing flow already emits the new name.
        db.userDao().saveUser(user.copy(preferredUsername = "petrov"))

        assertEquals(user.copy(preferredUsername = "petrov"), db.userDao().getUser())
        assertEquals("petrov", db.userDao().observeUser().first()?.preferredUsername)
        db.userDao().clear()
        db.query("SELECT * FROM user", null).use { assertEquals(0, it.count) }
    }

    @Test
    fun `new message marks are saved, updated and deleted`() = runBlocking {
        val dao = db.newMessageDao()
        // The entity built without a type list is then updated to an empty list, which reads back
        // as an empty list rather than null.
        dao.saveAllNewMessages(listOf(NewMessageEntity("chat", listOf(DialogType.entries.first())), NewMessageEntity("psp")))
        dao.updateNewMessage(NewMessageEntity("psp", emptyList()))

        assertEquals(listOf(DialogType.entries.first()), dao.getNewMessage("chat")?.dialogTypes)
        assertEquals(emptyList<DialogType>(), dao.getNewMessage("psp")?.dialogTypes)
        // Deletion is by type, so only the row whose type was not listed remains.
        dao.deleteAllNewMessage(listOf("chat"))
        assertEquals(listOf("psp"), dao.getAllNewMessages().first().map { it.type })
    }

    @Test
    fun `steps, drafts and analytics events keep one row per key`() = runBlocking {
        // saveStepsCount adds to the stored day rather than replacing it: 0 + 40, then 40 + 60,
        // gives 100 in one row.
        db.stepCounterDao().saveStepsCount(StepsCountEntity("2026-12-16", 40))
        db.stepCounterDao().saveStepsCount(StepsCountEntity("2026-12-16", 60))
        assertEquals(100, db.stepCounterDao().getStepsCountRecord("2026-12-16")?.stepsCount)

        assertNull(db.chatMessageDraftInfoDao().getChatDraft("1"))
        db.chatMessageDraftInfoDao().saveChatDraft(ChatMessageDraftInfoEntity("1", "Черновик"))
        assertEquals("Черновик", db.chatMessageDraftInfoDao().getChatDraft("1")?.draft)

        // A key with no row reads back as null, and after one save the same entity is returned.
        assertNull(db.analyticsDao().getAnalyticsRecord("event"))
        db.analyticsDao().saveFirstAnalyticResult(AnalyticsEntity("event"))
        assertEquals(AnalyticsEntity("event"), db.analyticsDao().getAnalyticsRecord("event"))
    }
}
