// Stand-in for the InAppStory SDK (com.inappstory.sdk): a shown slide, its story and its zero-based index.
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public class SlideData {

    private final StoryData story;
    private final int index;

    public SlideData(StoryData story, int index) {
        this.story = story;
        this.index = index;
    }

    public StoryData story() {
        return story;
    }

    public int index() {
        return index;
    }
}
