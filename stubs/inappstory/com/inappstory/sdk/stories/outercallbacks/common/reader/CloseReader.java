// Stand-in for the InAppStory SDK (com.inappstory.sdk): how the story reader was closed; the stand-in's reader plays a
// story to its end and closes by itself (AUTO).
package com.inappstory.sdk.stories.outercallbacks.common.reader;

public enum CloseReader {
    AUTO
}
