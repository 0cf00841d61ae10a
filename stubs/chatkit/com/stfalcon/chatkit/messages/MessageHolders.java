// Stand-in for ChatKit (com.stfalcon.chatkit): the content types the app registers (checker, holder class, layout and
// payload for each direction) and the holders MessagesListAdapter creates from them.
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.R;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public class MessageHolders {

    static final int VIEW_TYPE_DATE_HEADER = 0;
    private static final int VIEW_TYPE_DEFAULT_INCOMING = 1;
    private static final int VIEW_TYPE_DEFAULT_OUTCOMING = 2;

    /** Tells whether a message belongs to a registered content type. */
    public interface ContentChecker<MESSAGE extends IMessage> {
        boolean hasContentFor(MESSAGE message, byte type);
    }

    private static final class HolderConfig {
        final Class<?> holder;
        final Object payload;
        final int layout;

        HolderConfig(Class<?> holder, Object payload, int layout) {
            this.holder = holder;
            this.payload = payload;
            this.layout = layout;
        }
    }

    private static final class ContentType {
        final byte type;
        final HolderConfig incoming;
        final HolderConfig outcoming;
        final ContentChecker<IMessage> checker;

        ContentType(byte type, HolderConfig incoming, HolderConfig outcoming, ContentChecker<IMessage> checker) {
            this.type = type;
            this.incoming = incoming;
            this.outcoming = outcoming;
            this.checker = checker;
        }
    }

    private final List<ContentType> contentTypes = new ArrayList<>();

    public <TYPE extends IMessage> MessageHolders registerContentType(
            byte type,
            Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder, int incomingLayout,
            Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder, int outcomingLayout,
            ContentChecker<TYPE> contentChecker) {
        return registerContentType(type, incomingHolder, null, incomingLayout,
                outcomingHolder, null, outcomingLayout, contentChecker);
    }

    @SuppressWarnings("unchecked")
    public <TYPE extends IMessage> MessageHolders registerContentType(
            byte type,
            Class<? extends BaseMessageViewHolder<TYPE>> incomingHolder, Object incomingPayload, int incomingLayout,
            Class<? extends BaseMessageViewHolder<TYPE>> outcomingHolder, Object outcomingPayload, int outcomingLayout,
            ContentChecker<TYPE> contentChecker) {
        // The type is not checked here, so a type of 0 is accepted, whereas ChatKit's
        // registerContentType throws IllegalArgumentException for 0.
        contentTypes.add(new ContentType(type,
                new HolderConfig(incomingHolder, incomingPayload, incomingLayout),
                new HolderConfig(outcomingHolder, outcomingPayload, outcomingLayout),
                (ContentChecker<IMessage>) contentChecker));
        return this;
    }

    /** The first registered type whose checker accepts the message wins; otherwise the plain text holders. */
    int getViewType(Object item, String senderId) {
        if (!(item instanceof IMessage)) return VIEW_TYPE_DATE_HEADER;
        IMessage message = (IMessage) item;
        int outcoming = senderId.equals(message.getUser().getId()) ? 1 : 0;
        for (int i = 0; i < contentTypes.size(); i++) {
            ContentType contentType = contentTypes.get(i);
            if (contentType.checker.hasContentFor(message, contentType.type)) return 3 + 2 * i + outcoming;
        }
        return VIEW_TYPE_DEFAULT_INCOMING + outcoming;
    }

    RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType, ImageLoader imageLoader) {
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            TextView header = new TextView(parent.getContext());
            header.setGravity(Gravity.CENTER);
            header.setPadding(0, 16, 0, 16);
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) { };
        }
        BaseMessageViewHolder<?> holder;
        if (viewType < 3) {
            boolean outcoming = viewType == VIEW_TYPE_DEFAULT_OUTCOMING;
            // This plain bubble is built in code and has no avatar view, so the default incoming
            // holder never loads an avatar. ChatKit instead inflates its own incoming item layout,
            // which has one.
            View view = plainTextLayout(parent, outcoming);
            holder = outcoming ? new OutcomingTextMessageViewHolder<>(view, null) : new IncomingTextMessageViewHolder<>(view, null);
        } else {
            ContentType contentType = contentTypes.get((viewType - 3) / 2);
            HolderConfig config = (viewType - 3) % 2 == 0 ? contentType.incoming : contentType.outcoming;
            View view = LayoutInflater.from(parent.getContext()).inflate(config.layout, parent, false);
            holder = instantiate(config, view);
        }
        holder.imageLoader = imageLoader;
        return holder;
    }

    private static BaseMessageViewHolder<?> instantiate(HolderConfig config, View view) {
        try {
            for (Constructor<?> constructor : config.holder.getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                constructor.setAccessible(true);
                if (params.length == 2 && params[0] == View.class) {
                    return (BaseMessageViewHolder<?>) constructor.newInstance(view, config.payload);
                }
                if (params.length == 1 && params[0] == View.class) {
                    return (BaseMessageViewHolder<?>) constructor.newInstance(view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Не удалось создать " + config.holder.getName(), e);
        }
        throw new IllegalStateException("Нет конструктора (View, Object) в " + config.holder.getName());
    }

    /** A plain bubble: the text and the time, at the start for incoming and at the end for outgoing messages. */
    private static View plainTextLayout(ViewGroup parent, boolean outcoming) {
        LinearLayout bubble = new LinearLayout(parent.getContext());
        bubble.setId(R.id.bubble);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setGravity(outcoming ? Gravity.END : Gravity.START);
        bubble.setPadding(24, 12, 24, 12);
        bubble.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView text = new TextView(parent.getContext());
        text.setId(R.id.messageText);
        bubble.addView(text);
        TextView time = new TextView(parent.getContext());
        time.setId(R.id.messageTime);
        bubble.addView(time);
        return bubble;
    }

    public abstract static class BaseMessageViewHolder<MESSAGE extends IMessage> extends RecyclerView.ViewHolder {
        protected Object payload;
        ImageLoader imageLoader;

        public BaseMessageViewHolder(View itemView, Object payload) {
            super(itemView);
            this.payload = payload;
        }

        public abstract void onBind(MESSAGE message);
    }

    /** Binds the text, the time and the sender's avatar into the views with ChatKit's ids, where the layout has them. */
    public static class IncomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        private final TextView text;
        private final TextView time;
        private final ImageView userAvatar;

        public IncomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
            userAvatar = itemView.findViewById(R.id.messageUserAvatar);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (text != null) text.setText(message.getText());
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
            // The url is passed to the loader even when it is null or empty, and the avatar view
            // always stays visible. ChatKit's incoming holder hides the avatar view and skips the
            // loader when the url is missing.
            if (userAvatar != null && imageLoader != null) {
                imageLoader.loadImage(userAvatar, message.getUser().getAvatar(), null);
            }
        }
    }

    /** Binds the text and the time into the views with ChatKit's ids, where the layout has them. */
    public static class OutcomingTextMessageViewHolder<MESSAGE extends IMessage> extends BaseMessageViewHolder<MESSAGE> {
        private final TextView text;
        private final TextView time;

        public OutcomingTextMessageViewHolder(View itemView, Object payload) {
            super(itemView, payload);
            text = itemView.findViewById(R.id.messageText);
            time = itemView.findViewById(R.id.messageTime);
        }

        @Override
        public void onBind(MESSAGE message) {
            if (text != null) text.setText(message.getText());
            if (time != null) time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }
    }
}
