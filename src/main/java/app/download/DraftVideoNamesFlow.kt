/*
 * Turns a flow of draft videos into a flow of their processed-video file names, emitting one list
 * for each upstream list, in order.
 */
package app.download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tiktok.video.app.ui.camera.model.VideoInput
import java.io.File

class DraftVideoNamesFlow(
    private val source: Flow<List<VideoInput>>
) : Flow<List<String>> {

    override suspend fun collect(collector: FlowCollector<List<String>>) {
        source.collect { videos ->
            collector.emit(
                videos.map { video ->
                    File(video.processedVideoPath.orEmpty()).name
                }
            )
        }
    }
}
