package com.belbera.tejiebox.event

/**
 * Posted after a game is started, so the playing lists reload.
 */
class PlayingDataChange(val msg: String)
