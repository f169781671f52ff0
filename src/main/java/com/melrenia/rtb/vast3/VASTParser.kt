/*
 * Turns a VAST XML string into a VASTModel, following wrapper ads by fetching each ad tag URI and
 * parsing the response. parse starts the work on the main dispatcher, runs doParse on the IO
 * dispatcher, and reports parseSuccess once an inline ad has been stored in vastModel.vast.
 * doParse reads the first Ad element. For a wrapper, parseWrapper copies its impressions and its
 * first creative's clicks and tracking into vastModel's lists, fetches the next document, and
 * doParse runs again on it; for an inline ad, getInLine and its helpers build the model tree. Any
 * exception or missing element goes through onFail. vastModel and isSuccess are instance state
 * shared by every level of that recursion.
 */
package com.melrenia.rtb.vast3

import com.melrenia.rtb.net.RetrofitClient
import com.melrenia.rtb.util.MyLog
import com.melrenia.rtb.vast3.model.Ad
import com.melrenia.rtb.vast3.model.AdSystem
import com.melrenia.rtb.vast3.model.CompanionAds
import com.melrenia.rtb.vast3.model.Creative
import com.melrenia.rtb.vast3.model.Creatives
import com.melrenia.rtb.vast3.model.Icons
import com.melrenia.rtb.vast3.model.Impression
import com.melrenia.rtb.vast3.model.InLine
import com.melrenia.rtb.vast3.model.Linear
import com.melrenia.rtb.vast3.model.MediaFile
import com.melrenia.rtb.vast3.model.MediaFiles
import com.melrenia.rtb.vast3.model.NonLinearAds
import com.melrenia.rtb.vast3.model.Pricing
import com.melrenia.rtb.vast3.model.Tracking
import com.melrenia.rtb.vast3.model.TrackingEvents
import com.melrenia.rtb.vast3.model.VAST
import com.melrenia.rtb.vast3.model.VideoClicks
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.w3c.dom.Element
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import java.io.ByteArrayInputStream
import java.io.IOException
import java.math.BigDecimal
import javax.xml.parsers.DocumentBuilderFactory

class VASTParser {
    /**
     * Holds everything gathered across wrapper levels: the lists from each Wrapper and the final
     * vast tree from the inline ad all land in this one object, which is what parseSuccess hands
     * out.
     */
    private val vastModel = VASTModel()
    /**
     * Starts true and is set false only by onFail; parse checks it together with vastModel.vast
     * before reporting success.
     */
    private var isSuccess = true
    private var listener: VASTParserListener? = null
    /**
     * Uses the main dispatcher, so the coroutine in parse resumes and calls parseSuccess on the
     * main thread after the IO work.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * parseFail can fire from inside doParse, which runs on the IO dispatcher, while parseSuccess
     * fires on the main thread after doParse returns.
     */
    interface VASTParserListener {
        fun parseFail(msg: String?)
        fun parseSuccess(data: VASTModel?)
    }

    /**
     * Stores the listener for onFail to use, then does the parsing and network work off the main
     * thread. Success is reported only if no failure occurred and an inline ad was stored.
     */
    fun parse(xmlStr: String, listener: VASTParserListener) {
        this.listener = listener
        scope.launch {
            withContext(Dispatchers.IO) {
                doParse(xmlStr)
            }
            if (isSuccess && vastModel.vast != null) {
                listener.parseSuccess(vastModel)
            }
        }
    }

