/*
 * Returns at once and does the work on a new thread. That thread streams the zip through an MD5
 * digest in 8 KB blocks, then extracts its entries with a ZipInputStream and deletes the zip. A
 * null md5 counts as a mismatch.
 */
package com.melveren.pianoclass_tearcher.activity.web

import android.content.Context
import com.melveren.pianoclass_tearcher.utils.MD5Util
import ysgq.yuehyf.com.communication.utils.FileUtils
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipInputStream

/**
 * Unpacks the downloaded sound source voince/yinyuan.zip into voince/ when its md5 matches, on a
 * background thread; a zip with another md5 is deleted so it is downloaded again.
 */
fun dealZip(context: Context, md5: String?) {
    val dir = File(FileUtils.getFile(context, "voince"))
    val zip = File(dir, "yinyuan.zip")
    if (!zip.exists()) return
    Thread {
        val digest = MessageDigest.getInstance("MD5")
        zip.inputStream().use { input ->
            val buf = ByteArray(8192)
            while (true) {
                val n = input.read(buf)
                if (n <= 0) break
                digest.update(buf, 0, n)
            }
        }
        if (md5 == null || !md5.equals(MD5Util.byteArrayToHexString(digest.digest()), true)) {
            zip.delete()
            return@Thread
        }
        val root = dir.canonicalPath + File.separator
        ZipInputStream(zip.inputStream()).use { input ->
            while (true) {
                val entry = input.nextEntry ?: break
                val target = File(dir, entry.name)
                // Unlike WebUpdateUtil.unzip, an entry that resolves outside voince/ is skipped
                // and the remaining entries are still written.
                if (!target.canonicalPath.startsWith(root)) continue
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    // copyTo stops at the end of the current entry, so each file gets only its own
                    // bytes.
                    FileOutputStream(target).use { input.copyTo(it) }
                }
            }
        }
        zip.delete()
    }.start()
}
