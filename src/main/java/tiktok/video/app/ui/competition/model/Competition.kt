/*
 * Describes one competition and carries it between screens as a Parcelable. Writing and reading a
 * parcel follow one fixed field order, and each nullable Int or HashTag field is preceded by a 0/1
 * presence flag. getTimerText turns the start, end and stop timestamps into a countdown or
 * finished message for the current moment and, as a side effect, sets canParticipate. That flag is
 * declared outside the constructor, so it is neither parcelled nor part of equals, hashCode or
 * copy.
 */
package tiktok.video.app.ui.competition.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import timber.log.Timber
import org.threeten.bp.ZonedDateTime
import tiktok.video.app.R
import tiktok.video.app.ui.hashtag.model.HashTag
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.threeten.bp.format.DateTimeFormatter

@Keep
data class Competition(
    val id: Int,
    val image: String?,
    val hashtagId: Int?,
    val description: String?,
    val startAt: String?,
    val endAt: String?,
    val stopAt: String?,
    val videoCount: Int?,
    val competitionWinner: Int?,
    val hashtag: HashTag?
) : Parcelable {

    /**
     * Must read in exactly the order writeToParcel writes. Example: a null hashtagId was written
     * as a single 0, so the flag read returns 0 and no value is read; a present one was written as
     * 1 followed by the id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else HashTag.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Strings are written directly because writeString accepts null; Int and HashTag fields get a
     * presence flag first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(image)
        if (hashtagId == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(hashtagId)
        }
        parcel.writeString(description)
        parcel.writeString(startAt)
        parcel.writeString(endAt)
        parcel.writeString(stopAt)
        if (videoCount == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(videoCount)
        }
        if (competitionWinner == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(competitionWinner)
        }
        if (hashtag == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            hashtag.writeToParcel(parcel, flags)
        }
    }

    /**
     * True until getTimerText runs; every branch there, including the exception path, overwrites
     * it.
     */
    var canParticipate = true

    override fun describeContents(): Int {
        return 0
    }

    fun getTimerText(context: Context): String {
        try {
            // Each timestamp is parsed as an ISO date-time into epoch milliseconds, and a string
            // without an offset or zone throws and ends in the catch below. A missing one becomes
            // 0, which the checks treat as not set: for stopAt explicitly, for startAt because now
            // is never below 0.
            val startTime = startAt?.let { ZonedDateTime.from(DateTimeFormatter.ISO_DATE_TIME.parse(it)).toInstant().toEpochMilli() }
                    ?: 0L
            val endTime = endAt?.let { ZonedDateTime.from(DateTimeFormatter.ISO_DATE_TIME.parse(it)).toInstant().toEpochMilli() }
                    ?: 0L
            val stopTime = stopAt?.let { ZonedDateTime.from(DateTimeFormatter.ISO_DATE_TIME.parse(it)).toInstant().toEpochMilli() }
                    ?: 0L
            val systemTimeMs = System.currentTimeMillis()
            // Picks the reference time and message, with earlier branches winning. Example: start
            // two days ago, end in 3 h 5 min 10 s, no stop; the first three branches fail, so the
            // fourth counts down to end as finishing and allows participation.
            val logicParams = when {
                stopTime != 0L && systemTimeMs >= stopTime -> {
                    canParticipate = false
                    stopTime to R.string.text_competition_finished
                }
                // Not started yet, so participation is off; a stop set before the start shows as
                // finished rather than starting.
                systemTimeMs < startTime -> {
                    when {
                        stopTime != 0L && (stopTime < startTime) -> {
                            canParticipate = false
                            (stopTime to R.string.text_competition_finished)
                        }
                        else -> {
                            canParticipate = false
                            startTime to R.string.text_competition_starting
                        }
                    }
                }
                // Reached only while now is before any stop, so a stop earlier than the end
                // becomes the deadline shown as finishing.
                stopTime != 0L && stopTime < endTime -> {
                    canParticipate = true
                    stopTime to R.string.text_competition_finishing
                }
                startTime < endTime && systemTimeMs < endTime -> {
                    canParticipate = true
                    endTime to R.string.text_competition_finishing
                }
                else -> {
                    // Anything else, including a missing end or one not after the start, is
                    // treated as finished at endTime.
                    canParticipate = false
                    endTime to R.string.text_competition_finished
                }
            }
            // Absolute distance, so past and future reference times are measured the same way.
            val hms = abs(System.currentTimeMillis() - logicParams.first)
            return when {
                // One day or more shows only the whole day count in the chosen message, e.g. 2
                // days 4 h before the start gives text_competition_starting with 2.
                TimeUnit.MILLISECONDS.toDays(hms) >= 1 -> {
                    context.getString(logicParams.second, TimeUnit.MILLISECONDS.toDays(hms))
                }
                else -> {
                    // h, m and s are remainders within the day, hour and minute. Continuing the
                    // example, 11,110,000 ms gives h = 3, m = 185 − 180 = 5 and s = 11,110 −
                    // 11,100 = 10, so the long finishing format is filled with 3, 5 and 10.
                    val h = TimeUnit.MILLISECONDS.toHours(hms) - TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(hms))
                    val m = TimeUnit.MILLISECONDS.toMinutes(hms) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(hms))
                    val s = TimeUnit.MILLISECONDS.toSeconds(hms) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(hms))
                    // Each message picks the longest format whose leading unit is at least 1; the
                    // finished case shows hours or minutes, and below one minute a plain finished
                    // text.
                    when (logicParams.second) {
                        R.string.text_competition_finished -> {
                            if (h >= 1) context.getString(R.string.text_n_hours_left, h)
                            else if (m >= 1) context.getString(R.string.text_n_minutes_left, m)
                            else context.getString(R.string.text_finished)
                        }
                        R.string.text_competition_finishing -> {
                            if (h >= 1) context.getString(R.string.text_finishing_in_format, h, m, s)
                            else if (m >= 1) context.getString(R.string.text_finishing_in_format_short, m, s)
                            else context.getString(R.string.text_finishing_in_format_ever_shorter, s)
                        }
                        R.string.text_competition_starting -> {
                            if (h >= 1) context.getString(R.string.text_starting_in_format, h, m, s)
                            else if (m >= 1) context.getString(R.string.text_starting_in_format_short, m, s)
                            else context.getString(R.string.text_starting_in_format_ever_shorter, s)
                        }
                        else -> ""
                    }
                }
            }
        } catch (e: Exception) {
            // Parse failures are logged, participation is switched off and an empty string is
            // returned.
            Timber.e(e)
            canParticipate = false
        }
        return ""
    }

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<Competition> {
        override fun createFromParcel(parcel: Parcel): Competition = Competition(parcel)
        override fun newArray(size: Int): Array<Competition?> = arrayOfNulls(size)
    }
}
