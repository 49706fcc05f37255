/*
 * Caches the server's H5 game list in memory and answers purchase questions about a game: whether
 * it is bought, its price, which currencies may pay for it, and its type. ensureLoaded fetches the
 * list off the main thread, and on success applyList rebuilds two maps, one keyed by normalized
 * play URL and one keyed by id. Every lookup by URL goes through getByPlayUrl. The markPurchased
 * methods update both maps together so they stay consistent. Callers that arrive while a fetch is
 * running are queued in pendingCallbacks and are all answered when that single request finishes.
 */
package com.belbera.tejiebox.utils

import android.net.Uri
import com.belbera.tejiebox.bean.H5GamesListBean
import com.belbera.tejiebox.http.RetrofitUtils
import com.google.gson.JsonElement
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * H5 游戏列表缓存 + 购买判定。
 *
 * - 以 playUrl（规范化后）作为主键
 */
object H5GamePurchaseHelper {

    /**
     * One cached game; price is never negative, and paymentMethods is never empty when it comes
     * from applyList.
     */
    data class GamePayInfo(
        val id: Int,
        val name: String,
        val playUrl: String,
        /** 游戏图标 */
        val icon: String = "",
        /** 游戏图片列表 */
        val img: List<String> = emptyList(),
        val price: Int,
        val paymentMethods: List<Int>,
        val isBuy: Boolean,
        /** 游戏类型（由 H5GameType 解析），默认 0 */
        val typeCode: Int = 0,
    )

    /** 未购游戏试玩时长（毫秒） */
    const val TRIAL_DURATION_MS: Long = 3 * 60 * 1000L

    /**
     * Codes that may appear in paymentMethods.
     */
    const val PAY_COIN: Int = 1
    const val PAY_INTEGRAL: Int = 2

    /** key=规范化 playUrl，避免尾部 / 不一致导致查不到 */
    @Volatile
    private var cacheByUrl: ConcurrentHashMap<String, GamePayInfo> = ConcurrentHashMap()

    /** key=游戏 id */
    @Volatile
    private var cacheById: ConcurrentHashMap<Int, GamePayInfo> = ConcurrentHashMap()

    /** 是否已成功拉取过列表 */
    @Volatile
    private var loadedOnce: Boolean = false

    /**
     * Both are used by the synchronized ensureLoaded, and they are reset or flushed in the
     * subscribe handlers on the main thread.
     */
    private var loadingDisposable: Disposable? = null
    private val pendingCallbacks = mutableListOf<(Boolean) -> Unit>()

    fun normalizePlayUrl(url: String): String =
        url.trim().trimEnd('/').lowercase(Locale.ROOT)

    /**
     * 取 playUrl 路径中的全部数字生成键 h5_<数字>；
     * 路径无数字时用 url 的哈希，空白 url 为 h5_unknown。
     */
    fun gameKey(playUrl: String): String {
        val path = runCatching { Uri.parse(playUrl).path }.getOrNull() ?: ""
        // All digits in the path are joined regardless of separators, so "/game/12/v3/" gives
        // "h5_123". The query and host are ignored.
        val seg = path.trim('/').filter { it.isDigit() }
        return when {
            seg.isNotEmpty() -> "h5_$seg"
            playUrl.isNotBlank() -> "h5_${Math.abs(playUrl.hashCode())}"
            else -> "h5_unknown"
        }
    }

    /**
     * First tries an exact normalized key, then falls back to a linear scan comparing gameKey, so
     * URLs that differ only outside the path digits still match.
     */
    fun getByPlayUrl(playUrl: String): GamePayInfo? {
        if (playUrl.isBlank()) return null
        cacheByUrl[normalizePlayUrl(playUrl)]?.let { return it }
        val key = gameKey(playUrl)
        if (key == "h5_unknown") return null
        return cacheByUrl.values.firstOrNull { gameKey(it.playUrl) == key }
    }

    fun getById(id: Int): GamePayInfo? = cacheById[id]

    /** 按类型筛选缓存中的游戏 */
    fun allByType(typeCode: Int): List<GamePayInfo> =
        cacheById.values.filter { it.typeCode == typeCode }

    fun isPurchased(playUrl: String): Boolean =
        getByPlayUrl(playUrl)?.isBuy == true

    /** 售价；查不到或未加载时为 0 */
    fun getPrice(playUrl: String): Int =
        getByPlayUrl(playUrl)?.price ?: 0

    /**
     * 是否允许用金币购买。
     * 查不到游戏或支付方式为空时视为未单独限制，两种货币都可选。
     */
    fun canPayCoin(playUrl: String): Boolean {
        // A game not in the cache gives null here, so both currencies are allowed. applyList never
        // stores an empty list.
        val methods = getByPlayUrl(playUrl)?.paymentMethods
        return methods.isNullOrEmpty() || PAY_COIN in methods
    }

