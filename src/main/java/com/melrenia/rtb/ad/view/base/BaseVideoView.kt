/*
 * Inflates a data-bound layout chosen by the subclass, finds its close button and VAST player, and
 * feeds VAST XML to the player. Parsing reports back through a listener, and both outcomes switch
 * to the main dispatcher before touching views. A failure hides the player and fires
 * onCloseListener, which is the same callback a close click fires.
 */
package com.melrenia.rtb.ad.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melrenia.rtb.R
import com.melrenia.rtb.vast3.VASTModel
import com.melrenia.rtb.vast3.VASTParser
import com.melrenia.rtb.vast3.VASTPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

abstract class BaseVideoView : FrameLayout {
    constructor(context: Context) : super(context) {
        // Attaches the inflated layout to this view, so every layout a subclass supplies must
        // contain the close and vast_player ids looked up below.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), layoutId, this, true
        )
        close = findViewById(R.id.close)
        vastPlayer = findViewById(R.id.vast_player)
        close.setOnClickListener { onCloseClick(it) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), layoutId, this, true
        )
        close = findViewById(R.id.close)
        vastPlayer = findViewById(R.id.vast_player)
        close.setOnClickListener { onCloseClick(it) }
    }

    /**
     * Read by the base constructors before subclass fields exist, so overrides must return a fixed
     * resource id that needs no subclass state.
     */
    abstract val layoutId: Int
    private val binding: ViewDataBinding
    val close: View
    val vastPlayer: VASTPlayer

    private var vastModel: VASTModel? = null
    var onCloseListener: (() -> Unit)? = null


    open fun initVastXml(vastXml: String) {


        VASTParser().parse(vastXml, object : VASTParser.VASTParserListener {
            override fun parseFail(msg: String?) {
                CoroutineScope(Dispatchers.Main).launch {
                    vastPlayer.visibility = GONE
                    onCloseListener?.invoke()
                }
            }

            override fun parseSuccess(model: VASTModel?) {
                CoroutineScope(Dispatchers.Main).launch {
                    // A null model ends the coroutine here, leaving the player uninitialized and
                    // firing no close callback.
                    vastModel = model ?: return@launch
                    vastPlayer.initByVast(model)
                }
            }
        })


    }

    fun setVideoLoop(loop: Boolean) {
        vastPlayer.setVideoLoop(loop)
    }

    fun showClose(show: Boolean) {
        close.visibility = if (show) View.VISIBLE else GONE
    }


    private fun onCloseClick(view: View) {
        onCloseListener?.invoke()
    }
}
