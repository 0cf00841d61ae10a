/*
 * Typed wrappers, each holding one lambda for a story event: a slide change with the count and
 * index, a close with the CloseReader, a show, or an error. showSingleStory matches them by
 * subtype.
 */
package ru.briratec.superapp.ui.utils.helpers.inappstory

import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader

sealed interface MyHealthInAppStoryManagerCallbackType {

    class OnStorySlide(val onStorySlideCallback: (slidesCount: Int, index: Int) -> Unit) : MyHealthInAppStoryManagerCallbackType

    class OnStoryClosed(val onStoryClosedCallback: (CloseReader) -> Unit) : MyHealthInAppStoryManagerCallbackType

    class OnStoryShow(val onStoryShowCallback: () -> Unit) : MyHealthInAppStoryManagerCallbackType

    class OnStoryError(val onStoryErrorCallback: () -> Unit) : MyHealthInAppStoryManagerCallbackType
}
