/*
 * Two-state marker for location, idle or active, each a singleton object.
 */
package app.location

sealed class LocationState() {
    object IdleState : LocationState()
    object ActiveState : LocationState()
}
