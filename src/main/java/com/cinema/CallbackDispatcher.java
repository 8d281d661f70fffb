/*
 * Implements a two-argument callback whose behaviour is chosen by the kind value given at
 * construction, so one class can serve as many unrelated callbacks. Each case casts p0 and p1 to
 * the types that case expects; a wrong pairing of kind and arguments fails with a
 * ClassCastException. The cases build tab fragments from tab data, compare old and new list items
 * by identity or by content, fold context elements into counts, strings or merged contexts, and
 * react to touches. Other cases check a file's MD5 against a hash, build serializers for generic
 * types, or log an HTTP domain event.
 */
package com.cinema;

import android.view.MotionEvent;
import android.view.View;

import com.torvelia.config.AppLog;
import com.base.bk.BKLinearLayout;
import kotlin.Pair;
import kotlin.Unit;
import com.browse.BrowseFragment;
import com.browse.NewArrivalsFragment;
import com.browse.RankingFragment;
import com.browse.ReleaseFragment;
import com.browse.TopicFragment;
import com.browse.YearFragment;
import androidx.core.os.BundleKt;
import com.c.data.Tab;
import com.c.data.TagTab;
import com.c.data.TaskGroup;
import com.c.data.VodDownloadItem;
import com.checks.NullChecks;
import com.coroutinecontext.ContextElement;
import com.coroutinecontext.EmptyExecutionContext;
import com.coroutinecontext.ExecutionContext;
import com.coroutinecontext.Interceptor;
import com.coroutinecontext.InterceptorKey;
import com.coroutinecontext.JoinedContext;
import com.functions.PairFunction;
import kotlin.collections.MapsKt;
import com.helpers.TypeArgumentLambda;
import com.runtime.ClassRef;
import kotlin.io.CloseableKt;
import com.solrenix.film.sb.R;
import com.solrenix.film.sb.data.Game;
import com.solrenix.film.sb.ui.PlayActivity;
import com.solrenix.film.user.data.UserMenuItem;
import com.serializers.ValueSerializer;
import com.serializerwrap.NullableSerializers;
import com.serialmodule.SerialModules;
import com.subtabs.SubTabFragment;
import com.support.SupportFunctions;
import com.threadcontext.ThreadBoundElement;
import com.threadstate.ContextState;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CallbackDispatcher implements PairFunction {
    /**
     * Selects the switch case in invoke; any value not matched by cases 0 to 28 runs the default
     * logging branch.
     */
    public final int kind;

    public CallbackDispatcher(int i10) {
        this.kind = i10;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Starting from p0 lets case 14 hand the accumulator back unchanged when the element is
        // not thread-bound.
        Object result = p0;
        // Returned by the cases that act only through side effects.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    Tab it = (Tab) p0;
                    ((Integer) p1).intValue();
                    NullChecks.checkParameter(it, "it");
                    // Only a tab of type "cinema" gets CinemaTabFragment; every other type gets
                    // VodTabFragment.
                    return NullChecks.areEqual(it.getType(), "cinema") ? new CinemaTabFragment() : new VodTabFragment();
                }
            case 1:
                {
                    int i10 = (Integer) p0;
                    ContextElement element = (ContextElement) p1;
                    // Adds one per element whatever it is, so folding three elements from 0 yields
                    // 3.
                    return i10 + 1;
                }
            case 2:
                {
                    String acc = (String) p0;
                    ContextElement element = (ContextElement) p1;
                    NullChecks.checkParameter(acc, "acc");
                    NullChecks.checkParameter(element, "element");
                    // The empty accumulator marks the first element, so folding A then B gives "A"
                    // and then "A, B" with no leading separator.
                    return acc.length() == 0 ? element.toString() : acc + ", " + element;
                }
            case 3:
                {
                    // Folds an element into the context, keeping the interceptor last.
                    ExecutionContext acc = (ExecutionContext) p0;
                    ContextElement element = (ContextElement) p1;
                    ExecutionContext merged = element;
                    NullChecks.checkParameter(acc, "acc");
                    NullChecks.checkParameter(merged, "element");
                    // Dropping any element with the same key makes the new element replace it
                    // instead of appearing twice.
                    ExecutionContext remaining = acc.minusKey(element.getKey());
                    EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
                    // When nothing else remains, the element alone is the result.
                    if (remaining != empty) {
                        InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
                        Interceptor interceptor = (Interceptor) remaining.get(interceptorKey);
                        if (interceptor == null) {
                            // With no interceptor, the element is simply appended after what
                            // remains.
                            merged = new JoinedContext(remaining, element);
                        } else {
                            ExecutionContext rest = remaining.minusKey(interceptorKey);
                            if (rest == empty) {
                                // Only the interceptor was left, so the result is the element
                                // followed by the interceptor.
                                merged = new JoinedContext(merged, interceptor);
                            } else {
                                // The interceptor is moved to the outside: folding B into [A, I]
                                // gives ((A, B), I).
                                merged = new JoinedContext(new JoinedContext(rest, element), interceptor);
                            }
                        }
                    }
                    return merged;
                }
            case 4:
                {
                    View view = (View) p0;
                    MotionEvent motionEvent = (MotionEvent) p1;
                    NullChecks.checkParameter(view, "view");
                    NullChecks.checkParameter(motionEvent, "event");
                    // Action 0 is MotionEvent.ACTION_DOWN, so the exit view turns fully opaque
                    // only when a touch starts.
                    if (motionEvent.getAction() == 0) {
                        ((BKLinearLayout) view.findViewById(R.id.fl_exit)).setAlpha(1.0f);
                    }
                    return unit;
                }
            case 5:
                {
                    View view = (View) p0;
                    MotionEvent motionEvent = (MotionEvent) p1;
                    NullChecks.checkParameter(view, "view");
                    NullChecks.checkParameter(motionEvent, "motionEvent");
                    ((BKLinearLayout) view.findViewById(R.id.fl_exit)).setAlpha(1.0f);
                    return unit;
                }
            case 6:
                {
                    Game old = (Game) p0;
                    Game current = (Game) p1;
                    NullChecks.checkParameter(old, "old");
                    NullChecks.checkParameter(current, "new");
                    // Treats two games as the same item when their ids match, whatever their
                    // selection state.
                    return NullChecks.areEqual(old.getId(), current.getId());
                }
            case 7:
                {
                    Game old = (Game) p0;
                    Game current = (Game) p1;
                    NullChecks.checkParameter(old, "old");
                    NullChecks.checkParameter(current, "new");
                    // Contents match only if the id and the selected flag both match, so toggling
                    // selection counts as a change.
                    return NullChecks.areEqual(old.getId(), current.getId()) && old.getSelected() == current.getSelected();
                }
            case 8:
                {
                    Boolean bool = (Boolean) p0;
                    // Unboxing throws on a null accumulator; otherwise the flag passes through
                    // every element unchanged.
                    bool.booleanValue();
                    ContextElement element = (ContextElement) p1;
                    return bool;
                }
            case 9:
                // Cases 9 and 10 both fold by adding the element to the accumulated context.
                return ((ExecutionContext) p0).plus((ContextElement) p1);
            case 10:
                return ((ExecutionContext) p0).plus((ContextElement) p1);
            case 11:
                {
                    String first = (String) p0;
                    String second = (String) p1;
                    // Both strings must be non-null; beyond that check nothing happens.
                    NullChecks.checkParameter(first, "<unused var>");
                    NullChecks.checkParameter(second, "<unused var>");
                    return unit;
                }
            case 12:
                {
                    // Compares the file's MD5 digest with the expected hash.
                    File file = (File) p0;
                    String hash = (String) p1;
                    NullChecks.checkParameter(file, "file");
                    NullChecks.checkParameter(hash, "hash");
                    // A missing path or a directory skips hashing, and the digest keeps its
                    // initial value for the comparison.
                    boolean isFile = file.isFile();
                    String digest = "";
                    hashed: {
                        if (isFile) {
                            // The file is read in 1024-byte chunks, so its size does not set how
                            // much memory is used.
                            byte[] buffer = new byte[1024];
                            Throwable error;
                            failed: {
                                MessageDigest md5;
                                FileInputStream stream;
                                try {
                                    md5 = MessageDigest.getInstance("MD5");
                                    stream = new FileInputStream(file);
                                } catch (Exception e) {
                                    error = e;
                                    // Failing to get the MD5 algorithm or to open the file jumps
                                    // straight to printing the error.
                                    break failed;
                                }
                                try {
                                    while (true) {
                                        // A return of -1 marks end of file; each other count feeds
                                        // exactly that many bytes to the digest.
                                        int read = stream.read(buffer, 0, 1024);
                                        if (read == -1) {
                                            break;
                                        }
                                        md5.update(buffer, 0, read);
                                    }
                                } catch (Throwable e) {
                                    try {
                                        throw e;
                                    } catch (Throwable e2) {
                                        try {
                                            // Closes the stream with the read failure attached and
                                            // then rethrows, so an Exception from reading ends up
                                            // in error and gets printed.
                                            CloseableKt.closeFinally(stream, e);
                                            throw e2;
                                        } catch (Exception e3) {
                                            error = e3;
                                            break failed;
                                        }
                                    }
                                }
                                try {
                                    stream.close();
                                    // BigInteger(1, ...) reads the 16 digest bytes as a positive
                                    // number, and %032x pads with zeros to 32 lowercase hex
                                    // digits, so a digest starting with byte 0x0a prints as
                                    // "0a..." and not "a...".
                                    digest = String.format("%032x",
                                            Arrays.copyOf(new Object[]{new BigInteger(1, md5.digest())}, 1));
                                    // A successful hash leaves the labelled block, skipping the
                                    // error print.
                                    break hashed;
                                } catch (Exception e) {
                                    error = e;
                                }
                            }
                            // On any failure the digest keeps its initial value, so the result
                            // depends only on that value and the expected hash.
                            error.printStackTrace();
                        }
                    }
                    // The comparison is exact and case-sensitive, so an expected hash in uppercase
                    // hex never matches.
                    return digest.equals(hash);
                }
            case 13:
                {
                    File file = (File) p0;
                    String hash = (String) p1;
                    NullChecks.checkParameter(file, "<unused var>");
                    NullChecks.checkParameter(hash, "<unused var>");
                    // Accepts any non-null file and hash without reading anything.
                    return Boolean.TRUE;
                }
            case 14:
                {
                    // Counts thread-bound elements, keeping the element itself when the count is zero.
                    ContextElement element = (ContextElement) p1;
                    if (element instanceof ThreadBoundElement) {
                        Integer count;
                        // Any accumulator that is not an Integer is treated as a count of 1.
                        if (p0 instanceof Integer) {
                            count = (Integer) p0;
                        } else {
                            count = null;
                        }
                        int countValue;
                        if (count != null) {
                            countValue = count;
                        } else {
                            countValue = 1;
                        }
                        // With an accumulator of 0, a thread-bound element replaces the count;
                        // with 2, the result becomes 3.
                        result = countValue == 0 ? element : Integer.valueOf(countValue + 1);
                    }
                    return result;
                }
            case 15:
                {
                    ThreadBoundElement found = (ThreadBoundElement) p0;
                    ContextElement element = (ContextElement) p1;
                    // Keeps the first thread-bound element found and ignores later ones; stays
                    // null until one turns up.
                    return found != null ? found : element instanceof ThreadBoundElement ? (ThreadBoundElement) element : null;
                }
            case 16:
                {
                    ContextState state = (ContextState) p0;
                    ContextElement element = (ContextElement) p1;
                    // Passes the state through each element unchanged.
                    return state;
                }
            case 17:
                {
                    TaskGroup old = (TaskGroup) p0;
                    TaskGroup current = (TaskGroup) p1;
                    NullChecks.checkParameter(old, "old");
                    NullChecks.checkParameter(current, "new");
                    // Task groups count as the same item when their group values match.
                    return NullChecks.areEqual(old.getGroup(), current.getGroup());
                }
            case 18:
                {
                    TaskGroup old = (TaskGroup) p0;
                    TaskGroup current = (TaskGroup) p1;
                    NullChecks.checkParameter(old, "old");
                    NullChecks.checkParameter(current, "new");
                    // Contents match only if count, total size, selection and edit mode are all
                    // unchanged as well.
                    return NullChecks.areEqual(old.getGroup(), current.getGroup()) && old.getCount() == current.getCount()
                            && old.getTotalSize() == current.getTotalSize()
                            && old.isSelected() == current.isSelected() && old.isEditMod() == current.isEditMod();
                }
            case 19:
                {
                    VodDownloadItem old = (VodDownloadItem) p0;
                    VodDownloadItem current = (VodDownloadItem) p1;
                    NullChecks.checkParameter(old, "old");
                    NullChecks.checkParameter(current, "new");
                    // Any change in task state, percent, selection or edit mode marks the download
                    // row as changed.
                    return NullChecks.areEqual(old.getEpisodeId(), current.getEpisodeId())
                            && old.getTaskState() == current.getTaskState() && old.getPercent() == current.getPercent()
                            && old.isSelected() == current.isSelected() && old.isEditMod() == current.isEditMod();
                }
            case 20:
                {
                    VodDownloadItem old = (VodDownloadItem) p0;
                    VodDownloadItem current = (VodDownloadItem) p1;
                    NullChecks.checkParameter(old, "old");
                    NullChecks.checkParameter(current, "new");
                    // Download rows count as the same item when their episode ids match.
                    return NullChecks.areEqual(old.getEpisodeId(), current.getEpisodeId());
                }
            case 21:
                {
                    UserMenuItem old = (UserMenuItem) p0;
                    UserMenuItem current = (UserMenuItem) p1;
                    NullChecks.checkParameter(old, "old");
                    NullChecks.checkParameter(current, "new");
                    // Menu items count as the same item when their SKUs match.
                    return NullChecks.areEqual(old.getSku(), current.getSku());
                }
            case 22:
                {
                    ClassRef clazz = (ClassRef) p0;
                    List types = (List) p1;
                    NullChecks.checkParameter(clazz, "clazz");
                    NullChecks.checkParameter(types, "types");
                    // Builds one serializer per type argument from the empty module; the check on
                    // the next line throws if none are returned.
                    ArrayList serializers = SupportFunctions.parameterSerializers(SerialModules.EMPTY, types, true);
                    NullChecks.checkNotNull(serializers);
                    return SupportFunctions.buildSerializer(clazz, serializers, new TypeArgumentLambda(1, types));
                }
            case 23:
                {
                    ClassRef clazz = (ClassRef) p0;
                    List types = (List) p1;
                    NullChecks.checkParameter(clazz, "clazz");
                    NullChecks.checkParameter(types, "types");
                    ArrayList serializers = SupportFunctions.parameterSerializers(SerialModules.EMPTY, types, true);
                    NullChecks.checkNotNull(serializers);
                    ValueSerializer serializer = SupportFunctions.buildSerializer(clazz, serializers, new TypeArgumentLambda(2, types));
                    // The built serializer is wrapped to accept null values; if no serializer is
                    // built, the result is null.
                    return serializer != null ? NullableSerializers.wrap(serializer) : null;
                }
            case 24:
                {
                    TagTab item = (TagTab) p0;
                    ((Integer) p1).intValue();
                    NullChecks.checkParameter(item, "item");
                    androidx.fragment.app.Fragment fragment = new SubTabFragment();
                    String sub = item.getId();
                    NullChecks.checkParameter(sub, "sub");
                    // The tab id is passed to SubTabFragment under the "sub" argument key.
                    fragment.setArguments(BundleKt.bundleOf(new Pair("sub", sub)));
                    return fragment;
                }
            case 25:
                {
                    Tab it = (Tab) p0;
                    ((Integer) p1).intValue();
                    NullChecks.checkParameter(it, "it");
                    String type = it.getType();
                    // Switching on the hash narrows the choice, and each equals call confirms the
                    // exact string, so a colliding hash cannot pick the wrong fragment.
                    int hashCode = type.hashCode();
                    if (hashCode != -116501645) {
                        if (hashCode != 110546223) {
                            if (hashCode == 1090594823 && type.equals("release")) {
                                return new ReleaseFragment();
                            }
                        } else if (type.equals("topic")) {
                            return new TopicFragment();
                        }
                    } else if (type.equals("netflix_new")) {
                        return new NewArrivalsFragment();
                    }
                    // Unknown types fall back to BrowseFragment, for example a tab of type
                    // "movie".
                    return new BrowseFragment();
                }
            case 26:
                {
                    TagTab item = (TagTab) p0;
                    ((Integer) p1).intValue();
                    NullChecks.checkParameter(item, "it");
                    androidx.fragment.app.Fragment fragment = new RankingFragment();
                    String sub = item.getId();
                    NullChecks.checkParameter(sub, "sub");
                    // Same pattern as case 24, but the id goes under "rankingId".
                    fragment.setArguments(BundleKt.bundleOf(new Pair("rankingId", sub)));
                    return fragment;
                }
            case 27:
                {
                    TagTab item = (TagTab) p0;
                    ((Integer) p1).intValue();
                    NullChecks.checkParameter(item, "it");
                    androidx.fragment.app.Fragment fragment = new YearFragment();
                    String sub = item.getId();
                    NullChecks.checkParameter(sub, "sub");
                    // The tab id is passed to YearFragment under the "year" key.
                    fragment.setArguments(BundleKt.bundleOf(new Pair("year", sub)));
                    return fragment;
                }
            case 28:
                {
                    String first = (String) p0;
                    String second = (String) p1;
                    NullChecks.checkParameter(first, "<unused var>");
                    NullChecks.checkParameter(second, "<unused var>");
                    // Behaves the same as case 11.
                    return unit;
                }
            default:
                {
                    // Reached for any kind not listed above.
                    String domain = (String) p0;
                    String message = (String) p1;
                    NullChecks.checkParameter(domain, "domain");
                    NullChecks.checkParameter(message, "message");
                    // The event carries the failing domain and its message.
                    AppLog.event("ek_http_api_domain", MapsKt.mapOf(new Pair("vk_domain", domain), new Pair("vk_message", message)));
                    return unit;
                }
        }
    }
}
