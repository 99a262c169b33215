package app.explore2

interface ExploreTracker{
    fun trackImpression(deepLink:String?)
    fun trackClick(videoUrl:String?,deepLink:String?,label:String)
    /**
     * If index is left out it is 0, and typeId and cardDeepLink default to null.
     */
    fun trackEvent(deepLink:String?,typeId:List<Int>?=null,index:Int=0,cardDeepLink:String?=null)
}
