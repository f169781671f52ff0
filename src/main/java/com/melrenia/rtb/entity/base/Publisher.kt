package com.melrenia.rtb.entity.base

data class Publisher(
    /**
     * Exchange-specific publisher ID.
     */
    var id: String?
) {
    /**
     * Company or website name.
     */
    var name: String? = null

    /**
     * Domain of the publisher.
     */
    var domain: String? = null

}
