/*
 * Holds one lazily built ApiService whose OkHttp client adds the saved login token to every
 * request; builder() returns that same instance each time.
 */
package com.belbera.tejiebox.http

import com.belbera.tejiebox.utils.SPUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit 接口的唯一入口。每个请求都带上登录时保存的 token（请求头 [TOKEN_HEADER]），
 * 服务器据此识别用户。
 */
object RetrofitUtils {

    const val TOKEN_HEADER = "token"

    private val service: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = SPUtils.getString("login_token")
                val request = if (token.isNullOrEmpty()) {
                    chain.request()
                } else {
                    chain.request().newBuilder().header(TOKEN_HEADER, token).build()
                }
                chain.proceed(request)
            }
            .build()
        Retrofit.Builder()
            .baseUrl(ServerConfig.BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    fun builder(): ApiService = service
}
