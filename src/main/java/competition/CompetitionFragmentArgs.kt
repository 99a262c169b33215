/*
 * Carries the competition screen's arguments through a Bundle and back. The id is only trusted
 * when BundleUtils finds its key, while the competition is read as is.
 */
package competition

import android.os.Bundle
import androidx.navigation.NavArgs
import app.camera.actions.BundleUtils
import tiktok.video.app.ui.competition.model.Competition

/**
 * Arguments of the competition screen, under the keys ToCompetitionAction writes: the competition
 * itself when the caller has it, else only its id (-1 when unknown).
 */
data class CompetitionFragmentArgs(
    val competitionId: Int = -1,
    val competition: Competition? = null
) : NavArgs {
    /**
     * Both keys are always written, so a null competition is stored as a null parcelable rather
     * than left out.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putInt("competitionId", competitionId)
        putParcelable("competition", competition)
    }

    companion object {
        /**
         * A bundle without the id key gives -1 rather than getInt's 0, and a missing competition
         * reads as null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompetitionFragmentArgs = CompetitionFragmentArgs(
            if (BundleUtils.containsBundleKey(bundle, "bundle", CompetitionFragmentArgs::class.java, "competitionId")) bundle.getInt("competitionId") else -1,
            @Suppress("DEPRECATION") bundle.getParcelable("competition")
        )
    }
}
