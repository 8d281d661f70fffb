/*
 * Acts as one object that can take on any of many unrelated roles: serializer cache, REST and
 * network callback bridge, saved-state save and restore, audio offload query, servlet config,
 * depth-sorted layout node set, barcode grid sampler and image-load listener. Each constructor
 * fixes `kind` and fills the untyped slots `extra` and `delegate`. Each method then casts those
 * slots to the types its role needs, so calling a method on an instance built for another role
 * fails with a ClassCastException. Among the methods, only onProgressChanged, compute and toString
 * branch on `kind` itself. Some roles are made of nested holders whose slots are read in turn, and
 * the companion adds stateless helpers for grid sampling, position dispatch and key-value
 * parcelable storage.
 */
package com.solrenix.film.support

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.media.AudioFormat
import android.media.AudioManager
import android.media.MediaCodec
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.widget.EditText
import androidx.media3.common.Format
import androidx.recyclerview.widget.RecyclerView
import com.audio.AudioServices
import com.barcode.BitGrid
import com.barcode.PerspectiveMap
import com.classmap.ClassMapping
import com.collection.GrowableVector
import com.collections.CollectionHelpers
import com.collections.MapHelpers
import com.common.AudioAttrs
import com.common.Flags
import com.common.MimeLookup
import com.common.StateRegistry
import com.config.Settings
import com.crypto.PatternSource
import com.detect.RectangleDetector
import com.errors.ErrorReporter
import com.events.Event
import com.extract.ExtractorSink
import com.extract.SeekDescriptor
import com.extract.TrackSink
import com.functions.BiFunc
import com.functions.Func
import com.hooks.Transformer
import coil.request.ErrorResult as ImageLoadError
import coil.request.ImageRequest.Listener as ImageLoadListener
import coil.request.ImageRequest as ImageLoadRequest
import coil.request.SuccessResult as ImageLoadSuccess
import com.kt.KeyValue
import com.kt.Outcome
import com.kt.ThreadSafety
import com.layout.Coordinators
import com.layout.DepthComparator
import com.layout.EntryMapInit
import com.layout.LayoutEntry
import com.layout.LayoutPhase
import com.layout.PositionedNode
import com.layout.SortedNodeSet
import kotlin.LazyThreadSafetyMode
import com.lifecycles.LifeState
import com.lifecycles.LifecycleHolder
import com.listener.OnProgressListener
import com.marks.MarkEntry
import com.mediautil.MediaHelpers
import com.modifier.ModifierEntry
import com.net.NetCallback
import com.net.NetResponse
import com.netcall.NetCall
import com.offload.OffloadSupportBuilder
import com.playback.OffloadSupport
import com.playback.PostedEvent
import com.reflectx.BundleReader
import com.reflectx.ClassRef
import kotlin.reflect.KProperty as PropertyRef
import com.reflectx.TypeRef
import com.rest.CallWrapper
import com.rest.ExecutorRestCall
import com.rest.HttpRestCall
import com.rest.RestCall
import com.rest.RestResponse
import com.rest.RestUtils
import com.rest.ResultCallback
import com.runnables.SizedRunnable
import com.solrenix.film.sb.ui.TradeDetailActivity
import com.solrenix.film.video.data.ThreadImage
import com.solrenix.film.video.data.ThreadImageEvent
import com.scan.ScanNotFoundException
import com.scan.ScanPoint
import com.screens.ThreadImageModel
import com.screens.ThreadImageScreen
import com.serial.ValueSerializer
import com.serialcache.CachedSerializer
import com.serialcache.ClassKeyedRefs
import com.serialcache.ParamEntry
import com.serialcache.SerializerLookup
import com.serialcache.SoftSlot
import com.serialcache.TypeKey
import com.servlet.ServletHost
import com.servlet.ServletSetup
import com.servletholder.ServletEntry
import com.slots.SlotValue
import com.statesave.StateController
import com.statesave.StateOwner
import com.statesave.StateProvider
import com.storage.KvStores
import com.sync.LockObject
import com.calsato.IndexedTask
import com.calsato.TaskHook
import com.textedit.EditWatcher
import com.textedit.WatchingEditableFactory
import com.trackout.SilentTrack
import com.tradeui.DetailState
import com.transitions.PointTransitions
import java.io.IOException
import java.lang.ref.SoftReference
import java.lang.reflect.Type
import java.util.Collections
import java.util.Enumeration
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import kotlin.math.absoluteValue

/**
 * Shared holder whose [kind] selects which of its roles an instance plays.
 */
