package com.brariro.android.entity

/**
 * 登录、注册的返回：token 与用户信息
 */
data class LoginResultEntity(
        var token: String = "",
        var user_info: UserInfoEntity = UserInfoEntity()
)
