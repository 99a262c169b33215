package tiktok.video.app.sounds

import app.sound.ActionNonPlayableSoundListFragmentToSoundDetailFragment
import app.sound.SoundDetailFragmentArgs
import app.sound.adapter.SoundListAdapter
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.databinding.SoundBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tiktok.video.app.R
import tiktok.video.app.ui.sound.model.Sound

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SoundsTest {

    private fun sound(id: Int) = Sound(
        id, "Beat", "desc", "https://media.example/beat.mp3", null, true, 7, null,
        true, 3L, 2L, 30L, null, null, null
    )

    /** Job 31: the non-playable list opens the detail with a sound the detail screen reads back. */
    @Test
    fun nonPlayableListActionCarriesTheSoundToTheDetailArgs() {
        val action = ActionNonPlayableSoundListFragmentToSoundDetailFragment(5, sound(5))
        assertEquals(R.id.action_non_playable_sound_list_fragment_to_sound_detail_fragment, action.actionId)

        val args = SoundDetailFragmentArgs.fromBundle(action.arguments)

        assertEquals(5, args.soundId)
        assertEquals(sound(5), args.sound)
    }

    /**
     * Job 29: in the picker a tapped row previews its sound, only the select button picks it, a
     * playing row shows the select button and a device sound offers no favourite toggle.
     */
    @Test
    fun pickerRowPreviewsPicksAndHidesFavouriteForDeviceSounds() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val events = mutableListOf<String>()
        val adapter = SoundListAdapter(object : SoundListAdapter.SoundActionListener {
            override fun onFavoriteToggle(sound: Sound) { events += "favourite ${sound.id}" }
            override fun onPreviewSound(sound: Sound) { events += "preview ${sound.id}" }
            override fun onSelectSound(sound: Sound) { events += "select ${sound.id}" }
        })
        val remote = sound(5).apply { isPlaying = true }
        val binding = SoundBinding(null, LayoutInflater.from(context).inflate(R.layout.item_playable_sound, null, false))

        adapter.bindItem(binding, remote, 0)
        binding.executePendingBindings()
        binding.thumbnailImage.performClick()
        binding.titleView.performClick()
        binding.actionButton.performClick()

        assertEquals(listOf("preview 5", "favourite 5", "select 5"), events)
        assertEquals(View.VISIBLE, binding.actionButton.visibility)
        assertEquals(context.getString(R.string.added_to_favorite), binding.titleView.text.toString())
        assertTrue(binding.timeView.text.toString().startsWith("2"))

        adapter.bindItem(binding, sound(-1).copy(url = "/storage/emulated/0/Music/a.mp3", isLiked = false), 0)
        binding.executePendingBindings()

        assertEquals(View.INVISIBLE, binding.titleView.visibility)
        assertEquals(View.GONE, binding.actionButton.visibility)
        assertEquals(View.VISIBLE, binding.avatarImage.visibility)
    }
}
