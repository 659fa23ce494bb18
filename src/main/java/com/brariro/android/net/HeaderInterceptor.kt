/*
 * OkHttp interceptor that copies the stored login token into a "token" header on each outgoing
 * request, then passes the request down the chain.
 */
package com.brariro.android.net

import com.blankj.utilcode.util.SPStaticUtils
import com.brariro.android.LoginInstance
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 为每个请求加上本地保存的登录 token（请求头 token）
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The token is read on every request, so a new login or a logout applies to the next call
        // without rebuilding the client.
        val token = SPStaticUtils.getString(LoginInstance.TOKEN)
        val builder = chain.request().newBuilder()
        // 未登录或已退出时不带 token
        if (token.isNotBlank()) {
            // header() replaces any existing token header instead of adding a second one.
            builder.header(HEADER_TOKEN, token)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        const val HEADER_TOKEN = "token"
    }
}
