/*
 * Keeps one shared login state per process: a token and user info held in memory, with the token
 * also written through SPStaticUtils under TOKEN. Saving a login sets both copies and logging out
 * clears both. hasLogining reads only the memory copy, while hasLastLogin reads only the stored
 * copy.
 */
package com.brariro.android

import com.blankj.utilcode.util.SPStaticUtils
import com.brariro.android.entity.UserInfoEntity

class LoginInstance private constructor() {
    var deviceToken: String? = "null"

    companion object{
        val instance: LoginInstance = SingletonHolder.holder

        /**
         * 本地保存登录 token 的键
         */
        const val TOKEN = "token"
    }

    private object SingletonHolder {
        val holder = LoginInstance()
    }

    var loginToken: String? = null

    var userInfo: UserInfoEntity? = null

    fun hasLogining(): Boolean {
        return !loginToken.isNullOrBlank()
    }

    fun loginSaveInstance(token: String, userInfo: UserInfoEntity) {
        loginToken = token
        this.userInfo = userInfo
        SPStaticUtils.put(TOKEN, token)
    }

    /**
     * Reads the saved token, so this can be true while loginToken is still null.
     */
    fun hasLastLogin(): Boolean {
        val lastLoginToken: String = SPStaticUtils.getString(TOKEN)
        return lastLoginToken.isNotBlank()
    }

    /**
     * 退出登录
     */
    fun cleanLoginInfo(){
        userInfo = null
        loginToken = null
        // Writing an empty string instead of removing the key still makes hasLastLogin return
        // false afterwards.
        SPStaticUtils.put(TOKEN, "")
    }


}
