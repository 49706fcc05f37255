/*
 * A compile-time constant, so Kotlin callers get the value inlined and must be rebuilt after a
 * change.
 */
package com.belbera.tejiebox.http

/**
 * 服务器地址：唯一的设置处。指向本机（回环地址），stubs/server 的替身服务器在此监听。
 */
object ServerConfig {
    const val BASE_URL = "http://127.0.0.1:8089/"
}
