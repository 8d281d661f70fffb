/*
 * Bundles many unrelated callbacks and helpers into one class, whose behavior is chosen by the
 * `kind` value each constructor sets and by four untyped slots (target, state, extra, cache) that
 * mean something different for each kind. A constructor fills the slots with the objects its
 * methods later cast back, so a method works only on an instance built by the matching
 * constructor; otherwise the first cast throws ClassCastException. The roles include: image-load
 * listener that shows or hides ad and promo views, download-prepare callback, action-mode bridge,
 * class lookup over a proto map, route-descriptor builder, subtitle bitmap decoder, sample
 * statistics and a codepoint table builder.
 */
package com.zalvilix;

import android.content.ContentResolver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaDrm;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.exoplayer.offline.DownloadRequest;
import androidx.media3.exoplayer.offline.DownloadService;

import com.calsato.ByteStream;
import com.calsato.DownloadStarter;
import com.calsato.Logger;
import com.calsato.SampleConsumer;
import com.tables.TableReader;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.request.ErrorResult;
import com.download.VodDownloadService;
import com.cinema.ItemClickListener;
import com.support.ActionModeHost;
import com.support.FeatureDescriptor;
import com.support.ClassInfo;
import com.support.ClassRegistry;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import com.checks.Closeables;
import com.c.data.AppMkItem;
import com.c.data.VodDownloadItem;
import com.c.marketing.base.ItemInfo;
import com.clicks.ViewAnimator;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.common.MediaItem;
import com.pool.ObjectPool;
import com.parsing.ImageParser;
import com.resolve.ClassResolver;
import com.resolve.ResolverCallbacks;
import com.spec.PaletteSpec;
import com.solrenix.film.user.ui.AccelerateActivity;
import com.solrenix.film.video.ui.home.VodHomeChannelAdView;
import com.solrenix.film.video.ui.home.VodHomeChannelAdView2;
import com.solrenix.film.video.ui.home.VodHomeMkView;
import com.solrenix.film.video.ui.home.VodHomeMkView2;
import com.solrenix.film.video.ui.home.VodNetflixTgView;
import com.solrenix.film.video.ui.home.VodSectionAdView;
import com.solrenix.film.video.ui.rank.VodNetflixTopicTgView;
import com.solrenix.film.video.ui.rank.VodReleaseTgView;
import com.solrenix.film.video.ui.rank.VodTopicTgView;
import com.subtitles.ParseOptions;
import com.subtitles.SampleResult;
import com.subtitles.SessionConfig;
import com.subtitles.SessionListener;
import com.menu.MenuItemAdapter;
import com.menu.MenuModel;
import com.menu.MenuWrapper;
import com.menuitem.CompatMenuItem;
import com.google.common.collect.ImmutableList;
import kotlin.jvm.internal.Intrinsics;
import com.databinding.PromoViewHolder;
import com.handlers.ClickHandler;
import com.actionmode.ActionModeWrapper;
import com.names.ClassIdentifier;
import com.proto.ClassProto;
import com.proto.PackageFragmentProto;
import com.functions.ClassLookupCallback;
import com.nameresolver.NameResolver;
import com.metadata.MetadataVersion;
import com.common.DownloadConfig;
import com.common.NameResolverUtils;
import com.types.TypeContext;
import com.types.TypeParameterResolver;
import com.qualifiers.TypeSubstitutor;
import com.typeresolve.TypeResolverImpl;
import com.values.TypeValue;
import com.mediarouter.MediaBrowserBundle;
import com.vobsub.SubtitleState;
import com.cue.SubtitleCue;
import com.bits.BitmapReader;
import com.downloadui.DownloadView;
import com.common.ClassInstanceCache;
import com.torvelia.config.AppLog;
import com.device.DeviceIdFormatter;
import com.emoji.TableBuffer;
import com.codepoints.CodepointEntry;
import com.codepoints.CodepointTable;
import com.preconditions.Checks;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.Inflater;

/**
 * Only onSuccess and onError branch on `kind`; every other interface method ignores it and assumes
 * the slot layout of the constructor that serves that interface.
 */
public final class DispatchHolder implements SessionListener, ImageRequest.Listener, ResolverCallbacks, DownloadHelper.Callback {

    /**
     * Constructors set these kinds: 0 ContentResolver, 1 type resolver, 2 subtitle decoder, 4
     * class lookup, 5 type values, 10 palette flags, 18 download, 19 action mode, 20 route
     * descriptor, 22 codepoints. Other kinds, such as the ad-view kinds 3, 7–9 and 12–16 or kind
     * 11, come through the int, generic or FrameLayout constructors.
     */
    public final int kind;
    /**
     * Because this slot is final, state that must be filled in lazily (the Inflater, the cached
     * device id) goes into the mutable cache slot instead.
     */
    public final Object target;
    public Object state;
    public Object extra;
    public Object cache;

    /**
     * For the ad-view kinds, onSuccess reads state as the channel key, cache as the ItemInfo and
     * extra as the section string. The argument named color therefore ends up as that section
     * string.
     */
    public DispatchHolder(FrameLayout container, String key, ItemInfo mkItem, String color, int kind) {
        this.kind = kind;
        this.target = container;
        this.state = key;
        this.cache = mkItem;
        this.extra = color;
    }

