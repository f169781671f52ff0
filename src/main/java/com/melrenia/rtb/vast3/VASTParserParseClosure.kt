package com.melrenia.rtb.vast3

import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the actual parsing of the given VAST xml.
internal class VASTParserParseClosure(
    private val parser: VASTParser,
    private val xmlStr: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        parser.doParse(xmlStr)
    }
}
