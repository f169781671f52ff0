package com.melrenia.rtb.entity.base

data class User(
    /**
     * Exchange-specific ID for the user.
     */
    var id: String?
) {

    /**
     * Gender: “M” male; “F” female; “O” known to be other (i.e., omitted is unknown).
     */
    var gender: String? = null

    /**
     * Year of birth as a 4- digit integer.
     */
    var yob: Int? = null

}
