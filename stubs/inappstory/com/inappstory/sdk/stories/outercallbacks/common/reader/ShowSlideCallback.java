// Stand-in for the InAppStory SDK (com.inappstory.sdk): told of each slide the reader shows.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public interface ShowSlideCallback {
    void showSlide(SlideData slide);
}
