/*
 * Wraps one untyped value with an integer kind and implements many unrelated factory and callback
 * interfaces over that pair. Most methods cast value to the one type they need, so an instance
 * only works for the methods that match what it was built with. The secondary constructors pair
 * each kind of value with its kind number, and collect branches on kind. The other methods forward
 * to the wrapped object: WebView provider calls, view model creation, pooling, a channel receive
 * inside a select, permission results, connection callbacks under a lock, and opening a file
 * channel.
 */
package wrapper

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.content.res.AssetManager
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.webkit.WebView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer

import channels.ChannelCore
import channels.ChannelSymbols
import channels.ClosedNode
import channels.ClosedResult
import channels.PendingSend
import channels.ReceiveResult
import channels.ReceiveSelect

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.zabz

import flowsupport.AbortException
import flowsupport.ContextCollector

import java.io.IOException
import java.nio.channels.FileChannel
import java.util.ArrayDeque
import java.util.Collections
import java.util.HashMap

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.T_2
import kotlinx.coroutines.intrinsics.UndispatchedKt
import kotlinx.coroutines.selects.SelectInstance

import loader.AssetLoader
import loader.FetcherFactory
import loader.Loader
import loader.LoaderFactory
import loader.MultiLoaderFactory
import loader.SizedCache

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil

import pool.PooledEntry

import store.StateHolder
import store.StateOwner
import store.StateSpec

import support.EntryStore
import support.HolderFactory

import util.CharTables

/**
 * value and kind are public fields. A wrong pairing shows up as a ClassCastException at the first
 * method that casts value.
 */
