/*
 * Converts server language records one to one, in order, into UI Language models, copying the code
 * and name fields and turning isChecked into a Boolean with asBoolean.
 */
package app.user.remote

import extensions.asBoolean
import tiktok.video.app.data.user.remote.model.LanguageRS
import tiktok.video.app.ui.feed.model.Language

class LanguageMapper {
    fun toLanguages(languagesRS: List<LanguageRS>): List<Language> {
        return languagesRS.map {
            Language(
                it.code,
                it.name,
                it.nativeCode,
                it.nativeName,
                it.isChecked.asBoolean()
            )
        }
    }
}