    /**
     * Needs target to be the ArrayList made by the int constructor. Adding the same fragment a
     * second time throws IllegalStateException; a first add appends it under the list's monitor.
     */
    public void addFragment(Fragment fragment) {
        if (((ArrayList) this.target).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (this.target) {
            ((ArrayList) this.target).add(fragment);
        }
    }

    /**
     * Builds a new list on every call from the non-null values of the state HashMap, so the order
     * follows HashMap iteration and not insertion.
     */
    public ArrayList getFragments() {
        ArrayList fragments = new ArrayList();
        for (Object fragmentState : (Collection) ((HashMap) this.state).values()) {
            if (fragmentState != null) {
                fragments.add(fragmentState);
            }
        }
        return fragments;
    }

    /**
     * Hands out a snapshot taken under the list's monitor, so callers can iterate while fragments
     * are added. When the list is empty it returns the shared immutable empty list, which callers
     * must not modify.
     */
    public List copyFragments() {
        if (((ArrayList) this.target).isEmpty()) {
            return Collections.EMPTY_LIST;
        }
        synchronized (this.target) {
            return new ArrayList((ArrayList) this.target);
        }
    }

    /**
     * Walks a chain of holders linked through target and compares each holder's state descriptor.
     * For example, A(state=d1, target=B) with B(state=d2, target=null) matches d2 through B; the
     * recursion ends at a null target.
     */
    public boolean matchesDescriptor(FeatureDescriptor featureDescriptor) {
        Intrinsics.checkNotNullParameter(featureDescriptor, "descriptor");
        if (Intrinsics.areEqual((FeatureDescriptor) this.state, featureDescriptor)) {
            return true;
        }
        DispatchHolder holder = (DispatchHolder) this.target;
        return holder != null && holder.matchesDescriptor(featureDescriptor);
    }

    /**
     * Image start and cancel change nothing; only success or error toggles the views.
     */
    @Override
    public void onStart(ImageRequest request) {
    }

    @Override
    public void onCancel(ImageRequest request) {
    }

    /**
     * On a loaded image, shows the view cast from target for this kind and wires its click area to
     * an ItemClickListener. Kinds 7, 8, 9, 12, 13, 14, 15 and 16 pass the variant tags 5 through
     * 12, and the default branch passes 13. Any kind not listed falls into the default branch,
     * which casts to VodSectionAdView.
     */
    @Override
    public void onSuccess(ImageRequest viewHolderBinding, SuccessResult params) {
        switch (this.kind) {
            case 3: {
                PromoViewHolder holder = (PromoViewHolder) this.target;
                View mkLayout = holder.mkPanel;
                // 0 is View.VISIBLE, and the 8 used below is View.GONE.
                mkLayout.setVisibility(0);
                holder.mkLabel.setVisibility(0);
                TextView title = holder.tvTip;
                title.setText("点击广告完成签到");
                AppMkItem item = (AppMkItem) this.cache;
                AccelerateActivity activity = (AccelerateActivity) this.extra;
                // Both clicks are throttled to one per 2000 ms. The trailing 0 and 1 give the tip
                // text and the panel separate ClickHandler behavior for the same item.
                ViewAnimator.throttleClick(title, 2000L, new ClickHandler(activity, item, 0));
                ViewAnimator.throttleClick(mkLayout, 2000L, new ClickHandler(activity, item, 1));
                // The default layout is hidden only after the image has loaded; onError does the
                // reverse.
                holder.lytDefault.setVisibility(8);
                break;
            }
            case 7: {
                VodNetflixTopicTgView tgView = (VodNetflixTopicTgView) this.target;
                tgView.setVisibility(0);
                View adLayout = tgView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, tgView, section, 5));
                break;
            }
            case 8: {
                VodReleaseTgView releaseTgView = (VodReleaseTgView) this.target;
                releaseTgView.setVisibility(0);
                View adLayout = releaseTgView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, releaseTgView, section, 6));
                break;
            }
            case 9: {
                VodTopicTgView topicTgView = (VodTopicTgView) this.target;
                topicTgView.setVisibility(0);
                View adLayout = topicTgView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, topicTgView, section, 7));
                break;
            }
            case 12: {
                VodHomeChannelAdView adView = (VodHomeChannelAdView) this.target;
                adView.setVisibility(0);
                View adLayout = adView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, adView, section, 8));
                break;
            }
            case 13: {
                VodHomeChannelAdView2 adView = (VodHomeChannelAdView2) this.target;
                adView.setVisibility(0);
                View adLayout = adView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, adView, section, 9));
                break;
            }
            case 14: {
                VodHomeMkView mkView = (VodHomeMkView) this.target;
                mkView.setVisibility(0);
                View adLayout = mkView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, mkView, section, 10));
                break;
            }
            case 15: {
                VodHomeMkView2 mkView = (VodHomeMkView2) this.target;
                mkView.setVisibility(0);
                View adLayout = mkView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, mkView, section, 11));
                break;
            }
            case 16: {
                VodNetflixTgView tgView = (VodNetflixTgView) this.target;
                tgView.setVisibility(0);
                View adLayout = tgView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, tgView, section, 12));
                break;
            }
            // Catches every kind without its own case, so a wrong kind here fails at the cast to
            // VodSectionAdView.
            default: {
                VodSectionAdView sectionAdView = (VodSectionAdView) this.target;
                sectionAdView.setVisibility(0);
                View adLayout = sectionAdView.clickArea;
                String section = (String) this.extra;
                String channel = (String) this.state;
                ItemInfo item = (ItemInfo) this.cache;
                adLayout.setOnClickListener(new ItemClickListener(channel, item, sectionAdView, section, 13));
                break;
            }
        }
    }

    /**
     * Creates the action mode menu for the given host, reusing a cached menu wrapper.
     *
     * @param actionModeHost the ActionModeHost to use
     * @param menuModel      the menu to wrap
     * @return the callback's result
     */
    public boolean createActionMenu(ActionModeHost actionModeHost, MenuModel menuModel) {
        ActionModeWrapper actionModeWrapper = getActionModeWrapper(actionModeHost);
        // The Menu wrapper is cached in the pool per MenuModel, so repeated creates for the same
        // model reuse one wrapper instead of allocating a new one.
        ObjectPool objectPool = (ObjectPool) this.cache;
        Menu menu = (Menu) objectPool.get(menuModel);
        if (menu == null) {
            menu = new MenuWrapper((Context) this.state, menuModel);
            objectPool.put(menuModel, menu);
        }
        return ((ActionMode.Callback) this.target).onCreateActionMode(actionModeWrapper, menu);
    }

    /**
     * Uses the four AtomicLongs of kind 11: state holds the running total, extra the count, cache
     * the sum of squared deviations and target the maximum. For samples 4 then 6, the first call
     * skips the deviation step (count 1). The second call has total 10 and count 2, so the
     * deviation is 60 - 100/2 = 10 and cache grows by 100.
     */
    public void recordSample(long sample) {
        long total = ((AtomicLong) this.state).addAndGet(sample);
        long count = ((AtomicLong) this.extra).incrementAndGet();
        if (count > 1L) {
            // Both terms are scaled by 10, so the integer mean total*10/count keeps one decimal
            // digit before truncation.
            long deviation = 10L * sample - total * 10L / count;
            ((AtomicLong) this.cache).addAndGet(deviation * deviation);
        }
        // keep the largest sample seen so far
        AtomicLong atomicLong = (AtomicLong) this.target;
        // The compare-and-set retries when another thread changed the maximum between get and set.
        // The loop ends as soon as the sample is no longer larger than the stored value.
        for (long current = atomicLong.get(); sample > current && !atomicLong.compareAndSet(current, sample);
                current = atomicLong.get()) {
        }
    }

    /**
     * Looks the id up in the map built by the proto constructor. An unknown id returns null
     * without calling the callback; a hit notifies the callback first and then wraps the proto
     * with the resolver, the metadata version and the NONE source.
     */
    @Override
    public ClassResolver findClass(ClassIdentifier classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        ClassProto classProto = (ClassProto) ((LinkedHashMap) this.cache).get(classId);
        if (classProto == null) {
            return null;
        }
        ((ClassLookupCallback) this.extra).invoke(classId);
        ClassInfo source = ClassRegistry.NONE;
        NameResolver nameResolver = (NameResolver) this.target;
        MetadataVersion metadataVersion = (MetadataVersion) this.state;
        return new ClassResolver(nameResolver, classProto, metadataVersion, source);
    }

    /**
     * Appends ids to the state list in order and skips ones already present. A null or empty id
     * throws IllegalArgumentException, but ids earlier in the same list stay added.
     */
    public void addGroupMemberIds(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            for (String str : (ArrayList<String>) arrayList) {
                if (TextUtils.isEmpty(str)) {
                    throw new IllegalArgumentException("groupMemberId must not be empty");
                }
                ArrayList memberIds = (ArrayList) this.state;
                if (!memberIds.contains(str)) {
                    memberIds.add(str);
                }
            }
        }
    }

    /**
     * Uses the kind-18 slots. The VodDownloadItem is read from the MediaItem tag, and a missing or
     * foreign tag shows an error. A space check follows, then the download request is built and
     * handed to the download service. The helper is released on every exit path.
     */
    @Override
    public void onPrepared(DownloadHelper prepareCallback) {
        StringBuilder append = new StringBuilder("dl - onPrepared getPeriodCount=");
        int periodCount = prepareCallback.getPeriodCount();
        Logger.debug("DownloadTracker", append.append(periodCount).toString());
        MediaItem downloadOptions = (MediaItem) this.target;
        List list = null;
        MediaItem.LocalConfiguration downloadSource = downloadOptions.localConfiguration;
        Object obj = downloadSource == null ? null : downloadSource.tag;
        if (!(obj instanceof VodDownloadItem)) {
            obj = null;
        }
        VodDownloadItem vodDownloadItem = (VodDownloadItem) obj;
        DownloadView downloadView = (DownloadView) this.state;
        if (vodDownloadItem == null) {
            downloadView.showError("下载失败，数据异常");
            prepareCallback.release();
            return;
        }
        // Evaluates to 300 * 500000 / 8 = 18,750,000 bytes of required free space.
        long requiredBytes = 300 * 500000L / 8L;
        // Uses <=, so free space exactly equal to the requirement also counts as too little.
        if (((DownloadConfig) this.cache).availableBytes <= requiredBytes) {
            downloadView.showError("可用空间不足，请释放空间后再下载");
            prepareCallback.release();
            return;
        }
        // The request data is "title_episodeTitle" in UTF-8; for example, title "A" and episode
        // "E1" give the bytes of "A_E1".
        byte[] bytes = (vodDownloadItem.getTitle() + "_" + vodDownloadItem.getEpisodeTitle()).getBytes(StandardCharsets.UTF_8);
        // The request id is the item's JSON form, so two items that serialize identically produce
        // the same id.
        String requestId = ClassInstanceCache.adapter(VodDownloadItem.class).toJson(vodDownloadItem);
        DownloadRequest downloadRequest = prepareCallback.getDownloadRequest(requestId, bytes);
        Context context = (Context) this.extra;
        // Stop reason 0 queues the download with no stop reason; true starts the service in the
        // foreground.
        DownloadService.sendAddDownload(context, VodDownloadService.class, downloadRequest, 0, true);
        AppLog.debug("dl - prepare success starting...");
        prepareCallback.release();
    }

    /**
     * A failed prepare shows a retry message and releases the helper, just as the early exits in
     * onPrepared do.
     */
    @Override
    public void onPrepareError(DownloadHelper helper, java.io.IOException e) {
        ((DownloadView) this.state).showError("下载失败，请稍后重试");
        helper.release();
    }

    /**
     * Returns the ActionModeWrapper for the given ActionModeHost, creating it if necessary.
     *
     * @param actionModeHost the ActionModeHost
     * @return the ActionModeWrapper
     */
    public ActionModeWrapper getActionModeWrapper(ActionModeHost actionModeHost) {
        ActionModeWrapper actionModeWrapper;
        ArrayList arrayList = (ArrayList) this.extra;
        int size = arrayList.size();
        int i = 0;
        // Searches the list of wrappers comparing the wrapped host by identity, so a distinct but
        // equal host gets its own wrapper. New wrappers are appended and reused on later calls.
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ActionModeWrapper existing = (ActionModeWrapper) obj;
            if (existing != null && existing.wrapped == actionModeHost) {
                return existing;
            }
        }
        actionModeWrapper = new ActionModeWrapper((Context) this.state, actionModeHost);
        arrayList.add(actionModeWrapper);
        return actionModeWrapper;
    }

    /**
     * Notifies the callback that an action item was clicked.
     *
     * @param actionModeHost the ActionModeHost
     * @param menuItem       the MenuItem that was clicked
     * @return true if the event was handled, false otherwise
     */
    public boolean onActionItemClicked(ActionModeHost actionModeHost, MenuItem menuItem) {
        ActionModeWrapper actionModeWrapper = getActionModeWrapper(actionModeHost);
        // A new MenuItemAdapter is made on every click. The cast requires the clicked item to be a
        // CompatMenuItem.
        return ((ActionMode.Callback) this.target).onActionItemClicked(actionModeWrapper, new MenuItemAdapter((Context) this.state, (CompatMenuItem) menuItem));
    }

    /**
     * Returns the cached id once cache is non-null. On the first call it opens a MediaDrm session,
     * reads the deviceUniqueId property bytes and formats them. If formatting throws, the empty
     * default is cached and never retried. If MediaDrm creation or the property read throws, cache
     * stays null, null is returned, and the next call tries again.
     */
    public String getDeviceId() {
        String str = (String) this.cache;
        if (str != null) {
            return str;
        }
        MediaDrm mediaDrm = null;
        try {
            // Widevine scheme UUID
            UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
            mediaDrm = new MediaDrm(uuid);
            byte[] propertyByteArray = mediaDrm.getPropertyByteArray("deviceUniqueId");
            Intrinsics.checkNotNullExpressionValue(propertyByteArray, "getPropertyByteArray(...)");
            DeviceIdFormatter formatter = new DeviceIdFormatter(propertyByteArray, 13);
            Object deviceId = "";
            try {
                deviceId = formatter.invoke();
            } catch (Exception e) {
            }
            this.cache = (String) deviceId;
        } catch (Throwable th) {
            if (mediaDrm != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    mediaDrm.release();
                } else {
                    mediaDrm.release();
                }
            }
            return (String) this.cache;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            mediaDrm.release();
        } else {
            mediaDrm.release();
        }
        return (String) this.cache;
    }

    /**
     * Always reports type 2, whatever the kind.
     */
    @Override
    public int getType() {
        return 2;
    }

    /**
     * Nothing to clear here, because decodeImage resets its per-sample fields at the start of
     * every call.
     */
    @Override
    public void reset() {
    }

    /**
     * Copies the three collections into the bundle at build time under controlFilters,
     * groupMemberIds and allowedPackages. The package set becomes a list in HashSet iteration
     * order.
     */
    public MediaBrowserBundle toBundle() {
        ArrayList arrayList = new ArrayList((ArrayList) this.extra);
        Bundle bundle = (Bundle) this.target;
        bundle.putParcelableArrayList("controlFilters", arrayList);
        bundle.putStringArrayList("groupMemberIds", new ArrayList((ArrayList) this.state));
        bundle.putStringArrayList("allowedPackages", new ArrayList((HashSet) this.cache));
        return new MediaBrowserBundle(bundle);
    }

    @Override
    public void decodeImage(byte[] data, int offset, int length, ParseOptions options, SampleConsumer sampleConsumer) {
        ByteStream byteStream = (ByteStream) this.target;
        // Limits reads to offset + length so parsing stops at the end of this sample, then starts
        // reading at offset.
        byteStream.reset(offset + length, data);
        byteStream.setPosition(offset);
        // The Inflater is created on first use and reused for later samples.
        if (((Inflater) this.cache) == null) {
            this.cache = new Inflater();
        }
        Inflater inflater = (Inflater) this.cache;
        String defaultString = DownloadStarter.DEFAULT_STRING;
        // 0x78 marks zlib-compressed data
        if (byteStream.bytesLeft() > 0 && byteStream.peekUnsignedByte() == 120) {
            ByteStream inflated = (ByteStream) this.state;
            // If inflation succeeds, the stream is repointed at the inflated bytes. If it fails,
            // the raw bytes are parsed as they are.
            if (DownloadStarter.inflate(byteStream, inflated, inflater)) {
                byteStream.reset(inflated.limit, inflated.data);
            }
        }
        SubtitleState subtitleState = (SubtitleState) this.extra;
        // Per-sample fields are cleared so a sample that lacks a command cannot inherit colors, a
        // box or offsets from the previous sample; -1 marks an offset as absent.
        subtitleState.hasColors = false;
        SubtitleCue cue = null;
        subtitleState.boundingBox = null;
        subtitleState.dataOffset0 = -1;
        subtitleState.dataOffset1 = -1;
        int size = byteStream.bytesLeft();
        // The first 16-bit word must equal the number of bytes left including itself; for example,
        // 0x0100 with 256 bytes remaining. On a mismatch no cue is built and an empty list is
        // still emitted.
        if (size >= 2 && byteStream.readUnsignedShort() == size) {
            int[] palette = subtitleState.palette;
            if (palette != null && subtitleState.hasPlane) {
                // Skips ahead by the second word minus 2, then reads a 16-bit end position.
                // Commands are read while the position stays below it.
                byteStream.skipBytes(byteStream.readUnsignedShort() - 2);
                int end = byteStream.readUnsignedShort();
                while (byteStream.position < end && byteStream.bytesLeft() > 0) {
                    int command = byteStream.readUnsignedByte();
                    int[] colors = subtitleState.colors;
                    switch (command) {
                        // Commands 0–2 carry no operands and are skipped. Unknown codes, or too
                        // few bytes for a command, leave the switch and end the loop through the
                        // break after it.
                        case 0:
                        case 1:
                        case 2:
                            continue;
                        case 3: {
                            if (byteStream.bytesLeft() < 2) {
                                break;
                            }
                            int b1 = byteStream.readUnsignedByte();
                            int b2 = byteStream.readUnsignedByte();
                            // Each nibble indexes the palette. For b1 = 0x12 and b2 = 0x34,
                            // colors[3..0] take palette entries 1, 2, 3 and 4.
                            colors[3] = SubtitleState.getColor(b1 >> 4, palette);
                            colors[2] = SubtitleState.getColor(b1 & 15, palette);
                            colors[1] = SubtitleState.getColor(b2 >> 4, palette);
                            colors[0] = SubtitleState.getColor(b2 & 15, palette);
                            subtitleState.hasColors = true;
                            continue;
                        }
                        case 4:
                            // Alpha nibbles are applied only after a color command has set
                            // hasColors; otherwise parsing stops.
                            if (byteStream.bytesLeft() >= 2 && subtitleState.hasColors) {
                                int b1 = byteStream.readUnsignedByte();
                                int b2 = byteStream.readUnsignedByte();
                                colors[3] = SubtitleState.setAlpha(colors[3], b1 >> 4);
                                colors[2] = SubtitleState.setAlpha(colors[2], b1 & 15);
                                colors[1] = SubtitleState.setAlpha(colors[1], b2 >> 4);
                                colors[0] = SubtitleState.setAlpha(colors[0], b2 & 15);
                                continue;
                            }
                            break;
                        case 5: {
                            if (byteStream.bytesLeft() < 6) {
                                break;
                            }
                            // For b1 = 0x01, b2 = 0x00 and b3 = 0x3F, left = 16 and right = 0x3F +
                            // 1 = 64, so the width is 48. The +1 turns the inclusive end into
                            // Rect's exclusive one.
                            int b1 = byteStream.readUnsignedByte();
                            int b2 = byteStream.readUnsignedByte();
                            int b3 = byteStream.readUnsignedByte();
                            int b4 = byteStream.readUnsignedByte();
                            int b5 = byteStream.readUnsignedByte();
                            int b6 = byteStream.readUnsignedByte();
                            // 12-bit left/right and top/bottom coordinates
                            subtitleState.boundingBox = new Rect(b1 << 4 | b2 >> 4, b4 << 4 | b5 >> 4,
                                    ((b2 & 15) << 8 | b3) + 1, ((b5 & 15) << 8 | b6) + 1);
                            continue;
                        }
                        case 6:
                            if (byteStream.bytesLeft() < 4) {
                                break;
                            }
                            // Stores the two RLE data positions that are decoded below into the
                            // same pixel array.
                            subtitleState.dataOffset0 = byteStream.readUnsignedShort();
                            subtitleState.dataOffset1 = byteStream.readUnsignedShort();
                            continue;
                        default:
                            break;
                    }
                    // Reached only when a case breaks out of the switch, so a bad or truncated
                    // command ends all further command parsing.
                    break;
                }
            }
            if (subtitleState.palette != null && subtitleState.hasPlane && subtitleState.hasColors) {
                Rect rect = subtitleState.boundingBox;
                // A bitmap is built only with a palette, a plane size, colors, both data offsets
                // and a box at least 2×2; anything smaller yields no cue.
                if (rect != null && subtitleState.dataOffset0 != -1 && subtitleState.dataOffset1 != -1 && rect.width() >= 2 && subtitleState.boundingBox.height() >= 2) {
                    Rect rect2 = subtitleState.boundingBox;
                    int width = rect2.width();
                    // One ARGB int per pixel; for example, a 48×20 box needs 960 ints.
                    int[] pixels = new int[rect2.height() * width];
                    BitmapReader bitmapReader = new BitmapReader();
                    // Each pass repositions the stream at its own offset and resets the bit
                    // reader, so the two RLE blocks are read independently.
                    byteStream.setPosition(subtitleState.dataOffset0);
                    bitmapReader.reset(byteStream);
                    subtitleState.parseRleData(bitmapReader, true, rect2, pixels);
                    byteStream.setPosition(subtitleState.dataOffset1);
                    bitmapReader.reset(byteStream);
                    subtitleState.parseRleData(bitmapReader, false, rect2, pixels);
                    Bitmap bitmap = Bitmap.createBitmap(pixels, rect2.width(), rect2.height(), Bitmap.Config.ARGB_8888);
                    // Position and size are fractions of the plane from the header's size line;
                    // for example, left 16 on a 720-wide plane gives about 0.022.
                    float left = (float) rect2.left / subtitleState.planeWidth;
                    float top = (float) rect2.top / subtitleState.planeHeight;
                    float widthFraction = (float) rect2.width() / subtitleState.planeWidth;
                    float heightFraction = (float) rect2.height() / subtitleState.planeHeight;
                    cue = new SubtitleCue(null, null, null, bitmap, top, 0, 0, left, 0, Integer.MIN_VALUE, -3.4028235E38f,
                            widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0f, 0);
                }
            }
        }
        // Called exactly once per sample, with zero or one cue, so the consumer also receives
        // malformed samples.
        sampleConsumer.accept(new SessionConfig(-9223372036854775807L, 5000000L, cue != null ? ImmutableList.of(cue) : ImmutableList.of()));
    }

    /**
     * A null bundle removes the key. Either way, the previous value for the key, or null, is
     * returned.
     */
    public Bundle putBundle(String str, Bundle bundle) {
        HashMap map = (HashMap) this.extra;
        return bundle != null ? (Bundle) map.put(str, bundle) : (Bundle) map.remove(str);
    }

    /**
     * On image failure, kind 3 shows the default layout and hides lytMk. Every other kind clears
     * the view's children and sets it to GONE (8).
     */
    @Override
    public void onError(ImageRequest viewHolderBinding, ErrorResult viewState) {
        switch (this.kind) {
            case 3: {
                PromoViewHolder holder = (PromoViewHolder) this.target;
                View defaultLayout = holder.lytDefault;
                Intrinsics.checkNotNullExpressionValue(defaultLayout, "lytDefault");
                defaultLayout.setVisibility(0);
                View mkLayout = holder.lytMk;
                Intrinsics.checkNotNullExpressionValue(mkLayout, "lytMk");
                mkLayout.setVisibility(8);
                break;
            }
            case 7: {
                AppLog.debug("VodTopicAdView - Vod false");
                VodNetflixTopicTgView netflixTopicTgView = (VodNetflixTopicTgView) this.target;
                netflixTopicTgView.removeAllViews();
                netflixTopicTgView.setVisibility(8);
                break;
            }
            case 8: {
                AppLog.debug("VodTgRelease - Vod false");
                VodReleaseTgView releaseTgView = (VodReleaseTgView) this.target;
                releaseTgView.removeAllViews();
                releaseTgView.setVisibility(8);
                break;
            }
            case 9: {
                AppLog.debug("VodTopicAdView - Vod false");
                VodTopicTgView topicTgView = (VodTopicTgView) this.target;
                topicTgView.removeAllViews();
                topicTgView.setVisibility(8);
                break;
            }
            case 12: {
                AppLog.debug("HomeChannelAdView - Vod false");
                VodHomeChannelAdView homeChannelAdView = (VodHomeChannelAdView) this.target;
                homeChannelAdView.removeAllViews();
                homeChannelAdView.setVisibility(8);
                break;
            }
            case 13: {
                AppLog.debug("HomeChannelAdView2 - Vod false");
                VodHomeChannelAdView2 homeChannelAdView2 = (VodHomeChannelAdView2) this.target;
                homeChannelAdView2.removeAllViews();
                homeChannelAdView2.setVisibility(8);
                break;
            }
            case 14: {
                AppLog.debug("HomeAdView - Vod false");
                VodHomeMkView homeMkView = (VodHomeMkView) this.target;
                homeMkView.removeAllViews();
                homeMkView.setVisibility(8);
                break;
            }
            case 15: {
                AppLog.debug("HomeAdView2 - Vod false");
                VodHomeMkView2 homeMkView2 = (VodHomeMkView2) this.target;
                homeMkView2.removeAllViews();
                homeMkView2.setVisibility(8);
                break;
            }
            case 16: {
                AppLog.debug("VodTgNetflix - Vod false");
                VodNetflixTgView netflixTgView = (VodNetflixTgView) this.target;
                netflixTgView.removeAllViews();
                netflixTgView.setVisibility(8);
                break;
            }
            default: {
                AppLog.debug("HomeAdView - Vod false");
                VodSectionAdView sectionAdView = (VodSectionAdView) this.target;
                sectionAdView.removeAllViews();
                sectionAdView.setVisibility(8);
                break;
            }
        }
    }

    @Override
    public SampleResult parseImage(byte[] data, int offset, int length) {
        // Parsing is delegated with this holder passed in, so ImageParser can call back into
        // decodeImage.
        return ImageParser.parse(this, data, offset, length);
    }

    /**
     * A null list throws IllegalArgumentException. Null filters inside the list are silently
     * skipped, and filters already contained (by equals) are not added twice.
     */
    public void addFilters(ArrayList arrayList) {
        if (arrayList == null) {
            throw new IllegalArgumentException("filters must not be null");
        }
        if (arrayList.isEmpty()) {
            return;
        }
        for (IntentFilter intentFilter : (ArrayList<IntentFilter>) arrayList) {
            if (intentFilter != null) {
                ArrayList filters = (ArrayList) this.extra;
                if (!filters.contains(intentFilter)) {
                    filters.add(intentFilter);
                }
            }
        }
    }

    /**
     * Used for kinds whose slot contents the caller supplies directly, in target, state, extra,
     * cache order.
     */
    public DispatchHolder(Object target, Object state, Object extra, Object cache, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.extra = extra;
        this.cache = cache;
    }

    public DispatchHolder(PackageFragmentProto packageFragment, NameResolver nameResolver, MetadataVersion metadataVersion, ClassLookupCallback lookupCallback) {
        this.kind = 4;
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        // The resolver must be in target before the loop below, which converts each proto's name
        // index into a class id through it.
        this.target = nameResolver;
        this.state = metadataVersion;
        this.extra = lookupCallback;
        Iterable classList = packageFragment.getClass_List();
        Intrinsics.checkNotNullExpressionValue(classList, "getClass_List(...)");
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(classList, 10));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        // Sized from the proto count with a floor of 16. The map is insertion-ordered, and a later
        // proto with the same class id replaces the earlier one.
        Map map = new LinkedHashMap(initialCapacity);
        for (Object next : classList) {
            ClassProto classProto = (ClassProto) next;
            map.put(NameResolverUtils.getClassId((NameResolver) this.target, classProto.getFqName()), next);
        }
        this.cache = map;
    }

    /**
     * Kind 11 gets four fresh AtomicLongs for recordSample. Every other kind gets a fragment
     * ArrayList in target and HashMaps in state and extra, while cache stays null.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 11:
                this.target = new AtomicLong();
                this.state = new AtomicLong();
                this.extra = new AtomicLong();
                this.cache = new AtomicLong();
                break;
            default:
                this.target = new ArrayList();
                this.state = new HashMap();
                this.extra = new HashMap();
                break;
        }
    }

    /**
     * Only target is set; the other slots stay null, so methods that read them fail on this kind.
     */
    public DispatchHolder(ContentResolver contentResolver) {
        this.kind = 0;
        this.target = contentResolver;
    }

    /**
     * Parses only the first element of the list as a UTF-8 text header and reads its palette and
     * size lines into a new SubtitleState. The header state persists for every later decodeImage
     * call.
     */
    public DispatchHolder(List list) {
        this.kind = 2;
        this.target = new ByteStream();
        this.state = new ByteStream();
        SubtitleState subtitleState = new SubtitleState();
        this.extra = subtitleState;
        String str = new String((byte[]) list.get(0), StandardCharsets.UTF_8).trim();
        String defaultString = DownloadStarter.DEFAULT_STRING;
        // Accepts both \n and \r\n line endings.
        for (String line : str.split("\\r?\\n", -1)) {
            if (line.startsWith("palette: ")) {
                // substring(9) drops "palette: ". Because the split keeps empty trailing pieces, a
                // trailing comma yields an extra palette entry of 0. Unparsable hex entries also
                // become 0, and a later palette line replaces an earlier one.
                String[] split = line.substring(9).split(",", -1);
                subtitleState.palette = new int[split.length];
                for (int i = 0; i < split.length; i++) {
                    int[] palette = subtitleState.palette;
                    String value = split[i].trim();
                    int color = 0;
                    try {
                        color = Integer.parseInt(value, 16);
                    } catch (RuntimeException e) {
                    }
                    palette[i] = color;
                }
            } else if (line.startsWith("size: ")) {
                // For "size: 720x480", width 720 and height 480 are set and hasPlane becomes true.
                // A non-numeric part is logged and leaves hasPlane false, which later blocks
                // bitmap output.
                String[] split2 = line.substring(6).trim().split("x", -1);
                if (split2.length == 2) {
                    try {
                        subtitleState.planeWidth = Integer.parseInt(split2[0]);
                        subtitleState.planeHeight = Integer.parseInt(split2[1]);
                        subtitleState.hasPlane = true;
                    } catch (RuntimeException e) {
                        Logger.warn("VobsubParser", "Parsing IDX failed", e);
                    }
                }
            }
        }
    }

    public DispatchHolder(Typeface typeface, TableBuffer tableBuffer) {
        int length;
        this.kind = 22;
        this.cache = typeface;
        this.target = tableBuffer;
        this.extra = new CodepointTable(1024);
        // Field 6 holds a relative offset to a vector whose first int is its element count. An
        // offset of 0 means the field is absent and the count is zero.
        int listOffset = tableBuffer.fieldOffset(6);
        if (listOffset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) tableBuffer.buffer;
            int position = listOffset + tableBuffer.position;
            length = byteBuffer.getInt(byteBuffer.getInt(position) + position);
        } else {
            length = 0;
        }
        // Two chars per entry, because Character.toChars writes a surrogate pair for supplementary
        // code points and one char otherwise.
        this.state = new char[length * 2];
        int listOffset2 = tableBuffer.fieldOffset(6);
        int count = 0;
        if (listOffset2 != 0) {
            ByteBuffer byteBuffer2 = (ByteBuffer) tableBuffer.buffer;
            int position = listOffset2 + tableBuffer.position;
            count = byteBuffer2.getInt(byteBuffer2.getInt(position) + position);
        }
        for (int index = 0; index < count; index++) {
            CodepointEntry entry = new CodepointEntry(this, index);
            TableReader item = entry.metadataItem();
            int idOffset = item.fieldOffset(4);
            // Writes entry index's id code point at index*2, using 0 when the id field is absent.
            // toChars throws IllegalArgumentException for an invalid code point.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0, (char[]) this.state, index * 2);
            TableReader item2 = entry.metadataItem();
            int codepointsOffset = item2.fieldOffset(16);
            int codepointsLength = 0;
            if (codepointsOffset != 0) {
                ByteBuffer byteBuffer3 = (ByteBuffer) item2.buffer;
                int position = codepointsOffset + item2.position;
                codepointsLength = byteBuffer3.getInt(byteBuffer3.getInt(position) + position);
            }
            // Each entry needs at least one code point; otherwise the check rejects the table.
            Checks.checkArgument("invalid metadata codepoint length", codepointsLength > 0);
            TableReader item3 = entry.metadataItem();
            int codepointsOffset2 = item3.fieldOffset(16);
            int codepointsLength2 = 0;
            if (codepointsOffset2 != 0) {
                ByteBuffer byteBuffer4 = (ByteBuffer) item3.buffer;
                int position = codepointsOffset2 + item3.position;
                codepointsLength2 = byteBuffer4.getInt(byteBuffer4.getInt(position) + position);
            }
            ((CodepointTable) this.extra).put(entry, 0, codepointsLength2 - 1);
        }
    }

    public DispatchHolder(TypeContext typeContext, TypeParameterResolver typeParameterResolver, TypeSubstitutor typeSubstitutor) {
        this.kind = 1;
        Intrinsics.checkNotNullParameter(typeParameterResolver, "typeParameterResolver");
        this.target = typeContext;
        this.state = typeParameterResolver;
        this.extra = typeSubstitutor;
        // target, state and extra are assigned before this escapes into TypeResolverImpl, so the
        // resolver sees them filled in.
        this.cache = new TypeResolverImpl(this, typeParameterResolver);
    }

    /**
     * Kind 19 keeps the host-to-wrapper list in extra and the per-MenuModel menu cache in cache.
     */
    public DispatchHolder(Context context, ActionMode.Callback callback) {
        this.kind = 19;
        this.state = context;
        this.target = callback;
        this.extra = new ArrayList();
        this.cache = new ObjectPool(0);
    }

    /**
     * The slot layout here is the one onPrepared and onPrepareError cast back.
     */
    public DispatchHolder(DownloadConfig downloadConfig, MediaItem downloadOptions, DownloadView downloadView, Context context) {
        this.kind = 18;
        this.cache = downloadConfig;
        this.target = downloadOptions;
        this.state = downloadView;
        this.extra = context;
    }

    public DispatchHolder(ImmutableList immutableList, TypeValue typeValue, TypeValue typeValue2, TypeValue typeValue3) {
        this.kind = 5;
        // Stores an immutable copy, or an empty list for null, so later changes to the caller's
        // list are not seen.
        this.target = immutableList != null ? ImmutableList.copyOf(immutableList) : ImmutableList.of();
        this.state = typeValue;
        this.extra = typeValue2;
        this.cache = typeValue3;
    }

    /**
     * Stores id and name in the bundle that toBundle later fills. A null id or name throws
     * NullPointerException.
     */
    public DispatchHolder(String str, String str2) {
        this.kind = 20;
        this.state = new ArrayList();
        this.extra = new ArrayList();
        this.cache = new HashSet();
        this.target = new Bundle();
        if (str == null) {
            throw new NullPointerException("id must not be null");
        }
        ((Bundle) this.target).putString("id", str);
        if (str2 == null) {
            throw new NullPointerException("name must not be null");
        }
        ((Bundle) this.target).putString("name", str2);
    }

    /**
     * The fresh collections assigned first are then replaced by whatever the source bundle
     * returns, and the bundle itself is copied.
     */
    public DispatchHolder(MediaBrowserBundle mediaBrowserBundle) {
        this.kind = 20;
        this.state = new ArrayList();
        this.extra = new ArrayList();
        this.cache = new HashSet();
        this.target = new Bundle(mediaBrowserBundle.bundle);
        this.state = mediaBrowserBundle.getGroupMemberIds();
        this.extra = mediaBrowserBundle.getControlFilters();
        this.cache = mediaBrowserBundle.getAllowedPackages();
    }

    /**
     * Keeps the caller's flag array in state and creates two all-false arrays of paletteSpec.size
     * entries each.
     */
    public DispatchHolder(PaletteSpec paletteSpec, boolean[] flags) {
        this.kind = 10;
        this.target = paletteSpec;
        this.state = flags;
        int size = paletteSpec.size;
        this.extra = new boolean[size];
        this.cache = new boolean[size];
    }
}
