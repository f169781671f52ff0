/*
 * Serializable pair of effect id and level, each defaulting to -1.
 */
package com.torvalia.wallpaper.model

import java.io.Serializable

data class EffectConfig(var layer_effect_id: Int = -1,
                        var layer_level: Int = -1) : Serializable