    /**
     * Recursive: a wrapper ad makes this call itself on the fetched document, so it returns only
     * after the chain ends in an inline ad or a failure.
     */
    internal suspend fun doParse(xmlStr: String) {
        val factory = DocumentBuilderFactory.newInstance()
        // Coalescing folds CDATA sections into the neighbouring text, so firstChild.nodeValue
        // returns the full value even when the server wraps it in CDATA.
        factory.isCoalescing = true
        // Keep external entities out of documents fetched from ad servers; unsupported features are ignored
        runCatching { factory.setFeature("http://xml.org/sax/features/external-general-entities", false) }
        runCatching { factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
        try {
            // A string containing any '<' is taken as raw XML; one without is treated as
            // entity-escaped markup, e.g. "&lt;VAST&gt;" becomes "<VAST>" before parsing.
            val trimUnescapeXML = if (xmlStr.contains('<')) xmlStr else unescape(xmlStr)
            val dBuilder = factory.newDocumentBuilder()
            val data = ByteArrayInputStream(trimUnescapeXML.toByteArray(Charsets.UTF_8))
            val doc = dBuilder.parse(data)
            val rootElement = doc.documentElement
            val version = rootElement.getAttribute("version")
            // getElementsByTagName searches all descendants, and only the first Ad found is used;
            // later Ad elements are ignored.
            val nodes = rootElement.getElementsByTagName("Ad")
            if (nodes.length > 0) {
                val ad = parseElement(nodes.item(0))
                if (ad != null) {
                    // The wrapper branch ends with return, so nothing from this level is written
                    // to vastModel.vast; only the final inline level sets it.
                    if (isWrapper(ad)) {
                        val wrapper = getChildElementByName(ad, "Wrapper")
                        val vastAdTagUri = parseWrapper(wrapper)

                        if (vastAdTagUri != null) {
                            doParse(vastAdTagUri)
                        } else {
                            onFail("request VASTAdTagURI result null")
                        }
                        return
                    }
                    val vastAdId = ad.getAttribute("id")
                    // A missing or non-numeric sequence yields 0 through getAttribute2Int.
                    val vastAdSequence = getAttribute2Int(ad, "sequence")
                    val inline = ad.getElementsByTagName("InLine")
                    val vastAdInLine = getInLine(inline?.item(0))
                    // The resulting VAST holds exactly one Ad.
                    val vastAdList = listOf(Ad(vastAdId, vastAdSequence, vastAdInLine))
                    val vast = VAST(vastAdList, version)
                    vastModel.vast = vast
                } else {
                    onFail("Ad element is not exist")
                }
            } else {
                onFail("Ad element is not exist")
            }
        } catch (e: Exception) {
            // Any exception from XML parsing, number conversion, an element without text or the
            // HTTP request ends here as one generic failure.
            e.printStackTrace()
            onFail("do parse exception")
        }
    }

    /**
     * Decodes decimal numeric references first, then the four named entities; for example
     * "&#60;VAST&#62;" becomes "<VAST>".
     */
    fun unescape(s: String): String {
        var str = s
        while (true) {
            val start = str.indexOf("&#")
            if (start >= 0) {
                // The text between "&#" and the next ";" is read as a decimal char code and
                // replaces the whole reference.
                val end = str.indexOf(";", start + 2)
                if (end >= 0) {
                    try {
                        str = str.substring(0, start) + str.substring(start + 2, end).toInt().toChar() + str.substring(end + 1)
                    } catch (ex2: Exception) {
                        // A non-decimal reference such as "&#x3C;" fails toInt, and the string
                        // decoded so far is returned without the named-entity replacements below.
                        return str
                    }
                } else break
            } else break
        }
        str = str.replace("&quot;", "\"")
        str = str.replace("&lt;", "<")
        str = str.replace("&gt;", ">")
        // &amp; is replaced last, so "&amp;lt;" ends as the literal text "&lt;" rather than being
        // decoded twice into "<".
        str = str.replace("&amp;", "&")
        return str
    }

    private fun getAdSystem(element: Element?): AdSystem? {
        if (element != null) {
            // firstChild is the text node; an AdSystem element with no text makes this throw,
            // which doParse reports as a failure.
            return AdSystem(element.firstChild.nodeValue.trim(), element.getAttribute("version"))
        }
        return null
    }

    /**
     * Collects every Impression at any depth under the element, including those inside a Wrapper.
     * Returns an empty list when there are none, and null only for a null element.
     */
    private fun getImpressions(element: Element?): ArrayList<Impression>? {
        if (element == null) {
            return null
        }
        val list = ArrayList<Impression>()
        val nodes = element.getElementsByTagName("Impression")
        if (nodes != null) {
            for (i in 0 until nodes.length) {
                val node = nodes.item(i)
                if (node != null) {
                    list.add(Impression((node as Element).firstChild.nodeValue.trim(), node.getAttribute("id")))
                }
            }
        }
        return list
    }

    private fun getIcons(element: Element?): Icons? {
        return if (element != null) {
            Icons(null)
        } else {
            null
        }
    }

    private fun getTrackingEvents(element: Element?): TrackingEvents? {
        if (element == null) {
            return null
        }
        val list = ArrayList<Tracking>()
        // Tracking elements are matched at any depth under TrackingEvents; each one's event
        // attribute and value go into a Tracking.
        val nodes = getChildElementsByName(element, "Tracking")
        if (nodes != null) {
            for (item in nodes) {
                list.add(Tracking(item.getAttribute("event"), item.getValue()))
            }
        }
        return TrackingEvents(list)
    }

    private fun getVideoClicks(element: Element?): VideoClicks? {
        if (element == null) {
            return null
        }
        // ClickThrough keeps only the first match, while ClickTracking and CustomClick keep every
        // occurrence in document order.
        val clickThrough = getChildNodeValueByName(element, "ClickThrough")
        val clickTracking = getChildNodeValuesByName(element, "ClickTracking")
        val customClick = getChildNodeValuesByName(element, "CustomClick")
        return VideoClicks(
            clickThrough,
            clickTracking,
            customClick
        )
    }

    /**
     * A null element gives null through parseElements(null), and an empty MediaFiles gives an
     * empty list. Width and height default to 0 when they are missing or not integers.
     */
    private fun getMediaFiles(element: Element?): MediaFiles? {
        val nodes = parseElements(element?.getElementsByTagName("MediaFile")) ?: return null
        val list = ArrayList<MediaFile>()
        for (item in nodes) {
            list.add(
                MediaFile(
                    item.getAttribute("delivery"),
                    item.getAttribute("type"),
                    getAttribute2Int(item, "width"),
                    getAttribute2Int(item, "height"),
                    item.firstChild.nodeValue.trim()
                )
            )
        }
        return MediaFiles(list)
    }

    /**
     * Each field takes the first matching descendant of InLine; absent optional elements become
     * null fields rather than failures.
     */
    private fun getInLine(node: Node?): InLine? {
        val inline = parseElement(node) ?: return null
        val adSystem = getAdSystem(parseElement(inline.getElementsByTagName("AdSystem")?.item(0)))
        val adTitle = getChildNodeValueByName(inline, "AdTitle")
        val description = getChildNodeValueByName(inline, "Description")
        val advertiser = getChildNodeValueByName(inline, "Advertiser")
        val pricing = getPricing(parseElement(inline.getElementsByTagName("Pricing")?.item(0)))
        val survey = getChildNodeValueByName(inline, "Survey")
        val error = getChildNodeValueByName(inline, "Error")
        val impressions = getImpressions(inline)
        val creatives = getCreatives(parseElement(inline.getElementsByTagName("Creatives")?.item(0)))
        return InLine(
            adSystem,
            adTitle,
            description,
            advertiser,
            pricing,
            survey,
            error,
            impressions,
            creatives
        )
    }

    /**
     * Called with the Creatives element for inline ads and with the whole Wrapper in parseWrapper;
     * both work because Creative elements are searched at any depth.
     */
    private fun getCreatives(element: Element?): Creatives? {
        if (element == null) {
            return null
        }
        val list = ArrayList<Creative>()
        val nodes = parseElements(element.getElementsByTagName("Creative"))
        if (nodes != null) {
            for (item in nodes) {
                val creative = getCreative(item)
                list.add(creative)
            }
        }
        return Creatives(list)
    }

    private fun getCreative(element: Element): Creative {
        val linear = getLinear(getChildElementByName(element, "Linear"))
        val companionAds = getCompanionAds(getChildElementByName(element, "CompanionAds"))
        val nonLinearAds = getNonLinearAds(getChildElementByName(element, "NonLinearAds"))
        val creativeID = element.getAttribute("id")
        val sequenceStr = element.getAttribute("sequence")
        // An absent sequence defaults to 1; a non-integer value throws and fails the whole parse.
        val sequence = if (sequenceStr.isEmpty()) 1 else sequenceStr.toInt()
        val adID = element.getAttribute("adID")
        return Creative(
            linear,
            companionAds,
            nonLinearAds,
            creativeID,
            sequence,
            adID
        )
    }

    private fun getNonLinearAds(companionAds: Element?): NonLinearAds? {
        return null
    }

    private fun getCompanionAds(element: Element?): CompanionAds? {
        return null
    }

    /**
     * Icons are looked up only when present, and Duration is kept as the raw trimmed text.
     */
    private fun getLinear(element: Element?): Linear? {
        if (element == null) {
            return null
        }
        var icons: Icons? = null
        val iconsElement = getChildElementByName(element, "Icons")
        if (iconsElement != null) {
            icons = getIcons(iconsElement)
        }
        val duration = getChildNodeValueByName(element, "Duration")
        val mediaFiles = getMediaFiles(getChildElementByName(element, "MediaFiles"))
        val trackingEvents = getTrackingEvents(getChildElementByName(element, "TrackingEvents"))
        val videoClicks = getVideoClicks(getChildElementByName(element, "VideoClicks"))
        return Linear(
            duration,
            mediaFiles,
            trackingEvents,
            videoClicks,
            icons
        )
    }

    private fun getPricing(element: Element?): Pricing? {
        if (element == null) {
            return null
        }
        // BigDecimal keeps the price text exact, e.g. "1.50" keeps scale 2; non-numeric text
        // throws into doParse's catch.
        val value = element.firstChild.nodeValue.trim()
        val model = element.getAttribute("model")
        val currency = element.getAttribute("currency")
        return Pricing(BigDecimal(value), model, currency)
    }

    /**
     * Merges wrapper data into vastModel before the next document is fetched, so tracking from
     * outer wrappers is still there in the final result. From creatives, only the first creative's
     * linear click tracking, custom clicks and tracking events are kept.
     */
    @Throws(IOException::class)
    private suspend fun parseWrapper(wrapperElement: Element?): String? {
        val impressions = getImpressions(wrapperElement)
        val creatives = getCreatives(wrapperElement)
        if (impressions != null) {
            vastModel.listImpression.addAll(impressions)
        }
        if (creatives?.creative?.firstOrNull()?.linear?.videoClicks?.clickTracking != null) {
            vastModel.listClickTracking.addAll(creatives.creative!![0].linear?.videoClicks?.clickTracking!!)
        }
        if (creatives?.creative?.firstOrNull()?.linear?.videoClicks?.customClick != null) {
            vastModel.listCustomClick.addAll(creatives.creative!![0].linear?.videoClicks?.customClick!!)
        }
        if (creatives?.creative?.firstOrNull()?.linear?.trackingEvents?.trackings != null) {
            vastModel.listTracking.addAll(creatives.creative!![0].linear?.trackingEvents?.trackings!!)
        }
        // Takes the first VASTAdTagURI at any depth. When it is missing, requestVASTAdTagURI
        // returns null and doParse fails.
        val vastAdTagUri = wrapperElement?.getElementsByTagName("VASTAdTagURI")?.item(0)?.getValue()

        return requestVASTAdTagURI(vastAdTagUri)
    }


    /**
     * Both lookups search descendants, so a Wrapper without a VASTAdTagURI does not count as a
     * wrapper and goes down the inline path.
     */
    private fun isWrapper(element: Element): Boolean {
        val wrapper = getChildElementByName(element, "Wrapper")
        return wrapper != null && getChildElementByName(wrapper, "VASTAdTagURI") != null
    }

    /**
     * execute runs the OkHttp call synchronously on the calling thread, which is the IO dispatcher
     * when reached through parse. The raw body text is returned and fed back into doParse, and an
     * IOException propagates to doParse's catch.
     */
    @Throws(IOException::class)
    private suspend fun requestVASTAdTagURI(vastAdTagUri: String?): String? {
        if (vastAdTagUri != null) {
            val request = Request.Builder().url(vastAdTagUri).get().build()
            val response = RetrofitClient.okClient.newCall(request).execute()
            return response.body?.string()
        }
        return null
    }

    /**
     * Clears the flag before notifying, so the success check in parse sees the failure. The
     * listener is null if doParse runs without parse having set it.
     */
    private fun onFail(msg: String) {
        isSuccess = false
        listener?.parseFail(msg)
        MyLog.d("vast fail: $msg")
    }

    /**
     * A null-safe cast that also rejects text, comment and other non-element nodes.
     */
    private fun parseElement(node: Node?): Element? {
        if (node != null && node.nodeType == Node.ELEMENT_NODE) {
            return node as Element
        }
        return null
    }

    /**
     * Filters a NodeList down to its elements; a null list gives null.
     */
    private fun parseElements(nodeList: NodeList?): ArrayList<Element>? {
        if (nodeList == null) {
            return null
        }
        val list = ArrayList<Element>()
        for (i in 0 until nodeList.length) {
            val element = parseElement(nodeList.item(i))
            if (element != null) {
                list.add(element)
            }
        }
        return list
    }

    /**
     * Returns the first matching descendant at any depth, not only a direct child.
     */
    private fun getChildElementByName(element: Element, name: String?): Element? {
        return parseElement(element.getElementsByTagName(name)?.item(0))
    }

    private fun getChildElementsByName(element: Element, name: String?): ArrayList<Element>? {
        return parseElements(element.getElementsByTagName(name))
    }

    /**
     * Returns the trimmed text of the first match, or null when the element, the match or its text
     * node is missing.
     */
    private fun getChildNodeValueByName(element: Element?, name: String?): String? {
        return parseElement(element?.getElementsByTagName(name)?.item(0))?.firstChild?.nodeValue?.trim()
    }

    /**
     * Unlike getChildNodeValueByName, this casts each match directly and reads firstChild, so an
     * empty matching element throws.
     */
    private fun getChildNodeValuesByName(element: Element?, name: String?): ArrayList<String>? {
        val nodes = element?.getElementsByTagName(name) ?: return null
        val list = ArrayList<String>()
        for (i in 0 until nodes.length) {
            list.add((nodes.item(i) as Element).firstChild.nodeValue.trim())
        }
        return list
    }

    /**
     * Returns 0 for missing or unparsable values; for example width="640px" gives 0.
     */
    private fun getAttribute2Int(element: Element, name: String): Int {
        val attr = element.getAttribute(name)
        var attrInt = 0
        if (attr.isNotEmpty()) {
            try {
                attrInt = attr.toInt()
            } catch (ex: java.lang.Exception) {
            }
        }
        return attrInt
    }
}
