/*
 * Retrofit endpoint definitions for the news backend. One GET returns the category tabs and the
 * other two return news lists, each from its own path. All three send language, app version, pid,
 * channel and app id as query parameters, and only fetchNews also sends a category. Each method
 * hands back a Call that the caller must execute or enqueue.
 */
package app.news.api.service

import com.vellafen.apiimpl.news.entity.HttpResponse
import com.vellafen.apiimpl.news.entity.HttpResponseWarp
import com.vellafen.apiimpl.news.entity.News
import com.vellafen.apiimpl.news.entity.NewsCate
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsService {

    @GET("msgApi/v4?vgtype=getTab")
    fun fetchNewsCategories(
        @Query("lsn")
        language: String,
        @Query("appVer")
        appVersion: String,
        @Query("pid")
        pid: String,
        @Query("cha")
        channel: String,
        @Query("appid")
        appId: String
    ): Call<HttpResponse<List<NewsCate>?>>?


    @GET("msgApi/v4?vgtype=getMsg")
    fun fetchNews(
        @Query("lsn")
        language: String,
        @Query("appVer")
        appVersion: String,
        @Query("ctype")
        category: String,
        @Query("pid")
        pid: String,
        @Query("cha")
        channel: String,
        @Query("appid")
        appId: String
    ): Call<HttpResponseWarp<List<News>?>>?

    @GET("qihooApi/v4")
    fun fetchQihooNews(
        @Query("lsn")
        language: String,
        @Query("appVer")
        appVersion: String,
        @Query("pid")
        pid: String,
        @Query("cha")
        channel: String,
        @Query("appid")
        appId: String
    ): Call<HttpResponseWarp<List<News>?>>?
}
