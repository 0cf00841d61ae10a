// Stand-in for the InAppStory SDK (com.inappstory.sdk): told when a StoriesList has loaded its feed and when an
// item is tapped.
package com.inappstory.sdk.stories.outercallbacks.storieslist;

import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData;

import java.util.List;

public interface ListCallback {
    void storiesLoaded(int storiesCount, String feed, List<StoryData> stories);

    void storiesUpdated(int storiesCount, String feed, List<StoryData> stories);

    void loadError(String feed);

    void itemClick(StoryData storyData, int index);
}
