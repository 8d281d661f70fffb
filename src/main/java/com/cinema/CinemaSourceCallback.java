package com.cinema;

import com.solrenix.film.video.data.CinemaPlayUrlItem;

/** Told which play source the user picked in CinemaSourcePopup or CinemaSourceDialog. */
public interface CinemaSourceCallback {
    void onSourceSelected(CinemaPlayUrlItem item);
}
