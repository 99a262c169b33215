/*
 * Three singleton objects with no data, compared by identity.
 */
package app.camera.actions

/** Where the edit preview stands, as the effect touch sees it. */
sealed class PreviewState {
    object Playing : PreviewState()
    object Paused : PreviewState()
    object Stopped : PreviewState()
}
