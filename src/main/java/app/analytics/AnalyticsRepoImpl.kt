/*
 * Adds timing, carrier, bandwidth, user, device and Wi-Fi fields to each analytics event and logs
 * it to Firebase Analytics. sendAnalytics returns at once, because all the work runs in a
 * coroutine launched on GlobalScope. As a result, the caller's bundle is filled in while that
 * coroutine runs, which may be after the call has returned. Any exception during this work is
 * caught and logged, so a failed event is dropped instead of reaching the caller.
 */
package app.analytics

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager
import app.user.data.UserApi
import com.google.firebase.analytics.FirebaseAnalytics
import util.FontLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import utils.ContextUtils
import java.util.Locale

class AnalyticsRepoImpl(
    private val analytics: FirebaseAnalytics,
    private val contextUtils: ContextUtils,
    private val userRepo: dagger.Lazy<UserApi>,
) : AnalyticsEventSender {

    /**
     * GlobalScope is not tied to any screen or component lifecycle, so a launched event is not
     * cancelled when the caller goes away.
     */
    private val scope by lazy {
        GlobalScope
    }

    override fun sendAnalytics(eventName: String, bundle: Bundle) {
        scope.launch {
            try {
                // The time is stamped when the coroutine runs, not when sendAnalytics was called,
                // in milliseconds since the epoch.
                bundle.putLong("event_time", System.currentTimeMillis())

                val telephonyManager =
                    contextUtils.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                // provider is set only when a telephony service exists and reports a non-null
                // operator name.
                telephonyManager?.networkOperatorName?.let { carrierName ->
                    bundle.putString("provider", carrierName)
                }

                val connectivityManager =
                    contextUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                var networkSpeed: String? = null
                // The first network with a positive downstream bandwidth wins. For example,
                // networks reporting 0 and then 20000 kbps give "20000". If none reports one,
                // bandwidth is left out.
                connectivityManager?.allNetworks?.let { allNetworks ->
                    for (network in allNetworks) {
                        val networkCapabilities =
                            connectivityManager.getNetworkCapabilities(network)
                        if (networkCapabilities != null && networkCapabilities.linkDownstreamBandwidthKbps > 0) {
                            networkSpeed =
                                networkCapabilities.linkDownstreamBandwidthKbps.toString()
                            break
                        }
                    }
                }
                networkSpeed?.let { speed ->
                    bundle.putString("bandwidth", speed)
                }

                // Snapshot of the event parameters; not used further
                val params = bundle.keySet()?.associateWith {
                    bundle.get(it)
                }


                // user_id is set only when a current user exists. getCurrentUser is called again
                // for the value, and -1 is used if that second call gives no user.
                if (userRepo.get().getCurrentUser() != null) {
                    bundle.putInt(
                        "user_id",
                        userRepo.get().getCurrentUser()?.id ?: -1,
                    )
                }
                // Device make, model and OS version come from the Build constants, so they are the
                // same for every event.
                bundle.putString("device_make", Build.MANUFACTURER)
                bundle.putString("model", Build.MODEL)
                bundle.putString("os", "Android")
                bundle.putString("os_version", Build.VERSION.RELEASE)
                bundle.putString("device_id", FontLoader.getDeviceId(contextUtils.context))

                val cm =
                    contextUtils.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                var isOnWifi = false
                // on_wifi is true if any network has Wi-Fi transport. It is false otherwise,
                // including when no connectivity service is available, and it is always written.
                cm?.let { connectivityManager ->
                    val allNetworks = connectivityManager.allNetworks
                    for (network in allNetworks) {
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        if (capabilities != null && capabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_WIFI
                            )
                        ) {
                            isOnWifi = true
                            break
                        }
                    }
                }
                bundle.putBoolean("on_wifi", isOnWifi)

                // Logs the event under its lowercased name
                analytics.logEvent(
                    eventName.lowercase(Locale.getDefault()),
                    bundle
                )
            } catch (e: Exception) {
                // On failure the event is not logged to Firebase.
                timber.log.Timber.e(e)
            }
        }
    }
}
