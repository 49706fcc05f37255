/*
 * Holds a nullable code, message and data, with data naming one game by id and name.
 */
package com.belbera.tejiebox.bean

data class SpringFestival4ReceiveTask(val code: Int?, val msg: String?, val data: Data?) {
    data class Data(val game: Game) {
        data class Game(val id: Int, val name: String)
    }
}
