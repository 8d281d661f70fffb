/*
 * Gathers many unrelated callback roles into one object: the constructor stores a role number in
 * kind and the object to act on in target, and each callback casts target to the type its role
 * needs. Methods that switch on kind pick a branch for one role value and send every other value
 * to their default branch; methods without a switch ignore kind. The largest part is an
 * alignment-pattern search and module-size estimate over a bit grid: measureRun walks one line,
 * measureRunBothWays mirrors it through the start point, and calculateModuleSize combines two such
 * measurements. Other roles resume continuations or complete pending values from HTTP callbacks,
 * react to permission results, forward MediaCodec and render-view calls, query a content provider
 * and send binder transactions. Callers must pair each role with a target of the matching type,
 * because a mismatched pair only fails with a ClassCastException at call time.
 */
package com.ixleza;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.solrenix.film.sb.ui.SecuritySettingActivity;
import com.solrenix.film.video.R;
import com.solrenix.film.video.data.ThreadVideoDetail;
import com.solrenix.film.video.ui.detail.VodShareActivity;
import com.solrenix.film.video.ui.thread.ThreadVideoActivity;
import com.toast.ToastUtil;
import com.lantavel.KeyboardUtils;
import com.functions.LazyFunction;
import kotlin.collections.CollectionsKt;
import com.tracker.ActivityTracker;
import com.registry.ClassRegistry;
import com.jalnenor.BindingAdapters;
import com.viewcompat.InsetsCompat;
import com.prinolix.playback.VodDetailFragment;

