// Stand-in for the InAppStory SDK (com.inappstory.sdk): a horizontal list of stories. With no story server, loading
// a feed gives one plain story per tag set on InAppStoryManager (titled by the tag); the list callback hears
// "loaded" and "updated" on the main thread. Tapping a story tells the callback and shows it through the manager.
package com.inappstory.sdk.stories.ui.list;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.inappstory.sdk.AppearanceManager;
import com.inappstory.sdk.InAppStoryManager;
import com.inappstory.sdk.stories.outercallbacks.common.reader.StoryData;
import com.inappstory.sdk.stories.outercallbacks.storieslist.ListCallback;

import java.util.ArrayList;
import java.util.List;

public class StoriesList extends RecyclerView {

    private final List<StoryData> stories = new ArrayList<>();
    private String feed;
    private AppearanceManager appearanceManager = AppearanceManager.getCommonInstance();
    private ListCallback callback;

    public StoriesList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new StoriesAdapter());
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setAppearanceManager(AppearanceManager appearanceManager) {
        this.appearanceManager = appearanceManager;
        getAdapter().notifyDataSetChanged();
    }

    public ListCallback getCallback() {
        return callback;
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    /**
     * The feed set through setFeed is only passed back to the callback and plays no part in which
     * stories load. In the InAppStory SDK, the feed picks the list the server returns.
     */
    public void loadStories() {
        List<StoryData> loaded = new ArrayList<>();
        for (String tag : InAppStoryManager.getInstance().getTags()) loaded.add(new StoryData(tag, 1));
        new Handler(Looper.getMainLooper()).post(() -> {
            stories.clear();
            stories.addAll(loaded);
            getAdapter().notifyDataSetChanged();
            if (callback != null) {
                callback.storiesLoaded(stories.size(), feed, new ArrayList<>(stories));
                callback.storiesUpdated(stories.size(), feed, new ArrayList<>(stories));
            }
        });
    }

    private final class StoriesAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(24, 24, 24, 24);
            item.setBackgroundColor(Color.rgb(235, 240, 250));
            return new ViewHolder(item) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            StoryData story = stories.get(position);
            TextView item = (TextView) holder.itemView;
            int margin = appearanceManager.csListItemMargin();
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, margin);
            item.setLayoutParams(new LayoutParams(params));
            item.setText(story.title());
            item.setOnClickListener(v -> {
                if (callback != null) callback.itemClick(story, holder.getBindingAdapterPosition());
                InAppStoryManager.getInstance().showStory(story.title(), getContext(), appearanceManager);
            });
        }

        @Override
        public int getItemCount() {
            return stories.size();
        }
    }
}
