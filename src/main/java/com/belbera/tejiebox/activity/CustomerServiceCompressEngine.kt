package com.belbera.tejiebox.activity

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.Luban

/**
 * Compresses the chosen pictures with Luban before they are uploaded; pictures under 100 KB are
 * kept as they are.
 */
object CustomerServiceCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        Luban.with(context).load(source).ignoreBy(100).setCompressListener(CompressCallback(call)).launch()
    }
}
