/*
 * An empty concrete subclass of NativeViewModel, giving BaseNativeView a model it can instantiate.
 */
package com.melrenia.rtb.ad.view.base

import com.melrenia.rtb.ad.NativeViewModel

class BaseNativeViewModel : NativeViewModel()
