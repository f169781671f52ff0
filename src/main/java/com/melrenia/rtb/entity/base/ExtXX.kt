package com.melrenia.rtb.entity.base

data class ExtXX( var sessiondepth: Int?)
