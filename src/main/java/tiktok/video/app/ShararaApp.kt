/*
 * Sets up the application process when it starts. It initializes the date-time library and starts
 * a logcat capture coroutine off the main thread. It configures Firebase Remote Config and starts
 * a fetch, initializes Mobile Ads, and plants a Timber tree that forwards warnings and errors to
 * Crashlytics. It also licenses and initializes the TXUGCBase/UGCKit video SDKs and turns on
 * TXLiveBase console logging. WorkManager gets its configuration from this class, so workers are
 * built by Hilt's factory with their dependencies injected.
 */
package tiktok.video.app

import android.app.Application
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.GeneratedApplication
import app.di.LogcatCaptureCoroutine
import com.google.android.gms.ads.MobileAds
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import com.tencent.qcloud.ugckit.UGCKit
import com.tencent.rtmp.TXLiveBase
import com.tencent.ugc.TXUGCBase
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltAndroidApp
class ShararaApp : GeneratedApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * WorkManager reads this getter when it needs a configuration. Because workerFactory is
     * lateinit, reading it before Hilt has injected the field throws
     * UninitializedPropertyAccessException.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        // Must stay first, because Hilt performs field injection inside super.onCreate(), and
        // workerFactory is needed by anything that triggers WorkManager.
        super.onCreate()
        // init date time
        AndroidThreeTen.init(this)
        // init logger
        CoroutineScope(Dispatchers.IO).launch {
            // The scope is never stored or cancelled, so capture() runs on the IO dispatcher for
            // the life of the process without delaying onCreate.
            LogcatCaptureCoroutine(this@ShararaApp).capture()
        }
        // fire
        val config = Firebase.remoteConfig
        val configSettings =
            remoteConfigSettings {
                // Fetches made within 60 seconds of a successful one are served from the cached
                // values instead of the network.
                minimumFetchIntervalInSeconds = 60
            }
        config.setConfigSettingsAsync(configSettings)
        // Both calls are asynchronous and nothing waits on their tasks, so values read right after
        // startup may still be defaults or previously activated ones.
        config.fetchAndActivate()

        // AdMobEssentials
        MobileAds.initialize(this)

        // This is the only tree planted here, so log calls below WARN are dropped.
        Timber.plant(CrashReportingTree())
        TXUGCBase.getInstance()
            .setLicence(this, getString(R.string.VOD_TCloud_Licence_Url), getString(R.string.VOD_TCloud_Licence_Key))
        UGCKit.init(this)

        TXLiveBase.setConsoleEnabled(true)
        TXLiveBase.setLogLevel(4)
    }

    /**
     * Timber tree that copies warning-and-above log messages into Crashlytics breadcrumbs and
     * records their throwables as non-fatal exceptions.
     */
    class CrashReportingTree : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            // VERBOSE, DEBUG and INFO fall below WARN (for example INFO is 4, WARN is 5) and are
            // ignored.
            if (priority < Log.WARN) {
                return
            } else {
                FirebaseCrashlytics.getInstance().log(message)
                if (t != null) {
                    // Only WARN and ERROR record the throwable. ASSERT still logs its message, but
                    // its throwable falls into the empty else.
                    when (priority) {
                        Log.ERROR -> {
                            FirebaseCrashlytics.getInstance().recordException(t)
                        }
                        Log.WARN -> {
                            FirebaseCrashlytics.getInstance().recordException(t)
                        }
                        else -> {
                        }
                    }
                }
            }
        }

    }

}