class TaggedHolder(
    @JvmField var value: Any?,
    @JvmField val kind: Int,
) :
    ProviderFactory,
    androidx.activity.result.ActivityResultCallback<Any?>,
    zabz,
    kotlinx.coroutines.selects.SelectClause1,
    HolderFactory,
    LoaderFactory,
    FetcherFactory,
    kotlinx.coroutines.flow.e_2<Any?>,
    T_2<Any?>,
    org.chromium.net.UploadDataProviders.FileChannelProvider,
    ViewModelProvider.Factory {
    companion object {
        @JvmField
        var instance: TaggedHolder? = null
    }

    override fun getWebViewFeatures(): Array<String> =
        (value as WebViewProviderFactoryBoundaryInterface).supportedFeatures

    fun execPendingActions() {
        (value as androidx.fragment.app.FragmentActivity).fragments.execPendingActions()
    }

    override fun newStateHolder(): Any = StateHolder(
        (value as StateOwner).state as StateSpec,
        (value as StateOwner).registry as EntryStore
    )

    override fun createAssetFetcher(manager: AssetManager, assetPath: String): com.bumptech.glide.load.data.DataFetcher =
        com.bumptech.glide.load.data.AssetPathFetcher(manager, assetPath, 1)

    /**
     * Stores the suspend block with kind 16, so collect runs it through its else branch.
     */
    constructor(block: suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit) : this(block, 16)

    /**
     * Builds a default value from the kind: 13 gets a SizedCache, 18 gets the empty ArrayDeque
     * that recycle offers into, and any other kind starts with null.
     */
    constructor(kind: Int) : this(
        when (kind) {
            13 -> {
                SizedCache(500L)
            }
            18 -> {
                // Reading the shared table makes sure its class is initialised.
                val chars: CharArray = CharTables.chars
                ArrayDeque<PooledEntry>(0)
            }
            else -> null
        },
        kind
    )

    /**
     * Copies the builder's experiments into a new HashMap before making it unmodifiable, so later
     * changes to the builder's map don't show through.
     */
    constructor(builder: com.bumptech.glide.GlideExperiments.Builder) : this(Collections.unmodifiableMap(HashMap(builder.experiments)), 6)
    /**
     * Wraps the activity's private preferences file with kind 5, and saveJsonTime writes into it.
     */
    constructor(activity: Activity) : this(
        activity.getSharedPreferences(
            "Ads.sharedName",
            Context.MODE_PRIVATE
        ), 5
    )

    /**
     * Kind 19 holds the initializers that create(modelClass, extras) searches.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(initializers, 19)

    /**
     * Only the CreationExtras overload can build a model.
     */
    override fun create(modelClass: Class<*>): ViewModel = throw UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires " +
                "`CreationExtras` to be passed into `create` method."
    )

    @Suppress("UNCHECKED_CAST")
    override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        // Scans all initializers without stopping early, so the last match wins. For example, if
        // two match and the second returns null, viewModel ends as null and the exception below is
        // thrown.
        var viewModel: ViewModel? = null
        for (initializer in value as Array<ViewModelInitializer<*>>) {
            if (initializer.modelClass == modelClass) {
                viewModel = initializer.initializer.invoke(extras) as ViewModel?
            }
        }
        if (viewModel != null) {
            return viewModel
        }
        throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }

    /**
     * Passes this holder to the AssetLoader as its factory, together with the wrapped
     * AssetManager.
     */
    override fun createAssetLoader(multiFactory: MultiLoaderFactory): Loader =
        AssetLoader(0, value as AssetManager, this)

    /**
     * The provider's result is converted into the support-library interface with
     * castToSuppLibClass.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).createWebView(view)
        ) as WebViewProviderBoundaryInterface

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface =
        BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (value as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        // Kind 14 collects the flow held by an inner TaggedHolder, 15 forwards to the wrapped flow
        // directly, and any other kind runs value as a suspend block.
        when (kind) {
            14 -> {
                // An abort raised on behalf of this collector just ends the collection.
                try {
                    val ref = kotlin.jvm.internal.v()
                    val upstream = value as TaggedHolder
                    (upstream.value as Flow<Any?>).collect(kotlinx.coroutines.flow.w_2(ref, collector))
                } catch (e: AbortException) {
                    // An abort is matched to its owner by identity, so one raised for a different
                    // collector keeps propagating.
                    if (e.owner !== collector) {
                        throw e
                    }
                }
            }
            15 -> {
                (value as Flow<Any?>).collect(collector)
            }
            else    -> {
                // The block emits through a ContextCollector built from the caller's context. The
                // finally clause releases the intercepted continuation whether the block returns
                // or throws.
                val contextCollector = ContextCollector(collector, coroutineContext)
                try {
                    (value as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit)(
                        contextCollector
                    )
                } finally {
                    contextCollector.releaseIntercepted()
                }
            }
        }
    }

    // Registers a receive with the select, or hands an element or close cause that is already there to the block.
    override fun registerSelectClause1(select: SelectInstance, block: kotlinx.coroutines.flow.k_2) {
        val channel = value as ChannelCore
        // Repeats until the select is chosen. A failed enqueue, a lost trySelect or a handled poll
        // loops back and checks the channel again.
        while (!select.isSelected) {
            // A receive is enqueued only when no PendingSend heads the queue and the buffer is
            // empty. Otherwise an element is polled directly.
            if (channel.queue.k() !is PendingSend && channel.isBufferEmpty()) {
                val receive = ReceiveSelect(channel, select, block)
                val enqueued: Boolean = channel.enqueueReceive(receive)
                if (enqueued) {
                    // Registers the receive with the select so it is disposed when the select
                    // completes.
                    select.disposeOnSelect(receive)
                }
                if (!enqueued) {
                    continue
                }
            } else {
                var polled: Any? = channel.pollSelect(select)
                // Only a poll result of kotlinx.coroutines.selects.e_2.b ends the loop through
                // break. Every other result leads to continue.
                if (polled !== kotlinx.coroutines.selects.e_2.b) {
                    // POLL_FAILED and b_2.b are not delivered, and the loop just tries again.
                    if (polled !== ChannelSymbols.POLL_FAILED && polled !== kotlinx.coroutines.internal.b_2.b) {
                        val isClosed = polled is ClosedNode
                        if (isClosed) {
                            // A close is delivered only after this clause wins trySelect. It is
                            // wrapped as a ClosedResult that carries the close cause.
                            if (!select.trySelect()) {
                                continue
                            }
                            val closed = ClosedResult(polled.closeCause)
                            UndispatchedKt.startCoroutineUnintercepted(block, ReceiveResult(closed), select)
                            continue
                        }
                        if (isClosed) {
                            polled = ClosedResult((polled as ClosedNode).closeCause)
                        }
                        // A plain element goes to the block in a ReceiveResult, started without
                        // dispatch on the current thread.
                        UndispatchedKt.startCoroutineUnintercepted(block, ReceiveResult(polled), select)
                    }
                    continue
                }
            }
            break
        }
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun recycle(entry: PooledEntry) {
        entry.key = null
        entry.data = null
        (value as ArrayDeque<PooledEntry>).offer(entry)
    }

    /**
     * commit writes synchronously and blocks until the value is stored.
     */
    fun saveJsonTime(jsonTime: Long) {
        (value as SharedPreferences).edit().putLong("AdsInterstitial.jsonTime", jsonTime).commit()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(o: Any?) {
        // Each Boolean becomes a grant code in the map's iteration order. For example, {a=true,
        // b=false} gives [PERMISSION_GRANTED, PERMISSION_DENIED].
        val results = o as Map<String, Boolean>
        val grants = ArrayList<Boolean>(results.values)
        var grantResults: IntArray?
        run {
            grantResults = IntArray(grants.size)
            for (i in grants.indices) {
                grantResults.set(i, if (grants.get(i)) PERMISSION_GRANTED else PERMISSION_DENIED)
            }
        }
        val manager = value as FragmentManager
        // Takes the oldest outstanding request. If none is pending, only a warning is logged.
        val requestInfo: FragmentManager.LaunchedFragmentInfo? = manager.launchedFragments.pollFirst()
        if (requestInfo == null) {
            Log.w("FragmentManager", "No permissions were requested for $this")
            return
        }
        val store = manager.fragmentStore
        val who = requestInfo.who
        // A request whose fragment is no longer in the store is only reported with a warning.
        if (store.findFragmentByWho(who) == null) {
            Log.w(
                "FragmentManager",
                "Permission request result delivered for unknown Fragment $who"
            )
        }
    }

    override fun c(hint: Bundle?) {
        // Under client.n's lock, the first hint is stored as is and later non-null hints are
        // merged into it. Then client.k is set and a_2.i is called while the lock is still held.
        val client = value as com.google.android.gms.common.api.internal.a_2
        val reentrantLock = client.n
        reentrantLock.lock()
        try {
            if (client.j == null) {
                client.j = hint
            } else {
                val bundle = client.j
                if (hint != null && bundle != null) {
                    bundle.putAll(hint)
                }
            }
            client.k = ConnectionResult.e
            com.google.android.gms.common.api.internal.a_2.i(client)
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun r(cause: Int) {
        // If client.m is false and client.l is non-null with k() true, this sets m, notifies
        // onConnectionSuspended and returns early; finally still unlocks. Otherwise m is cleared
        // and the cause goes to a_2.h.
        val client = value as com.google.android.gms.common.api.internal.a_2
        val reentrantLock = client.n
        reentrantLock.lock()
        try {
            if (!client.m) {
                val lastResult = client.l
                if (lastResult != null && lastResult.k()) {
                    client.m = true
                    client.f.onConnectionSuspended(cause)
                    return
                }
            }
            client.m = false
            com.google.android.gms.common.api.internal.a_2.h(client, cause)
        } finally {
            reentrantLock.unlock()
        }
    }

    override fun o(result: ConnectionResult) {
        // Takes the same lock as c and r, so storing the result and calling a_2.i can't interleave
        // with them.
        val client = value as com.google.android.gms.common.api.internal.a_2
        val reentrantLock = client.n
        reentrantLock.lock()
        try {
            client.k = result
            com.google.android.gms.common.api.internal.a_2.i(client)
        } finally {
            reentrantLock.unlock()
        }
    }

    @Throws(IOException::class)
    override fun getChannel(): FileChannel {
        val descriptor = value as ParcelFileDescriptor
        // statSize is -1 for a descriptor that is not a regular file, such as a pipe or socket. It
        // is closed before the throw so it is not leaked.
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        // From here the AutoCloseInputStream owns the descriptor and closes it when the stream is
        // closed.
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }
}