class ServiceHolder(
    @JvmField var extra: Any?,
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
    @Suppress("UNUSED_PARAMETER") sentinel: Boolean
) : ExtractorSink, ServletSetup, SerializerLookup, Transformer, CallWrapper, ResultCallback, NetCallback,
    ImageLoadListener, TaskHook, OnProgressListener {

    /**
     * The argument order differs from the primary constructor: `key` is stored in `delegate` and
     * `dataBuilder` in `extra`.
     */
    constructor(key: Any?, dataBuilder: Any?, kindAt: Int) : this(dataBuilder, kindAt, key, false)

    /**
     * Kind 26 stores `name` in `extra` and `reporter` in `delegate`; `settings` is accepted but
     * not kept.
     */
    constructor(name: String, reporter: ErrorReporter, @Suppress("UNUSED_PARAMETER") settings: Settings) :
        this(name, 26, reporter, false)

    /**
     * Kind 28 keeps the registry in `delegate`, where performSave and performRestore read it, and
     * puts a StateController over the same registry in `extra`.
     */
    constructor(registry: StateRegistry) : this(StateController(registry), 28, registry, false)

    /**
     * The kind chooses what fills both slots. Kind 6 gets a fresh kind-5 holder in each slot, and
     * kind 29 gets two separate Rects. Kind 8 gets a GrowableVector of 16 empty LayoutEntry slots
     * in `delegate`, kind 16 gets nothing, and every other kind gets a non-synchronized lazy
     * EntryMapInit value. For example, ServiceHolder(6) builds two ServiceHolder(5), each with its
     * own SortedNodeSet, which is the pair that addOrRemove and hasAnyNodes expect.
     */
    constructor(kindAt: Int) : this(

        extra = if (kindAt == 6) ServiceHolder(5)
                else if (kindAt == 29) Rect()
                else null,
        kind = kindAt,
        delegate = if (kindAt == 6) ServiceHolder(5)
                   else if (kindAt == 16) null
                   else if (kindAt == 29) Rect()
                   else if (kindAt == 8) GrowableVector(arrayOfNulls<LayoutEntry>(16))
                   else lazy(LazyThreadSafetyMode.NONE, EntryMapInit.INSTANCE),
        sentinel = false
    ) {
        // Every kind except 16, 6, 8 and 29 replaces the null `extra` with a SortedNodeSet ordered
        // by DepthComparator(1). This is the set that addNode, removeNode and toString for kind 5
        // cast `extra` to.
        if (kindAt != 16 && kindAt != 6 && kindAt != 8 && kindAt != 29) {
            extra = SortedNodeSet(DepthComparator(1))
        }
    }

    /**
     * Kind 4 keeps the grid in `delegate` for isInsideBounds and traceLine. The declared
     * ScanNotFoundException can only come from building the RectangleDetector stored in `extra`.
     */
    @Throws(ScanNotFoundException::class)
    constructor(image: BitGrid) : this(RectangleDetector(image), 4, image, false)

    /**
     * Kind 9 is used by lookup: `delegate` is the Func invoked on a cache miss, and `extra` holds
     * one soft slot per class.
     */
    constructor(factory: Func) : this(ClassKeyedRefs(), 9, factory, false)

    /**
     * Kind 24 keeps only the application context, or null, so the holder never keeps the possibly
     * shorter-lived context that was passed in. `extra` starts null and later caches
     * getOffloadSupport's variable-rate flag.
     */
    constructor(context: Context?) : this(null, 24, context?.applicationContext, false)

    /**
     * Kind 2 keeps `flags` in `delegate` for hasFlag and builds in `extra` a SparseArray mapping
     * each flag key to its SlotValue from `items`.
     */
    constructor(flags: Flags, items: SparseArray<*>) : this(null, 2, flags, false) {
        val bits = flags.bits
        val byKey = SparseArray<Any>(bits.size())
        // The loop walks bits.size() positions through flags.keyAt(i). A key with no entry in
        // `items` yields null, which makes the non-null cast to SlotValue throw.
        for (i in 0 until bits.size()) {
            val key = flags.keyAt(i)
            val value = items.get(key) as SlotValue
            byKey.append(key, value)
        }
        extra = byKey
    }

    /**
     * Kind 11 caches per class in a ConcurrentHashMap, and any other kind caches in
     * soft-referenced ClassKeyedRefs; the two branches of compute read these. `delegate` holds the
     * BiFunc that compute invokes on a miss.
     */
    constructor(factory: BiFunc, kindAt: Int) : this(
        if (kindAt == 11) ConcurrentHashMap<Any, Any>() else ClassKeyedRefs(),
        kindAt,
        factory,
        false
    )

    /**
     * Kind 14 keeps the platform CryptoInfo in `delegate` and a PatternSource.create() result in
     * `extra`.
     */
    constructor(info: MediaCodec.CryptoInfo) : this(PatternSource.create(), 14, info, false)

    /**
     * Kind 22 registers the EditWatcher in `extra` as a text listener, then replaces the edit
     * text's editable factory with one process-wide WatchingEditableFactory.
     */
    constructor(editText: EditText) : this(EditWatcher(editText), 22, editText, false) {
        editText.addTextChangedListener(extra as EditWatcher)
        // The unlocked check skips locking once the factory exists. The second check inside the
        // lock stops two threads that both saw null from each creating a factory.
        if (WatchingEditableFactory.instance == null) {
            val lock = WatchingEditableFactory.lock
            synchronized(lock) {
                if (WatchingEditableFactory.instance == null) {
                    val factory = WatchingEditableFactory()
                    try {
                        // Looks up the platform DynamicLayout ChangeWatcher class by name without
                        // initializing it. If the lookup throws, watcherClass keeps its previous
                        // value and the factory is still installed.
                        WatchingEditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            WatchingEditableFactory::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // The platform watcher class is optional.
                    }
                    // Assigned last inside the lock, after the optional class lookup has run.
                    WatchingEditableFactory.instance = factory
                }
            }
        }
        // Runs for every kind-22 holder, including those that found the factory already created by
        // another holder.
        editText.setEditableFactory(WatchingEditableFactory.instance)
    }

    /**
     * Kind 3 puts the same ServletEntry in both slots: getServletName reads it from `extra`, and
     * the other servlet methods read it from `delegate`.
     */
    constructor(entry: ServletEntry) : this(entry, 3, entry, false)

    /**
     * Kind 25 pairs a fresh DetailState in `extra` with the activity in `delegate`.
     */
    constructor(activity: TradeDetailActivity) : this(DetailState(), 25, activity, false)

    override fun onProgressChanged(progressMillis: Long) {
        // Kind 21 is a thread-video item (extra the adapter, delegate the holder), kind 4 a hot-video
        // item the other way round: the item is redrawn with its progress as the payload.
        val holder = (if (kind == 21) delegate else extra) as RecyclerView.ViewHolder
        val adapter = (if (kind == 21) extra else delegate) as RecyclerView.Adapter<*>
        // RecyclerView reports NO_POSITION when the holder is unbound or its item was removed, and
        // notifying then would hit the wrong row, so the update is dropped. The progress is passed
        // as a payload so the adapter can rebind the item partially.
        if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(holder.bindingAdapterPosition, progressMillis)
        }
    }

    /**
     * Whatever `Type` the constructing code stored in `delegate` is returned as the response type.
     */
    override fun responseType(): Type {
        return delegate as Type
    }

    /**
     * Tests one bit of the Flags kept by the kind-2 constructor.
     */
    fun hasFlag(flag: Int): Boolean {
        return (delegate as Flags).bits.get(flag)
    }

    /**
     * The empty synchronized block waits until no other thread holds the event's monitor before
     * the event is posted. A null handler drops the event silently.
     */
    fun postEvent(event: Event) {
        synchronized(event) {}
        val handler = delegate as Handler?
        if (handler != null) {
            handler.post(PostedEvent(this, event, 0))
        }
    }

    /**
     * Builds one state bundle from MapHelpers.initialEntries, then any restored bundle, then each
     * provider's saved bundle. Because later puts win, a provider overwrites a restored entry with
     * the same key.
     */
    fun performSave(outBundle: Bundle) {
        val registry = delegate as StateRegistry
        val initial = MapHelpers.initialEntries()
        // An empty initial map gives bundleOf no pairs. Each key is cast to String, so a key of
        // any other type throws.
        val pairs: Array<KeyValue> = if (initial.isEmpty()) {
            emptyArray()
        } else {
            val list = ArrayList<KeyValue>(initial.size)
            for (entry in initial.entries) {
                list.add(KeyValue(entry.key as String, entry.value))
            }
            list.toTypedArray()
        }
        val state = Toolbox.bundleOf(*pairs)
        // Whatever restoredState still holds from performRestore is copied in, so restored values
        // not re-provided are saved again.
        val restored = registry.restoredState as Bundle?
        if (restored != null) {
            state.putAll(restored)
        }
        // The providers are walked under the registry lock so registrations from other threads
        // cannot change the LinkedHashMap mid-iteration; its insertion order decides the put
        // order.
        synchronized(registry.lock as LockObject) {
            @Suppress("UNCHECKED_CAST")
            for ((key, provider) in registry.providers as LinkedHashMap<String, StateProvider>) {
                state.putBundle(key, provider.saveState())
            }
        }
        // Nothing is written for an empty state, and performRestore then finds no key and sets
        // restoredState to null.
        if (!state.isEmpty) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", state)
        }
    }

    /**
     * Seek descriptors are ignored by this sink.
     */
    override fun onSeekDescriptor(descriptor: SeekDescriptor) {}

    /**
     * Bridges a raw network response to a ResultCallback. A parse failure is reported through
     * onFailure and a parsed value through onResponse. An exception thrown by the callback itself
     * is printed rather than propagated, after RestUtils.throwIfFatal has had the chance to
     * rethrow it.
     */
    override fun onResponse(call: NetCall, response: NetResponse) {
        val callback = delegate as ResultCallback
        val restCall = extra as HttpRestCall
        val parsed = try {
            restCall.parseResponse(response)
        } catch (e: Throwable) {
            RestUtils.throwIfFatal(e)
            try {
                callback.onFailure(restCall, e)
            } catch (e1: Throwable) {
                RestUtils.throwIfFatal(e1)
                e1.printStackTrace()
            }
            // Returning here keeps a failed parse from also reaching onResponse.
            return
        }
        try {
            callback.onResponse(restCall, parsed)
        } catch (e: Throwable) {
            RestUtils.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    /**
     * Only a bitmap result updates the layout height and view model, while the icon visibility is
     * updated for every successful load.
     */
    override fun onSuccess(request: ImageLoadRequest, result: ImageLoadSuccess) {
        val drawable = result.drawable
        val screen = delegate as ThreadImageScreen
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val width = bitmap.width
            val height = bitmap.height
            // Height of the image once scaled to the width of its view.
            val scaledHeight = screen.binding().image.width * height / width
            // Integer math scales the bitmap's height to the view's width, multiplying before
            // dividing. For example, a view 1080 wide showing a 540×960 bitmap gives 1080*960/540
            // = 1920, which is posted to the container as the target height.
            screen.binding().container.post(SizedRunnable(scaledHeight, 4, screen))
            val events = (screen.viewModel.value as ThreadImageModel).events
            val property = ThreadImageScreen.PROPERTIES[0]
            // The item position is read through the screen's property delegate using the first
            // entry of PROPERTIES, then sent with the height as a ThreadImageEvent.
            val position = (screen.positionDelegate.getValue(screen, property) as Number).toInt()
            events.offer(ThreadImageEvent(position, scaledHeight))
        }
        val view = screen.binding().iconView
        val icon = (extra as ThreadImage).icon
        // A null or empty icon string hides the icon view, and anything else shows it.
        view.visibility = if (icon == null || icon.length == 0) View.GONE else View.VISIBLE
    }

    /**
     * Memoizes one serializer outcome per class and type-argument list. Kind 10 keeps each class's
     * ParamEntry behind a soft reference, while other kinds keep it in a ConcurrentHashMap. A
     * BiFunc failure is also stored, as a failure Outcome, so the factory is not called again for
     * the same key while the entry lives.
     */
    @Suppress("UNCHECKED_CAST")
    fun compute(type: ClassRef, typeArgs: ArrayList<*>): Any? {
        when (kind) {
            10 -> {
                val slot = (extra as ClassKeyedRefs).get(ClassMapping.javaClassOf(type)) as SoftSlot
                var cached: Any? = slot.reference.get()
                // Double-checked under the slot's lock. If the collector cleared the soft
                // reference, a new empty ParamEntry replaces it and every result cached for that
                // class is recomputed on demand.
                if (cached == null) {
                    synchronized(slot) {
                        cached = slot.reference.get()
                        if (cached == null) {
                            cached = ParamEntry()
                            slot.reference = SoftReference(cached)
                        }
                    }
                }
                val entry = cached as ParamEntry
                // Initial capacity comes from CollectionHelpers.sizeOrDefault(typeArgs, 10).
                val keys = ArrayList<TypeKey>(CollectionHelpers.sizeOrDefault(typeArgs, 10))
                // Each TypeRef is wrapped in a TypeKey, and the whole list is the map key, so a
                // hit needs an equal list of the same length in the same order.
                for (typeRef in typeArgs as ArrayList<TypeRef>) {
                    keys.add(TypeKey(typeRef))
                }
                val results = entry.entries
                var result = results.get(keys)
                if (result == null) {
                    // An exception from the factory becomes a failure Outcome via
                    // Toolbox.createFailure instead of propagating to the caller.
                    val outcome = try {
                        Outcome.constructor_impl((delegate as BiFunc).invoke(type, typeArgs) as ValueSerializer?)
                    } catch (e: Throwable) {
                        Outcome.constructor_impl(Toolbox.createFailure(e))
                    }
                    val boxed = Outcome.box_impl(outcome)
                    // If another thread stored a value first, putIfAbsent returns it and that
                    // value is used, so racing callers end up with the same outcome and this one
                    // is discarded.
                    result = results.putIfAbsent(keys, boxed)
                    if (result == null) {
                        result = boxed
                    }
                }
                return (result as Outcome).unbox_impl()
            }
            else -> {
                val cache = extra as ConcurrentHashMap<Class<*>, Any>
                val keyClass = ClassMapping.javaClassOf(type)
                var cached: Any? = cache.get(keyClass)
                // Racing threads settle on one ParamEntry through putIfAbsent. With no soft
                // reference here, entries live as long as the map.
                if (cached == null) {
                    cached = ParamEntry()
                    val previous = cache.putIfAbsent(keyClass, cached)
                    if (previous != null) {
                        cached = previous
                    }
                }
                val entry = cached as ParamEntry
                val keys = ArrayList<TypeKey>(CollectionHelpers.sizeOrDefault(typeArgs, 10))
                for (typeRef in typeArgs as ArrayList<TypeRef>) {
                    keys.add(TypeKey(typeRef))
                }
                val results = entry.entries
                var result = results.get(keys)
                if (result == null) {
                    val outcome = try {
                        Outcome.constructor_impl((delegate as BiFunc).invoke(type, typeArgs) as ValueSerializer?)
                    } catch (e: Throwable) {
                        Outcome.constructor_impl(Toolbox.createFailure(e))
                    }
                    val boxed = Outcome.box_impl(outcome)
                    result = results.putIfAbsent(keys, boxed)
                    if (result == null) {
                        result = boxed
                    }
                }
                return (result as Outcome).unbox_impl()
            }
        }
    }

    /**
     * Decodes a Parcelable of the class in `delegate`, stored under the property's name in the
     * store for `thisRef`; when that yields null, `extra` is the default.
     */
    fun getParcelable(thisRef: Any, property: PropertyRef<*>): Parcelable? {
        val kv = KvStores.of(thisRef)
        @Suppress("UNCHECKED_CAST")
        val result = kv.decodeParcelable(property.name, delegate as Class<Parcelable>)
        return result ?: extra as Parcelable?
    }

    /**
     * Every id and type receive the same SilentTrack from `delegate`.
     */
    override fun track(id: Int, type: Int): TrackSink {
        return delegate as SilentTrack
    }

    /**
     * A transport IOException goes to the callback together with the HttpRestCall in `extra`. A
     * throw from the callback is printed after the fatal check.
     */
    override fun onFailure(call: NetCall, e: IOException) {
        try {
            (delegate as ResultCallback).onFailure(extra as HttpRestCall, e)
        } catch (e1: Throwable) {
            RestUtils.throwIfFatal(e1)
            e1.printStackTrace()
        }
    }

    /**
     * Delivery is moved onto the wrapping call's callback executor, carrying this holder, the
     * callback and the error in an IndexedTask.
     */
    override fun onFailure(call: RestCall, e: Throwable) {
        (extra as ExecutorRestCall).callbackExecutor.execute(IndexedTask(this, 7, delegate as ResultCallback, e))
    }

    /**
     * Attaches the registry if needed and refuses to run once the owner is STARTED or later, or
     * after an earlier restore. It then stores the saved sub-bundle, or null, and marks the
     * registry restored.
     */
    fun performRestore(savedState: Bundle?) {
        val registry = delegate as StateRegistry
        if (!registry.attached) {
            registry.performAttach()
        }
        val owner: LifecycleHolder = registry.owner as StateOwner
        // isAtLeast(STARTED) also covers RESUMED. The attach above runs before this check, so a
        // rejected call still leaves the registry attached.
        if (owner.lifecycle().currentState().isAtLeast(LifeState.STARTED)) {
            error("performRestore cannot be called when owner is " + owner.lifecycle().currentState())
        }
        if (registry.restored) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // A null savedState or a missing key leaves restoredState null, so performSave later
        // copies nothing restored.
        registry.restoredState =
            if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
                BundleReader.readBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
            else null
        registry.restored = true
    }

    /**
     * Answers UNSUPPORTED below API 29, for a sample rate of -1, or when any later check fails.
     * Otherwise it reports format, speed-change and, on newer levels, gapless support.
     */
    fun getOffloadSupport(format: Format, attributes: AudioAttrs): OffloadSupport {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 29) {
            val sampleRate = format.sampleRate
            if (sampleRate != -1) {
                // The platform's variable-rate parameter is queried once and cached as a Boolean
                // in `extra`, and a null context caches false. For example,
                // "offloadVariableRateSupported=1" yields true, while any other string or null
                // yields false.
                val cachedFlag = extra as Boolean?
                val variableRateSupported: Boolean
                if (cachedFlag != null) {
                    variableRateSupported = cachedFlag
                } else {
                    val context = delegate as Context?
                    if (context != null) {
                        val parameters = AudioServices.audioManager(context)
                            .getParameters("offloadVariableRateSupported")
                        extra = parameters != null && parameters == "offloadVariableRateSupported=1"
                    } else {
                        extra = false
                    }
                    variableRateSupported = extra as Boolean
                }
                // A null sampleMimeType throws here through the non-null assertion.
                val mimeType = format.sampleMimeType!!
                val encoding = MimeLookup.encodingOf(mimeType, format.codecs)
                // An encoding of 0, or an SDK below MediaHelpers.minApiForEncoding for that
                // encoding, leads to the final UNSUPPORTED.
                if (encoding != 0 && sdk >= MediaHelpers.minApiForEncoding(encoding)) {
                    val channelMask = MediaHelpers.channelMaskFor(format.channelCount)
                    if (channelMask == 0) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    // AudioFormat.Builder rejects invalid combinations with
                    // IllegalArgumentException, which is mapped to UNSUPPORTED.
                    val audioFormat = try {
                        AudioFormat.Builder().setSampleRate(sampleRate).setChannelMask(channelMask)
                            .setEncoding(encoding).build()
                    } catch (e: IllegalArgumentException) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    // On API 31+, the platform's integer answer is used, where 0 means not
                    // supported and 2 means gapless support. Gapless is claimed only above API 32,
                    // so API 33 returning 2 gives gapless true, while API 32 returning 2 gives
                    // false.
                    if (sdk >= 31) {
                        val playbackOffloadSupport =
                            AudioManager.getPlaybackOffloadSupport(audioFormat, attributes.platformAttributes())
                        if (playbackOffloadSupport == 0) {
                            return OffloadSupport.UNSUPPORTED
                        }
                        val builder = OffloadSupportBuilder()
                        val gapless = sdk > 32 && playbackOffloadSupport == 2
                        builder.formatSupported = true
                        builder.gaplessSupported = gapless
                        builder.speedChangeSupported = variableRateSupported
                        return builder.build()
                    }
                    // On API 29–30, only a yes/no answer is available, so gapless stays unset.
                    if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, attributes.platformAttributes())) {
                        return OffloadSupport.UNSUPPORTED
                    }
                    val builder = OffloadSupportBuilder()
                    builder.formatSupported = true
                    builder.speedChangeSupported = variableRateSupported
                    return builder.build()
                }
                return OffloadSupport.UNSUPPORTED
            }
        }
        return OffloadSupport.UNSUPPORTED
    }

    /**
     * A null parameter map yields null, and a non-String value makes the cast throw.
     */
    override fun getInitParameter(name: String): String? {
        val params = (delegate as ServletEntry).initParams
        if (params == null) return null
        return params[name] as String?
    }

    /**
     * A null parameter map gives an empty enumeration rather than null.
     */
    override fun getInitParameterNames(): Enumeration<*> {
        val params = (delegate as ServletEntry).initParams
        return if (params == null) Collections.enumeration(Collections.EMPTY_LIST)
               else Collections.enumeration(params.keys)
    }

    override fun getServletContext(): ServletHost {
        return (delegate as ServletEntry).handler.servletContext
    }

    /**
     * Reads the name from `extra`, which kind 3 fills with the same entry as `delegate`.
     */
    override fun getServletName(): String {
        return (extra as ServletEntry).name
    }

    /**
     * Finds the first MarkEntry with a matching id in the list held by the nested holder's
     * `delegate`; with no match, the result is false.
     */
    fun hasEntry(id: Long): Boolean {
        val entries = (extra as ServiceHolder).delegate as ArrayList<*>
        val entry = entries.firstOrNull { (it as MarkEntry).id == id } as MarkEntry?
        return entry?.marked ?: false
    }

    /**
     * When `z` is true, the node goes into both nested sets, the `delegate` one first. When `z` is
     * false, it is added only to the `extra` set, and only while the `delegate` set does not
     * contain it.
     */
    fun addOrRemove(ybq1: LayoutEntry, z: Boolean) {
        val extraSet = extra as ServiceHolder
        val delegateSet = delegate as ServiceHolder
        if (z) {
            delegateSet.addNode(ybq1)
            extraSet.addNode(ybq1)
            return
        }
        if (!(delegateSet.extra as SortedNodeSet).contains(ybq1)) {
            extraSet.addNode(ybq1)
        }
    }

    /**
     * The response is delivered on the wrapping call's callback executor instead of the calling
     * thread.
     */
    override fun onResponse(call: RestCall, response: RestResponse) {
        (extra as ExecutorRestCall).callbackExecutor.execute(IndexedTask(this, 6, delegate as ResultCallback, response))
    }

    /**
     * For an unattached node, ErrorReporter.illegalState is called and a NullPointerException is
     * thrown. Otherwise this returns the set's answer for whether the node was removed.
     */
    fun removeNode(ybq1: LayoutEntry): Boolean {
        if (!ybq1.isAttached()) {
            ErrorReporter.illegalState("DepthSortedSet.remove called on an unattached node")
            throw NullPointerException()
        }
        return (extra as SortedNodeSet).remove(ybq1)
    }

    /**
     * Same attachment precondition as removeNode; how duplicates are handled is left to
     * SortedNodeSet.
     */
    fun addNode(ybq1: LayoutEntry) {
        if (!ybq1.isAttached()) {
            ErrorReporter.illegalState("DepthSortedSet.add called on an unattached node")
            throw NullPointerException()
        }
        (extra as SortedNodeSet).add(ybq1)
    }

    /**
     * Double-checked per class under the slot's lock. The factory result is wrapped in
     * CachedSerializer even when null, so a null answer is cached too, until the collector clears
     * the soft reference.
     */
    override fun lookup(type: ClassRef): ValueSerializer? {
        val slot = (extra as ClassKeyedRefs).get(ClassMapping.javaClassOf(type)) as SoftSlot
        var cached: Any? = slot.reference.get()
        if (cached == null) {
            synchronized(slot) {
                cached = slot.reference.get()
                if (cached == null) {
                    cached = CachedSerializer((delegate as Func).invoke(type) as ValueSerializer?)
                    slot.reference = SoftReference(cached)
                }
            }
        }
        return (cached as CachedSerializer).serializer
    }

    /**
     * Posts HostTask to the host's handler, so the end-of-tracks work runs on that handler's
     * thread rather than the caller's.
     */
    override fun endTracks() {
        val host = extra as ExtractionHost
        host.handler.post(HostTask(host, 0))
    }

    /**
     * Without an executor, the call is returned unchanged; otherwise it is wrapped in an
     * ExecutorRestCall with that executor.
     */
    override fun adapt(call: HttpRestCall): Any {
        val executor = extra as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorRestCall(executor, call)
    }

    /**
     * Kind 5 holders print their node set, and every other kind uses the default Object string.
     */
    override fun toString(): String {
        return when (kind) {
            5 -> (extra as SortedNodeSet).toString()
            else -> super.toString()
        }
    }

    /**
     * Tests the point's float coordinates against the width and height of the grid in `delegate`.
     */
    fun isInsideBounds(q: ScanPoint): Boolean {
        val grid = delegate as BitGrid
        val x = q.x; val y = q.y
        return x >= 0f && x < grid.width && y > 0f && y < grid.height
    }

    override fun onError(request: ImageLoadRequest, error: ImageLoadError) {}

    /** Counts black/white transitions along the line between two points (Bresenham walk). */
    fun traceLine(start: ScanPoint, end: ScanPoint): PointTransitions {
        // toInt truncates each coordinate toward zero before stepping.
        val fromX = start.x.toInt(); val fromY = start.y.toInt()
        val toX = end.x.toInt(); val toY = end.y.toInt()
        // A steep line swaps x and y so the loop always advances along the longer axis, one sample
        // per step. From (0,0) to (2,6), dy 6 exceeds dx 2, so the walk takes 6 steps along the
        // original y.
        val steep = (toY - fromY).absoluteValue > (toX - fromX).absoluteValue
        var x = fromX
        var y = fromY
        var xt = toX
        var yt = toY
        if (steep) { x = y.also { y = x }; xt = yt.also { yt = xt } }
        val dx = (xt - x).absoluteValue; val dy = (yt - y).absoluteValue
        // Integer Bresenham error term: each step adds dy, and once it is positive the minor
        // coordinate moves one step and dx is subtracted.
        var err = -dx / 2
        val ystep = if (y < yt) 1 else -1
        val xstep = if (x < xt) 1 else -1
        val a = delegate as BitGrid
        // The first sample is taken at the start point, with the swap undone so the grid is always
        // read as (original x, original y).
        var firstColor = a.get(if (steep) y else x, if (steep) x else y)
        var crossings = 0
        var xi = x
        // The end point itself is never sampled. From (0,0) to (4,0) over white, black, black,
        // white, white, changes at x=1 and x=3 give 2 crossings, and x=4 is not read.
        while (xi != xt) {
            val sampX = if (steep) y else xi
            val sampY = if (steep) xi else y
            val c = a.get(sampX, sampY)
            if (c != firstColor) {
                crossings++
                firstColor = c
            }
            err += dy
            // The walk stops early if the minor coordinate would step past its target.
            if (err > 0) { if (y == yt) break; y += ystep; err -= dx }
            xi += xstep
        }
        return PointTransitions(start, end, crossings)
    }

    /**
     * True when either nested holder's SortedNodeSet is non-empty.
     */
    fun hasAnyNodes(): Boolean {
        return !((extra as ServiceHolder).extra as SortedNodeSet).isEmpty() ||
            !((delegate as ServiceHolder).extra as SortedNodeSet).isEmpty()
    }

    /**
     * The BiFunc is called with null as its first argument and the value as its second.
     */
    override fun transform(value: Any?): Any? {
        return (delegate as BiFunc).invoke(null, value)
    }

    companion object {

        /**
         * Maps the square of module centres, from 0.5 to dimension-0.5 on each axis, onto the four
         * found corners and samples `image` at dimensionX by dimensionY points. For example, a
         * dimension of 21 gives a max of 20.5. Both corner lists run top-left, top-right,
         * bottom-right, bottom-left, which differs from the parameter order.
         */
        @JvmStatic
        @Throws(ScanNotFoundException::class)
        fun buildQuadPath(
            image: BitGrid,
            topLeft: ScanPoint,
            bottomLeft: ScanPoint,
            bottomRight: ScanPoint,
            topRight: ScanPoint,
            dimensionX: Int,
            dimensionY: Int
        ): BitGrid {
            val maxX = dimensionX - 0.5f
            val maxY = dimensionY - 0.5f
            return Toolbox.sampleGrid(
                image, dimensionX, dimensionY,
                PerspectiveMap.quadToQuad(
                    0.5f, 0.5f, maxX, 0.5f, maxX, maxY, 0.5f, maxY,
                    topLeft.x, topLeft.y, topRight.x, topRight.y,
                    bottomRight.x, bottomRight.y, bottomLeft.x, bottomLeft.y
                )
            )
        }

        @JvmStatic
        fun dispatchPositioned(node: LayoutEntry) {
            // Only a node that is idle, has no pending measure or layout, is not deactivated and
            // is placed has its modifier chain scanned.
            val progress = node.progress
            if (progress.state == LayoutPhase.Idle && !progress.measurePending && !progress.layoutPending &&
                !node.deactivated && node.isPlaced()
            ) {
                var entry: ModifierEntry? = node.nodes.head as ModifierEntry
                // The scan is skipped when the head's childKinds lacks bit 0x100, and it stops at
                // the first entry whose childKinds lacks that bit.
                if ((entry!!.childKinds and 0x100) != 0) {
                    while (entry != null) {
                        if ((entry.kinds and 0x100) != 0) {
                            if (entry is PositionedNode) {
                                Coordinators.require(entry, 256)
                                // The element can never be used as a positioned-callback modifier here.
                                if (entry.element == null) {
                                    throw NullPointerException(
                                        "null cannot be cast to non-null type androidx.compose.ui.layout.OnGloballyPositionedModifier"
                                    )
                                }
                                throw ClassCastException()
                            }
                        }
                        if ((entry.childKinds and 0x100) == 0) {
                            break
                        }
                        entry = entry.child
                    }
                }
            }
            // After clearing its own flag, the node recurses into every child in index order,
            // whether or not the node itself qualified above, so the recursion depth equals the
            // tree depth.
            var i = 0
            node.needsPositionDispatch = false
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val content = children.content
                do {
                    dispatchPositioned(content[i] as LayoutEntry)
                } while (++i < size)
            }
        }

        /**
         * Returns the distance between the two points rounded by Toolbox.round, which is never an
         * ordering sign.
         */
        @JvmStatic
        fun compareOffsets(a: ScanPoint, b: ScanPoint): Int {
            return Toolbox.round(ScanPoint.distance(a, b))
        }

        @JvmStatic
        fun incrementCount(counts: HashMap<ScanPoint?, Int?>, offset: ScanPoint?) {
            // A null offset is a valid HashMap key. The first sighting stores 1, and each later
            // one adds 1.
            val existing = counts.get(offset)
            counts.put(offset, (existing?.toInt() ?: 0) + 1)
        }

        @JvmStatic
        fun setParcelable(thisRef: Any, property: PropertyRef<*>, value: Parcelable) {
            // Stores the value under the property's name in the store for `thisRef`, which is the
            // key getParcelable reads back.
            val kv = KvStores.of(thisRef)
            kv.encode(property.name, value)
        }
    }
}
