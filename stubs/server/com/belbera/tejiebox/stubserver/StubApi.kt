/*
 * Part of the stand-in for the app's backend server (see StubServer): the answers to the API calls
 * of com.belbera.tejiebox.http.ApiService, computed from each request and the in-memory state kept
 * per user (found by the "token" header). Envelope {code, msg, data}: 1 success, -1 no known token
 * on a call that needs a user, 0 a refused request with its msg. Money orders are a billing
 * stand-in: they stay unpaid unless a test calls markPaid.
 */
package com.belbera.tejiebox.stubserver

import java.net.URI
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.IsoFields
import java.util.Random
import java.util.UUID

class StubApi(private val catalogue: Catalogue, private val baseUrl: String) {

    // ---- fixed rules of the stand-in ----

    private class BuffDef(val id: Int, val name: String, val desc: String)

    private val buffs = listOf(
        BuffDef(1, "攻击加成", "提升角色攻击力"),
        BuffDef(2, "暴击加成", "提升暴击几率"),
        BuffDef(3, "经验加成", "打怪获得更多经验"),
        BuffDef(4, "爆率加成", "提升装备掉落几率"),
        BuffDef(5, "杀怪加充值", "击杀怪物额外获得充值返利"),
        BuffDef(6, "防御加成", "降低受到的伤害"),
        BuffDef(7, "移速加成", "提升移动速度"),
        BuffDef(8, "金币加成", "打怪获得更多游戏金币"),
    )

    /** A shop item: [buffId] gains [ratio] tenths; [methods] bitmask 1 cash, 2 coins, 4 free. */
    private class ShopItem(
        val id: Int, val buffId: Int, val ratio: Int, val methods: Int,
        val price: Double, val coins: Int, val originalPrice: Double, val originalCoins: Int
    )

    private val storeItems = listOf(
        ShopItem(1, 1, 20, 4, 0.0, 0, 0.0, 0),
        ShopItem(2, 2, 30, 1 or 2, 6.0, 60, 6.0, 60),
        ShopItem(3, 3, 50, 1 or 2, 30.0, 300, 30.0, 300),
        ShopItem(4, 4, 30, 2, 0.0, 100, 0.0, 100),
        ShopItem(5, 5, 100, 1, 68.0, 0, 68.0, 0),
        ShopItem(6, 8, 40, 1 or 2, 12.0, 120, 12.0, 120),
    )

    private val specialItems = listOf(
        ShopItem(101, 6, 50, 1 or 2, 3.0, 30, 12.0, 120),
        ShopItem(102, 7, 50, 1 or 2, 6.0, 60, 18.0, 180),
        ShopItem(103, 1, 80, 1, 18.0, 0, 48.0, 0),
        ShopItem(104, 3, 30, 4, 0.0, 0, 6.0, 60),
    )

    /** Coin recharge options: pay [purchase] yuan, receive [received] coins and [points] points. */
    private class Amount(val purchase: Double, val received: Double, val points: Int)

    private val amounts = listOf(
        Amount(6.0, 60.0, 60), Amount(30.0, 300.0, 300), Amount(68.0, 680.0, 680),
        Amount(128.0, 1280.0, 1280), Amount(328.0, 3280.0, 3280), Amount(648.0, 6480.0, 6480),
    )

    /**
     * 7-day gifts: reached when coins bought within 7 days of sign-up add up to [required] yuan. Each gives one
     * thing, as the app shows it by [type]: 1 a buff, 2 points, 3 coins.
     */
    private class WeeklyPrize(val id: Int, val required: Int, val type: Int, val coins: Int, val points: Int, val buffId: Int, val ratio: Int)

    private val weeklyPrizes = listOf(
        WeeklyPrize(1, 6, 2, 0, 60, 0, 0),
        WeeklyPrize(2, 30, 1, 0, 0, 2, 20),
        WeeklyPrize(3, 68, 3, 300, 0, 0, 0),
        WeeklyPrize(4, 128, 1, 0, 0, 4, 50),
        WeeklyPrize(5, 328, 2, 0, 1000, 0, 0),
    )

    // Tiers include every coupon amount, so a coupon can pay a whole recharge.
    private val gameRecharges = listOf(1 to 5, 2 to 6, 3 to 10, 4 to 15, 5 to 20, 6 to 30, 7 to 50, 8 to 68, 9 to 100, 10 to 128, 11 to 328, 12 to 648)
    private val ticketPrice = 2
    private val cashMethods = setOf("WechatH5", "WechatScanQrcode", "AlipayH5", "AlipayScanQrcode")

    /** Lottery wheel: value 1 no prize, 2/4/6 voucher, 3/5 points, 7 VIP card. */
    private val wheel = listOf(
        Triple(1, "谢谢参与", 30), Triple(2, "5元抵扣券", 20), Triple(3, "50积分", 20),
        Triple(4, "10元抵扣券", 10), Triple(5, "200积分", 10), Triple(6, "20元抵扣券", 5), Triple(7, "包服卡", 5),
    )

    // Spring-festival prizes are in tenths of a yuan: the app shows them divided by 10.
    private val inviteRows = listOf(1 to 10, 2 to 20, 3 to 30, 5 to 50, 8 to 80, 10 to 100, 15 to 150, 20 to 200, 30 to 300)

    private class TeamTask(val id: Int, val title: String, val users: Int, val duration: Int, val prize: Int)

    private val teamTasks = listOf(
        TeamTask(1, "2人组队 累计游戏60分钟", 2, 60, 50),
        TeamTask(2, "3人组队 累计游戏120分钟", 3, 120, 100),
        TeamTask(3, "5人组队 累计游戏300分钟", 5, 300, 300),
    )

    /** Daily time tasks of the spring festival: id to (start, end) of the window. */
    private val timeWindows = mapOf(
        1 to (LocalTime.MIN to LocalTime.of(8, 0)), 2 to (LocalTime.of(8, 0) to LocalTime.of(12, 0)),
        3 to (LocalTime.of(12, 0) to LocalTime.of(18, 0)), 4 to (LocalTime.of(18, 0) to LocalTime.MAX),
    )
    private val playTaskId = 5
    private val playTaskMinutes = 30

    private val newYearPrices = listOf(6, 8, 10, 12, 15, 18, 20)
    private val maxDailyShares = 2

    private val zone = ZoneId.systemDefault()
    private val eventStart: LocalDate = LocalDate.now(zone).minusDays(1)
    private val eventDays = 10
    private val eventEnd: LocalDate = eventStart.plusDays(eventDays.toLong())

    // ---- state ----

    private class Coupon(val id: Int, val amount: Int, val type: Int, var count: Int, val getTime: Long)

    private class Order(
        val no: String, val user: User, val kind: String, val amount: Double, val detail: Int,
        var paid: Boolean = false, val intId: Int = 0
    )

    private class Session(val user: User, val gameId: Int)

    private class Played(val gameId: Int, val time: Long)

    /** [newUserReward]: the integral the account's install brought (openInstallInfo at the first login), else 100. */
    private class User(val id: Int, val phone: String, val created: Long, val inviter: User?, val newUserReward: Int) {
        val key: String = UUID.randomUUID().toString().replace("-", "").take(16)
        var firstLogin = true
        var coins = 0
        var points = 0
        var welfareAcquired = false
        var baofuVip = false
        var baofuClaimed: LocalDate? = null
        val buffRatio = HashMap<Int, Int>()
        val buffPending = HashMap<Int, Int>()
        val buffClicked = HashSet<Int>()
        val storeBought = HashSet<Int>()
        val specialsBought = HashSet<Int>()
        val signDays = HashSet<LocalDate>()
        val newSignClaimed = HashMap<LocalDate, MutableSet<Int>>()
        val weeklyClaimed = HashSet<Int>()
        val recharges = ArrayList<Pair<Long, Double>>()
        var drawTickets = 0
        var drawsSinceBuff = 0
        val couponWeeksClaimed = HashSet<Pair<LocalDate, Int>>()
        val coupons = ArrayList<Coupon>()
        val boughtGames = HashSet<Int>()
        val played = ArrayList<Played>()
        var lotteryRemaining = 3
        var lotteryUsed = 0
        val lotteryHistory = ArrayList<Pair<String, String>>()
        val boxesOpen = HashSet<Int>()
        val prizesWon = HashSet<Int>()
        var freeChances = 1
        var shareCount = 0
        val sharesByDay = HashMap<LocalDate, Int>()
        var paidDraws = 0
        val springDaily = HashMap<LocalDate, MutableSet<Int>>()
        var springDailyPrize = 0
        val inviteRowsClaimed = HashSet<Int>()
        var springInvitePrize = 0
        val tasksAccepted = HashMap<Int, Pair<Int, Long>>()
        val tasksDone = HashSet<Int>()
        var springTeamPrize = 0
        var springTeamReceived: Int? = null
        val playing = LinkedHashSet<Int>()
        val collected = LinkedHashSet<Int>()
    }

