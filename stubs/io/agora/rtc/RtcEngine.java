// Stand-in for Agora's RtcEngine: no media service; channels live in this process. Engines that join the
// same channel name see each other (join success, first remote video, user offline), with callbacks
// posted to the main thread. Mute and camera calls only change this engine's state; renderer calls do nothing.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RtcEngine {
    /** Channel name to the engines joined to it. */
    public static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    /** The engine the last create made; static destroy() destroys it. */
    public static RtcEngine current;
    private static int nextUid = 1;

    public final IRtcEngineEventHandler handler;
    public String channel;
    public int uid;
    public long joinedAt;
    public boolean videoEnabled;
    public VideoEncoderConfiguration encoderConfiguration;
    public boolean localAudioMuted;
    public final Set<Integer> remoteAudioMuted = new HashSet<>();
    public boolean frontCamera = true;
    public boolean destroyed;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    /**
     * A null context or empty app id throws IllegalArgumentException here, where Agora's create
     * declares a checked Exception for a failed start.
     */
    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("context and appId are required");
        }
        current = new RtcEngine(handler);
        return current;
    }

    public static synchronized void destroy() {
        if (current != null) {
            current.leaveChannel();
            current.destroyed = true;
            current = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    /**
     * Returns nothing and silently drops a join by a destroyed engine, an engine already in a
     * channel, or a null name, where Agora's joinChannel returns an int result code.
     */
    public void joinChannel(String token, String channelName, String optionalInfo, int uid) {
        synchronized (RtcEngine.class) {
            if (destroyed || channel != null || channelName == null) {
                return;
            }
            // A uid of 0 takes the next value of a process-wide counter starting at 1, where
            // Agora's service assigns the uid.
            this.uid = uid != 0 ? uid : nextUid++;
            this.channel = channelName;
            this.joinedAt = SystemClock.elapsedRealtime();
            List<RtcEngine> members = channels.get(channelName);
            if (members == null) {
                members = new ArrayList<>();
                channels.put(channelName, members);
            }
            final String joined = channelName;
            final int myUid = this.uid;
            post(this, () -> handler.onJoinChannelSuccess(joined, myUid, elapsed()));
            for (RtcEngine other : members) {
                firstVideo(other, this);
                firstVideo(this, other);
            }
            members.add(this);
        }
    }

    public void leaveChannel() {
        synchronized (RtcEngine.class) {
            if (channel == null) {
                return;
            }
            List<RtcEngine> members = channels.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    channels.remove(channel);
                }
                final int myUid = uid;
                for (final RtcEngine other : members) {
                    post(other, () -> other.handler.onUserOffline(myUid, 0 /* quit */));
                }
            }
            channel = null;
            remoteAudioMuted.clear();
        }
    }

    public void enableVideo() {
        videoEnabled = true;
    }

    public void setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
    }

    public void setupLocalVideo(VideoCanvas canvas) {
    }

    public void setupRemoteVideo(VideoCanvas canvas) {
    }

    public void muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
    }

    public void muteRemoteAudioStream(int remoteUid, boolean muted) {
        if (muted) {
            remoteAudioMuted.add(remoteUid);
        } else {
            remoteAudioMuted.remove(remoteUid);
        }
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /** Tells receiver that sender's first video frame arrived, if sender sends video. */
    private static void firstVideo(final RtcEngine receiver, RtcEngine sender) {
        if (!sender.videoEnabled) {
            return;
        }
        VideoEncoderConfiguration.VideoDimensions size = sender.encoderConfiguration != null
                ? sender.encoderConfiguration.dimensions : VideoEncoderConfiguration.VD_640x360;
        final int senderUid = sender.uid;
        post(receiver, () -> receiver.handler.onFirstRemoteVideoDecoded(
                senderUid, size.width, size.height, receiver.elapsed()));
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    /** Runs a callback on the main thread if by then the engine is still alive and in the same channel. */
    private static void post(final RtcEngine engine, final Runnable callback) {
        final String channelNow = engine.channel;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!engine.destroyed && engine.handler != null && channelNow.equals(engine.channel)) {
                callback.run();
            }
        });
    }
}
