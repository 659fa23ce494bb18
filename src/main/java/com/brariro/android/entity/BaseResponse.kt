/*
 * Wraps each API reply as code, message and nullable data, and classifies it by comparing code
 * with three constants: 200 success, 401 invalid token, and the local -1 network failure.
 */
package com.brariro.android.entity

/**
 * 接口返回的统一外层：code、message、data
 */
class BaseResponse<T>(
        val code: Int = 0,
        val message: String = "",
        val data: T? = null
) {

    fun isSuccess(): Boolean = code == CODE_SUCCESS

    /**
     * token 失效
     */
    fun tokenInvide(): Boolean = code == CODE_TOKEN_INVALID

    /**
     * 由 BaseViewModel 在网络异常时生成的返回
     */
    fun isNetException(): Boolean = code == CODE_NET_EXCEPTION

    companion object {
        const val CODE_SUCCESS = 200
        const val CODE_TOKEN_INVALID = 401
        // 不会由服务器返回，只标记本地网络异常
        const val CODE_NET_EXCEPTION = -1
    }
}
