package com.melrenia.rtb.vast3.model

/**
 * MediaFIles:The MediaFiles element is used for media files or executables
 * that run as part of a linear ad.A single <MediaFile> or <MediaFiles> element
 * is allowed, but not both.
 * Cardinality: Optional.Once.
 * Parent Element: <Linear>
 */
data class MediaFiles(
    var mediaFiles: List<MediaFile>?
)
