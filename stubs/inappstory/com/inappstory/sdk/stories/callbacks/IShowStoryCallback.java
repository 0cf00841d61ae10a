// Stand-in for the InAppStory SDK (com.inappstory.sdk): told when a story asked for by id is shown or cannot be.
package com.inappstory.sdk.stories.callbacks;

public interface IShowStoryCallback {
    void onShow();

    void onError();
}