import java.util.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Implements several unrelated callbacks; {@link #kind} selects the role and
 * {@link #target} holds the object that role works on.
 */
public class MultiRoleWrapper implements com.codec.InputBufferQueue, com.loader.LoaderFactory, com.loader.FetcherFactory, com.permission.ActivityStarter, com.upstream.LoadCallback, com.http.ResponseCallback, com.http.BodyConverter, com.calsato.SuccessListener, com.calsato.CompleteListener, com.input.InputListener, okhttp3.Callback, com.viewcompat.InsetsListener, com.actions.ActionListener, com.fonts.QueryWrapper, com.gms.RemoteCall, ClassRegistry, IRenderView, com.permission.PermissionCallback, com.gesture.ScaleListener {
    
    /**
     * Role number set once by a constructor; a value with no case of its own falls into the
     * default branch of each switch, so that branch's cast decides which target type is valid
     * there.
     */
    public final int kind;
    
    /**
     * Underlying target object.
     */
    public final Object target;
    
    /**
     * @param target Wrapped instance
     * @param kind Role discriminator
     */
    public MultiRoleWrapper(Object target, int kind) {
        this.kind = kind;
        // May be null for the content-provider role, which is why close and query check for null
        // before use.
        this.target = target;
    }
    
    /**
     * Accessibility node provider role; the platform helper depends on the SDK level.
     */
    public MultiRoleWrapper() {
        this.kind = 17;
        // On API level 26 and above the modern provider helper is used, below it the legacy one;
        // either way the role number is fixed at 17 and the helper receives this wrapper.
        if(Build.VERSION.SDK_INT >= 26) {
            this.target = new com.soltetra.ModernNodeProvider(this);
        } else {
            this.target = new com.soltetra.LegacyNodeProvider(this);
        }
    }
    
    public static MultiRoleWrapper fromCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        // The platform obtain method takes hierarchical before selectionMode, so this factory
        // reorders its own arguments when passing them on.
        return new MultiRoleWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 16);
    }
    
    public boolean handleCommand(int virtualViewId, int action, Bundle arguments) {
        // Returns false for every view id and action, so no accessibility action is reported as
        // handled.
        return false;
    }
    
    /**
     * Intentionally empty: session events are ignored in this role.
     */
    public void onSessionEvent(int virtualViewId, com.soltetra.NodeInfo info, String key, Bundle arguments) {}
    
    @Override
    public void onGranted(ArrayList permissions) {
        // Role 27 shows a literal toast on a VodDetailFragment; every other role expects a
        // VodShareActivity and shows a string resource. The granted permission list is not read.
        switch(this.kind) {
            case 27: {
                ToastUtil.showText((VodDetailFragment) this.target, "\u901a\u77e5\u6743\u9650\u83b7\u53d6\u6210\u529f\uff0c\u8bf7\u70b9\u51fb\u4e0b\u8f7d");
                return;
            }
            default: {
                ToastUtil.showTextRes((VodShareActivity) this.target, R.string.user_tg_permission_success);
                return;
            }
        }
    }
    
    /**
     * Searches the region around the estimated alignment position for an alignment pattern.
     */
    public com.alignment.AlignmentMark findAlignment(float moduleSize, float allowanceFactor, int estAlignmentX, int estAlignmentY) throws com.scanerror.PatternNotFoundException {
        // Half-width of the search window in pixels, truncated, e.g. factor 4 and module size 2.5
        // give 10.
        int allowance = (int) (allowanceFactor * moduleSize);
        // The window is clipped to the grid on both sides; with estimated x 5, allowance 10 and
        // grid width 100, left is 0, the right edge is min(99, 15) = 15 and the width 15.
        int left = Math.max(0, estAlignmentX - allowance);
        com.bitgrid.BitGrid matrix = (com.bitgrid.BitGrid) this.target;
        int width = Math.min(matrix.width - 1, estAlignmentX + allowance) - left;
        float minSize = 3.0F * moduleSize;
        // A window narrower than three modules cannot hold the three runs the cross test counts,
        // so the search stops at once with the not-found exception.
        if(width < minSize) {
            throw com.scanerror.PatternNotFoundException.getNotFoundInstance();
        }
        // The vertical extent is clipped the same way against the grid height.
        int top = Math.max(0, estAlignmentY - allowance);
        int height = Math.min(matrix.height - 1, estAlignmentY + allowance) - top;
        if(height < minSize) {
            throw com.scanerror.PatternNotFoundException.getNotFoundInstance();
        }
        // The finder keeps the window bounds and the list of possible centers; the loop below
        // reads its startX, width, height, startY and image fields rather than the local values.
        com.alignment.AlignmentFinder finder = new com.alignment.AlignmentFinder((com.bitgrid.BitGrid) this.target, left, top, width, height, moduleSize);
        int startX = finder.startX;
        // Exclusive end column of the window.
        int maxJ = finder.width + startX;
        int finderHeight = finder.height;
        int middleI = finderHeight / 2 + finder.startY;
        int[] stateCount = new int[3];
        for(int level = 0; level < finderHeight; level++) {
            // Scan rows alternating below and above the middle row
            int row = ((level & 1) == 0 ? (level + 1) / 2 : -((level + 1) / 2)) + middleI;
            // Run counts start from zero for each row, so runs never carry over between rows.
            stateCount[0] = 0;
            stateCount[1] = 0;
            stateCount[2] = 0;
            int col = startX;
            // Leading unset pixels are skipped, since a run already in progress at the left edge
            // has an unknown true length.
            while(col < maxJ && !finder.image.get(col, row)) {
                col++;
            }
            // State 0 and state 2 count unset pixels, state 1 counts set pixels; the first set
            // pixel moves state 0 to 1.
            int currentState = 0;
            for(; col < maxJ; col++) {
                if(finder.image.get(col, row)) {
                    // In state 1 another set pixel only lengthens the middle run.
                    if(currentState == 1) {
                        stateCount[1]++;
                    } else if(currentState == 2) {
                        // A set pixel in state 2 closes an unset-set-unset triple, which is tested
                        // and, if it passes, offered as a center ending at this column.
                        if(finder.foundPatternCross(stateCount)) {
                            com.alignment.AlignmentMark result = finder.handlePossibleCenter(row, col, stateCount);
                            if(result != null) {
                                return result;
                            }
                        }
                        // The trailing unset run becomes the leading one and the current set pixel
                        // starts a new middle run, e.g. counts 2, 3, 2 become 2, 1, 0 with state
                        // 1.
                        stateCount[0] = stateCount[2];
                        stateCount[1] = 1;
                        stateCount[2] = 0;
                        currentState = 1;
                    } else {
                        // Reached only from state 0, so this moves to state 1 and counts the pixel
                        // as the first of the middle run.
                        currentState++;
                        stateCount[currentState]++;
                    }
                } else {
                    // An unset pixel ends the middle run and moves to state 2; in states 0 and 2
                    // it only lengthens the current unset run.
                    if(currentState == 1) {
                        currentState++;
                    }
                    stateCount[currentState]++;
                }
            }
            // A triple that reaches the right edge of the window is tested too, using maxJ as its
            // end column.
            if(finder.foundPatternCross(stateCount)) {
                com.alignment.AlignmentMark result = finder.handlePossibleCenter(row, maxJ, stateCount);
                if(result != null) {
                    return result;
                }
            }
        }
        // When no row confirmed a center, the first entry the finder stored in possibleCenters is
        // returned; an empty list means no pattern was found.
        ArrayList possibleCenters = finder.possibleCenters;
        if(possibleCenters.isEmpty()) {
            throw com.scanerror.PatternNotFoundException.getNotFoundInstance();
        }
        return (com.alignment.AlignmentMark) possibleCenters.get(0);
    }
    
    /**
     * Counts a black-white-black run from the start point towards the end point and
     * continues it the same distance beyond the start point, clipped to the matrix.
     */
    public float measureRunBothWays(int fromX, int fromY, int toX, int toY) {
        // Length of the run from the start toward the given end point, NaN when no full run is
        // found.
        float result = measureRun(fromX, fromY, toX, toY);
        // Mirror of the end x through the start, e.g. start 10 and end 30 give -10.
        int otherToX = fromX - (toX - fromX);
        com.bitgrid.BitGrid matrix = (com.bitgrid.BitGrid) this.target;
        int otherToY = 0;
        float scale;
        if(otherToX < 0) {
            // Fraction of the mirrored segment that fits left of the grid, e.g. 10 / (10 - (-10))
            // = 0.5, then x is clipped to 0.
            scale = (float) fromX / (fromX - otherToX);
            otherToX = 0;
        } else {
            int matrixWidth = matrix.width;
            if(otherToX >= matrixWidth) {
                // Same clipping against the right edge: the fraction that fits before column width
                // - 1.
                scale = (float) (matrixWidth - 1 - fromX) / (otherToX - fromX);
                otherToX = matrixWidth - 1;
            } else {
                scale = 1.0F;
            }
        }
        float fromYValue = fromY;
        // The mirrored y is shortened by the x fraction so the clipped line keeps its direction,
        // e.g. start y 20, end y 40, scale 0.5 give 20 - 20 * 0.5 = 10.
        int scaledToY = (int) (fromYValue - (toY - fromY) * scale);
        float yScale;
        if(scaledToY < 0) {
            // A y still below zero leaves otherToY at its initial 0 and shrinks the x offset
            // instead, e.g. start y 5 and mirrored y -5 give 0.5.
            yScale = fromYValue / (fromY - scaledToY);
        } else {
            int matrixHeight = matrix.height;
            if(scaledToY >= matrixHeight) {
                yScale = (float) (matrixHeight - 1 - fromY) / (scaledToY - fromY);
                otherToY = matrixHeight - 1;
            } else {
                otherToY = scaledToY;
                yScale = 1.0F;
            }
        }
        // The end x is scaled by the y fraction; 1 is subtracted because the start pixel is
        // counted by both runs. A NaN from either run makes the sum NaN.
        return measureRun(fromX, fromY, (int) ((otherToX - fromX) * yScale + fromX), otherToY) + result - 1.0F;
    }
    
    /**
     * Walks a Bresenham line and returns the length of the first black-white-black run,
     * or NaN if no such run is found.
     */
    public float measureRun(int fromX, int fromY, int toX, int toY) {
        // For steep lines the axes are swapped so x is the major axis and advances one pixel per
        // step; realX and realY undo the swap when reading the grid.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if(steep) {
            int swap = fromX;
            fromX = fromY;
            fromY = swap;
            swap = toX;
            toX = toY;
            toY = swap;
        }
        int dx = Math.abs(toX - fromX);
        int rawDy = toY - fromY;
        int dy = Math.abs(rawDy);
        // Bresenham error term, starting at minus half the major distance so the minor coordinate
        // steps near the midpoint of each span.
        int error = -dx / 2;
        int xstep = fromX < toX ? 1 : -1;
        int ystep = fromY < toY ? 1 : -1;
        // One past the end so the end pixel itself is visited.
        int xLimit = toX + xstep;
        int state = 0;
        int x = fromX;
        int y = fromY;
        for(; x != xLimit; x += xstep) {
            int realX = steep ? y : x;
            int realY = steep ? x : y;
            // State 0 waits for an unset pixel, state 1 for a set pixel, state 2 for an unset
            // pixel; along set, set, unset, unset, set, set, unset the changes fall at steps 2 and
            // 4, and step 6 returns a length of 6.
            if((state == 1) == ((com.bitgrid.BitGrid) this.target).get(realX, realY)) {
                if(state == 2) {
                    int diffX = x - fromX;
                    int diffY = y - fromY;
                    return (float) Math.sqrt(diffY * diffY + diffX * diffX);
                }
                state++;
            }
            error += dy;
            if(error > 0) {
                // Stops instead of stepping the minor coordinate past the end point.
                if(y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }
        // Only a walk that ended inside the third run is measured, to one pixel past the end; an
        // earlier end gives NaN.
        if(state != 2) {
            return Float.NaN;
        }
        int diffX = xLimit - fromX;
        // rawDy is from the possibly swapped coordinates, which does not change the Euclidean
        // length.
        return (float) Math.sqrt(rawDy * rawDy + diffX * diffX);
    }
    
    /**
     * Estimates the module size from the runs between two finder points, measured both ways.
     */
    public float calculateModuleSize(com.alignment.GridPoint from, com.alignment.GridPoint to) {
        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        float forward = measureRunBothWays(fromX, fromY, toX, toY);
        // Second measurement starts at the other point, so the two runs cross opposite ends of the
        // line.
        float backward = measureRunBothWays((int) to.x, toY, (int) from.x, fromY);
        // If one direction failed the other is used alone, e.g. NaN and 21 give 3.0; two valid
        // runs are averaged, e.g. 21 and 23 give 44 / 14 ≈ 3.14. If both are NaN the result is
        // NaN.
        if(Float.isNaN(forward)) {
            return backward / 7.0F;
        }
        if(Float.isNaN(backward)) {
            return forward / 7.0F;
        }
        return (forward + backward) / 14.0F;
    }
    
    @Override
    public Object convert(Object value) {
        com.net.HttpBody body = (com.net.HttpBody) value;
        // The wrapped converter does the work; a null result becomes an empty Optional instead of
        // null.
        return Optional.ofNullable(((com.http.BodyConverter) this.target).convert(body));
    }
    
    @Override
    public void onResponse(com.http.ApiCall call, com.http.ApiResponse response) {
        // Success is judged from the raw response: a successful one resumes the awaiter with the
        // body, any other with a failure wrapping an HttpError built from the response.
        boolean successful = response.rawResponse.isSuccessful();
        com.awaiting.Awaiter awaiter = (com.awaiting.Awaiter) this.target;
        if(successful) {
            awaiter.resumeWith(com.result.ResultValue.constructor_impl(response.body));
            return;
        }
        awaiter.resumeWith(com.result.ResultValue.constructor_impl(ActivityTracker.createFailure(new com.http.HttpError(response))));
    }
    
    @Override
    public String toString() {
        switch(this.kind) {
            case 24: {
                com.packages.PackageFragment packageFragment = (com.packages.PackageFragment) this.target;
                // Role 24 prints the fragment followed by the keys of the map read through its
                // first delegated property.
                return packageFragment + ": " + ((Map) BindingAdapters.getValue(packageFragment.contentsValue, com.packages.PackageFragment.delegatedProperties[0])).keySet();
            }
            default:
                return super.toString();
        }
    }
    
    public void applyZoom(float scaleFactor, float focusX, float focusY) {
        com.zoom.ZoomAttacher attacher = (com.zoom.ZoomAttacher) this.target;
        // Zooming in is skipped once the scale has reached maxScale, e.g. scale 3, max 3 and
        // factor 1.2 return here, while a factor below 1 is applied at any scale.
        if(!(attacher.getScale() < attacher.maxScale) && !(scaleFactor < 1.0F)) {
            return;
        }
        com.zoom.ScaleChangeListener zoomer = attacher.scaleChangeListener;
        // The listener is told before the matrix changes; the scale is applied around the focus
        // point and then pushed to the view by applyMatrix.
        if(zoomer != null) {
            zoomer.onScaleChange(scaleFactor, focusX, focusY);
        }
        attacher.supportMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
        attacher.applyMatrix();
    }
    
    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        switch(this.kind) {
            case 15: {
                // Role 15 resumes with the success flag only and closes the response, since its
                // body is never read and OkHttp requires responses to be closed.
                Boolean successful = response.isSuccessful();
                ((kotlin.coroutines.Continuation) this.target).resumeWith(com.result.ResultValue.constructor_impl(successful));
                response.close();
                return;
            }
            default: {
                com.futures.PendingValue pendingValue = (com.futures.PendingValue) this.target;
                // Any other role stores a null response as the NULL_VALUE marker, so a completed
                // null differs from the unset null state.
                Object value = response == null ? com.futures.PendingValues.NULL_VALUE : response;
                // Only the first completion wins the compare-and-set from null; a later response
                // or failure is dropped without notifying again.
                if(com.futures.PendingValues.STATE.compareAndSet(pendingValue, null, value)) {
                    com.futures.PendingValues.complete(pendingValue);
                }
                return;
            }
        }
    }
    
    @Override
    public void onFailure(okhttp3.Call call, IOException e) {
        switch(this.kind) {
            case 15: {
                // Role 15 treats a network failure as a false result rather than an exception.
                Object result = com.result.ResultValue.constructor_impl(Boolean.FALSE);
                ((kotlin.coroutines.Continuation) this.target).resumeWith(result);
                return;
            }
            default: {
                com.futures.PendingValue pendingValue = (com.futures.PendingValue) this.target;
                // The IOException is wrapped so the stored state marks a failure instead of a
                // value.
                com.futures.FailureHolder failure = new com.futures.FailureHolder(e);
                if(com.futures.PendingValues.STATE.compareAndSet(pendingValue, null, failure)) {
                    com.futures.PendingValues.complete(pendingValue);
                }
                return;
            }
        }
    }
    
    @Override
    public void onDenied(ArrayList permissions, boolean doNotAskAgain) {
        Object host = this.target;
        switch(this.kind) {
            case 27: {
                VodDetailFragment fragment = (VodDetailFragment) host;
                // A permanent denial goes to the fragment's handler with the denied list; a plain
                // denial shows a literal toast.
                if(doNotAskAgain) {
                    VodDetailFragment.handleDeniedPermissions(fragment, permissions);
                } else {
                    ToastUtil.showText(fragment, "\u901a\u77e5\u6743\u9650\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u7533\u8bf7\u83b7\u53d6");
                }
                return;
            }
            default: {
                Context context = (VodShareActivity) host;
                // A permanent denial opens a dialog whose confirm action receives the context and
                // the denied permissions; a plain denial shows a string-resource toast.
                if(doNotAskAgain) {
                    String message = context.getString(R.string.common_permission_tips);
                    String confirmText = context.getString(R.string.common_btn_confirm);
                    String cancelText = context.getString(R.string.common_btn_cancel);
                    com.dialog.DialogBuilder builder = com.ui.DialogFactory.create(context, message);
                    builder.setPositive(confirmText, new com.listener.ConfirmAction(context, permissions, 14));
                    builder.setNegative(cancelText, new com.listener.CancelAction(17));
                    builder.build().show();
                } else {
                    ToastUtil.showTextRes(context, R.string.user_tg_permission_fail);
                }
                return;
            }
        }
    }
    
    @Override
    public void queueSecureInputBuffer(int index, com.cryptoinfo.CryptoData data, long presentationTimeUs, int flags) {
        // Offset 0 is passed, so data is read from the start of the input buffer.
        MediaCodec.CryptoInfo info = data.cryptoInfo;
        ((MediaCodec) this.target).queueSecureInputBuffer(index, 0, info, presentationTimeUs, flags);
    }
    
    @Override
    public void teardown() {}
    
    @Override
    public void setParameters(Bundle params) {
        ((MediaCodec) this.target).setParameters(params);
    }
    
    @Override
    public void onSuccess(Object result) {
        // The result must be a Bundle; it is handed on with a fixed key name.
        com.gmsutil.BundleHelper.handleBundleKey("com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES", (Bundle) result);
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    @Override
    public void onFailure(com.http.ApiCall call, Throwable e) {
        // The failure is wrapped as a result value so the awaiter resumes with an error instead of
        // a value.
        Object result = com.result.ResultValue.constructor_impl(ActivityTracker.createFailure(e));
        ((com.awaiting.Awaiter) this.target).resumeWith(result);
    }
    
    @Override
    public void close() {
        ContentProviderClient client = (ContentProviderClient) this.target;
        // Release is skipped when no provider client was acquired.
        if(client != null) {
            client.release();
        }
    }
    
    @Override
    public com.loader.ResourceLoader build(com.loader.FactoryRegistry registry) {
        // This wrapper is passed as the fetcher factory, so the loader obtains its fetchers
        // through buildFetcher.
        return new com.loader.AssetLoader((AssetManager) this.target, this, 0);
    }
    
    @Override
    public com.fetch.Fetcher buildFetcher(AssetManager manager, String path) {
        // A new fetcher is built for each asset path.
        return new com.fetch.AssetPathFetcher(manager, path, 1);
    }
    
    public com.soltetra.NodeInfo createNodeInfo(int virtualViewId) {
        // No virtual node exists in this role, so null is returned for any id.
        return null;
    }
    
    public com.soltetra.NodeInfo findFocus(int focus) {
        // Null means no virtual node holds focus.
        return null;
    }
    
    @Override
    public void launchIntent(Intent intent) {
        ((com.permission.PermissionRequester) this.target).startActivityForResult(intent, 1025);
    }
    
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient client = (ContentProviderClient) this.target;
        if(client == null) {
            return null;
        }
        try {
            // The selection binds selectionArgs to the query column; a RemoteException is logged
            // and, like a missing client, gives null.
            return client.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch(RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }
    
    @Override
    public Bitmap doScreenShot() {
        // Rendering calls here and below are delegated unchanged to the wrapped texture view.
        return ((TextureRenderView) this.target).doScreenShot();
    }
    
    @Override
    public View getView() {
        return ((TextureRenderView) this.target).getView();
    }
    
    @Override
    public void setScaleType(int i) {}
    
    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // Sizes with a zero or negative side are ignored; a taller-than-wide video, e.g. 720 by
        // 1280, gets scale type 5, any other size gets 0.
        if(videoWidth > 0 && videoHeight > 0) {
            IRenderView view = (TextureRenderView) this.target;
            view.setVideoSize(videoWidth, videoHeight);
            if(videoHeight > videoWidth) {
                view.setScaleType(5);
                return;
            }
            view.setScaleType(0);
        }
    }
    
    @Override
    public void setVideoRotation(int degree) {
        ((TextureRenderView) this.target).setVideoRotation(degree);
    }
    
    @Override
    public void attachToPlayer(AbstractPlayer player) {
        ((TextureRenderView) this.target).attachToPlayer(player);
    }
    
    @Override
    public void release() {
        ((TextureRenderView) this.target).release();
    }
    
    @Override
    public void flush() {}
    
    @Override
    public void shutdown() {}
    
    @Override
    public void start() {}
    
    @Override
    public void onAction() {
        ((LazyFunction) this.target).invoke();
    }
    
    @Override
    public void queueInputBuffer(int index, int size, long presentationTimeUs, int flags) {
        ((MediaCodec) this.target).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }
    
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        CollapsingToolbarLayout layout = (CollapsingToolbarLayout) this.target;
        InsetsCompat newInsets;
        // The fits-system-windows check does not change what is returned.
        if(layout.getFitsSystemWindows()) {
            newInsets = insets;
        } else {
            newInsets = null;
        }
        // Layout is requested before returning the insets with system insets consumed.
        layout.requestLayout();
        return insets.impl.consumeSystemInsets();
    }
    
    @Override
    public com.loaderror.LoadErrorAction onLoadError(com.upstream.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
        ((com.timesync.SyncCallback) this.target).listener.onSyncError(error);
        return com.upstream.TaskLoader.ERROR_ACTION;
    }
    
    @Override
    public void onLoadCanceled(com.upstream.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {}
    
    @Override
    public void onLoadCompleted(com.upstream.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
        com.timesync.SyncCallback callback = (com.timesync.SyncCallback) this.target;
        boolean initialized;
        // The flag is read under the clock's lock so a value set on another thread is seen here.
        synchronized(com.clock.NetworkClock.LOCK) {
            initialized = com.clock.NetworkClock.initialized;
        }
        if(!initialized) {
            // If the clock is not initialized after the load, the listener gets an IOException
            // wrapping a ConcurrentModificationException instead of onSynced.
            IOException e = new IOException(new ConcurrentModificationException());
            callback.listener.onSyncError(e);
            return;
        }
        callback.onSynced();
    }
    
    @Override
    public void onLoadStarted(com.upstream.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, int retryCount) {}
    
    @Override
    public void onComplete(com.calsato.PendingTask task) {
        // The task is handed to the cast controller with the operation name used in its handling.
        com.cast.CastController.handleTaskResult((com.cast.CastController) ((com.castapi.CastRequestHolder) this.target).controller, "joinApplication", task);
    }
    
    public void onItemClick(int position) {
        ThreadVideoActivity activity = (ThreadVideoActivity) this.target;
        // getOrNull gives null for a position outside the list, so such clicks are ignored.
        ThreadVideoDetail detail = (ThreadVideoDetail) CollectionsKt.getOrNull(activity.videoList, position);
        if(detail != null) {
            String vodDetailUrl = detail.getVodDetailUrl();
            Bundle bundle = new Bundle();
            Uri uri = Uri.parse(vodDetailUrl);
            // The detail URL is opened with an empty bundle.
            com.router.Checks.open(activity, uri, bundle, null);
        }
    }
    
    @Override
    public void onInputStarted() {
        SecuritySettingActivity activity = (SecuritySettingActivity) this.target;
        View inputView = activity.getBinding().inputView;
        // The view is made focusable first, because requestFocus does nothing on a view that
        // cannot take focus.
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        Context context = inputView.getContext();
        InputMethodManager systemService = context.getSystemService(InputMethodManager.class);
        // The keyboard is shown only when the input service exists; the action button stays
        // disabled until onInputFinished enables it.
        if(systemService != null) {
            systemService.showSoftInput(inputView, 2);
        }
        activity.getBinding().actionButton.setEnabled(false);
    }
    
    @Override
    public void onInputFinished(CharSequence text) {
        SecuritySettingActivity activity = (SecuritySettingActivity) this.target;
        // Hides the keyboard and enables the action button again, undoing onInputStarted.
        KeyboardUtils.hideKeyboard(activity.getBinding().inputView);
        activity.getBinding().actionButton.setEnabled(true);
    }
    
    @Override
    public void accept(Object client, Object source) {
        try {
            Object request = this.target;
            switch(this.kind) {
                case 21: {
                    // Role 21 sends two one-way transactions: code 18 carries the request payload
                    // then metadata, code 17 carries only metadata; the task completes with null
                    // without awaiting a reply.
                    com.google.android.gms.common.internal.BaseGmsClient gmsClient = (com.gmsclient.ModuleClient) client;
                    com.calsato.TaskSource taskSource = (com.calsato.TaskSource) source;
                    ComplianceOptions options = new ComplianceOptions(-1, -1, 0, true);
                    com.binder.BinderProxy service = (com.gmsclient.ModuleService) gmsClient.getService();
                    ApiMetadata metadata = new ApiMetadata(options);
                    com.modules.ModuleRequest moduleRequest = (com.modules.ModuleRequest) request;
                    Parcel parcel = service.obtainData();
                    com.gmsutil.ParcelHelper.writeValue(parcel, moduleRequest.payload);
                    com.gmsutil.ParcelHelper.writeTyped(parcel, metadata);
                    service.transactOneway(parcel, 18);
                    com.binder.BinderProxy secondService = (com.gmsclient.ModuleService) gmsClient.getService();
                    ApiMetadata secondMetadata = new ApiMetadata(options);
                    Parcel secondParcel = secondService.obtainData();
                    com.gmsutil.ParcelHelper.writeTyped(secondParcel, secondMetadata);
                    secondService.transactOneway(secondParcel, 17);
                    taskSource.setResult(null);
                    return;
                }
                default: {
                    // Any other role sends telemetry: interface token, then 0 for absent data or 1
                    // followed by the data.
                    com.google.android.gms.common.internal.BaseGmsClient gmsClient = (com.lanberio.TelemetryClient) client;
                    com.calsato.TaskSource taskSource = (com.calsato.TaskSource) source;
                    com.binder.BinderProxy service = (com.lanberio.TelemetryService) gmsClient.getService();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(service.descriptor);
                    Parcelable telemetryData = (TelemetryData) request;
                    if(telemetryData == null) {
                        parcel.writeInt(0);
                    } else {
                        parcel.writeInt(1);
                        telemetryData.writeToParcel(parcel, 0);
                    }
                    try {
                        // One-way transaction
                        service.remote.transact(1, parcel, null, 1);
                    } finally {
                        // The parcel is recycled even when transact throws.
                        parcel.recycle();
                    }
                    // The task completes with null once the transaction has been sent.
                    taskSource.setResult(null);
                    return;
                }
            }
        } catch(Throwable undeclared) {
            // Any exception, including a checked RemoteException, is rethrown unchanged even
            // though accept declares none.
            throw sneakyThrow(undeclared);
        }
    }
    
    public MultiRoleWrapper(com.packages.PackageFragment packageFragment) {
        // Role 24 pairs with the toString branch that lists the fragment's keys.
        this.kind = 24;
        this.target = packageFragment;
    }
    
    public MultiRoleWrapper(TextView view) {
        this.kind = 8;
        // Role 8 wraps the text view in a helper created here.
        this.target = new com.text.TextViewHelper(view);
    }
    
    public MultiRoleWrapper(Context context, Uri uri) {
        this.kind = 19;
        // The unstable client can be null when no provider answers the URI, which close and query
        // allow for.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }
}
