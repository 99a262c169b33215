/*
 * Starts platform speech recognition on click through the fragment's result launcher with the
 * free-form language model, and shows a toast instead when nothing can handle the request.
 */
package app.search

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import tiktok.video.app.R
import tiktok.video.app.ui.search.SearchFragment
import app.util.ToastHelper

internal class VoiceSearchClickListener(private val fragment: SearchFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val searchFragment = fragment
        try {
            val intent = Intent("android.speech.action.RECOGNIZE_SPEECH").apply {
                putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
            }
            searchFragment.openSpeechRecognitionActivity.launch(intent, null)
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException means no installed activity accepts the speech recognition
            // intent.
            ToastHelper.showMessage(searchFragment, R.string.voice_search_not_supported)
        }
    }
}
