package com.player

import androidx.lifecycle.ViewModel
import com.state.PlayState

/** The hot-video screen's player: the state of the current item's playback. */
class PlayerHolder : ViewModel() {
    val player = Player()

    class Player {
        var state = PlayState.None
    }
}
