package com.k12.postman.discussionforum

import android.content.Context
import com.chinalwb.are.styles.IARE_Image
import com.k12.postman.BlogsNewUI.BlogUtils.ImageSelectAlertDialog

/**
 * The forum editors' image tool: the blog editor's dialog, a typed image URL or a gallery pick
 * (delivered to the forum fragment through NewSideMenuActivity.onActivityResult).
 */
class ImageSelectFromInternetAlertDialog(context: Context?, areImage: IARE_Image?, requestCode: Int) :
    ImageSelectAlertDialog(context, areImage, requestCode)
