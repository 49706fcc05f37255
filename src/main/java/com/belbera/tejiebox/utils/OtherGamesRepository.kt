/*
 * Keeps a cache of type-5 purchasable games from H5GamePurchaseHelper as OtherGameBean entries,
 * and fills in missing image lists from the bundled other_games.json asset. The cache lookup in
 * findById returns nothing until load's callback or mergeDetail has filled games. toListBean files
 * each list item under OTHER_ID_BASE plus apiId so that getByListId can resolve a list id back to
 * its game. mergeDetail and markPurchasedLocal build a new games list and assign it rather than
 * editing the current one. The asset image maps are parsed lazily, once, under a lock.
 */
package com.belbera.tejiebox.utils

import com.belbera.tejiebox.bean.BaseGameListInfoBean
import com.belbera.tejiebox.bean.OtherGameBean
import com.belbera.tejiebox.bean.OtherGamesConfig
import com.belbera.tejiebox.myapp.MyApp
import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

/**
 * 仙侠游戏列表的本地缓存。
 *
 * 列表数据来自 [com.belbera.tejiebox.utils.H5GamePurchaseHelper.ensureLoaded]；
 * 图片在缺失时按 assets/other_games.json 中的 url / 游戏名映射补全。
 */
object OtherGamesRepository {

    /**
     * Only toListBean fills this map and nothing clears it, so entries outlive replacements of
     * games; a key holds the last bean passed for that apiId.
     */
    private val byListId = ConcurrentHashMap<Int, OtherGameBean>()

    @Volatile
    private var games: List<OtherGameBean> = emptyList()

    /** 列表 id = OTHER_ID_BASE + apiId。 */
    const val OTHER_ID_BASE = 2_000_000

    fun all(): List<OtherGameBean> = games

    fun getByListId(gameId: Int): OtherGameBean? = byListId[gameId]

    /** 先按缓存列表中的 id 查找，找不到时按 apiId 从 H5GamePurchaseHelper 转换。 */
    fun findById(id: String): OtherGameBean? {
        if (id.isBlank()) return null
        // If the cache has no match, a numeric id is treated as an apiId and converted fresh from
        // the helper; that result is not added to games.
        games.firstOrNull { it.id == id }?.let { return it }
        id.toIntOrNull()?.let { apiId ->
            H5GamePurchaseHelper.getById(apiId)?.let { return toOtherGame(it) }
        }
        return null
    }

    /**
     * 加载类型为 5 的游戏列表并写入缓存。
     */
    fun load(force: Boolean = false, onDone: (List<OtherGameBean>) -> Unit) {
        H5GamePurchaseHelper.ensureLoaded(force) {
            val all = H5GamePurchaseHelper.allByType(5)
                .map { toOtherGame(it) }
            games = all
            onDone(all)
        }
    }

    /** 已购买的游戏排在前面，其余随机排列。 */
    fun shuffledAll(all: List<OtherGameBean>): List<OtherGameBean> {
        if (all.isEmpty()) return emptyList()
        // 游客/未登录不分已购，直接随机全部
        if (!MyApp.instance.isHaveToken()) {
            return all.shuffled()
        }
        val bought = mutableListOf<OtherGameBean>()
        val unbought = mutableListOf<OtherGameBean>()
        all.forEach { bean ->
            val alreadyBought = bean.isBuy || H5GamePurchaseHelper.getById(bean.apiId)?.isBuy == true
            if (alreadyBought) {
                bought.add(bean)
            } else {
                unbought.add(bean)
            }
        }
        // Bought games keep their input order and only the unbought ones are shuffled.
        return bought + unbought.shuffled()
    }

    /** 转为列表项，并按列表 id 记录以便回查。 */
    fun toListBean(game: OtherGameBean): BaseGameListInfoBean {
        // A negative apiId is clamped to 0, so apiId -5 and apiId 0 both give list id 2_000_000.
        val listId = OTHER_ID_BASE + game.apiId.coerceAtLeast(0)
        byListId[listId] = game
        return BaseGameListInfoBean(
            "",
            game.icon,
            "仙侠游戏",
            listId,
            game.name,
            emptyList(),
            "xianxia",
            0,
            3,
            0,
            0,
            game.icon,
            0,
        )
    }

    /**
     * 本地标记为已购买。
     */
    fun markPurchasedLocal(apiId: Int) {
        H5GamePurchaseHelper.markPurchasedLocalById(apiId)
        // The helper record is updated first; if no cached bean has this apiId, only the helper
        // changes.
        games = games.map { if (it.apiId == apiId) it.copy(isBuy = true) else it }
    }

