/*
 * Part of the stand-in for the app's backend server (see StubServer): the game catalogue read from
 * stubs/server/catalogue.json. kind "box" = the platform's own games (gameList), "h5" = H5 mini-games
 * served under minigames/, "apk" = other (xianxia) games whose APK the server hands out.
 */
package com.belbera.tejiebox.stubserver

import com.google.gson.Gson

class Game(
    val id: Int = 0,
    val kind: String = "",
    val name: String = "",
    val desc: String = "",
    val tags: List<String> = emptyList(),
    val server_date: String = "",
    val icon_type: Int = 0,
    val top: Int = 0,
    val recommended: Boolean = false,
    val integral: Int = 0,
    val free: Boolean = false,
    val path: String = "",
    val type: Int = 0,
    val orientation: String = "landscape",
    val price: Int = 0,
    val payment_methods: List<Int> = emptyList(),
    val package_id: String = ""
)

class Catalogue(val games: List<Game> = emptyList()) {

    fun boxGames(): List<Game> = games.filter { it.kind == "box" }

    fun h5Games(): List<Game> = games.filter { it.kind == "h5" }

    /** Games sold through h5GamesList: H5 (types 1-4) and APK games (type 5). */
    fun paidGames(): List<Game> = games.filter { it.kind == "h5" || it.kind == "apk" }

    fun byId(id: Int?): Game? = games.firstOrNull { it.id == id }

    companion object {
        fun load(): Catalogue =
            Gson().fromJson(StubServer.catalogueFile().readText(Charsets.UTF_8), Catalogue::class.java)
    }
}
