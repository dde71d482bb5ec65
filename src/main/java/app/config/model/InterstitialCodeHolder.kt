package app.config.model

class InterstitialCodeHolder(source: AdSettings) {

   val source: AdSettings = source

   fun getInterstitialCodeId(): String {
       // Null appid yields an empty string, never null.
       return source.appid ?: ""
   }
}
