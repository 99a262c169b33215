/*
 * Navigation directions from the hashtag detail screen to the competition screen, carrying a
 * competition id and an optional Competition object. The navigation component reads actionId and
 * arguments, and arguments builds a new Bundle on each access. Equality and hashing compare both
 * fields.
 */
package app.hashtag.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import tiktok.video.app.R
import tiktok.video.app.ui.competition.model.Competition

class ToCompetitionAction(
        val competitionId:Int = -1,
        val competition: Competition? = null
) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The id is always written, and it is -1 when the caller gives none.
            result.putInt("competitionId", this.competitionId)
            // The Competition is stored as Parcelable or as Serializable, depending on which
            // interface its class implements; if it has neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(Competition::class.java)) {
                result.putParcelable("competition", this.competition as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Competition::class.java)) {
                result.putSerializable("competition", this.competition as Serializable?)
            }
            return result
        }

    override val actionId: Int = R.id.action_hashtagDetailFragment_to_competitionFragment

    override fun equals(other : Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class.java != other::class.java) {
            return false
        }
        val that = other as ToCompetitionAction
        if (this.competitionId != that.competitionId) {
            return false
        }
        if (this.competition != that.competition) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = 0
        // Example: id 7 with no competition gives 7 after this step and then 31 × 7 = 217.
        result = 31 * result + competitionId
        result = 31 * result + (competition?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String = "ActionHashtagDetailFragmentToCompetitionFragment(" +
            "competitionId=" + competitionId +
            ", competition=" + competition +
            ")"
}
