/*
 * Runs one deferred action picked by the integer kind, casting the shared target and payload to
 * whatever that action expects. Kinds 0 and 1 pass activity results or intent-sender failures to a
 * result registry, 2 notifies listener entries, 3 to 6 forward the request code to a handler,
 * receiver, sink or notifier, and any other kind starts a download. A target or payload that does
 * not match its kind fails with a ClassCastException only when run() executes.
 */
package app.task

import C0.ConnectionHost
import D0.EventHandler
import D1.Broadcaster
import D1.Notifier
import F0.ResultBounds
import F0.ResultSink
import G1.PendingResult
import J0.EventPayload
import app.fragments.DownloadCallback
import app.fragments.ThreadsFragment
import y0.ListenerDispatcher
import y0.ListenerEntry
import android.content.Intent
import android.content.IntentSender
import android.os.NetworkOnMainThreadException
import android.util.Pair
import com.google.android.gms.internal.measurement.W1_2
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

class TaskRunnable(val target: Any, val requestCode: Int, val payload: Any?, val kind: Int) : Runnable {
    /**
     * Takes payload before requestCode and only reorders the arguments into the primary
     * constructor.
     */
    constructor(target: Any, payload: Any?, requestCode: Int, kind: Int) : this(target, requestCode, payload, kind)

    override fun run() {
        when (kind) {
            6 -> (target as Notifier).handleMessage(requestCode, payload)
            5 -> (target as Broadcaster).receiver.receive(requestCode, payload)
            4 -> {
                val bounds = target as ResultBounds
                val sink = payload as ResultSink
                // The sink gets the bounds' index and id followed by this request code.
                sink.deliver(bounds.index, bounds.id, requestCode)
            }
            3 -> (target as W1_2).let {
                val pair = payload as Pair<*, *>
                val handler = (it.c as ConnectionHost).handler
                (handler as EventHandler).handleEvent(pair.first as Int, pair.second as EventPayload, requestCode)
                return

            }

            2 ->
                (target as CopyOnWriteArraySet<ListenerEntry>)
                    .let {
                        val dispatcher = payload as ListenerDispatcher
                        // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or
                        // removed while listeners are dispatched do not change this pass.
                        for (entry in it)
                            if (!entry.released) {
                                // A request code of -1 records no flag; any other code is added
                                // before the listener is dispatched, and released entries are
                                // skipped entirely.
                                if (requestCode != -1)
                                    entry.flags.add(requestCode)
                                entry.notified = true
                                dispatcher.dispatch(entry.listener)
                            }
                    }

            // The failure is wrapped in an Intent carrying the intent-sender request action, with
            // the exception as an extra and 0 passed as the second argument.
            1 -> (target as ComponentResultRegistry).a(requestCode, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException))

            0 ->
                (target as ComponentResultRegistry).run {
                    val result = (payload as PendingResult).value
                    val key = a[requestCode]
                    // An unmapped request code drops the result without any further effect.
                    if (key != null) {
                        val launchedKeyToLifecycleContainerMap = e_3[key]
                        // No callback attached: store the result under its key
                        if (launchedKeyToLifecycleContainerMap?.a == null) {
                            g.remove(key)
                            f[key] = result
                        } else {
                            val lifecycleContainer = launchedKeyToLifecycleContainerMap.a
                            // Deliver only if the key was still marked as launched
                            if (d.remove(key)) {
                                lifecycleContainer!!.c(result)
                            }
                        }
                    }
                    return

                }

            else ->
               (target as DownloadCallback).let {
                val itemID = payload as String
                // Gives names such as yyyyMMdd-HHmmssSSS_threads followed by the extension, so two
                // downloads started in the same millisecond get the same name.
                val now = SimpleDateFormat("yyyyMMdd-HHmmssSSS", Locale.getDefault()).format(Calendar.getInstance().time)+"_threads"
                // The extension comes from the ID text first: one containing .jpg or .webp gets
                // ".jpg", one containing .mp4 gets ".mp4", and only the rest query the server.
                val itemType = if (itemID.contains(".jpg")||itemID.contains(".webp")) ".jpg" else if (itemID.contains(".mp4")) ".mp4"
                else {
                    val type = try {
                        // Opens a network connection; on the main thread this throws, leaving the
                        // type null. The connection is let go once its header is read.
                        val connection = URL(itemID).openConnection()
                        connection.getHeaderField("Content-Type").also { (connection as? HttpURLConnection)?.disconnect() }
                    } catch (e: NetworkOnMainThreadException) {
                        e.printStackTrace()
                        null
                    } catch (e: IOException) {
                        e.printStackTrace()
                        null
                    }
                    // A failed lookup leaves the type null and, like any non-image type, falls
                    // back to ".mp4"; "image/png" gives ".jpg".
                    if (type?.contains("image") == true) ".jpg" else ".mp4"
                }
                ThreadsFragment.startDownload(
                    it.fragment, requestCode, 0, itemID, "$now$itemType"
                )
            }
        }
    }
}
