/*
 * Defines the five agreement type codes, 0 to 4, as Int constants, plus an IntDef annotation kept
 * at runtime that limits an annotated Int to those codes.
 */
package com.brariro.android.agreement

import androidx.annotation.IntDef

/**
 * Description: 协议类型定义
 **/
class Agreement {
    /**
     * 0：关于我们，1：注销，2：免责申明，3：隐私政策，4：用户协议
     */
    @IntDef(ABOUNT_US, CANCELLATION, MIAN_ZE_SHENG_MING, PRIVACY_POLICY,USER_AGREEMENT)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class AgreementConstant

    /**
     * These must stay compile-time constants because the IntDef annotation above lists them. A new
     * type needs both a constant here and an entry in that list.
     */
    companion object {
        /**
         * 关于我们
         */
        const val ABOUNT_US = 0

        /**
         * 注销
         */
        const val CANCELLATION = 1

        /**
         * 免责申明
         */
        const val MIAN_ZE_SHENG_MING = 2

        /**
         * 隐私政策
         */
        const val PRIVACY_POLICY = 3

        /**
         * 用户协议
         */
        const val USER_AGREEMENT = 4
    }
}
