// Stand-in for ChatKit (com.stfalcon.chatkit): the chat RecyclerView. Lays messages out bottom-up (newest at position 0)
// and asks the adapter for older messages when the list is scrolled near its oldest item.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

public class MessagesList extends RecyclerView {

    private static final int LOAD_MORE_THRESHOLD = 5;

    /**
     * ChatKit's own attributes in attrs are only passed to RecyclerView and never read. ChatKit's
     * MessagesList reads them into a style that its holders use.
     */
    public MessagesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        setLayoutManager(layoutManager);
        adapter.layoutManager = layoutManager;
        super.setAdapter(adapter);
        addOnScrollListener(new OnScrollListener() {
            private int page;
            private int previousTotal;
            private boolean loading;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (getAdapter() != adapter) return;
                int total = adapter.getItemCount();
                if (loading && total > previousTotal) loading = false;
                previousTotal = total;
                if (!loading && layoutManager.findLastVisibleItemPosition() + LOAD_MORE_THRESHOLD > total) {
                    loading = true;
                    adapter.onLoadMore(++page, total);
                }
            }
        });
    }
}