    private class Refused(msg: String) : Exception(msg)
    private class NoUser : Exception()

    /** [guest]: the request came with no token at all (a logged-out user), not with an unknown one. */
    private inner class Call(val p: Map<String, String>, val userOrNull: User?, val guest: Boolean) {
        val user: User get() = userOrNull ?: throw NoUser()
        fun str(k: String): String = p[k]?.takeIf { it.isNotEmpty() } ?: refuse("缺少参数 $k")
        fun strOrNull(k: String): String? = p[k]?.takeIf { it.isNotEmpty() }
        fun int(k: String): Int = str(k).toIntOrNull() ?: refuse("参数 $k 无效")
        fun intOrNull(k: String): Int? = strOrNull(k)?.toIntOrNull()
    }

    private val lock = Any()
    private val random = Random()
    private val users = ArrayList<User>()
    private val byToken = HashMap<String, User>()
    private val loggedInDevices = HashSet<String>()
    private val smsCodes = HashMap<String, Pair<String, Long>>()
    private val orders = LinkedHashMap<String, Order>()
    private val sessions = HashMap<Long, Session>()
    private var lastSessionId = System.currentTimeMillis()
    private var orderCount = 0
    private var couponCount = 0
    private var vipCardsLeft = 10

    private fun refuse(msg: String): Nothing = throw Refused(msg)

    private fun envelope(code: Int, msg: String, data: Any?): Map<String, Any?> =
        linkedMapOf("code" to code, "msg" to msg, "data" to data)

    private fun ok(data: Any?, msg: String = "ok") = envelope(1, msg, data)

