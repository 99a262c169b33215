package app.explore2

interface ExploreTracker{
    fun trackImpression(deeplink:String)
    fun trackClick(category:String,action:String,label:String)
    /**
     * If clickId is left out it is 0, and impressionIds and action default to null.
     */
    fun trackEvent(category:String,impressionIds:List<Int>?=null,clickId:Int=0,action:String?=null)
}
