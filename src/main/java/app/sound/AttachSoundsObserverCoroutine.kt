/*
 * Collects a flow of sound lists and hands each list to the fragment's adapter, with collectLatest
 * dropping work on a list once a newer one arrives.
 */
package app.sound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import tiktok.video.app.ui.sound.NonPlayableSoundListFragment
import tiktok.video.app.ui.sound.model.Sound

class AttachSoundsObserverCoroutine(
    private val flow: Flow<List<Sound>>,
    private val fragment: NonPlayableSoundListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = flow.collectLatest { list ->
        fragment.adapter.submitList(list, null)
    }
}
