/*
 * Builds an Intent for this app's own settings page and starts it from the given activity. On API
 * 26 and above it opens the notification settings, naming the package in an extra. Below that it
 * opens the app details screen, naming the package in a package: URI.
 */
package com.brariro.android.image

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * 打开本应用的系统设置页（8.0 及以上为通知设置，其下为应用详情）
 */
object SystemSettingsLauncher {

    fun openSystemSettings(activity: Activity) {
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // The older details screen takes the package as a "package:" data URI instead of an
            // extra.
            intent.data = Uri.fromParts("package", activity.packageName, null)
        }
        activity.startActivity(intent)
    }
}
