/*
 * Adapts Luban's compression listener to the picture selector's key-value callback, reporting each
 * source path with its compressed file's absolute path, or with null when compression fails.
 */
package com.belbera.tejiebox.activity

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.io.File

import top.zibin.luban.OnNewCompressListener

class CompressCallback(
    private val call: OnKeyValueResultCallbackListener?
) : OnNewCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(source: String?, compressFile: File?) {
        // A successful result with a null file reports nothing, so no callback reaches the caller
        // for that source.
        compressFile?.let {
            call?.onCallback(source, it.absolutePath)
        }
    }

    override fun onError(source: String?, e: Throwable?) {
        call?.onCallback(source, null)
    }
}
