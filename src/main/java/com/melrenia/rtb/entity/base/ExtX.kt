package com.melrenia.rtb.entity.base

data class ExtX( var latlonconsent: Int?)
