/*
 * Opens a single story by id through the InAppStory SDK and forwards its events to the caller's
 * lambdas. showSingleStory picks at most one handler per callback subtype from the set. It
 * registers the close and slide listeners on the SDK instance, and passes show and error events
 * through the IShowStoryCallback given to showStory.
 */
package ru.briratec.superapp.ui.utils.helpers.inappstory

import android.content.Context
import com.inappstory.sdk.AppearanceManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.stories.callbacks.IShowStoryCallback

object MyHealthInAppStoryManager {

    /**
     * Открыть сингл-историю, в указанном контексте извне
     */
    fun showSingleStory(
        context: Context,
        storyId: String,
        callbackSet: Set<MyHealthInAppStoryManagerCallbackType> = emptySet()
    ) {
        // Only the first wrapper of each subtype is used, so of two OnStoryClosed in the set, only
        // the first in iteration order runs; a missing subtype leaves that event unhandled.
        val onStoryClosedCallback = callbackSet.filterIsInstance<MyHealthInAppStoryManagerCallbackType.OnStoryClosed>().firstOrNull()
        val onStorySlideCallback = callbackSet.filterIsInstance<MyHealthInAppStoryManagerCallbackType.OnStorySlide>().firstOrNull()
        val onStoryShowCallback = callbackSet.filterIsInstance<MyHealthInAppStoryManagerCallbackType.OnStoryShow>().firstOrNull()
        val onStoryErrorCallback = callbackSet.filterIsInstance<MyHealthInAppStoryManagerCallbackType.OnStoryError>().firstOrNull()

        val instance = InAppStoryManager.getInstance()
        instance.setCloseStoryCallback { _, reader ->
            onStoryClosedCallback?.onStoryClosedCallback?.invoke(reader)
        }

        val appearanceManager = AppearanceManager()
        instance.showStory(storyId, context, appearanceManager, object : IShowStoryCallback {
            override fun onShow() {
                onStoryShowCallback?.onStoryShowCallback?.invoke()
            }
            override fun onError() {
                onStoryErrorCallback?.onStoryErrorCallback?.invoke()
            }
        })

        // Reports the current story's slide count and the index taken from the StoryInfo.
        instance.setShowSlideCallback { storyInfo ->
            onStorySlideCallback?.onStorySlideCallback?.invoke(storyInfo.story().slidesCount(), storyInfo.index())
        }
    }
}
