/*
 * Native asset id constants; NativeGenerate uses each one as the id of its matching asset,
 * numbered 1 to 5.
 */
package com.melrenia.rtb.entity.base._native

object NativeAssetsType {
    const val NATIVE_ASSETS_TYPE_TITLE: Int = 1
    const val NATIVE_ASSETS_TYPE_IMG_ICON: Int = 2
    const val NATIVE_ASSETS_TYPE_IMG_MAIN: Int = 3
    const val NATIVE_ASSETS_TYPE_DATA_DESC: Int = 4
    const val NATIVE_ASSETS_TYPE_DATA_SPONSORED: Int = 5
}