    /**
     * 是否允许用积分购买。逻辑同 [canPayCoin]：空列表表示两种都能选。
     */
    fun canPayIntegral(playUrl: String): Boolean {
        val methods = getByPlayUrl(playUrl)?.paymentMethods
        return methods.isNullOrEmpty() || PAY_INTEGRAL in methods
    }

    /** 购买成功后把本地缓存标记为已购 */
    fun markPurchasedLocal(playUrl: String) {
        // Only an exact normalized URL match is updated; the gameKey fallback of getByPlayUrl is
        // not used, so an unmatched URL is a silent no-op.
        val key = normalizePlayUrl(playUrl)
        val info = cacheByUrl[key] ?: return
        val updated = info.copy(isBuy = true)
        cacheByUrl[key] = updated
        cacheById[updated.id] = updated
    }

    fun markPurchasedLocalById(id: Int) {
        val info = cacheById[id] ?: return
        val updated = info.copy(isBuy = true)
        cacheById[id] = updated
        cacheByUrl[normalizePlayUrl(updated.playUrl)] = updated
    }

    /**
     * 确保已拉取过列表；加载中重复调用不会重复请求。
     * @param onDone true=拉取成功或已有缓存；false=失败
     */
    @Synchronized
    fun ensureLoaded(force: Boolean = false, onDone: ((Boolean) -> Unit)? = null) {
        // A forced reload, or an empty cache even after a successful load, falls through to a new
        // request.
        if (!force && loadedOnce && cacheByUrl.isNotEmpty()) {
            onDone?.invoke(true)
            return
        }
        if (onDone != null) {
            pendingCallbacks.add(onDone)
        }
        // A request is already in flight; the callback queued above will be answered when it
        // finishes.
        if (loadingDisposable != null && loadingDisposable?.isDisposed == false) {
            return
        }
        loadingDisposable = RetrofitUtils.builder().h5GamesList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                loadingDisposable = null
                // On a non-1 code the existing caches are left unchanged and waiters get false.
                val ok = bean.code == 1
                if (ok) {
                    applyList(bean.data?.list.orEmpty())
                    loadedOnce = true
                }
                flushCallbacks(ok)
            }, { e ->
                loadingDisposable = null
                LogUtils.d("H5GamePurchaseHelper list fail=>${e.message}")
                flushCallbacks(false)
            })
    }

    private fun flushCallbacks(ok: Boolean) {
        // The list is copied and cleared before invoking, so a callback that calls ensureLoaded
        // again queues into a fresh list and is not flushed twice.
        val list = pendingCallbacks.toList()
        pendingCallbacks.clear()
        list.forEach { it.invoke(ok) }
    }

    /**
     * Accepts either a JSON array of strings or a single string. Blank or non-string entries are
     * dropped, and any parsing exception yields an empty list.
     */
    private fun parseImgList(el: JsonElement?): List<String> {
        if (el == null || el.isJsonNull) return emptyList()
        return runCatching {
            when {
                el.isJsonArray -> el.asJsonArray.mapNotNull { e ->
                    runCatching { e.asString }.getOrNull()?.takeIf { s -> s.isNotBlank() }
                }
                el.isJsonPrimitive && el.asJsonPrimitive.isString -> {
                    el.asString.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
                }
                else -> emptyList()
            }
        }.getOrElse { emptyList() }
    }

    private fun applyList(list: List<H5GamesListBean.Item>) {
        // New maps are filled and then swapped in whole, so readers see either the old list or the
        // new one, never a half-built one.
        val nextUrl = ConcurrentHashMap<String, GamePayInfo>()
        val nextId = ConcurrentHashMap<Int, GamePayInfo>()
        list.forEach { item ->
            val url = item.url.orEmpty()
            // Items without a positive id or a URL are skipped and cannot be looked up afterwards.
            if (item.id <= 0 || url.isBlank()) return@forEach
            // If img yields nothing, a non-blank preview is used as the only image.
            val imgList = parseImgList(item.img).ifEmpty {
                item.preview?.takeIf { it.isNotBlank() }?.let { listOf(it) } ?: emptyList()
            }
            val info = GamePayInfo(
                id = item.id,
                name = item.name.orEmpty(),
                playUrl = url,
                icon = item.icon.orEmpty(),
                img = imgList,
                price = item.price.coerceAtLeast(0),
                paymentMethods = (item.payment_methods ?: emptyList()).ifEmpty { listOf(PAY_COIN, PAY_INTEGRAL) },
                isBuy = item.is_buy,
                typeCode = H5GameType.parseJson(item.type),
            )
            // If two items share a normalized URL or an id, the later item wins in that map.
            nextUrl[normalizePlayUrl(url)] = info
            nextId[item.id] = info
        }
        cacheByUrl = nextUrl
        cacheById = nextId
        // Runs after the swap, so the repository reads the new maps.
        H5GamesRepository.applyTypesFromPayCache()
    }
}
