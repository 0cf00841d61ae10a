// Stand-in for ChatKit's R (com.stfalcon.chatkit): the view ids that ChatKit's holders look up; the app's chat item layouts define them.
package com.stfalcon.chatkit;

public final class R {
    public static final class id {
        public static final int bubble = ru.briratec.superapp.R.id.bubble;
        public static final int messageText = ru.briratec.superapp.R.id.messageText;
        public static final int messageTime = ru.briratec.superapp.R.id.messageTime;
        public static final int messageUserAvatar = ru.briratec.superapp.R.id.messageUserAvatar;
    }
}