    /**
     * 合并详情数据：参数为空时沿用已有值，图片为空时回退本地 assets 映射，
     * 并更新缓存列表。
     */
    fun mergeDetail(
        apiId: Int,
        previews: List<String>,
        description: String,
        isBuy: Boolean,
        price: Int,
        paymentMethods: List<Int>,
        name: String,
        icon: String,
        url: String,
    ): OtherGameBean {
        // Because this goes through findById, existing may be built from the helper even when the
        // game is not yet cached.
        val existing = findById(apiId.toString())
        val desc = description.ifBlank {
            existing?.desc?.takeIf { it.isNotBlank() } ?: "购买后即可下载安装畅玩"
        }
        // A price of zero or less falls back, so price 0 with an existing price of 30 keeps 30.
        val payPrice = price.takeIf { it > 0 } ?: existing?.price ?: 0
        val payMethods = paymentMethods.ifEmpty {
            existing?.paymentMethods?.takeIf { it.isNotEmpty() } ?: listOf(1, 2)
        }
        // Once either side reports a purchase, the merged result stays bought.
        val bought = isBuy || existing?.isBuy == true
        // Keeps at most three non-blank previews, so ["a","","b","c","d"] becomes ["a","b","c"].
        val img = previews
            .filter { it.isNotBlank() }
            .take(3)
            .ifEmpty {
                existing?.img?.takeIf { it.isNotEmpty() } ?: resolveLocalImg(url, name)
            }
        val merged = (existing ?: OtherGameBean(id = apiId.toString(), apiId = apiId)).copy(
            id = apiId.toString(),
            name = name.ifBlank { existing?.name.orEmpty() },
            url = url.ifBlank { existing?.url.orEmpty() },
            icon = icon.ifBlank { existing?.icon.orEmpty() },
            img = img,
            desc = desc,
            apiId = apiId,
            price = payPrice,
            paymentMethods = payMethods,
            isBuy = bought,
        )
        // Replaces every cached entry with this apiId, or appends the merged bean when none
        // exists.
        games = if (games.any { it.apiId == apiId }) {
            games.map { if (it.apiId == apiId) merged else it }
        } else {
            games + merged
        }
        return merged
    }

    /**
     * The local asset images are used only when the helper supplies an empty img list.
     */
    fun toOtherGame(info: H5GamePurchaseHelper.GamePayInfo): OtherGameBean {
        return OtherGameBean(
            id = info.id.toString(),
            name = info.name,
            url = info.playUrl,
            icon = info.icon,
            img = info.img.ifEmpty { resolveLocalImg(info.playUrl, info.name) },
            "",
            desc = "购买后即可下载安装畅玩",
            apiId = info.id,
            price = info.price,
            paymentMethods = info.paymentMethods,
            isBuy = info.isBuy,
        )
    }

    /**
     * 本地 assets/other_games.json 中的图片映射：
     * - 游戏名 ↔ img 列表（trim 后精确匹配）；
     * - url ↔ img 列表（标准化：去尾斜杠 + lower，再精确匹配；
     *   另按 ".apk" 结尾的末段在所有 url key 里尝试 endsWith 匹配）。
     * 没命中就返回空列表。
     */
    @Volatile
    private var localImgByName: Map<String, List<String>>? = null

    @Volatile
    private var localImgByUrl: Map<String, List<String>>? = null

    private fun resolveLocalImg(playUrl: String, name: String): List<String> {
        ensureLocalImgMaps()

        // 按标准化的 playUrl 精确匹配
        val u = localImgByUrl ?: emptyMap()
        val nUrl = normalizeUrl(playUrl)
        u[nUrl]?.let { return it }

        // 兜底：按 APK 名字（如 "xxx.apk"）末段尾匹配
        val tail = nUrl.substringAfterLast('/').takeIf { it.endsWith(".apk") }
        if (!tail.isNullOrBlank()) {
            // If several keys share the tail, the first one in map iteration order wins.
            u.entries.firstOrNull { it.key.endsWith("/$tail") }?.value?.let { return it }
        }

        // 按 trim 后的游戏名精确匹配
        val n = localImgByName ?: emptyMap()
        return n[name.trim()] ?: emptyList()
    }

    /**
     * Uses a double-checked null test on localImgByUrl so that the asset is read at most once
     * after a successful or failed parse.
     */
    private fun ensureLocalImgMaps() {
        if (localImgByUrl != null) return
        synchronized(this) {
            if (localImgByUrl != null) return
            try {
                val text = MyApp.instance.assets
                    .open("other_games.json")
                    .bufferedReader(Charsets.UTF_8)
                    .use { it.readText() }
                val cfg = Gson().fromJson(text, OtherGamesConfig::class.java)
                val byUrl = mutableMapOf<String, List<String>>()
                val byName = mutableMapOf<String, List<String>>()
                (cfg?.games.orEmpty()).forEach { g ->
                    val imgList = g.img.map { it.trim() }.filter { it.isNotBlank() }
                    // An entry with no non-blank images is skipped entirely, for both its URL and
                    // its name.
                    if (imgList.isEmpty()) return@forEach
                    if (g.url.isNotBlank()) {
                        // A later entry with the same normalized URL or trimmed name overwrites an
                        // earlier one.
                        byUrl[normalizeUrl(g.url)] = imgList
                    }
                    if (g.name.isNotBlank()) {
                        byName[g.name.trim()] = imgList
                    }
                }
                localImgByUrl = byUrl
                localImgByName = byName
            } catch (e: Throwable) {
                LogUtils.d("OtherGamesRepository local img fail=>${e.message}")
                localImgByUrl = emptyMap()
                localImgByName = emptyMap()
            }
        }
    }

    private fun normalizeUrl(url: String): String {
        return url.trim().trimEnd('/').lowercase()
    }

    /**
     * Every id produced by toListBean is at least OTHER_ID_BASE because of the clamp there.
     */
    fun isOtherGameId(gameId: Int): Boolean =
        gameId >= OTHER_ID_BASE
}
