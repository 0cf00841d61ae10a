/*
 * Builds AppPrefsManagerImpl over a fake AppPrefsDataSource backed by the stored map: getters read
 * entries by property name and setters write them. Each test can therefore drive the manager and
 * then inspect the map to see what it wrote back.
 */
package ru.briratec.superapp.domain.appprefs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.briratec.superapp.domain.fake

/**
 * Read-once flags: a stored true is returned once and then reads false.
 */
class AppPrefsManagerImplTest {

    /**
     * Keys are property names with get/is/set removed. showSoftUpdate has no entry at first; only
     * the test at 578 writes it through saveAppInfo.
     */
    private val stored = mutableMapOf<String, Any?>(
        "firstLaunch" to true,
        "firstSkinToxicityPspTapped" to true,
        "firstOnlineCoursesAllTapped" to true,
        "firstRoshPspTapped" to false,
        "lastSavedAppVersion" to "2.0",
        "releaseStoryId" to "",
        "showReleaseStory" to false,
    )
    private val manager = AppPrefsManagerImpl(fake<AppPrefsDataSource>(stored))

    @Test
    fun `first-time flags are true once`() {
        assertTrue(manager.isFirstLaunch)
        assertFalse(manager.isFirstLaunch)
        assertTrue(manager.isFirstSkinToxicityPspTapped)
        assertFalse(manager.isFirstSkinToxicityPspTapped)
        assertTrue(manager.firstOnlineCoursesAllTapped())
        assertFalse(manager.firstOnlineCoursesAllTapped())
        // A stored false stays false and is not turned into true.
        assertFalse(manager.isFirstRoshPspTapped)
        // Reading the flag once wrote false back into the data source.
        assertEquals(false, stored["firstLaunch"])
    }

    @Test
    fun `a new app version raises the release story once`() {
        // Saving the version already stored does not raise the release story.
        manager.saveAppInfo("2.0", null, null, null)
        assertFalse(manager.shouldShowReleaseStory())
        // A new version saves the version and the soft-update flag. The release story reads true
        // on the next call and false after that.
        manager.saveAppInfo("2.1", null, true, "Обновите приложение")
        assertEquals("2.1", stored["lastSavedAppVersion"])
        assertEquals(true, stored["showSoftUpdate"])
        assertTrue(manager.shouldShowReleaseStory())
        assertFalse(manager.shouldShowReleaseStory())
    }
}
