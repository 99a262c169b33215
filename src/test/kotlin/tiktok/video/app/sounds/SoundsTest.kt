package tiktok.video.app.sounds

import app.sound.ActionNonPlayableSoundListFragmentToSoundDetailFragment
import app.sound.SoundDetailFragmentArgs
import org.junit.Assert.assertEquals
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
}
