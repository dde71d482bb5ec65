/*
 * Retrofit declarations for the feed tab and message endpoints, each returning an RxJava
 * Observable of the parsed response.
 */
package app.feed.list.ui

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TabApi {
    /**
     * The vgtype action is fixed in the path, so each method selects its server operation through
     * its annotation alone.
     */
    @GET("msgApi/v4?vgtype=getTab")
    fun getTabs(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Observable<ApiResponse<List<FeedItem>>>

    /**
     * ctype picks the tab whose messages are returned; Retrofit leaves any argument passed as null
     * out of the query.
     */
    @GET("msgApi/v4?vgtype=getMsg")
    fun getMessages(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("ctype") ctype: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Observable<PageResultHolder<List<Post>>>

    @GET("qihooApi/v4")
    fun getQihooMessages(
        @Query("lsn") lsn: String?,
        @Query("appVer") appVer: String?,
        @Query("pid") pid: String?,
        @Query("cha") cha: String?,
        @Query("appid") appid: String?
    ): Observable<PageResultHolder<List<Post>>>
}
