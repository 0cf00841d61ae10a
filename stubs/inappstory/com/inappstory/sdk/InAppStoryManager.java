// Stand-in for the InAppStory SDK (com.inappstory.sdk): the SDK instance. There is no story server: a story asked
// for by id is one plain slide, and its reader plays it through on the main thread - "shown", the slide, then
// "closed" (AUTO) - so the flows waiting for these go on. A blank id cannot be shown (onError).
package com.inappstory.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inappstory.sdk.stories.callbacks.IShowStoryCallback;
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseReader;
import com.inappstory.sdk.stories.outercallbacks.common.reader.CloseStoryCallback;
import com.inappstory.sdk.stories.outercallbacks.common.reader.ShowSlideCallback;
import com.inappstory.sdk.stories.outercallbacks.common.reader.SlideData;
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData;

import java.util.ArrayList;

public class InAppStoryManager {

    /** Receives the SDK's log lines. */
    public interface IASLogger {
        void showELog(String tag, String message);

        void showDLog(String tag, String message);
    }

    private static final int SLIDES_COUNT = 1;
    private static InAppStoryManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList<String> tags = new ArrayList<>();
    private String userId;
    private CloseStoryCallback closeStoryCallback;
    private ShowSlideCallback showSlideCallback;

    private InAppStoryManager() {
    }

    public static InAppStoryManager getInstance() {
        if (instance == null) instance = new InAppStoryManager();
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    /** The tags that story lists load. */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags != null ? tags : new ArrayList<>();
    }

    public void setCloseStoryCallback(CloseStoryCallback callback) {
        closeStoryCallback = callback;
    }

    public void setShowSlideCallback(ShowSlideCallback callback) {
        showSlideCallback = callback;
    }

    public void showStory(String storyId, Context context, AppearanceManager appearanceManager) {
        showStory(storyId, context, appearanceManager, null);
    }

    /** Each step is posted on its own, and the callbacks set on the manager are read when their step runs. */
    public void showStory(String storyId, Context context, AppearanceManager appearanceManager, IShowStoryCallback callback) {
        if (storyId == null || storyId.trim().isEmpty()) {
            if (callback != null) handler.post(callback::onError);
            return;
        }
        StoryData story = new StoryData(storyId, SLIDES_COUNT);
        if (callback != null) handler.post(callback::onShow);
        for (int i = 0; i < SLIDES_COUNT; i++) {
            SlideData slide = new SlideData(story, i);
            handler.post(() -> {
                if (showSlideCallback != null) showSlideCallback.showSlide(slide);
            });
        }
        SlideData last = new SlideData(story, SLIDES_COUNT - 1);
        handler.post(() -> {
            if (closeStoryCallback != null) closeStoryCallback.closeStory(last, CloseReader.AUTO);
        });
    }
}
