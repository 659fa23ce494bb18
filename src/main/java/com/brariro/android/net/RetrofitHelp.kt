package com.brariro.android.net

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

/**
 * Description: 网络请求管理类
 **/


class RetrofitHelp {

    val mIsuService: RetrofitService
    private val retrofit: Retrofit

    //把获取到的retrofit的Api生成实体
    init {
        //含 { 的报文按 JSON 打印，其余直接打印
        val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
            override fun log(message: String) {
                // Lines containing "{" go to Log.d, and all other lines go to Log.i with a prefix.
                if(message.contains("{")){
                    Log.d("RetrofitHelp", message)
                }else{
                    Log.i("RetrofitHelp", "retrofit:--------------$message")
                }
            }
        })
        // BASIC level logs only the request and response lines, so no body (passwords, ID-card and
        // bank account numbers) reaches the device log.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        // Connect and read each time out after 5 seconds. Logging is added before
        // HeaderInterceptor, so request changes made there do not show in the log.
        val mOkHttpClient = OkHttpClient.Builder()
            .connectTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(HeaderInterceptor())
            .build()
        retrofit = Retrofit.Builder()
            .client(mOkHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(System.getProperty("brariro.api.url", RetrofitService.API_URL))
            .build()

        mIsuService = retrofit.create(RetrofitService::class.java)

    }

    companion object {
        private var mNetInstance: RetrofitHelp? = null

        /**
         * The instance is made on first access and then reused.
         */
        val instance: RetrofitHelp
            get() {
                if (mNetInstance == null) {
                    mNetInstance = RetrofitHelp()
                }
                return mNetInstance!!
            }


    }
}
