/*
 * Measures and empties the app's internal cache directory, plus the external one when storage is
 * mounted. getTotalCacheSize adds up file lengths recursively through getFolderSize and formats
 * the byte count with getFormatSize. clearAllCache walks the same two directories with
 * deleteContents.
 */
package com.brariro.android.image

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理
 */
object DataCleanManager {

    /**
     * 缓存总大小，如 "12.3K"、"4.5M"
     */
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        // The external cache counts only while storage is mounted; a null externalCacheDir counts
        // as 0 in getFolderSize.
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 删除两个 cache 目录下的全部内容，目录本身保留
     */
    fun clearAllCache(context: Context) {
        deleteContents(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteContents(context.externalCacheDir)
        }
    }

    private fun deleteContents(dir: File?) {
        dir?.listFiles()?.forEach {
            if (it.isDirectory) {
                // Children are emptied first because File.delete fails on a directory that is not
                // empty.
                deleteContents(it)
            }
            it.delete()
        }
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) return 0
        if (!file.isDirectory) return file.length()
        var size = 0L
        file.listFiles()?.forEach {
            size += getFolderSize(it)
        }
        return size
    }

    /**
     * 字节数转为 K/M/G/T，保留一位小数，去掉末尾的 0（0 字节为 "0K"）
     */
    private fun getFormatSize(size: Double): String {
        val units = arrayOf("K", "M", "G", "T")
        // Sizes start in K. For example, 5,000,000 bytes gives 4882.8 K, which is 1024 or more, so
        // it is divided again to 4.768 M and shown as "4.8M". Values beyond T stay in T.
        var value = size / 1024
        var index = 0
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        // stripTrailingZeros turns 2.0 into 2, so 2048 bytes shows as "2K" rather than "2.0K".
        return BigDecimal(value).setScale(1, RoundingMode.HALF_UP)
            .stripTrailingZeros().toPlainString() + units[index]
    }
}