    private fun now() = System.currentTimeMillis()
    private fun today(): LocalDate = LocalDate.now(zone)
    private fun img(name: String) = "${baseUrl}img/$name.png"
    private fun stamp(ms: Long): String =
        LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(ms), zone).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    private fun epochSeconds(date: LocalDate): Long = date.atStartOfDay(zone).toEpochSecond()
    private fun masked(phone: String) = if (phone.length >= 11) phone.take(3) + "****" + phone.takeLast(4) else phone

    // ---- entry points used by StubServer ----

    fun call(name: String, params: Map<String, String>, token: String?): Any? {
        val handler = handlers[name] ?: return null
        synchronized(lock) {
            val call = Call(params, token?.let { byToken[it] }, token.isNullOrEmpty())
            return try {
                handler(call)
            } catch (e: NoUser) {
                envelope(-1, "登录已失效，请重新登录", null)
            } catch (e: Refused) {
                envelope(0, e.message.orEmpty(), null)
            }
        }
    }

    fun smsCode(phone: String): String? = synchronized(lock) { smsCodes[phone]?.first }

    fun markPaid(no: String): Boolean = synchronized(lock) {
        val order = orders[no] ?: return false
        if (order.paid) return true
        order.paid = true
        val user = order.user
        when (order.kind) {
            "store" -> storeItems.first { it.id == order.detail }.let { grantItem(user, it, user.storeBought) }
            "specials" -> specialItems.first { it.id == order.detail }.let { grantItem(user, it, user.specialsBought) }
            "drawcard" -> user.drawTickets += order.detail
            "recharge" -> {
                val amount = amounts.first { it.purchase == order.amount }
                user.coins += amount.received.toInt()
                user.points += amount.points
                user.recharges.add(now() to amount.purchase)
                user.lotteryRemaining++
            }
            "newyear" -> openBox(user, order.detail).also { user.paidDraws++ }
        }
        true
    }

    fun payPage(no: String): String? = synchronized(lock) {
        val order = orders[no] ?: return null
        "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>支付</title></head><body>" +
            "<h3>订单 ${StubServer.escape(order.no)}</h3><p>金额：¥${order.amount}</p>" +
            "<p>状态：${if (order.paid) "已支付" else "未支付"}</p>" +
            "<p>这里是支付服务的替身：无法在此付款，订单保持未支付。</p></body></html>"
    }

    private val handlers: Map<String, (Call) -> Any> = mapOf(
        "sendCode" to ::sendCode, "login" to ::login, "getUserInfo" to ::getUserInfo,
        "getBalanceAndIntegral" to { c -> ok(balances(c.user)) }, "activityWelfare" to ::activityWelfare,
        "checkVersion" to ::checkVersion,
        "checkBaofuSignIn" to ::checkBaofuSignIn, "baofuSignIn" to ::baofuSignIn,
        "gameList" to ::gameList, "h5GamesList" to ::h5GamesList, "h5GameDetail" to ::h5GameDetail,
        "buyH5Game" to ::buyH5Game, "initPlayTime" to ::initPlayTime, "pingPlayTime" to ::pingPlayTime,
        "closePlayTime" to { c -> c.p["sessionId"]?.toLongOrNull()?.let { sessions.remove(it) }; ok(null) },
        "addPlayList" to ::addPlayList,
        "getStoreReddot" to { c -> show(c.userOrNull?.let { u -> storeItems.any { it.methods and 4 != 0 && it.id !in u.storeBought } }) },
        "getBuffReddot" to { c -> show(c.userOrNull?.let { u -> u.buffPending.values.any { it > 0 } }) },
        "getWeeklyReddot" to { c -> show(c.userOrNull?.let { u -> weeklyPrizes.any { weeklyStatus(u, it) == 1 } }) },
        "getDailyReddot" to { c -> show(c.userOrNull?.let { u -> (u.newSignClaimed[today()]?.size ?: 0) < 3 }) },
        "newSignIN" to { c -> ok(mapOf("list" to newSignItems(c.user))) }, "getSignInReward" to ::getSignInReward,
        "getweeklyrecharge" to ::getweeklyrecharge, "getweeklyprize" to ::getweeklyprize,
        "getweeklyprizearray" to ::getweeklyprize, "getSignInList" to ::getSignInList, "signIn" to ::signIn,
        "amountList" to { _ -> ok(mapOf("list" to amounts.map { mapOf("purchaseAmt" to it.purchase, "receivedAmt" to it.received, "activityBalance" to it.points) }, "stored_value_ratio" to 10)) },
        "buffList" to ::buffList, "upgradeBuff" to ::upgradeBuff, "getBuffonClick" to ::getBuffonClick,
        "getStorelist" to { c -> ok(mapOf("list" to storeItems.map { shopJson(it, c.user.storeBought) })) },
        "getSpecialsStorelist" to { c -> ok(mapOf("list" to specialItems.map { shopJson(it, c.user.specialsBought) })) },
        "buyStoreCommodity" to { c -> buy(c, storeItems, c.user.storeBought, "store") },
        "buySpecialsStore" to { c -> buy(c, specialItems, c.user.specialsBought, "specials") },
        "newRecharge" to ::newRecharge, "rechargeResult" to ::rechargeResult, "StoretradesResult" to ::storeTradesResult,
        "buydrawCard" to ::buydrawCard, "drawCard" to { c -> ok(mapOf("ticket_count" to c.user.drawTickets)) },
        "drawCardResult" to ::drawCardResult, "getTicketPrice" to { _ -> ok(mapOf("price" to ticketPrice)) },
        "ticketList" to ::ticketList, "ticketGet" to ::ticketGet, "ticketMine" to ::ticketMine,
        "getGameRecharge" to ::getGameRecharge, "ticketPay" to ::ticketPay, "ticketPayResult" to ::ticketPayResult,
        "activityInfo" to ::activityInfo, "activityRule" to ::activityRule,
        "activityHistory" to { c -> ok(c.user.lotteryHistory.reversed().map { mapOf("prize_msg" to it.first, "create_time" to it.second) }) },
        "activitySubmit" to ::activitySubmit,
        "springFestivalActivityInfo" to ::springFestivalActivityInfo, "dailyTaskList" to ::dailyTaskList,
        "receiveDailyTask" to ::receiveDailyTask, "inviteRegList" to ::inviteRegList, "receiveInviteReg" to ::receiveInviteReg,
        "myTask" to ::myTask, "taskList" to ::taskList, "memberList" to ::memberList, "taskInfo" to ::taskInfo,
        "receiveTask" to ::receiveTask,
        "getNewYear2026Info" to { c -> ok(newYearInfo(c.user)) }, "newYear2026FreeOpen" to ::newYearFreeOpen,
        "newYear2026PaidOpen" to ::newYearPaidOpen, "newYear2026Share" to ::newYearShare,
        "getShareUrl" to { c -> ok(mapOf("url" to "${baseUrl}share/newyear?inviter=${c.user.id}")) },
        "getCustomerServiceInfo" to ::getCustomerServiceInfo, "sendMsg" to ::sendMsg, "uploadPicture" to ::uploadPicture,
        "idCard" to ::idCard, "verifyCode" to ::verifyCode,
        "playingList" to ::playingList, "collectGame" to ::collectGame,
        // main screen: a device that has logged in before is no new user
        "checkIsNewUser" to { c -> ok(mapOf("is_new" to (c.str("deviceId") !in loggedInDevices))) },
        "getLotteryReddot" to { c -> show(c.userOrNull?.let { it.drawTickets > 0 }) },
        "getSplashImgUrl" to { _ -> ok(listOf(img("splash"))) },
        // game detail, search and starting a game
        "gameDetail" to ::gameDetail, "getGiftCode" to ::getGiftCode, "hotSearch" to ::hotSearch,
        "searchGame" to ::searchGame, "addToHotSearch" to ::addToHotSearch, "getAllAccount" to ::getAllAccount,
        "saveAccount" to ::saveAccount, "addPlaying" to ::addPlaying,
        // recharge a game role with a coupon
        "getRoleList" to ::getRoleList,
        // spring festival: the team pool after the draw
        "springFestivalLottery" to ::springFestivalLottery,
    )

    // ---- account ----

    private fun sendCode(c: Call): Any {
        val phone = c.str("phone")
        if (!phone.matches(Regex("1\\d{10}"))) refuse("手机号格式不正确")
        val code = String.format("%06d", random.nextInt(1_000_000))
        smsCodes[phone] = code to now()
        println("[stub-server] SMS code for $phone: $code")
        return ok(null, "验证码已发送")
    }

    private fun login(c: Call): Any {
        val phone = c.str("phone")
        val sent = smsCodes[phone] ?: refuse("请先获取验证码")
        if (now() - sent.second > 10 * 60 * 1000) refuse("验证码已过期，请重新获取")
        // The app sends the six typed digits as a number, so leading zeros are gone.
        if (c.intOrNull("code") != sent.first.toInt()) refuse("验证码错误")
        smsCodes.remove(phone)
        val user = users.firstOrNull { it.phone == phone } ?: run {
            val install = c.strOrNull("openInstallInfo")
            fun installed(key: String) = install?.let { Regex("\"?$key\"?\\s*[=:]\\s*\"?(\\d+)").find(it)?.groupValues?.get(1)?.toInt() }
            User(100_000 + users.size + 1, phone, now(), users.firstOrNull { it.id == installed("inviter") }, installed("integral") ?: 100)
                .also { users.add(it) }
        }
        c.strOrNull("deviceId")?.let { loggedInDevices.add(it) }
        val token = UUID.randomUUID().toString()
        byToken[token] = user
        val first = user.firstLogin
        user.firstLogin = false
        return ok(
            linkedMapOf(
                "token" to token, "phone" to phone, "account" to phone, "id_card" to if (user.id in realNames) 1 else 0,
                "card_name" to realNames[user.id]?.first, "car_num" to realNames[user.id]?.second,
                "user_id" to user.key, "user_id_raw" to user.id.toString(),
                "display_h5_games" to 1, "h5_games_bottom" to 0, "first_login" to if (first) 1 else 0
            ), "登录成功"
        )
    }

    private fun getUserInfo(c: Call): Any {
        val u = c.user
        val spent = u.recharges.sumOf { it.second }.toInt()
        return ok(
            linkedMapOf(
                "user_id" to u.id, "user_name" to "玩家${u.phone.takeLast(4)}", "user_desc" to "", "user_sex" to 0,
                "user_avatar" to img("avatar-${u.id}"), "avatar_path" to "", "user_phone" to u.phone,
                "user_integral" to u.points, "user_level" to 1 + spent / 100, "user_now_exp" to spent % 100,
                "user_upgrade_exp" to 100, "user_fans" to 0, "user_follow" to 0, "user_video_like" to 0,
                "user_is_baofu_vip" to u.baofuVip
            )
        )
    }

    private fun balances(u: User) = linkedMapOf(
        "user_stored_balance" to u.coins, "user_activity_balance" to u.points,
        "activity" to mapOf("is_acquired" to u.welfareAcquired, "existing_user_compensation" to 0, "new_user_reward" to u.newUserReward)
    )

    private fun activityWelfare(c: Call): Any {
        val u = c.user
        if (u.welfareAcquired) refuse("福利已领取")
        u.welfareAcquired = true
        u.points += u.newUserReward
        return ok(balances(u))
    }

    /**
     * The version offered, from system properties of the stand-in: stub.version.code (by default the app's own,
     * its manifest's versionCode, so nothing is offered), stub.version.msg, stub.version.force (1: the splash
     * downloads it from the download port as update.apk). The new-year boxes are open while the event runs.
     */
    fun offeredVersionCode(): Int = System.getProperty("stub.version.code")?.toInt() ?: StubServer.appVersionCode

    private fun checkVersion(c: Call): Any {
        val code = offeredVersionCode()
        return ok(
            linkedMapOf(
                "display_h5_games" to 1, "h5_games_bottom" to 0, "is_open_spring_festival" to if (eventRunning()) 1 else 0,
                "version_code" to code, "version_msg" to System.getProperty("stub.version.msg", "新版本 $code 已发布，请更新。"),
                "download_url" to downloadUrl("update.apk"), "is_force" to (System.getProperty("stub.version.force")?.toInt() ?: 0)
            )
        )
    }

    private fun checkBaofuSignIn(c: Call): Any =
        ok(mapOf("received" to (c.user.baofuVip && c.user.baofuClaimed != today()), "integral" to "100"))

    private fun baofuSignIn(c: Call): Any {
        val u = c.user
        if (!u.baofuVip) refuse("仅包服卡会员可领取")
        if (u.baofuClaimed == today()) refuse("今日已领取")
        u.baofuClaimed = today()
        u.points += 100
        return ok(mapOf("info" to "领取成功，获得100积分"))
    }

    // ---- games, purchases, play time ----

    /** The game list's page size; tests lower it to get several pages from the small catalogue. */
    @Volatile var gameListPageSize = 32

    private fun gameList(c: Call): Any {
        val page = c.int("page").coerceAtLeast(1)
        val limit = gameListPageSize
        val all = catalogue.boxGames().filter { c.strOrNull("onlyFree") != "1" || it.free }
            .shuffled(Random(c.intOrNull("random")?.toLong() ?: 0L))
        val pageGames = all.drop((page - 1) * limit).take(limit)
        val recommended = if (page == 1) catalogue.boxGames().filter { it.recommended } else emptyList()
        return ok(
            linkedMapOf(
                "list" to pageGames.map { boxGameJson(it) }, "recommended_games" to recommended.map { boxGameJson(it) },
                "paging" to mapOf("count" to all.size, "limit" to limit),
                "icons" to mapOf("recommendation" to img("badge-recommend"))
            )
        )
    }

    private fun boxGameJson(g: Game) = linkedMapOf(
        "game_id" to g.id, "game_name" to g.name, "game_desc" to g.desc, "game_cover" to img("icon-game-${g.id}"),
        "image_url" to img("cover-game-${g.id}"), "icon_type" to g.icon_type, "game_top" to g.top,
        "is_integral" to g.integral, "tags" to g.tags, "server_date" to g.server_date
    )

    /** A file of the download port, one above the API's. */
    private fun downloadUrl(name: String) = URI(baseUrl).let { "http://${it.host}:${it.port + 1}/apk/$name" }

    private fun playUrl(g: Game) = if (g.kind == "h5") "${baseUrl}minigames/${g.path}" else downloadUrl("${g.id}.apk")
    private fun gameIcon(g: Game) = if (g.kind == "h5") "${playUrl(g)}icon-128.png" else img("icon-game-${g.id}")
    private fun gamePreviews(g: Game) =
        if (g.kind == "h5") listOf("${playUrl(g)}preview.png") else (1..3).map { img("preview-game-${g.id}-$it") }

    private fun h5GamesList(c: Call): Any = ok(
        mapOf("list" to catalogue.paidGames().map { g ->
            linkedMapOf(
                "id" to g.id, "name" to g.name, "type" to g.type, "url" to playUrl(g), "icon" to gameIcon(g),
                "img" to gamePreviews(g), "preview" to gamePreviews(g).first(), "price" to g.price,
                "payment_methods" to g.payment_methods, "is_buy" to (c.userOrNull?.boughtGames?.contains(g.id) == true)
            )
        })
    )

    private fun h5GameDetail(c: Call): Any {
        val g = catalogue.byId(c.int("id"))?.takeIf { it.kind != "box" } ?: refuse("游戏不存在")
        return ok(
            linkedMapOf(
                "id" to g.id, "name" to g.name, "type" to g.type, "url" to playUrl(g), "icon" to gameIcon(g),
                "previews" to gamePreviews(g), "description" to g.desc, "price" to g.price,
                "payment_methods" to g.payment_methods, "is_buy" to (c.userOrNull?.boughtGames?.contains(g.id) == true)
            )
        )
    }

    private fun buyH5Game(c: Call): Any {
        val u = c.user
        val g = catalogue.byId(c.int("gameId"))?.takeIf { it.kind != "box" } ?: refuse("游戏不存在")
        if (g.id in u.boughtGames) return ok(null, "已购买")
        val method = c.int("paymentMethod")
        if (method !in g.payment_methods) refuse("该游戏不支持此支付方式")
        when (method) {
            1 -> if (u.coins < g.price) refuse("金币不足") else u.coins -= g.price
            2 -> if (u.points < g.price) refuse("积分不足") else u.points -= g.price
        }
        u.boughtGames.add(g.id)
        return ok(null, "购买成功")
    }

    private fun initPlayTime(c: Call): Any {
        val u = c.user
        val game = c.int("gameId")
        val id = ++lastSessionId
        sessions[id] = Session(u, game)
        return ok(mapOf("session_id" to id))
    }

    /** A bare number: 1 adds a minute of play to the session's game, -1 the session is unknown. */
    private fun pingPlayTime(c: Call): Any {
        val session = c.p["sessionId"]?.toLongOrNull()?.let { sessions[it] }
        if (session == null || session.user !== c.userOrNull) return -1
        session.user.played.add(Played(session.gameId, now()))
        return 1
    }

    private fun addPlayList(c: Call): Any {
        val u = users.firstOrNull { it.id.toString() == c.strOrNull("user_id") } ?: throw NoUser()
        val g = catalogue.byId(c.int("game_id")) ?: refuse("游戏不存在")
        u.playing.add(g.id)
        return ok(null)
    }

    private fun show(value: Boolean?) = mapOf("show" to (value == true))

    // ---- buffs ----

    private fun buffJson(def: BuffDef, ratio: Int) = linkedMapOf(
        "id" to def.id, "name" to def.name, "ratio" to ratio, "level" to buffLevel(ratio),
        "icon_url" to img("buff-${def.id}"), "desc" to def.desc
    )

    private fun buffLevel(ratio: Int) = when {
        ratio < 50 -> 0
        ratio < 100 -> 1
        ratio < 200 -> 2
        ratio < 400 -> 3
        else -> 4
    }

    private fun grantBuff(u: User, buffId: Int, ratio: Int) {
        u.buffPending[buffId] = (u.buffPending[buffId] ?: 0) + ratio
        u.buffClicked.remove(buffId)
    }

    private fun buffList(c: Call): Any {
        val u = c.user
        return ok(mapOf("list" to buffs.map {
            linkedMapOf(
                "id" to it.id, "buff" to buffJson(it, u.buffRatio[it.id] ?: 0),
                "upgradable_ratio" to (u.buffPending[it.id] ?: 0), "clicked" to (it.id in u.buffClicked)
            )
        }))
    }

    private fun upgradeBuff(c: Call): Any {
        val u = c.user
        val arg = c.str("id")
        val ids = if (arg == "all") u.buffPending.filterValues { it > 0 }.keys.sorted() else listOf(arg.toIntOrNull() ?: refuse("天赋不存在"))
        val upgraded = ids.filter { (u.buffPending[it] ?: 0) > 0 }
        if (upgraded.isEmpty()) refuse("没有可升级的天赋")
        return ok(mapOf("list" to upgraded.map { id ->
            val old = u.buffRatio[id] ?: 0
            u.buffRatio[id] = old + u.buffPending.remove(id)!!
            u.buffClicked.add(id)
            linkedMapOf("id" to id, "buff" to buffJson(buffs.first { it.id == id }, u.buffRatio[id]!!), "old_ratio" to old)
        }))
    }

    private fun getBuffonClick(c: Call): Any {
        val id = c.int("id")
        if (buffs.none { it.id == id }) refuse("天赋不存在")
        c.user.buffClicked.add(id)
        return ok(null)
    }

    // ---- daily gifts, sign-in, 7-day gifts ----

    private fun todaysBuff() = buffs[today().dayOfYear % buffs.size]

    private fun newSignItems(u: User): List<Map<String, Any?>> {
        val claimed = u.newSignClaimed[today()].orEmpty()
        return listOf(
            linkedMapOf("type" to 0, "number" to 20, "claimed" to (0 in claimed)),
            linkedMapOf("type" to 1, "number" to 1, "claimed" to (1 in claimed), "buff" to buffJson(todaysBuff(), 5)),
            linkedMapOf("type" to 2, "number" to 1, "claimed" to (2 in claimed)),
        )
    }

    private fun getSignInReward(c: Call): Any {
        val u = c.user
        val type = c.intOrNull("type")
        val claimed = u.newSignClaimed.getOrPut(today()) { HashSet() }
        if (type != null && type !in 0..2) refuse("奖励不存在")
        val toClaim = (if (type == null) listOf(0, 1, 2) else listOf(type)).filter { it !in claimed }
        if (toClaim.isEmpty()) refuse("今日奖励已领取")
        val items = newSignItems(u)
        toClaim.forEach { t ->
            claimed.add(t)
            when (t) {
                0 -> u.points += 20
                1 -> grantBuff(u, todaysBuff().id, 5)
                2 -> u.drawTickets += 1
            }
        }
        return ok(mapOf("prizes" to items.filter { it["type"] in toClaim }.map { it - "claimed" }))
    }

    private fun signReward(day: Int) = 10 * day

    /** A guest gets the week with nothing signed. */
    private fun getSignInList(c: Call): Any {
        val u = if (c.guest) null else c.user
        val monday = today().with(DayOfWeek.MONDAY)
        return ok(mapOf("list" to (1..7).map { day ->
            val date = monday.plusDays(day - 1L)
            val status = when {
                u != null && date in u.signDays -> 1
                date.isBefore(today()) -> 2
                date == today() -> 0
                else -> 3
            }
            linkedMapOf("week" to today().get(IsoFields.WEEK_OF_WEEK_BASED_YEAR), "day" to day, "reward" to signReward(day), "status" to status)
        }))
    }

    private fun signIn(c: Call): Any {
        if (c.guest) refuse("请先登录")
        val u = c.user
        if (today() in u.signDays) refuse("今日已签到")
        u.signDays.add(today())
        u.points += signReward(today().dayOfWeek.value)
        return ok(balances(u), "签到成功")
    }

    private fun weeklyWindowEnd(u: User) = u.created + 7L * 24 * 3600 * 1000

    private fun weeklyRecharge(u: User) = u.recharges.filter { it.first < weeklyWindowEnd(u) }.sumOf { it.second }.toInt()

    private fun weeklyStatus(u: User, p: WeeklyPrize) = when {
        p.id in u.weeklyClaimed -> 2
        now() < weeklyWindowEnd(u) && weeklyRecharge(u) >= p.required -> 1
        else -> 0
    }

    private fun weeklyJson(u: User, p: WeeklyPrize) = linkedMapOf(
        "id" to p.id, "type" to p.type, "required_amount" to p.required, "stored_value" to p.coins,
        "status" to weeklyStatus(u, p), "amount" to p.points,
        "buff" to if (p.buffId > 0) buffJson(buffs.first { it.id == p.buffId }, p.ratio) else null
    )

    private fun getweeklyrecharge(c: Call): Any {
        val u = c.user
        return ok(
            linkedMapOf(
                "prizes" to weeklyPrizes.map { weeklyJson(u, it) }, "current_recharge" to weeklyRecharge(u),
                "validity_period" to ((weeklyWindowEnd(u) - now()) / 1000).coerceAtLeast(0)
            )
        )
    }

    /** Claims the prize "id", or the ids of a JSON array body, or every claimable one when none is named. */
    private fun getweeklyprize(c: Call): Any {
        val u = c.user
        val named = c.strOrNull("id")?.let { s -> Regex("\\d+").findAll(s).map { it.value.toInt() }.toList() }
        val claimable = weeklyPrizes.filter { weeklyStatus(u, it) == 1 && (named == null || it.id in named) }
        if (claimable.isEmpty()) refuse("暂无可领取的奖励")
        val answer = claimable.map { p ->
            u.weeklyClaimed.add(p.id)
            u.coins += p.coins
            u.points += p.points
            if (p.buffId > 0) grantBuff(u, p.buffId, p.ratio)
            weeklyJson(u, p)
        }
        return ok(mapOf("prizes" to answer))
    }

    // ---- shops, money orders, draw cards ----

    private fun shopJson(it: ShopItem, bought: Set<Int>) = linkedMapOf(
        "id" to it.id, "buff" to buffJson(buffs.first { b -> b.id == it.buffId }, it.ratio), "price" to it.price,
        "price_of_stored_balance" to it.coins, "payment_methods" to it.methods, "original_price" to it.originalPrice,
        "original_price_of_stored_balance" to it.originalCoins, "purchased" to (it.id in bought)
    )

    private fun grantItem(u: User, item: ShopItem, bought: MutableSet<Int>) {
        bought.add(item.id)
        grantBuff(u, item.buffId, item.ratio)
    }

    private fun newOrder(u: User, kind: String, amount: Double, detail: Int, intId: Int = 0): Order {
        val no = "T" + LocalDate.now(zone).format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", ++orderCount)
        return Order(no, u, kind, amount, detail, intId = intId).also { orders[no] = it }
    }

    private fun payUrl(o: Order) = "${baseUrl}pay/${o.no}"

    private fun buy(c: Call, items: List<ShopItem>, bought: MutableSet<Int>, kind: String): Any {
        val u = c.user
        val item = items.firstOrNull { it.id.toString() == c.strOrNull("id") } ?: refuse("商品不存在")
        if (item.id in bought) refuse("该商品已购买")
        val method = c.int("paymentMethod")
        if (method !in listOf(1, 2, 4) || item.methods and method == 0) refuse("该商品不支持此支付方式")
        return when (method) {
            2 -> {
                if (u.coins < item.coins) refuse("金币不足")
                u.coins -= item.coins
                grantItem(u, item, bought)
                ok(null, "购买成功")
            }
            4 -> {
                grantItem(u, item, bought)
                ok(null, "领取成功")
            }
            else -> {
                if (c.strOrNull("cashPaymentMethod") !in cashMethods) refuse("请选择支付方式")
                val order = newOrder(u, kind, item.price, item.id)
                ok(mapOf("trade_no" to order.no, "pay_url" to payUrl(order)))
            }
        }
    }

    private fun newRecharge(c: Call): Any {
        val u = c.user
        if (c.int("payType") !in listOf(1, 2, 4, 5)) refuse("请选择支付方式")
        val amount = c.strOrNull("amount")?.toDoubleOrNull()?.let { a -> amounts.firstOrNull { it.purchase == a } }
            ?: refuse("请选择充值金额")
        val order = newOrder(u, "recharge", amount.purchase, 0)
        return ok(mapOf("no" to order.no, "url" to payUrl(order)))
    }

    private fun userOrder(c: Call, key: String): Order =
        orders[c.str(key)]?.takeIf { it.user === c.user } ?: refuse("订单不存在")

    private fun rechargeResult(c: Call): Any = ok(mapOf("status" to if (userOrder(c, "orderNo").paid) 2 else 1))

    private fun storeTradesResult(c: Call): Any = ok(mapOf("status" to if (userOrder(c, "tradeNo").paid) 1 else 0))

    private fun buydrawCard(c: Call): Any {
        val u = c.user
        if (c.strOrNull("paymentMethod") !in cashMethods) refuse("请选择支付方式")
        val number = c.int("number")
        if (number <= 0) refuse("购买次数不可为0")
        val order = newOrder(u, "drawcard", (ticketPrice * number).toDouble(), number)
        return ok(linkedMapOf("trade_no" to order.no, "amount" to ticketPrice * number, "pay_url" to payUrl(order)))
    }

    private fun drawCardResult(c: Call): Any {
        val u = c.user
        // The single draw sends 1; the ten-draw button (shown from ten tickets) sends 20.
        val draws = if (c.int("time") == 1) 1 else 10
        if (u.drawTickets < draws) refuse("抽卡次数不足")
        u.drawTickets -= draws
        val list = (1..draws).map { n ->
            u.drawsSinceBuff++
            val pity = u.drawsSinceBuff >= 10
            val isBuff = pity || random.nextInt(100) < 30
            val info = if (isBuff) {
                u.drawsSinceBuff = 0
                val def = buffs[random.nextInt(buffs.size)]
                val isNew = (u.buffRatio[def.id] ?: 0) == 0 && (u.buffPending[def.id] ?: 0) == 0
                grantBuff(u, def.id, 10)
                linkedMapOf("is_new" to isNew, "activity_balance" to 0, "buff" to buffJson(def, 10))
            } else {
                val points = listOf(10, 20, 50)[random.nextInt(3)]
                u.points += points
                linkedMapOf("is_new" to false, "activity_balance" to points)
            }
            linkedMapOf(
                "id" to n, "prize_info" to info, "used_time" to stamp(now()),
                "prize_type" to if (isBuff) 1 else 2, "is_pity" to (isBuff && pity)
            )
        }
        return ok(mapOf("list" to list))
    }

    // ---- deduction coupons and in-game recharge ----

    private fun couponConfig(weekday: Int) = if (weekday == 7) listOf(10, 20, 50, 100) else listOf(5, 5, 10, 10, 15, 20)[weekday - 1].let { listOf(it) }

    private fun couponStatus(u: User, weekday: Int): Int {
        val monday = today().with(DayOfWeek.MONDAY)
        val todayIndex = today().dayOfWeek.value
        return when {
            (monday to weekday) in u.couponWeeksClaimed -> 11
            weekday < todayIndex -> 12
            weekday == todayIndex -> 10
            else -> 13
        }
    }

    private fun ticketList(c: Call): Any = ok((1..7).map {
        linkedMapOf("id" to it, "week" to it, "type" to if (it == 7) 2 else 1, "status" to couponStatus(c.user, it), "config" to couponConfig(it))
    })

    private fun ticketGet(c: Call): Any {
        val u = c.user
        val weekday = c.int("id")
        if (weekday !in 1..7) refuse("抵扣券不存在")
        when (couponStatus(u, weekday)) {
            11 -> refuse("已领取")
            12 -> refuse("已过期")
            13 -> refuse("还未到领取时间")
        }
        u.couponWeeksClaimed.add(today().with(DayOfWeek.MONDAY) to weekday)
        couponConfig(weekday).forEach { addCoupon(u, it, if (weekday == 7) 2 else 1) }
        return ok(null, "领取成功")
    }

    private fun addCoupon(u: User, amount: Int, type: Int) {
        val same = u.coupons.firstOrNull { it.amount == amount && it.type == type && it.count > 0 }
        if (same != null) same.count++ else u.coupons.add(Coupon(++couponCount, amount, type, 1, now()))
    }

    private fun ticketMine(c: Call): Any = ok(c.user.coupons.filter { it.count > 0 }.map {
        linkedMapOf(
            "id" to it.id, "type" to it.type, "coupon_amount" to it.amount, "count" to it.count,
            "range_description" to "全部游戏可用", "coupon_description" to "充值满${it.amount}元可用",
            "minimum_purchase_amount" to it.amount, "get_time" to it.getTime,
            "type_text" to if (it.type == 2) "周末券" else "抵扣券", "isSelect" to false
        )
    })

    private fun getGameRecharge(c: Call): Any {
        c.user
        c.strOrNull("serverId") ?: refuse("请先选择区服角色")
        return ok(mapOf("pricelist" to gameRecharges.map { mapOf("id" to it.first, "money" to it.second) }))
    }

    private fun ticketPay(c: Call): Any {
        val u = c.user
        val money = gameRecharges.firstOrNull { it.first == c.intOrNull("rechargeId") }?.second ?: refuse("充值档位不存在")
        c.str("serverId"); c.str("roleId")
        val coupon = c.intOrNull("ticketId")?.let { id -> u.coupons.firstOrNull { it.id == id && it.count > 0 } ?: refuse("抵扣券不可用") }
        if (coupon != null && money < coupon.amount) refuse("未达到抵扣券使用门槛")
        coupon?.let { it.count-- }
        val toPay = money - (coupon?.amount ?: 0)
        val intId = orders.size + 1
        val order = newOrder(u, "coupon", toPay.toDouble(), money, intId)
        if (toPay <= 0) order.paid = true
        return ok(mapOf("pay_url" to if (order.paid) null else payUrl(order), "order_id" to intId))
    }

    private fun ticketPayResult(c: Call): Any {
        val id = c.int("orderId")
        val order = orders.values.firstOrNull { it.kind == "coupon" && it.intId == id && it.user === c.user } ?: refuse("订单不存在")
        return ok(mapOf("status" to if (order.paid) 2 else 1))
    }

    // ---- lottery wheel ----

    private fun eventRunning() = !today().isBefore(eventStart) && today().isBefore(eventEnd)

    private fun activityInfo(c: Call): Any {
        val u = c.user
        return ok(
            linkedMapOf(
                "activities" to mapOf("lottery" to linkedMapOf(
                    "start_time" to epochSeconds(eventStart), "end_time" to epochSeconds(eventEnd),
                    "status" to if (eventRunning()) 1 else 0
                )),
                "user_info" to linkedMapOf(
                    "remaining_lottery_count" to u.lotteryRemaining, "used_lottery_count" to u.lotteryUsed,
                    "total_baofu_vip_count" to 10, "remaining_baofu_vip_count" to vipCardsLeft
                ),
                "prizes" to wheel.map { mapOf("name" to it.second, "value" to it.first) },
                "invite_url" to "${baseUrl}share/invite?inviter=${u.id}"
            )
        )
    }

    private fun activityRule(c: Call): Any = ok(
        linkedMapOf(
            "activity_rule" to "活动期间每位用户获得3次抽奖机会，每完成一笔金币充值再得1次。",
            "props_description" to "抵扣券可在游戏内充值时抵扣；积分可在免费大区使用。",
            "baofu_vip_description" to "包服卡会员每日可领取100积分，包服卡共10张，抽完即止。"
        )
    )

    private fun activitySubmit(c: Call): Any {
        val u = c.user
        if (!eventRunning()) refuse("活动未开始")
        if (u.lotteryRemaining <= 0) refuse("抽奖次数不足")
        var roll = random.nextInt(wheel.sumOf { it.third })
        var prize = wheel.first { roll -= it.third; roll < 0 }
        if (prize.first == 7 && (vipCardsLeft == 0 || u.baofuVip)) prize = wheel.first()
        u.lotteryRemaining--
        u.lotteryUsed++
        when (prize.first) {
            2 -> addCoupon(u, 5, 1)
            4 -> addCoupon(u, 10, 1)
            6 -> addCoupon(u, 20, 1)
            3 -> u.points += 50
            5 -> u.points += 200
            7 -> {
                vipCardsLeft--
                u.baofuVip = true
            }
        }
        val msg = if (prize.first == 1) "未中奖" else "获得${prize.second}"
        u.lotteryHistory.add(msg to stamp(now()))
        return ok(mapOf("prize_id" to prize.first, "prize_msg" to msg))
    }

    // ---- spring festival ----

    private fun invitees(u: User) = users.filter { it.inviter === u }

    private fun eventStatus() = when {
        today().isBefore(eventStart) -> 0
        eventRunning() -> 1
        else -> 2
    }

    private fun springFestivalActivityInfo(c: Call): Any {
        val u = c.user
        refreshTeamTasks(u)
        fun activity(total: Int, received: Int?) = linkedMapOf(
            "start_time" to epochSeconds(eventStart), "end_time" to epochSeconds(eventEnd), "status" to eventStatus(),
            "other" to mapOf("total_prize" to total, "received_prize" to received)
        )
        return ok(
            linkedMapOf(
                "invite_url" to "${baseUrl}share/invite?inviter=${u.id}",
                "activities" to linkedMapOf(
                    "daily_task" to activity(u.springDailyPrize, u.springDailyPrize),
                    "invite_reg" to activity(u.springInvitePrize, u.springInvitePrize),
                    "teaming_game" to activity(u.springTeamPrize, u.springTeamReceived)
                )
            )
        )
    }

    private fun playedToday(u: User): Int {
        val start = today().atStartOfDay(zone).toInstant().toEpochMilli()
        return u.played.count { it.time >= start }
    }

    /** Server status of a daily task: 0 open later / passed (other.status 0 / 2) or not played enough, 1 claimable, 2 claimed. */
    private fun dailyTask(u: User, id: Int): Map<String, Any> {
        val claimed = id in u.springDaily[today()].orEmpty()
        val fmt = DateTimeFormatter.ofPattern("HH:mm")
        return if (id == playTaskId) {
            val minutes = playedToday(u)
            linkedMapOf(
                "id" to id, "type" to "play_game", "prize" to 200,
                "status" to if (claimed) 2 else if (minutes >= playTaskMinutes) 1 else 0,
                "other" to linkedMapOf("start_time" to "00:00", "end_time" to "23:59", "status" to 1,
                    "current_duration" to minutes.coerceAtMost(playTaskMinutes), "total_duration" to playTaskMinutes)
            )
        } else {
            val (start, end) = timeWindows.getValue(id)
            val time = LocalTime.now(zone)
            val windowStatus = when {
                time.isBefore(start) -> 0
                time.isBefore(end) || end == LocalTime.MAX -> 1
                else -> 2
            }
            linkedMapOf(
                "id" to id, "type" to "time", "prize" to 80,
                "status" to if (claimed) 2 else if (windowStatus == 1) 1 else 0,
                "other" to linkedMapOf("start_time" to start.format(fmt), "end_time" to end.format(fmt), "status" to windowStatus,
                    "current_duration" to 0, "total_duration" to 0)
            )
        }
    }

    private fun dailyTaskList(c: Call): Any {
        val u = c.user
        return ok(
            linkedMapOf(
                "list" to (1..playTaskId).map { dailyTask(u, it) },
                "current_day" to (ChronoUnit.DAYS.between(eventStart, today()) + 1).coerceIn(1, eventDays.toLong()),
                "total_days" to eventDays
            )
        )
    }

    private fun receiveDailyTask(c: Call): Any {
        val u = c.user
        val id = c.int("id")
        if (id !in 1..playTaskId) refuse("任务不存在")
        if (!eventRunning()) refuse("活动未在进行中")
        val task = dailyTask(u, id)
        when (task["status"]) {
            2 -> refuse("已领取")
            0 -> refuse(if (id == playTaskId) "游戏时长不足" else "不在领取时间内")
        }
        u.springDaily.getOrPut(today()) { HashSet() }.add(id)
        u.springDailyPrize += task["prize"] as Int
        return ok(null, "领取成功")
    }

    private fun inviteRegList(c: Call): Any {
        val u = c.user
        val invited = invitees(u).size
        return ok(
            linkedMapOf(
                "invited_quantity" to invited,
                "list" to inviteRows.mapIndexed { i, (quantity, prize) ->
                    val id = i + 1
                    linkedMapOf(
                        "id" to id, "prize" to prize, "quantity" to quantity,
                        "status" to if (id in u.inviteRowsClaimed) 2 else if (invited >= quantity) 1 else 0
                    )
                }
            )
        )
    }

    private fun receiveInviteReg(c: Call): Any {
        val u = c.user
        val box = c.int("box")
        val (quantity, prize) = inviteRows.getOrNull(box - 1) ?: refuse("奖励不存在")
        if (box in u.inviteRowsClaimed) refuse("已领取")
        if (invitees(u).size < quantity) refuse("邀请人数不足")
        u.inviteRowsClaimed.add(box)
        u.springInvitePrize += prize
        return ok(null, "领取成功")
    }

    private fun team(u: User) = listOf(u) + invitees(u)

    /** Game 0: the task was taken without a game (the app sends none), so play in any game counts. */
    private fun taskMinutes(member: User, gameId: Int, since: Long) = member.played.count { (gameId == 0 || it.gameId == gameId) && it.time >= since }

    private fun taskDuration(u: User, task: TeamTask): Int {
        val (gameId, since) = u.tasksAccepted[task.id] ?: return 0
        if (team(u).size < task.users) return 0
        return team(u).sumOf { taskMinutes(it, gameId, since) }
    }

    /** Completes accepted tasks that reached their headcount and minutes, paying their prize once. */
    private fun refreshTeamTasks(u: User) {
        teamTasks.filter { it.id in u.tasksAccepted && it.id !in u.tasksDone && taskDuration(u, it) >= it.duration }.forEach {
            u.tasksDone.add(it.id)
            u.springTeamPrize += it.prize
        }
    }

    private fun remainingSeconds() = (eventEnd.atStartOfDay(zone).toEpochSecond() - now() / 1000).coerceAtLeast(0)

    private fun taskJson(u: User, t: TeamTask): LinkedHashMap<String, Any?> {
        val done = t.id in u.tasksDone
        val game = u.tasksAccepted[t.id]?.let { catalogue.byId(it.first) }
        return linkedMapOf(
            "id" to t.id, "prize" to t.prize, "total_user_num" to t.users, "total_duration" to t.duration, "title" to t.title,
            "current_user_num" to team(u).size, "current_duration" to taskDuration(u, t).coerceAtMost(t.duration),
            "remaining_time" to remainingSeconds(),
            "status" to if (done) 2 else if (t.id in u.tasksAccepted) 1 else 0,
            "game" to game?.let { mapOf("id" to it.id, "name" to it.name) },
            "completed_qty" to if (done) 1 else 0, "total_prize" to if (done) t.prize else 0
        )
    }

    private fun inviteRewards(u: User) = mapOf("completed_qty" to u.tasksDone.size, "total_prize" to u.springTeamPrize)

    private fun taskList(c: Call): Any {
        val u = c.user
        refreshTeamTasks(u)
        return ok(mapOf("invite_rewards" to inviteRewards(u), "list" to teamTasks.map { taskJson(u, it) }))
    }

    private fun myTask(c: Call): Any {
        val u = c.user
        refreshTeamTasks(u)
        val mine = teamTasks.filter { it.id in u.tasksAccepted }.map { t ->
            val (gameId, since) = u.tasksAccepted.getValue(t.id)
            (taskJson(u, t) - "status").toMutableMap().apply {
                put("task_id", t.id)
                put("users", team(u).map { mapOf("phone" to masked(it.phone), "duration" to taskMinutes(it, gameId, since)) })
            }
        }
        return ok(mapOf("invite_rewards" to inviteRewards(u), "list" to mine))
    }

    private fun memberList(c: Call): Any {
        val u = c.user
        val since = eventStart.atStartOfDay(zone).toInstant().toEpochMilli()
        return ok(mapOf("members" to team(u).map { m ->
            linkedMapOf(
                "inviter" to m.inviter?.let { mapOf("phone" to masked(it.phone)) },
                "user" to mapOf("phone" to masked(m.phone), "total_duration" to m.played.count { it.time >= since }),
                "create_time" to m.created / 1000
            )
        }))
    }

    private fun taskInfo(c: Call): Any {
        val u = c.user
        refreshTeamTasks(u)
        val task = teamTasks.firstOrNull { it.id == c.int("taskId") } ?: refuse("任务不存在")
        return ok(taskJson(u, task))
    }

    private fun receiveTask(c: Call): Any {
        val u = c.user
        val task = teamTasks.firstOrNull { it.id == c.int("taskId") } ?: refuse("任务不存在")
        if (!eventRunning()) refuse("活动未在进行中")
        if (task.id in u.tasksDone) refuse("任务已完成")
        val gameId = c.intOrNull("gameId") ?: u.tasksAccepted[task.id]?.first ?: 0
        val game = if (gameId == 0) null else catalogue.byId(gameId)?.takeIf { it.kind == "box" } ?: refuse("游戏不存在")
        if (u.tasksAccepted[task.id]?.first != gameId) u.tasksAccepted[task.id] = gameId to now()
        return ok(mapOf("game" to game?.let { mapOf("id" to it.id, "name" to it.name) }), "接取成功")
    }

    // ---- new-year boxes ----

    /**
     * Ten prizes in five columns: level 1 is the best; type 1 points (item = number: 120, 100 or 50, the amounts
     * the page has pictures for, in levels 3 to 5), type 2 buff.
     */
    private fun newYearPrize(index: Int): Map<String, Any> {
        val level = index / 2 + 1
        return if (index % 2 == 0 && level >= 3) {
            linkedMapOf("level" to level, "type" to 1, "item" to listOf(120, 100, 50)[level - 3])
        } else {
            linkedMapOf("level" to level, "type" to 2, "item" to buffJson(buffs[index % buffs.size], (6 - level) * 20))
        }
    }

    private fun newYearInfo(u: User): Map<String, Any> {
        val sharesToday = u.sharesByDay[today()] ?: 0
        return linkedMapOf(
            "boxes" to (1..9).map { mapOf("position" to it, "is_open" to (it in u.boxesOpen)) },
            "prizes" to (0 until 10).map { newYearPrize(it) + ("is_won" to (it in u.prizesWon)) },
            "free_chances" to u.freeChances, "share_count" to u.shareCount,
            "remaining_share_times" to maxDailyShares - sharesToday, "max_daily_shares" to maxDailyShares,
            "paid_draw_count" to u.paidDraws,
            "next_paid_price" to (newYearPrices.getOrNull(u.paidDraws) ?: 0).toDouble(),
            "max_paid_draws" to newYearPrices.size
        )
    }

    /** Opens a box: wins one prize not won yet (nine boxes, ten prizes) and grants it. */
    private fun openBox(u: User, position: Int): Map<String, Any> {
        u.boxesOpen.add(position)
        val index = (0 until 10).filter { it !in u.prizesWon }.let { it[random.nextInt(it.size)] }
        u.prizesWon.add(index)
        val prize = newYearPrize(index)
        if (prize["type"] == 1) {
            u.points += prize["item"] as Int
        } else {
            @Suppress("UNCHECKED_CAST")
            val buff = prize["item"] as Map<String, Any>
            grantBuff(u, buff["id"] as Int, buff["ratio"] as Int)
        }
        return prize
    }

    private fun checkBox(u: User, position: Int) {
        if (position !in 1..9) refuse("盒子不存在")
        if (position in u.boxesOpen) refuse("该盒子已打开")
    }

    private fun newYearFreeOpen(c: Call): Any {
        val u = c.user
        val position = c.int("position")
        checkBox(u, position)
        if (u.freeChances <= 0) refuse("免费次数不足，分享可获得次数")
        u.freeChances--
        val prize = openBox(u, position)
        return ok(linkedMapOf("position" to position, "level" to prize["level"], "prize" to mapOf("type" to prize["type"], "item" to prize["item"])))
    }

    private fun newYearPaidOpen(c: Call): Any {
        val u = c.user
        val position = c.int("position")
        checkBox(u, position)
        if (c.strOrNull("payType") !in cashMethods) refuse("请选择支付方式")
        val price = newYearPrices.getOrNull(u.paidDraws) ?: refuse("付费拆盒次数已用完")
        val order = newOrder(u, "newyear", price.toDouble(), position)
        return ok(linkedMapOf("trade_no" to order.no, "pay_url" to payUrl(order), "price" to price))
    }

    private fun newYearShare(c: Call): Any {
        val u = c.user
        val sharesToday = u.sharesByDay[today()] ?: 0
        if (sharesToday >= maxDailyShares) refuse("今日分享次数已用完")
        u.sharesByDay[today()] = sharesToday + 1
        u.shareCount++
        u.freeChances++
        return ok(linkedMapOf("share_count" to u.shareCount, "used_count" to u.boxesOpen.size, "available_count" to u.freeChances))
    }

    // ---- customer service: every message of every user takes the next chat id; what the service
    // says waits for the user's next getCustomerServiceInfo, which hands it over once ----

    private class ChatMessage(val id: Int, val type: Int, val content: String, val time: Long)

    private class Chat {
        var welcomed = false
        val pending = ArrayList<ChatMessage>()
    }

    private val chats = HashMap<User, Chat>()
    private var lastChatId = 0
    private val uploads = HashMap<String, ByteArray>()

    private fun chat(u: User) = chats.getOrPut(u) { Chat() }

    private fun getCustomerServiceInfo(c: Call): Any {
        val chat = chat(c.user)
        if (!chat.welcomed) {
            chat.welcomed = true
            chat.pending.add(ChatMessage(++lastChatId, 1, "您好，欢迎使用客服，有问题请留言，我们会尽快回复。", now()))
        }
        val list = chat.pending.map {
            linkedMapOf(
                "id" to it.id, "type" to it.type, "content" to it.content,
                "img_width" to null, "img_height" to null, "create_stamp" to it.time
            )
        }
        chat.pending.clear()
        return ok(list)
    }

    private fun sendMsg(c: Call): Any {
        val chat = chat(c.user)
        val type = c.int("type")
        if (type != 1 && type != 2) refuse("消息类型无效")
        c.str("content")
        val id = ++lastChatId
        chat.pending.add(ChatMessage(++lastChatId, 1, if (type == 1) "已收到您的消息，客服会尽快回复您。" else "已收到您的图片，客服会尽快处理。", now()))
        return ok(mapOf("chat_id" to id))
    }

    private fun uploadPicture(c: Call): Any {
        c.user
        val bytes = c.str("file").toByteArray(Charsets.ISO_8859_1)
        val name = "${UUID.randomUUID().toString().replace("-", "").take(16)}.img"
        uploads[name] = bytes
        return ok(mapOf("path" to "upload/$name", "url" to "${baseUrl}upload/$name"))
    }

    /** A picture uploaded with uploadPicture, by its name. */
    fun uploadedFile(name: String): ByteArray? = synchronized(lock) { uploads[name] }

    // ---- account: real name, phone verification ----

    /** Real names given by idCard, by user id: name and id number. */
    private val realNames = HashMap<Int, Pair<String, String>>()

    /** Users who confirmed their phone with verifyCode, by the check's type. */
    private val phoneVerified = HashMap<Int, MutableSet<String>>()

    private val idWeights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)

    /** An 18-character resident id number whose last character is its check digit. */
    private fun validIdNumber(id: String): Boolean {
        if (!id.matches(Regex("\\d{17}[\\dXx]"))) return false
        val sum = (0 until 17).sumOf { (id[it] - '0') * idWeights[it] }
        return "10X98765432"[sum % 11] == id[17].uppercaseChar()
    }

    private fun idCard(c: Call): Any {
        val u = c.user
        if (u.id in realNames) refuse("已实名认证")
        val name = c.str("name").trim()
        val idNum = c.str("idNum").trim().uppercase()
        if (!name.matches(Regex("[\\u4e00-\\u9fa5·]{2,20}"))) refuse("请输入正确的姓名")
        if (!validIdNumber(idNum)) refuse("身份证号格式不正确")
        realNames[u.id] = name to idNum
        return ok(null, "实名认证成功")
    }

    private fun verifyCode(c: Call): Any {
        val u = c.user
        val phone = c.str("phone")
        if (phone != u.phone) refuse("手机号与当前账号不符")
        val sent = smsCodes[phone] ?: refuse("请先获取验证码")
        if (now() - sent.second > 10 * 60 * 1000) refuse("验证码已过期，请重新获取")
        if (c.str("code") != sent.first) refuse("验证码错误")
        smsCodes.remove(phone)
        phoneVerified.getOrPut(u.id) { HashSet() }.add(c.str("type"))
        return ok(null, "验证成功")
    }

    // ---- playing and collection ----

    /** The user's own games, newest first: type 1 played (addPlayList), 2 collected; onlyFree "1" = free games only. */
    private fun playingList(c: Call): Any {
        val ids = if (c.int("type") == 2) c.user.collected else c.user.playing
        val games = ids.reversed().mapNotNull { catalogue.byId(it) }
            .filter { it.kind == "box" && (c.strOrNull("onlyFree") != "1" || it.free) }
        return ok(linkedMapOf("list" to games.map { g -> boxGameJson(g).apply { put("game_channel_id", channelId(g)) } }))
    }

    /** The detail page's collect button: a second call takes the game out of the collection again. */
    private fun collectGame(c: Call): Any {
        val u = c.user
        val g = catalogue.byId(c.int("gameId"))?.takeIf { it.kind == "box" } ?: refuse("游戏不存在")
        return if (u.collected.remove(g.id)) ok(null, "已取消收藏") else ok(null, "收藏成功").also { u.collected.add(g.id) }
    }

    // ---- game detail, search, starting a box game ----

    /** Searches counted by addToHotSearch; the recommended games start the list. */
    private val hotSearches: LinkedHashMap<String, Int> by lazy {
        LinkedHashMap<String, Int>().also { hot ->
            catalogue.boxGames().filter { it.recommended }.forEachIndexed { i, g -> hot[g.name] = 50 - i * 10 }
        }
    }

    /** Accounts a user saved for a game in the start dialog: account to password. */
    private val savedAccounts = HashMap<Pair<User, Int>, LinkedHashMap<String, String>>()

    private fun boxGame(c: Call): Game = catalogue.byId(c.int("gameId"))?.takeIf { it.kind == "box" } ?: refuse("游戏不存在")

    private fun channelId(g: Game) = String.format("tj%04d", g.id)

    /** A new server opens every 7 days from the game's first one: the latest opened and the next. */
    private fun gameDetail(c: Call): Any {
        val g = boxGame(c)
        val first = LocalDateTime.parse(g.server_date, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        val days = ChronoUnit.DAYS.between(first.toLocalDate(), today()).coerceAtLeast(0)
        val latest = first.plusDays(days / 7 * 7)
        val servers = listOf(latest, latest.plusDays(7)).map {
            mapOf("date" to it.format(DateTimeFormatter.ofPattern("MM-dd")), "time" to it.format(DateTimeFormatter.ofPattern("HH:mm")))
        }
        return ok(boxGameJson(g).apply {
            put("players", 1000 + g.id * 37 + users.count { g.id in it.playing })
            put("days", days + 1)
            put("game_channel_id", channelId(g))
            put("tips", "每7天开一个新服，开服时间见下方")
            put("strategy", "${g.name}攻略：先跟主线任务升级，每日活动别落下，开新服时进入可抢先冲榜。")
            put("is_collect", if (c.userOrNull?.collected?.contains(g.id) == true) 1 else 0)
            put("servers", servers)
            put("pics", (1..4).map { img("preview-game-${g.id}-$it") })
        })
    }

    private fun getGiftCode(c: Call): Any {
        val u = c.user
        val g = boxGame(c)
        return ok(
            linkedMapOf(
                "code" to "TJ${g.id}X${u.id}", "ttl" to 7 * 24 * 3600L,
                "user_duration" to u.played.count { it.gameId == g.id }, "limit_duration" to null
            )
        )
    }

    private fun hotSearch(c: Call): Any = ok(mapOf("list" to hotSearches.entries.sortedByDescending { it.value }.take(10)
        .map { mapOf("str" to it.key, "count" to it.value) }))

    private fun searchGame(c: Call): Any {
        val str = c.str("str").trim()
        return ok(mapOf("list" to catalogue.boxGames().filter { it.name.contains(str, ignoreCase = true) }.map { g ->
            linkedMapOf(
                "game_id" to g.id, "game_name" to g.name, "game_desc" to g.desc, "game_cover" to img("icon-game-${g.id}"),
                "tags" to g.tags, "is_integral" to g.integral, "game_channel_id" to channelId(g)
            )
        }))
    }

    private fun addToHotSearch(c: Call): Any {
        val str = c.str("str").trim()
        hotSearches[str] = (hotSearches[str] ?: 0) + 1
        return ok(null)
    }

    private fun getAllAccount(c: Call): Any {
        val key = c.user to boxGame(c).id
        return ok(savedAccounts[key].orEmpty().map { mapOf("account" to it.key, "password" to it.value) })
    }

    private fun saveAccount(c: Call): Any {
        val key = c.user to boxGame(c).id
        savedAccounts.getOrPut(key) { LinkedHashMap() }[c.str("account")] = c.str("password")
        return ok(null, "保存成功")
    }

    /** Starting a game puts it first in the user's played list. */
    private fun addPlaying(c: Call): Any {
        val u = c.user
        val g = boxGame(c)
        u.playing.remove(g.id)
        u.playing.add(g.id)
        return ok(mapOf("isDelist" to 0), "启动成功")
    }

    // ---- game roles (recharge with a coupon) ----

    /** Every user has the same two roles in each box game, one per server. */
    private fun getRoleList(c: Call): Any {
        val u = c.user
        val g = catalogue.byId(c.int("gameId"))?.takeIf { it.kind == "box" } ?: refuse("游戏不存在")
        return ok(mapOf("list" to (1..2).map {
            linkedMapOf(
                "serverId" to "s$it", "roleId" to "${u.id}-${g.id}-$it", "roleName" to "玩家${u.phone.takeLast(4)}",
                "lev" to 10 * it, "jobName" to if (it == 1) "战士" else "法师", "areaName" to "${it}区", "serverName" to "${g.name}${it}服"
            )
        }))
    }

    // ---- spring festival: team pool ----

    /** After the event ends the team's pooled prize is handed out to the user, once. */
    private fun springFestivalLottery(c: Call): Any {
        val u = c.user
        if (eventStatus() != 2) refuse("活动尚未开奖")
        val prize = u.springTeamReceived ?: u.springTeamPrize.also { u.springTeamReceived = it }
        return ok(mapOf("prize" to prize))
    }
}
