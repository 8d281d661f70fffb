/*
 * Holds a cinema's play sources and the current one. fetch loads the cinema detail and stores its
 * sources, favor flag and selected source. onSourceSelected rebuilds the list with only the picked
 * source marked. fetch is a suspend function written as a label-driven state machine over
 * CinemaSourceContinuation.
 */
package com.cinema;

import com.c.data.XuSimpleResult;
import com.network.ApiClient;
import com.solrenix.film.video.data.CinemaDetail;
import com.solrenix.film.video.data.CinemaPlayUrlItem;
import com.video.api.CinemaApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** A cinema's play sources (from cinema/detail) and the one being played; a pick switches it. */
public final class SourceRepository implements CinemaSourceCallback {
    public final String cinemaId;
    /**
     * The list stays empty until a successful fetch, so currentIndex returns -1 before then.
     */
    public List<CinemaPlayUrlItem> sources = Collections.emptyList();
    public CinemaPlayUrlItem current;
    /** Whether the user favours the cinema, as its detail says. */
    public boolean favor;

    public SourceRepository(String cinemaId) {
        this.cinemaId = cinemaId;
    }

    /** The suspend fetch (Kotlin: suspend fun fetch(): List<CinemaPlayUrlItem>): loads the sources, keeps the selected one current. */
    public static Object fetch(SourceRepository repository, Continuation<? super List<CinemaPlayUrlItem>> completion) {
        CinemaSourceContinuation state;
        // A set sign bit marks a continuation that is being resumed, so the bit is cleared and the
        // saved label picks the step; otherwise a new state starts at label 0.
        if (completion instanceof CinemaSourceContinuation && (((CinemaSourceContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (CinemaSourceContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new CinemaSourceContinuation(repository, (Continuation) completion);
        }
        Object result = state.result;
        switch (state.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                state.savedState = repository;
                state.label = 1;
                // If the request does not finish at once, fetch returns the suspended marker and
                // is later resumed with label 1 and the response.
                result = ApiClient.get(CinemaApi.class).getCinemaDetail(repository.cinemaId, (Continuation) state);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                break;
            case 1:
                repository = (SourceRepository) state.savedState;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        XuSimpleResult<CinemaDetail> detail = (XuSimpleResult<CinemaDetail>) result;
        // A failed or empty reply leaves sources, favor and current as they were, and the old list
        // is returned.
        if (detail.isSuccess() && detail.getValue() != null) {
            repository.sources = detail.getData().getPlayUrls();
            repository.favor = detail.getData().isFavor();
            repository.current = null;
            for (CinemaPlayUrlItem item : repository.sources) {
                // current ends as the first selected source, or the first source if none is
                // selected; for example, [A, B(sel), C(sel)] gives B.
                if (item.getSelected() || repository.current == null) {
                    repository.current = item;
                }
                if (item.getSelected()) {
                    break;
                }
            }
        }
        return repository.sources;
    }

    /** Where the current source is in the list (for the picker's scroll), -1 if none. */
    public int currentIndex() {
        return sources.indexOf(current);
    }

    @Override
    public void onSourceSelected(CinemaPlayUrlItem item) {
        List<CinemaPlayUrlItem> marked = new ArrayList<>();
        for (CinemaPlayUrlItem source : sources) {
            // Each source is replaced by a copy whose selected flag is true only where the id
            // equals the pick's, and current becomes that copy.
            boolean picked = source.getId().equals(item.getId());
            CinemaPlayUrlItem copy = source.copy(source.getId(), source.getName(), source.getUrl(), picked);
            marked.add(copy);
            if (picked) {
                current = copy;
            }
        }
        sources = marked;
    }
}
