package tiktok.video.app.ui.comment.model

import android.content.Context
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.annotation.Keep
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.threeten.bp.DateTimeException
import ti.c_2
import org.threeten.bp.ZonedDateTime
import tiktok.video.app.ui.profile.model.User
import org.threeten.bp.format.DateTimeFormatter
import java.text.DecimalFormat
import java.util.regex.Pattern
import kotlin.math.log10
import kotlin.math.pow

@Keep
@Parcelize
data class Comment(
    val id: Int,
    val body: String,
    val commentableId: Int,
    val commentableType: String,
    val childCommentsCount: Int,
    val commentsLikesCount: Int,
    val parentCommentId: Int?,
    val userId: Int,
    val user: User,
    val createdAt: String?,
    val updatedAt: String?,
    val deletedAt: String?,
    val liked: Boolean = false,
    val childComments: List<Comment>?
) : Parcelable {
    /**
     * Not written to the parcel, so a restored comment always starts with replies collapsed.
     */
    @IgnoredOnParcel
    var expandReplies: Boolean = false

    fun expandableBody(
        context: Context, onDescriptionTextClicked: (String) -> Unit
    ): Spannable {
        // Matching runs on the same trimmed text as the builder, so match offsets line up with
        // span positions.
        val spannableDescription = SpannableStringBuilder(body.trim())
        // Each match keeps its leading # or @, so the click callback receives for example "@name",
        // not "name".
        val patternHashTag = Pattern.compile("([#@])\\w+")
        val atMatcher = patternHashTag.matcher(body.trim())
        // Exclusive bounds keep text inserted right at a tag's edge out of its clickable span.
        while (atMatcher.find()) {
            spannableDescription
                .setSpan(
                    MentionClickableSpan(
                        context,
                        onDescriptionTextClicked,
                        atMatcher.group()
                    ), atMatcher.start(), atMatcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }
        return spannableDescription
    }


    fun likesCount(): String {
        val count = commentsLikesCount ?: return "0"
        // Below 10,000 the exact count is shown, so 9999 stays "9999" while 12345 becomes "12.3K".
        if (count < 10_000) return "$count"
        // Exp is the number of whole thousands groups: 12345 gives 1, 2,500,000 gives 2. Here
        // count is at least 10,000, so exp is at least 1 and the suffix index is never negative.
        val exp = (log10(count.toDouble()) / log10(1000.0)).toInt()
        val formatter = DecimalFormat("0.#")
        return String.format(
            "%s%c", formatter.format(
                count / 1000.0.pow(exp.toDouble()) ), "KMBTPE"[ exp - 1 ]
        )
    }

    fun timestamp(): String? {
        try {
            val dateTime = ZonedDateTime.from(DateTimeFormatter.ISO_DATE_TIME.parse(createdAt))
            val now = ZonedDateTime.now()
            val secondsUnit = xi.b_2.SECONDS
            var seconds = dateTime.until(now, secondsUnit)
            val nanoField = xi.a_2.NANO_OF_SECOND
            var nanos = 0L
            // Whole seconds between both times, corrected by their nano-of-second parts where both support them
            if (dateTime.isSupported(nanoField) && now.isSupported(nanoField)) {
                try {
                    val startNanos = dateTime.getLong(nanoField)
                    val endNanos = now.getLong(nanoField)
                    nanos = endNanos - startNanos
                    // When the nano parts run against the whole-second sign, one second is
                    // borrowed so both parts share a direction.
                    if (seconds > 0 && nanos < 0) {
                        nanos += 1_000_000_000L
                    } else if (seconds < 0 && nanos > 0) {
                        nanos -= 1_000_000_000L
                    } else if (seconds == 0L && nanos != 0L) {
                        try {
                            seconds = dateTime.until(now.with(nanoField, startNanos), secondsUnit)
                        } catch (e: DateTimeException) {
                        } catch (e: ArithmeticException) {
                        }
                    }
                } catch (e: DateTimeException) {
                } catch (e: ArithmeticException) {
                }
            }
            val diff = c_2.i(seconds, nanos).a
            val minutes = diff / 60
            var message = "Just now"
            // Later checks overwrite earlier ones, so the largest fitting unit wins: 90,000 s is
            // 25 h and shows "1d".
            if (minutes >= 1) {
                message = "${minutes}m"
            }
            val hours = diff / 3600
            // Hours show only from 60 minutes up to 23 hours. From 24 hours on, days are shown
            // instead.
            if (hours > 23) {
                val days = (diff / (3600 * 24))
                message = "${days}d"
            } else if (minutes > 59) {
                val hours = diff / 3600
                message = "${hours}h"
            }
            val weeks = (diff / (3600 * 24)) / 7
            if (weeks >= 1) {
                message = "${weeks}w"
            }
            // Years come from whole weeks, so 364 days reads "52w" → "1y".
            val year = (weeks / 52)
            if (year >= 1) {
                message = "${year}y"
            }
            return message
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            return null
        }

    }
}
