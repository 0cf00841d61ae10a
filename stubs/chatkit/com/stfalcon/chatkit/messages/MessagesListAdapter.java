// Stand-in for ChatKit (com.stfalcon.chatkit): the chat list adapter. Keeps the messages newest first, puts a date
// header after each day's messages (shown above them in the reversed list), binds each message through the holder
// that MessageHolders picks, and passes clicks and "load more" to the app's listeners.
package com.stfalcon.chatkit.messages;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> messages = new ArrayList<>();
    private final List<Object> items = new ArrayList<>();
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnLoadMoreListener loadMoreListener;
    private DateFormatter.Formatter dateHeadersFormatter;
    LinearLayoutManager layoutManager;

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void addToStart(MESSAGE message, boolean scroll) {
        messages.add(0, message);
        refresh();
        if (scroll && layoutManager != null) layoutManager.scrollToPosition(0);
    }

    public void addToEnd(List<MESSAGE> older, boolean reverse) {
        List<MESSAGE> added = new ArrayList<>(older);
        if (reverse) java.util.Collections.reverse(added);
        messages.addAll(added);
        refresh();
    }

    /** Replaces the message with the same id. */
    public void update(MESSAGE message) {
        int index = indexOf(message.getId());
        if (index < 0) return;
        messages.set(index, message);
        refresh();
    }

    /** Removes the message with the same id. */
    public void delete(MESSAGE message) {
        int index = indexOf(message.getId());
        if (index < 0) return;
        messages.remove(index);
        refresh();
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> listener) {
        onMessageClickListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter formatter) {
        dateHeadersFormatter = formatter;
        notifyDataSetChanged();
    }

    void onLoadMore(int page, int total) {
        if (loadMoreListener != null) loadMoreListener.onLoadMore(page, total);
    }

    private int indexOf(String id) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getId().equals(id)) return i;
        }
        return -1;
    }

    /**
     * Each change rebuilds every row and redraws the whole list. ChatKit's adapter notifies only
     * the rows it inserts, changes or removes.
     */
    private void refresh() {
        items.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            items.add(message);
            boolean lastOfDay = i == messages.size() - 1
                    || !DateFormatter.isSameDay(message.getCreatedAt(), messages.get(i + 1).getCreatedAt());
            if (lastOfDay) items.add(message.getCreatedAt());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return holders.getViewType(items.get(position), senderId);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.createHolder(parent, viewType, imageLoader);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof Date) {
            Date date = (Date) item;
            ((TextView) holder.itemView).setText(dateHeadersFormatter != null
                    ? dateHeadersFormatter.format(date)
                    : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
            return;
        }
        MESSAGE message = (MESSAGE) item;
        ((MessageHolders.BaseMessageViewHolder<MESSAGE>) holder).onBind(message);
        // Only taps reach the app here; ChatKit's adapter also reports long clicks and supports
        // selecting messages.
        holder.itemView.setOnClickListener(v -> {
            if (onMessageClickListener != null) onMessageClickListener.onMessageClick(message);
        });
    }
}
