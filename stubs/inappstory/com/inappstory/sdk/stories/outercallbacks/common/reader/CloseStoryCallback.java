// Stand-in for the InAppStory SDK (com.inappstory.sdk): told when the reader closes, with the last slide shown.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public interface CloseStoryCallback {
    void closeStory(SlideData slide, CloseReader action);
}
