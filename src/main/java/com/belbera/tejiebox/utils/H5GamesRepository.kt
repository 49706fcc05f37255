/*
 * Loads a JSON manifest of H5 mini-games from the server, keeps the games whose data.js loads and
 * is not blank, and caches them both as a list and by a numeric id in the H5 range. load() starts
 * one manifest request at a time and queues every caller's callbacks until dispatchSuccess or
 * dispatchError drains them on the main thread. After each load the purchase cache from
 * H5GamePurchaseHelper rewrites typeCode in both the list and the id map, and the landscape
 * helpers can later change the landscape flag of one game. The landscape helpers read each game's
 * data.js and score the layout sizes it declares.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.bean.BaseGameListInfoBean
import com.belbera.tejiebox.bean.H5MiniGameBean
import com.belbera.tejiebox.http.ServerConfig
import com.belbera.tejiebox.myapp.MyApp
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object H5GamesRepository {

    private const val MANIFEST_URL = ServerConfig.BASE_URL + "minigames/h5-games.json"

    const val BASE_URL = ServerConfig.BASE_URL + "minigames/"

    /**
     * Half-open range [H5_ID_BASE, H5_ID_END) that toListBean assigns and isH5GameId checks, so H5
     * ids stay clear of ids below one million.
     */
    const val H5_ID_BASE = 1_000_000
    const val H5_ID_END = 2_000_000

    /**
     * Null until the first successful load; each change replaces the whole list, so readers on
     * other threads see either the old list or the new one.
     */
    @Volatile
    private var cache: List<H5MiniGameBean>? = null

    /**
     * Read and written only inside loadLock; true from the first queued caller until a dispatch
     * clears it, so concurrent load() calls share one request.
     */
    @Volatile
    private var loadingInFlight = false

    private val loadLock = Any()
    /**
     * pendingResults and pendingErrors are appended together under loadLock, so index i in both
     * lists belongs to the same caller; dispatchError depends on that pairing.
     */
    private val pendingResults = mutableListOf<(List<H5MiniGameBean>) -> Unit>()
    private val pendingErrors = mutableListOf<((Throwable) -> Unit)?>()
    /**
     * Filled by toListBean, not by load(); getById only finds games that have already been turned
     * into list beans.
     */
    private val byId = ConcurrentHashMap<Int, H5MiniGameBean>()

    private val http: OkHttpClient by lazy { OkHttpClient() }

    fun getById(gameId: Int): H5MiniGameBean? = byId[gameId]

    fun getCached(): List<H5MiniGameBean> = cache ?: emptyList()

    /** 根据购买缓存刷新 H5 列表的 typeCode */
    fun applyTypesFromPayCache() {
        // Keeps a purchase type only when it is positive and differs from the current one, so a
        // purchase row with typeCode 0, or no row at all, never clears a type taken from the
        // manifest.
        val list = cache ?: return
        var changed = false
        val updated = list.map { item ->
            val row = H5GamePurchaseHelper.getByPlayUrl(item.playUrl)
            val type = row?.typeCode ?: 0
            if (type > 0 && type != item.typeCode) {
                changed = true
                item.copy(typeCode = type)
            } else {
                item
            }
        }
        // When no cached item changed, byId is left alone as well.
        if (!changed) return
        cache = updated
        // Works on a copy of the entries and checks each id entry against the purchase cache on
        // its own, because byId can hold games that are not in the current list.
        for ((id, item) in byId.entries.toList()) {
            val row = H5GamePurchaseHelper.getByPlayUrl(item.playUrl)
            val type = row?.typeCode ?: 0
            if (type > 0 && type != item.typeCode) {
                byId[id] = item.copy(typeCode = type)
            }
        }
    }

    fun load(
        onResult: (List<H5MiniGameBean>) -> Unit,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // Cache hit: onResult runs right away on the caller's thread, and purchase types are
        // refreshed later through the ensureLoaded callback.
        cache?.let {
            onResult(it)
            // 列表立即展示；购买类型后台刷新
            H5GamePurchaseHelper.ensureLoaded {
                applyTypesFromPayCache()
            }
            return
        }

        synchronized(loadLock) {
            pendingResults.add(onResult)
            pendingErrors.add(onError)
            // A request is already running; this caller's callbacks wait in the queues and are
            // served by its dispatch.
            if (loadingInFlight) return
            loadingInFlight = true
        }

        // Purchase data starts loading alongside the manifest, so applyTypesFromPayCache after
        // filtering has a chance to find rows.
        H5GamePurchaseHelper.ensureLoaded()

        val request = Request.Builder().url(MANIFEST_URL).get().build()
        http.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                dispatchError(e)
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The inline return below leaves onResponse after reporting the HTTP status,
                    // and use() still closes the response.
                    response.use { resp ->
                        if (!resp.isSuccessful) {
                            dispatchError(IOException("h5-games.json http ${resp.code}"))
                            return
                        }
                        val body = resp.body?.string()
                            ?: throw IOException("h5-games.json empty body")
                        val parsed = parseManifest(body)
                        // The callback runs on the waiter thread started by filterPlayableAsync,
                        // so cache and byId are rebuilt there, and only the callbacks move to the
                        // main thread.
                        filterPlayableAsync(parsed) { playable ->
                            cache = playable
                            byId.clear()
                            for (game in playable) {
                                toListBean(game)
                            }
                            // Runs after the byId rebuild so that both the list and the id map get
                            // the purchase types.
                            applyTypesFromPayCache()
                            val main = android.os.Handler(android.os.Looper.getMainLooper())
                            main.post {
                                dispatchSuccess(cache ?: playable)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // Covers a JSON parse failure and a missing body; both reach callers through
                    // dispatchError.
                    dispatchError(e)
                }
            }
        })
    }

    private fun dispatchSuccess(list: List<H5MiniGameBean>) {
        val callbacks: List<(List<H5MiniGameBean>) -> Unit>
        synchronized(loadLock) {
            loadingInFlight = false
            // Callbacks are copied and the queues cleared inside the lock, then called outside it,
            // so a callback may call load() again without deadlocking.
            callbacks = ArrayList(pendingResults)
            pendingResults.clear()
            pendingErrors.clear()
        }
        for (cb in callbacks) cb(list)
    }

    private fun dispatchError(t: Throwable) {
        val results: List<(List<H5MiniGameBean>) -> Unit>
        val errors: List<((Throwable) -> Unit)?>
        synchronized(loadLock) {
            loadingInFlight = false
            results = ArrayList(pendingResults)
            errors = ArrayList(pendingErrors)
            pendingResults.clear()
            pendingErrors.clear()
        }
        // Failures arrive on the HTTP thread; callbacks run on main, as dispatchSuccess's do.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            for (i in results.indices) {
                val err = errors.getOrNull(i)
                // A caller that gave no onError still gets onResult with an empty list, so every
                // queued caller hears back exactly once.
                if (err != null) err(t) else results[i](emptyList())
            }
        }
    }

    /**
     * H5 列表排序：
     * - 未登录：全部随机
     * - 已登录：已购固定在前，其余随机
     */
    fun shuffledAll(all: List<H5MiniGameBean>): List<H5MiniGameBean> {
        if (all.isEmpty()) return emptyList()
        // Logged out: purchase state is ignored and the whole list is shuffled.
        if (!MyApp.instance.isHaveToken()) {
            return all.shuffled()
        }
        val paid = mutableListOf<H5MiniGameBean>()
        val rest = mutableListOf<H5MiniGameBean>()
        for (item in all) {
            if (H5GamePurchaseHelper.isPurchased(item.playUrl)) {
                paid.add(item)
            } else {
                rest.add(item)
            }
        }
        // Purchased games keep their manifest order at the front; only the rest is shuffled.
        return paid + rest.shuffled()
    }

    private fun filterPlayableAsync(
        manifest: List<H5MiniGameBean>,
        done: (List<H5MiniGameBean>) -> Unit
    ) {
        // An empty manifest calls done at once on the calling thread, without the pool or the
        // waiter thread.
        if (manifest.isEmpty()) {
            done(emptyList())
            return
        }
        // A new pool of eight threads for each call checks up to eight data.js files at a time;
        // the latch counts one per manifest entry, and countDown runs in finally so errors still
        // count.
        val executor = Executors.newFixedThreadPool(8)
        val okPaths = Collections.synchronizedSet(mutableSetOf<String>())
        val latch = CountDownLatch(manifest.size)
        for (game in manifest) {
            executor.execute {
                try {
                    if (isGameResourcesComplete(game)) {
                        okPaths.add(game.path)
                    }
                } catch (_: Throwable) {
                    // 检查失败 -> 不展示
                } finally {
                    latch.countDown()
                }
            }
        }
        // Waiting happens on its own thread so the OkHttp callback thread is not blocked; after 30
        // seconds the pool is shut down and checks still running count as failed.
        Thread({
            try {
                latch.await(30, TimeUnit.SECONDS)
            } catch (_: InterruptedException) {
            }
            executor.shutdownNow()
            // Games are matched by path, so entries that share a path pass or fail together.
            val playable = manifest.filter { it.path in okPaths }
            LogUtils.d(
                "H5GamesRepository filterPlayable manifest=${manifest.size} playable=${playable.size}"
            )
            // 全部检查失败时回退为完整清单
            done(if (playable.isNotEmpty()) playable else manifest)
        }, "h5-resource-wait").start()
    }

    /**
     * Blocking check: true as soon as any chunk of data.js holds a character that is not
     * whitespace; a non-2xx status, a missing or empty body, an all-whitespace body or any
     * exception gives false.
     */
    private fun isGameResourcesComplete(game: H5MiniGameBean): Boolean {
        val base = game.playUrl.trimEnd('/')
        val dataUrl = "$base/data.js"
        return try {
            val req = Request.Builder().url(dataUrl).get().build()
            http.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return false
                val body = resp.body ?: return false
                body.charStream().use { reader ->
                    val cbuf = CharArray(4096)
                    while (true) {
                        val n = reader.read(cbuf)
                        if (n == -1) break // EOF：数据已接收完，进入比对
                        if ((0 until n).any { !cbuf[it].isWhitespace() }) return true
                    }
                }
                false // 全为空白 -> 资源不全
            }
        } catch (_: Throwable) {
            false
        }
    }

    fun toListBean(game: H5MiniGameBean): BaseGameListInfoBean {
        // Example: path "/game12/" gives digits "12", so id = 12 + 1,000,000 = 1,000,012; a path
        // with no digits or more than 999,999 falls back to abs(hashCode) % 100000.
        val digits = game.path.trim('/').filter { it.isDigit() }
        // Digits that leave the H5 id range fall back to the hash; an id that another path holds
        // moves on to the next free one, so each game keeps one id of its own.
        var id = (digits.toIntOrNull()?.takeIf { it < H5_ID_END - H5_ID_BASE }
            ?: (game.path.hashCode().let { kotlin.math.abs(it) } % 100000)) + H5_ID_BASE
        // Probes upward past ids that another path holds; an id already holding this same path is
        // reused, so calling this again for a game gives the same id.
        while (byId[id]?.path.let { it != null && it != game.path }) id++
        byId[id] = game
        // The icon URL falls back to the preview URL when blank, and the same image is used for
        // both gameDesc and game_icon.
        val image = game.iconUrl.ifBlank { game.previewUrl }
        return BaseGameListInfoBean(
            author = "",
            gameDesc = image,
            gameH5URL = "",
            id = id,
            name = game.name,
            list_pic_urls = emptyList(),
            publish_time = "",
            like = 0,
            gameStyle = 3,
            hot = 0,
            size = 0,
            game_icon = image,
            total = 0
        )
    }

    private fun parseManifest(json: String): List<H5MiniGameBean> {
        // A root that is not an array throws here; load() catches that and passes it to
        // dispatchError.
        val root = JsonParser().parse(json).asJsonArray
        val out = ArrayList<H5MiniGameBean>(root.size())
        for (el in root) {
            if (!el.isJsonObject) continue
            val obj = el.asJsonObject
            // Keys with a trailing colon are read when the plain key is absent; entries that are
            // not objects or lack name or path are skipped.
            val name = readString(obj, "name") ?: readString(obj, "name:") ?: continue
            val path = readString(obj, "path") ?: continue
            val preview = readString(obj, "preview") ?: readString(obj, "preview:") ?: ""
            val type = when {
                obj.has("type") && !obj.get("type").isJsonNull -> H5GameType.parseJson(obj.get("type"))
                obj.has("type:") && !obj.get("type:").isJsonNull -> H5GameType.parseJson(obj.get("type:"))
                else -> 0
            }
            val landscape = readLandscape(obj)
            // Example: path "abc" becomes "abc/", giving playUrl BASE_URL + "abc/" and iconUrl
            // BASE_URL + "abc/icon-128.png".
            val ph = if (path.endsWith("/")) path else "$path/"
            val game = H5MiniGameBean(
                name = name,
                playUrl = "$BASE_URL$ph",
                previewUrl = if (preview.isBlank()) "" else "$BASE_URL$preview",
                iconUrl = "$BASE_URL${ph}icon-128.png",
                path = ph,
                landscape = landscape,
                typeCode = type
            )
            out.add(game)
        }
        return out
    }

    /**
     * 读取 orientation / landscape 字段判断横竖屏（竖版为 false），
     * 都没有时默认横版 landscape=true
     */
    private fun readLandscape(obj: JsonObject): Boolean {
        // An orientation containing "portrait" returns false and one containing "landscape"
        // returns true; any other value goes on to the landscape field.
        val orientation = readString(obj, "orientation")?.lowercase()
        if (orientation != null) {
            when {
                orientation.contains("portrait") || orientation == "" -> return false
                orientation.contains("landscape") || orientation == "" -> return true
            }
        }
        if (obj.has("landscape") && !obj.get("landscape").isJsonNull) {
            val el = obj.get("landscape")
            if (el.isJsonPrimitive) {
                when {
                    // A boolean is taken as is; among strings only "0", "false" and "portrait"
                    // (any case) give false, and every other value falls through to the default
                    // true.
                    el.asJsonPrimitive.isBoolean -> return el.asBoolean
                    el.asJsonPrimitive.isString -> {
                        val s = el.asString.lowercase()
                        if (s == "0" || s == "false" || s == "portrait") return false
                    }
                }
            }
        }
        return true
    }

    /** 更新指定 playUrl 游戏的横竖屏标记 */
    fun updateLandscapeByPlayUrl(playUrl: String, landscape: Boolean) {
        // Only the cached list and byId change; the server manifest is left as it is, so the next
        // full load brings back the parsed value.
        val list = cache ?: return
        var changed = false
        val updated = list.map { item ->
            if (item.playUrl == playUrl && item.landscape != landscape) {
                changed = true
                item.copy(landscape = landscape)
            } else {
                item
            }
        }
        if (!changed) return
        cache = updated
        // Unlike applyTypesFromPayCache this writes while iterating the live entries, which
        // ConcurrentHashMap allows.
        for ((id, item) in byId.entries) {
            if (item.playUrl == playUrl) {
                byId[id] = item.copy(landscape = landscape)
            }
        }
    }

    /** 从 data.js 推断游戏横竖屏（宽>=高 算横版） */
    fun detectLandscapeFromPlayUrl(playUrl: String): Boolean? {
        // Anything but an http or https URL returns null without a request; the call itself uses a
        // blocking execute(), so it belongs off the main thread.
        if (playUrl.isBlank() || (!playUrl.startsWith("http://") && !playUrl.startsWith("https://"))) {
            return null
        }
        val base = playUrl.trimEnd('/')
        val dataUrl = "$base/data.js"
        return try {
            val req = Request.Builder().url(dataUrl).get().build()
            http.newCall(req).execute().use { resp ->
                if (!resp.isSuccessful) return null
                val body = resp.body?.string() ?: ""
                if (body.isBlank()) return null
                // Returns null for a non-2xx status, a blank body, an exception, or a data.js with
                // no layout entry in range.
                isLandscapeFromDataJs(body)
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Matches a quoted string, two 3–4 digit numbers and a boolean inside a bracket; for ["proj",
     * 1280, 720, false the groups are 1280 and 720.
     */
    private val layoutRegex = Regex(
        """\["(?:[^"\\]|\\.)*?",\s*(\d{3,4}),\s*(\d{3,4}),\s*(?:true|false)""",
    )

    /**
     * 从 data.js 的 layout 推断游戏分辨率（宽>=高 为横版）
     * 按尺寸打分，取得分最高的有效项。
     */
    fun isLandscapeFromDataJs(text: String): Boolean? {
        var bestW = 0
        var bestH = 0
        var bestScore = Int.MIN_VALUE
        for (m in layoutRegex.findAll(text)) {
            val w = m.groupValues[1].toIntOrNull() ?: continue
            val h = m.groupValues[2].toIntOrNull() ?: continue
            // Sizes outside 320..2560 on either side are ignored.
            if (w !in 320..2560 || h !in 320..2560) continue
            // Example: 1280×720 scores 2 (not square) + 3 (ratio 1.78 ≥ 1.2) + 10 (common size) =
            // 15, while 1000×900 scores only 2, since its ratio is 1.11.
            var score = if (w != h) 2 else 0
            val ratio = maxOf(w, h).toFloat() / minOf(w, h).toFloat()
            if (ratio >= 1.2f) score += 3
            @Suppress("IntroduceWhenSubject")
            score += when {
                w == 1920 && h == 1080 -> 10
                w == 1280 && h == 720 -> 10
                w == 1080 && h == 1920 -> 10
                w == 720 && h == 1280 -> 10
                w == 960 && h == 640 -> 8
                w == 640 && h == 960 -> 8
                w == 854 && h == 480 -> 8
                w == 480 && h == 854 -> 8
                else -> 0
            }
            // Strict comparison keeps the first entry among equal scores.
            if (score > bestScore) {
                bestScore = score
                bestW = w
                bestH = h
            }
        }
        if (bestW <= 0 || bestH <= 0) return null
        // Square sizes count as landscape because the test is width ≥ height.
        return bestW >= bestH
    }

    private fun readString(obj: JsonObject, key: String): String? {
        if (!obj.has(key) || obj.get(key).isJsonNull) return null
        val e = obj.get(key)
        // Numbers and booleans come back as their string form; arrays and objects give null.
        return if (e.isJsonPrimitive) e.asString else null
    }

    fun isH5GameId(gameId: Int): Boolean = gameId in H5_ID_BASE until H5_ID_END
}
