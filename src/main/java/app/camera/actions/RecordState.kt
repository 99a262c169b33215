/*
 * RecordListener compares against RecordStateStopped so that a stopped recorder is not stopped
 * again.
 */
package app.camera.actions

/**
 * Where the recorder (or, on the edit screen, the preview player) stands: stopped before anything
 * started, ready once started, recording, or idle while paused.
 */
enum class RecordState {
    RecordStateStopped,
    RecordStateReady,
    RecordStateRecording,
    RecordStateIdle,
}
