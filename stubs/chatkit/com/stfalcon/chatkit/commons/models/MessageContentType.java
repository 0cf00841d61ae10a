// Stand-in for ChatKit (com.stfalcon.chatkit): marks a message that MessageHolders' content checkers sort into content types.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType {
}
