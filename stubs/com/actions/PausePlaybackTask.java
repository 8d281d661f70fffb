// Stands in for the runnable media3's AudioBecomingNoisyManager posts: tells the listener while the receiver is registered.
package com.actions;

import com.platform.NoisyAudioReceiver;

public final class PausePlaybackTask implements Runnable {
    private final NoisyAudioReceiver receiver;

    public PausePlaybackTask(NoisyAudioReceiver receiver, int kind) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        if (receiver.owner.receiverRegistered) {
            receiver.playbackController.onAudioBecomingNoisy();
        }
    }
}
