package app.location

/**
 * Access to the location state and to updates of the user's location.
 * */
interface LocationRepo {
    fun getState(): LocationState

    fun reset()

    fun isLocationEnabled(): Boolean

    fun isTracking(): Boolean

    /**
     * Resolves the coordinates to an address and stores and sends it.
     */
    fun updateUserLocation(latitude: Double, longitude: Double)
}
