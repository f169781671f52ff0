package com.melrenia.rtb.entity.base

data class Native (
    /**
     * Native ad request payload.
     */
    var request: String,
    /**
     * Version of the Native Ad API.
     */
    var ver: String = "1.2",
    /**
     * Specifies the supported API frameworks for this impression. If an API is not explicitly listed,
     * it is assumed it not supported for this item. See Codes for API Frameworks.
     */
    var api: List<Int>? = null,
    /**
     * Blocked creative attributes. See Codes for Creative Attributes
     */
    var battr: List<Int>? = null
)
