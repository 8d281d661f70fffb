/*
 * Reacts to the system broadcast sent when audio output is about to become noisy, such as a
 * headset being unplugged, by running a pause-playback task on the supplied executor. The owner
 * and controller are only kept in public fields here.
 */
package com.platform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.actions.PausePlaybackTask;
import com.components.ComponentHost;
import com.player.PlaybackController;
import com.calsato.TaskExecutor;

public final class NoisyAudioReceiver extends BroadcastReceiver {
    public final ComponentHost owner;
    public final TaskExecutor taskExecutor;
    public final PlaybackController playbackController;

    public NoisyAudioReceiver(ComponentHost owner, TaskExecutor taskExecutor, PlaybackController playbackController) {
        this.owner = owner;
        this.taskExecutor = taskExecutor;
        this.playbackController = playbackController;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action is ignored.
        if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
            // The task receives this receiver, and with it the public owner and playbackController
            // fields.
            taskExecutor.execute(new PausePlaybackTask(this, 20));
        }
    }
}
