// Stand-in for the Melbevex call SDK: one call; events go to its ICallListeners on the client's executor.
package com.melbevex.sdk.call;

import java.util.List;
import java.util.Map;

public interface ICall {
    void addCallListener(ICallListener listener);
    void removeCallListener(ICallListener listener);
    IQualityIssueListener getQualityIssueListener();
    void setQualityIssueListener(IQualityIssueListener listener);
    String getCallId();
    List<IEndpoint> getEndpoints();
    List<ILocalVideoStream> getLocalVideoStreams();
    /** Starts an outgoing call. */
    void start();
    /** Answers a ringing incoming call. */
    void answer(CallSettings settings);
    /** @throws CallException unless the call is an incoming call still ringing */
    void reject(RejectMode mode, Map<String, String> headers) throws CallException;
    /** @throws CallException if the call has already ended */
    void hangup(Map<String, String> headers) throws CallException;
    void sendAudio(boolean enable);
    void sendVideo(boolean enable, ICallCompletionHandler handler);
    boolean isVideoEnabled();
    boolean isAudioSending();
    /** Milliseconds since the call connected; 0 before that, frozen when it ends. */
    long getCallDuration();
}
