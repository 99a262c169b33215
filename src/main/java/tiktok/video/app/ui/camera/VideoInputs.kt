/*
 * Kotlin extension accessors for VideoInput's sound and path properties, so code written for
 * getter and setter calls can use them. Each is a direct get or set with no checks.
 */
package tiktok.video.app.ui.camera

import tiktok.video.app.ui.camera.model.VideoInput

/* The edit screen reads and writes the video input through accessor calls. */
fun VideoInput.getSoundName() = soundName
fun VideoInput.setSoundName(name: String?) { soundName = name }
fun VideoInput.setSoundId(id: Int) { soundId = id }
fun VideoInput.getSoundPath() = soundPath
fun VideoInput.getGeneratedVideoPath() = generatedVideoPath
fun VideoInput.getProcessedVideoPath() = processedVideoPath
fun VideoInput.setProcessedVideoPath(path: String?) { processedVideoPath = path }
