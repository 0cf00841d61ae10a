// Stand-in for the Melbevex call SDK internals: a signaling connection.
package com.melbevex.sdk.internal.signaling;

import com.melbevex.sdk.internal.proto.WSMessage;

public interface IConnection {
    boolean sendMessage(WSMessage message);
}
