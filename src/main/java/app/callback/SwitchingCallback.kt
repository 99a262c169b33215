/*
 * Routes callbacks from five interfaces through one class: type picks the branch, and target is
 * cast to whatever that branch needs. Each method has its own matched type value and sends every
 * other type to its else branch, so a wrong pairing of type and target throws ClassCastException.
 * The branches cover listener dispatch, search and sounds tab setup, camera source switching,
 * removing a video from the profile list, login failure handling, token bundle parsing and remote
 * config activation.
 */
package app.callback

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.w_2.d_2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.abt.AbtException
import configcache.ConfigEntries
import java.io.IOException
import listeners.ListenerSet
import media.PlaybackUpdate
import messaging.TokenRpc
import org.json.JSONException
import remoteconfig.RemoteConfigClient
import tasks.FailureListener
import tasks.PendingTask
import tasks.TaskContinuation
import tasks.TaskResults
import tiktok.video.app.ui.camera.CameraCaptureFragment
import tiktok.video.app.ui.login.LoginFragment
import tiktok.video.app.ui.profile.ProfileFragment
import tiktok.video.app.ui.search.SearchFragment
import tiktok.video.app.ui.sound.SoundsFragment
import tiktok.video.app.ui.video.model.Video

class SwitchingCallback(val target: Any?, val type: Int) :
    ListenerSet.Event<Any?>, TaskContinuation<Any?, Any?>, Observer<Any?>, FailureListener,
    TabLayoutMediator.TabConfigurationStrategy {
    /**
     * Type 0 passes the snapshot's status to I0 on the listener, and any other type passes the
     * update itself to h.
     */
    override fun accept(listener: Any?) {
        when (type) {
            0 -> (target as PlaybackSnapshot).status.let { (listener as d_2).I0(it) }
            else -> (target as PlaybackUpdate).let { (listener as d_2).h(it) }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (type) {
            // Positions 0, 1 and 2 each get their own icon and label, and any other position
            // throws IllegalStateException, so the attached pager must have at most three pages.
            7 -> (target as SearchFragment).apply {
                with(tab) {
                    a(2131558567)
                    // The icon and label are set only when e is non-null.
                    e?.let {
                        it.findViewById<ImageView>(2131362515).setImageResource(
                            when (position) {
                                0 -> 2131231284
                                1 -> 2131231276
                                2 -> 2131231089
                                else -> throw IllegalStateException("Invalid position for search tabs")
                            }
                        )

                        it.findViewById<TextView>(2131363170).text = when (position) {
                            0 -> getString(2131952349)
                            1 -> getString(2131951995)
                            2 -> getString(2131952150)
                            else -> throw IllegalStateException("Invalid position for search tabs")
                        }
                    }
                }
            }
            else -> (target as SoundsFragment).apply {
                // The same three-position rule applies as for the search tabs, but only a text
                // label is set.
                tab.c(
                    when (position) {
                        0 -> getString(2131952332)
                        1 -> getString(2131951966)
                        2 -> getString(2131952023)
                        else -> throw IllegalStateException("Invalid tab position for sounds")
                    }
                )
            }
        }
    }

    override fun onChanged(value: Any?) {
        when (type) {
            4 -> {
                val sourceId = value as String?
                (target as CameraCaptureFragment).apply {
                    // A null or empty source id is ignored. Otherwise the old preview is stopped
                    // before a new one starts, and binding!! throws if the binding is null.
                    if (!sourceId.isNullOrEmpty()) {
                        viewModel.selectSource(sourceId)
                        viewModel.recorder?.stopCameraPreview()

                        viewModel.recorder?.startCameraSimplePreview(
                            viewModel.buildRecordConfig(),
                            binding!!.cloudVideoView
                        )
                    }
                }
            }
            else -> {
                val video = value as Video?
                (target as ProfileFragment).apply {
                    // A null video is ignored. Otherwise every entry with the same id is dropped,
                    // so data [A, B, C] with B removed becomes [A, C], and null data becomes an
                    // empty list.
                    video?.let {
                        val state = viewModel.videosState
                        val current = state.value
                        state.value = current.copy(
                            data = (viewModel.videosState.value.data ?: emptyList()).filterNot { vid ->
                                vid.id == it.id
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Ignores type and always treats target as LoginFragment: it logs the exception and resets
     * signInFlag to false.
     */
    override fun onFailure(exception: Exception) {
        (target as LoginFragment).apply {
            logger.report(exception)
            signInFlag.set(false)
        }
    }

    override fun then(task: PendingTask<Any?>): Any? = when (type) {
        // The token is registration_id, or else unregistered. Without either, error "RST" throws
        // IOException("INSTANCE_ID_RESET") and any other error text throws an IOException with
        // that text. No error at all logs a warning and throws SERVICE_NOT_AVAILABLE, which a null
        // bundle also throws.
        2 -> (target as TokenRpc).run {
            (task.getResultOrThrow(IOException::class.java) as Bundle?)?.let { bundle ->
                val token = bundle.getString("registration_id")
                    ?: bundle.getString("unregistered")
                    ?: run {
                        val error = bundle.getString("error")
                        if ("RST" == error) {
                            throw IOException("INSTANCE_ID_RESET")
                        } else if (error != null) {
                            throw IOException(error)
                        } else {
                            Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
                            throw IOException("SERVICE_NOT_AVAILABLE")
                        }
                    }
                token
            } ?: throw IOException("SERVICE_NOT_AVAILABLE")
        }
        else -> (target as RemoteConfigClient).run {
            // A failed task returns false and leaves the cache and the file untouched.
            if (task.isSuccessful) {
                val cache = fetchedCache
                // The cached task is replaced with a completed null result and the stored file is
                // deleted, each under its own object's lock.
                synchronized(cache) {
                    cache.cachedTask = TaskResults.forResult(null)
                }
                val storage = cache.storage
                synchronized(storage) {
                    storage.context.deleteFile(storage.fileName)
                }
                if (task.result != null) {
                    val experiments = (task.result as ConfigEntries).experiments
                    // Experiment updates run only when abTesting exists. Parse and update failures
                    // are only logged, and the method still returns true.
                    if (abTesting != null) {
                        try {
                            val list: List<Map<String, String>> = RemoteConfigClient.toExperimentMaps(experiments)
                            abTesting.updateExperiments(list)
                        } catch (e: JSONException) {
                            Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
                        } catch (e: AbtException) {
                            Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
                        }
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                }
                true
            } else {
                false
            }
        }
    }
}
