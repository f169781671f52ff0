/*
 * Extension helpers that return the trimmed text value of an element's or node's first child.
 */
@file:JvmName("VASTParserKt")

package com.melrenia.rtb.vast3

import org.w3c.dom.Element
import org.w3c.dom.Node

internal fun Element.getValue(): String {
    return firstChild.nodeValue.trim()
}

internal fun Node.getValue(): String {
    return firstChild.nodeValue.trim()
}
