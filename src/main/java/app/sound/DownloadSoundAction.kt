/*
 * When a sound is loaded, opens camera capture with that sound's audio file from the cache. If the
 * file is not cached yet, it downloads the file into the cache first and shows a loading dialog.
 * If the view model's sound is null, nothing happens. The download reports back through
 * VideoDownloadListener, which wraps a SoundDetailDownloadCallback that receives the target file.
 */
package app.sound

import androidx.navigation.fragment.findNavController
import app.camera.actions.CameraCaptureFragmentArgs
import downloader.FileDownloader
import timber.log.Timber
import java.io.File
import tiktok.video.app.R
import tiktok.video.app.ui.camera.model.VideoInput
import tiktok.video.app.ui.sound.SoundDetailFragment

class DownloadSoundAction(private val fragment: SoundDetailFragment) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.sound.value?.let { sound ->
            try {
                // Takes the last path segment of the URL, so a URL ending in /tracks/beat.aac is
                // cached as beat.aac.
                val fileName = File(sound.url).name ?: "${sound.userId}${sound.id}.aac"
                // Despite its name, this is the target file inside the app cache directory.
                val directory = File(fragment.requireContext().cacheDir, fileName)

                // A zero-length leftover file counts as missing, so it is downloaded again.
                if (directory.exists() && directory.length() > 0L) {
                    fragment.findNavController().navigate(
                        R.id.action_navigation_sound_detail_fragment_to_navigation_camera_capture_fragment,
                        CameraCaptureFragmentArgs(
                            videoInput = VideoInput(
                                fragment.viewModel.soundId,
                                fragment.viewModel.sound.value?.name,
                                directory.absolutePath
                            )
                        ).toBundle()
                    )
                } else {
                    fragment.showLoadingDialog()

                    val downloadCallback = SoundDetailDownloadCallback(
                        fragment = fragment,
                        directory = directory
                    )

                    FileDownloader.with(fragment.requireContext().applicationContext).load(sound.url).apply {
                        into(directory)
                        options.resumable = false
                        // A fresh, non-resumed download replaces whatever partial file is already
                        // at that path.
                        options.overwrite = true

                        start(VideoDownloadListener(downloadCallback, fragment))
                    }
                }
            } catch (e: Exception) {
                // Failures are only logged; the user gets no message from here.
                Timber.e(e)
            }
        }
    }
}
