package com.k12.postman.newstudent.utils

import java.io.File

object MediaUtils {
    // Size of the file in whole megabytes
    fun getFileSize(file: File): Int {
        val mb = 1024 * 1024
        // Integer division truncates: 1,572,864 bytes gives 1, and anything under 1 MB gives 0.
        return (file.length() / mb).toInt()
    }
}
