/*
 * Holds a scene token string, empty by default; toString labels it MT.
 */
package com.sankuai.ng.business.common.mrnbridge.api

/**
 * 场景标识
 *
 */
data class SceneToken(
    var sceneToken: String = ""
) {
    override fun toString(): String = "MT(sceneToken=$sceneToken)"
}
