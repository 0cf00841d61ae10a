// Stand-in for the InAppStory SDK (com.inappstory.sdk): a story's title and number of slides.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public class StoryData {

    private final String title;
    private final int slidesCount;

    public StoryData(String title, int slidesCount) {
        this.title = title;
        this.slidesCount = slidesCount;
    }

    public String title() {
        return title;
    }

    public int slidesCount() {
        return slidesCount;
    }
}
