/*
 * Retrofit turns each abstract method into an HTTP call. RetrofitUtils builds the single
 * implementation with a Gson converter and an RxJava2 call adapter, and callers reach it through
 * RetrofitUtils.builder(). Calling a method sends nothing: each subscription to the returned
 * Flowable performs one request, emits the parsed body once and completes. A non-2xx HTTP status
 * arrives in onError as an exception, not as a body with a code, so callers need both a code
 * switch and an error branch. Methods with no parameters post an empty body.
 */
package com.belbera.tejiebox.http

import com.belbera.tejiebox.bean.ActivityHistoryBean
import com.belbera.tejiebox.bean.ActivityInfoBean
import com.belbera.tejiebox.bean.ActivityRulesBean
import com.belbera.tejiebox.bean.ActivitySubmitResponseBean
import com.belbera.tejiebox.bean.ArrayBean
import com.belbera.tejiebox.bean.BalanceAndIntegralBean
import com.belbera.tejiebox.bean.BaoFuSignInBean
import com.belbera.tejiebox.bean.BapFuCheckBean
import com.belbera.tejiebox.bean.BaseBean
import com.belbera.tejiebox.bean.BuffBean
import com.belbera.tejiebox.bean.CheckIsNewUserBean
import com.belbera.tejiebox.bean.GameListBean
import com.belbera.tejiebox.bean.H5GameDetailBean
import com.belbera.tejiebox.bean.H5GamesListBean
import com.belbera.tejiebox.bean.LittleBean
import com.belbera.tejiebox.bean.LoginBean
import com.belbera.tejiebox.bean.LotteryBean
import com.belbera.tejiebox.bean.LotteryPostBean
import com.belbera.tejiebox.bean.NewSignInBean
import com.belbera.tejiebox.bean.NewSignInPostBean
import com.belbera.tejiebox.bean.NewYearBoxBean
import com.belbera.tejiebox.bean.NewYearFreeOpenBean
import com.belbera.tejiebox.bean.NewYearPaidOpenBean
import com.belbera.tejiebox.bean.NewYearShareBean
import com.belbera.tejiebox.bean.ProductsStoreBean
import com.belbera.tejiebox.bean.RechargeAmountListBean
import com.belbera.tejiebox.bean.RechargeListBean
import com.belbera.tejiebox.bean.RechargeOrderBean
import com.belbera.tejiebox.bean.ReCustomerBean
import com.belbera.tejiebox.bean.RechargeResultBean
import com.belbera.tejiebox.bean.RoleListBean
import com.belbera.tejiebox.bean.ShareUrlBean
import com.belbera.tejiebox.bean.SignInListBean
import com.belbera.tejiebox.bean.SpecialsStoreBean
import com.belbera.tejiebox.bean.SendMsgBean
import com.belbera.tejiebox.bean.SplashUrlBean
import com.belbera.tejiebox.bean.SpringFestival4ActivityInfo
import com.belbera.tejiebox.bean.SpringFestival4Lottery
import com.belbera.tejiebox.bean.SpringFestival4DailyTaskList
import com.belbera.tejiebox.bean.SpringFestival4InitPlayTime
import com.belbera.tejiebox.bean.SpringFestival4InviteRegList
import com.belbera.tejiebox.bean.SpringFestival4MyTask
import com.belbera.tejiebox.bean.SpringFestival4MyTeam
import com.belbera.tejiebox.bean.SpringFestival4ReceiveTask
import com.belbera.tejiebox.bean.SpringFestival4TaskInfo
import com.belbera.tejiebox.bean.SpringFestival4TeamTask
import com.belbera.tejiebox.bean.StroeBuyBean
import com.belbera.tejiebox.bean.TicketListBean
import com.belbera.tejiebox.bean.TicketMineBean
import com.belbera.tejiebox.bean.TicketPayBean
import com.belbera.tejiebox.bean.TicketPriceBean
import com.belbera.tejiebox.bean.TicketResultBean
import com.belbera.tejiebox.bean.TradesBean
import com.belbera.tejiebox.bean.UpdateBean
import com.belbera.tejiebox.bean.UploadPictureBean
import com.belbera.tejiebox.bean.UserInfoBean
import com.belbera.tejiebox.bean.VersionBean
import com.belbera.tejiebox.bean.WeekGiftBean
import com.belbera.tejiebox.bean.WeeklyBean
import com.belbera.tejiebox.bean.GameDetailBean
import com.belbera.tejiebox.bean.GetGiftCodeBean
import com.belbera.tejiebox.bean.HotSearchBean
import com.belbera.tejiebox.bean.SearchGameBean
import com.belbera.tejiebox.bean.AllAccountBean
import com.belbera.tejiebox.bean.AddPlayingBean
import io.reactivex.Flowable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * 服务器接口。规则统一：每个接口都是 POST "api/<方法名>"，参数作为表单字段、字段名与参数名相同
 * （null 参数不发送）；唯一的 @Body 参数以 JSON 发送。用户由请求头 token 识别（见 [RetrofitUtils]）。
 * 应答为 JSON {code, msg, data}，code 1 为成功、-1 为需要重新登录；
 * 例外：pingPlayTime 的应答是一个数字，get*Reddot 的应答是 {show}。
 */
interface ApiService {

    // ---- 账号 / 用户 ----

    @FormUrlEncoded
    @POST("api/sendCode")
    fun sendCode(@Field("phone") phone: String): Flowable<BaseBean>

    /**
     * phone and code are always sent; each nullable field from deviceId to activateChannelCode is
     * left out of the form when null, and latitude and longitude go out as decimal text.
     */
    @FormUrlEncoded
    @POST("api/login")
    fun login(
        @Field("phone") phone: String,
        @Field("code") code: Int,
        @Field("deviceId") deviceId: String?,
        @Field("channel") channel: String?,
        @Field("jumpGameId") jumpGameId: Int?,
        @Field("version") version: String?,
        @Field("openInstallInfo") openInstallInfo: String?,
        @Field("latitude") latitude: Double?,
        @Field("longitude") longitude: Double?,
        @Field("activateChannelCode") activateChannelCode: String?
    ): Flowable<LoginBean>

    /**
     * No fields: the user is identified only by the token header that RetrofitUtils adds.
     */
    @POST("api/getUserInfo")
    fun getUserInfo(): Flowable<UserInfoBean>

    /**
     * No fields, so the token header alone decides whose balance is returned.
     */
    @POST("api/getBalanceAndIntegral")
    fun getBalanceAndIntegral(): Flowable<BalanceAndIntegralBean>

    /**
     * Shares BalanceAndIntegralBean with getBalanceAndIntegral and signIn, so all three answers
     * parse into the same shape.
     */
    @POST("api/activityWelfare")
    fun activityWelfare(): Flowable<BalanceAndIntegralBean>

    /**
     * A null deviceId drops the only field and leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("api/checkVersion")
    fun checkVersion(@Field("deviceId") deviceId: String?): Flowable<VersionBean>

    /**
     * Takes no fields, like baofuSignIn, but its answer parses into BapFuCheckBean rather than
     * BaoFuSignInBean.
     */
    @POST("api/checkBaofuSignIn")
    fun checkBaofuSignIn(): Flowable<BapFuCheckBean>

    @POST("api/baofuSignIn")
    fun baofuSignIn(): Flowable<BaoFuSignInBean>

    // ---- 游戏列表 / H5 与仙侠游戏 / 游戏时长 ----

    @FormUrlEncoded
    @POST("api/gameList")
    fun gameList(
        @Field("page") page: Int,
        @Field("random") random: Int,
        @Field("onlyFree") onlyFree: String? = null
    ): Flowable<GameListBean>

    /**
     * Takes no fields and no page, unlike gameList.
     */
    @POST("api/h5GamesList")
    fun h5GamesList(): Flowable<H5GamesListBean>

    /**
     * The field here is named id, while gameDetail and buyH5Game send gameId.
     */
    @FormUrlEncoded
    @POST("api/h5GameDetail")
    fun h5GameDetail(@Field("id") id: Int): Flowable<H5GameDetailBean>

    /**
     * paymentMethod is an Int here; buydrawCard sends its paymentMethod as a String.
     */
    @FormUrlEncoded
    @POST("api/buyH5Game")
    fun buyH5Game(
        @Field("gameId") gameId: Int,
        @Field("paymentMethod") paymentMethod: Int
    ): Flowable<BaseBean>

    /**
     * Answers with SpringFestival4InitPlayTime; pingPlayTime and closePlayTime take a Long
     * sessionId.
     */
    @FormUrlEncoded
    @POST("api/initPlayTime")
    fun initPlayTime(@Field("gameId") gameId: Int): Flowable<SpringFestival4InitPlayTime>

    /** 应答为数字：1 会话有效，-1 会话未知 */
    @FormUrlEncoded
    @POST("api/pingPlayTime")
    fun pingPlayTime(@Field("sessionId") sessionId: Long): Flowable<Int>

    /**
     * Same sessionId field and type as pingPlayTime, but the answer is the common BaseBean.
     */
    @FormUrlEncoded
    @POST("api/closePlayTime")
    fun closePlayTime(@Field("sessionId") sessionId: Long): Flowable<BaseBean>

    // ---- 红点 / 签到 / 七日好礼 / 十倍充值 ----

    @POST("api/getStoreReddot")
    fun getStoreReddot(): Flowable<LittleBean>

    /**
     * Every red-dot method, getLotteryReddot included, takes no fields and parses into LittleBean.
     */
    @POST("api/getBuffReddot")
    fun getBuffReddot(): Flowable<LittleBean>

    @POST("api/getWeeklyReddot")
    fun getWeeklyReddot(): Flowable<LittleBean>

    @POST("api/getDailyReddot")
    fun getDailyReddot(): Flowable<LittleBean>

    @POST("api/newSignIN")
    fun newSignIN(): Flowable<NewSignInBean>

    /** type 为 null 时领取全部 */
    @FormUrlEncoded
    @POST("api/getSignInReward")
    fun getSignInReward(@Field("type") type: Int?): Flowable<NewSignInPostBean>

    /**
     * Takes no fields and answers with WeeklyBean, while both prize claims below answer with
     * WeekGiftBean.
     */
    @POST("api/getweeklyrecharge")
    fun getweeklyrecharge(): Flowable<WeeklyBean>

    /**
     * A null id is left out of the form; several ids at once go through getweeklyprizearray.
     */
    @FormUrlEncoded
    @POST("api/getweeklyprize")
    fun getweeklyprize(@Field("id") id: Int?): Flowable<WeekGiftBean>

    @POST("api/getweeklyprizearray")
    fun getweeklyprizearray(@Body body: ArrayBean): Flowable<WeekGiftBean>

    @FormUrlEncoded
    @POST("api/getSignInList")
    fun getSignInList(@Field("type") type: Int): Flowable<SignInListBean>

    /**
     * Sends the same type field as getSignInList.
     */
    @FormUrlEncoded
    @POST("api/signIn")
    fun signIn(@Field("type") type: Int): Flowable<BalanceAndIntegralBean>

    @POST("api/amountList")
    fun amountList(): Flowable<RechargeAmountListBean>

    // ---- 天赋 ----

    @POST("api/buffList")
    fun buffList(): Flowable<BuffBean>

    /** id 为天赋 id，或 "all" 一键升级 */
    @FormUrlEncoded
    @POST("api/upgradeBuff")
    fun upgradeBuff(@Field("id") id: String): Flowable<UpdateBean>

    /**
     * id is a String here, as in upgradeBuff.
     */
    @FormUrlEncoded
    @POST("api/getBuffonClick")
    fun getBuffonClick(@Field("id") id: String): Flowable<BaseBean>

    // ---- 商城 / 折扣商店 / 充值 / 订单 / 抽卡 ----

    @POST("api/getStorelist")
    fun getStorelist(): Flowable<ProductsStoreBean>

    /**
     * No fields; answers with SpecialsStoreBean, while getStorelist answers with
     * ProductsStoreBean.
     */
    @POST("api/getSpecialsStorelist")
    fun getSpecialsStorelist(): Flowable<SpecialsStoreBean>

    /** paymentMethod：1 现金，2 金币，4 免费 */
    @FormUrlEncoded
    @POST("api/buyStoreCommodity")
    fun buyStoreCommodity(
        @Field("id") id: String,
        @Field("paymentMethod") paymentMethod: Int,
        @Field("cashPaymentMethod") cashPaymentMethod: String
    ): Flowable<StroeBuyBean>

    /**
     * Same three fields and answer type as buyStoreCommodity, posted to the discount store's
     * route.
     */
    @FormUrlEncoded
    @POST("api/buySpecialsStore")
    fun buySpecialsStore(
        @Field("id") id: String,
        @Field("paymentMethod") paymentMethod: Int,
        @Field("cashPaymentMethod") cashPaymentMethod: String
    ): Flowable<StroeBuyBean>

    /**
     * amount goes out as Double text, e.g. 6.0 is sent as "6.0"; a null amount omits the field so
     * only payType is sent.
     */
    @FormUrlEncoded
    @POST("api/newRecharge")
    fun newRecharge(
        @Field("payType") payType: Int,
        @Field("amount") amount: Double?
    ): Flowable<RechargeOrderBean>

    /**
     * rechargeResult and StoretradesResult both parse into RechargeResultBean; recharge orders are
     * looked up by orderNo, store trades by tradeNo.
     */
    @FormUrlEncoded
    @POST("api/rechargeResult")
    fun rechargeResult(@Field("orderNo") orderNo: String): Flowable<RechargeResultBean>

    @FormUrlEncoded
    @POST("api/StoretradesResult")
    fun StoretradesResult(@Field("tradeNo") tradeNo: String): Flowable<RechargeResultBean>

    /**
     * paymentMethod is a String here, unlike the Int used by the store purchases.
     */
    @FormUrlEncoded
    @POST("api/buydrawCard")
    fun buydrawCard(
        @Field("paymentMethod") paymentMethod: String,
        @Field("number") number: Int
    ): Flowable<TradesBean>

    @POST("api/drawCard")
    fun drawCard(): Flowable<LotteryBean>

    @FormUrlEncoded
    @POST("api/drawCardResult")
    fun drawCardResult(@Field("time") time: Int): Flowable<LotteryPostBean>

    @POST("api/getTicketPrice")
    fun getTicketPrice(): Flowable<TicketPriceBean>

    // ---- 抵扣券 / 游戏内充值 ----

    @POST("api/ticketList")
    fun ticketList(): Flowable<TicketListBean>

    @FormUrlEncoded
    @POST("api/ticketGet")
    fun ticketGet(@Field("id") id: Int): Flowable<BaseBean>

    @POST("api/ticketMine")
    fun ticketMine(): Flowable<TicketMineBean>

    /**
     * A null serverId is dropped from the form; gameVersion is always sent.
     */
    @FormUrlEncoded
    @POST("api/getGameRecharge")
    fun getGameRecharge(
        @Field("serverId") serverId: String?,
        @Field("gameVersion") gameVersion: String
    ): Flowable<RechargeListBean>

    /**
     * Only ticketId may be null and is then omitted; the other eight fields are always sent, with
     * serverId, roleId and channelId as strings.
     */
    @FormUrlEncoded
    @POST("api/ticketPay")
    fun ticketPay(
        @Field("ticketId") ticketId: Int?,
        @Field("gameVersion") gameVersion: String,
        @Field("serverId") serverId: String,
        @Field("roleId") roleId: String,
        @Field("rechargeId") rechargeId: Int,
        @Field("channelId") channelId: String,
        @Field("couponAmount") couponAmount: Int,
        @Field("payType") payType: Int,
        @Field("gameId") gameId: Int
    ): Flowable<TicketPayBean>

    /**
     * orderId is an Int here, while rechargeResult takes a String orderNo.
     */
    @FormUrlEncoded
    @POST("api/ticketPayResult")
    fun ticketPayResult(@Field("orderId") orderId: Int): Flowable<TicketResultBean>

    // ---- 活动：幸运转盘 ----

    @POST("api/activityInfo")
    fun activityInfo(): Flowable<ActivityInfoBean>

    @POST("api/activityRule")
    fun activityRule(): Flowable<ActivityRulesBean>

    @POST("api/activityHistory")
    fun activityHistory(): Flowable<ActivityHistoryBean>

    @POST("api/activitySubmit")
    fun activitySubmit(): Flowable<ActivitySubmitResponseBean>

    // ---- 活动：春节 ----

    @POST("api/springFestivalActivityInfo")
    fun springFestivalActivityInfo(): Flowable<SpringFestival4ActivityInfo>

    @POST("api/dailyTaskList")
    fun dailyTaskList(): Flowable<SpringFestival4DailyTaskList>

    @FormUrlEncoded
    @POST("api/receiveDailyTask")
    fun receiveDailyTask(@Field("id") id: Int): Flowable<BaseBean>

    @POST("api/inviteRegList")
    fun inviteRegList(): Flowable<SpringFestival4InviteRegList>

    /**
     * inviteRegList takes no fields; this claim sends one Int field named box.
     */
    @FormUrlEncoded
    @POST("api/receiveInviteReg")
    fun receiveInviteReg(@Field("box") box: Int): Flowable<BaseBean>

    @POST("api/myTask")
    fun myTask(): Flowable<SpringFestival4MyTask>

    @POST("api/taskList")
    fun taskList(): Flowable<SpringFestival4TeamTask>

    @POST("api/memberList")
    fun memberList(): Flowable<SpringFestival4MyTeam>

    /**
     * taskId here and in receiveTask is the same Int field.
     */
    @FormUrlEncoded
    @POST("api/taskInfo")
    fun taskInfo(@Field("taskId") taskId: Int): Flowable<SpringFestival4TaskInfo>

    /**
     * A null gameId is omitted, so taskId can be sent alone.
     */
    @FormUrlEncoded
    @POST("api/receiveTask")
    fun receiveTask(
        @Field("taskId") taskId: Int,
        @Field("gameId") gameId: Int?
    ): Flowable<SpringFestival4ReceiveTask>

    // ---- 活动：新春盲盒 ----

    @POST("api/getNewYear2026Info")
    fun getNewYear2026Info(): Flowable<NewYearBoxBean>

    /**
     * position is the only field; the paid variant below adds payType.
     */
    @FormUrlEncoded
    @POST("api/newYear2026FreeOpen")
    fun newYear2026FreeOpen(@Field("position") position: Int): Flowable<NewYearFreeOpenBean>

    /**
     * Sends the same position field as the free open plus payType as a String.
     */
    @FormUrlEncoded
    @POST("api/newYear2026PaidOpen")
    fun newYear2026PaidOpen(
        @Field("position") position: Int,
        @Field("payType") payType: String
    ): Flowable<NewYearPaidOpenBean>

    /**
     * No fields; getShareUrl is a separate call taking a nullable type.
     */
    @POST("api/newYear2026Share")
    fun newYear2026Share(): Flowable<NewYearShareBean>

    /**
     * A null type is omitted, leaving an empty form body.
     */
    @FormUrlEncoded
    @POST("api/getShareUrl")
    fun getShareUrl(@Field("type") type: String?): Flowable<ShareUrlBean>

    // ---- 主界面 ----

    @FormUrlEncoded
    @POST("api/checkIsNewUser")
    fun checkIsNewUser(@Field("deviceId") deviceId: String): Flowable<CheckIsNewUserBean>

    /** 未读的客服消息 */
    @POST("api/getCustomerServiceInfo")
    fun getCustomerServiceInfo(): Flowable<ReCustomerBean>

    /**
     * Shares the LittleBean shape with the other red-dot methods.
     */
    @POST("api/getLotteryReddot")
    fun getLotteryReddot(): Flowable<LittleBean>

    /** 启动页图片 */
    @POST("api/getSplashImgUrl")
    fun getSplashImgUrl(): Flowable<SplashUrlBean>

    // ---- 客服 ----

    /** type 1 文本（content 为文字），2 图片（content 为 uploadPicture 应答的 url） */
    @FormUrlEncoded
    @POST("api/sendMsg")
    fun sendMsg(
        @Field("content") content: String,
        @Field("type") type: Int
    ): Flowable<SendMsgBean>

    /** 上传一张图片（multipart，字段 file），应答 data.url 为图片地址 */
    @Multipart
    @POST("api/uploadPicture")
    fun uploadPicture(@Part file: MultipartBody.Part): Flowable<UploadPictureBean>

    // ---- 实名认证 / 验证码验证 ----

    @FormUrlEncoded
    @POST("api/idCard")
    fun idCard(
        @Field("name") name: String,
        @Field("idNum") idNum: String
    ): Flowable<BaseBean>

    /** 用已绑定的手机号收到的验证码确认本人；type 为 VerificationCodeActivity.TITLE 的名字 */
    @FormUrlEncoded
    @POST("api/verifyCode")
    fun verifyCode(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("type") type: String
    ): Flowable<BaseBean>

    // ---- 在玩 / 收藏 ----

    /** 自己的游戏：type 1 在玩（对局）、2 收藏；onlyFree 为 "1" 时只列白嫖游戏 */
    @FormUrlEncoded
    @POST("api/playingList")
    fun playingList(
        @Field("type") type: Int,
        @Field("onlyFree") onlyFree: String?
    ): Flowable<GameListBean>

    // ---- 游戏详情 / 搜索 / 启动游戏 ----

    @FormUrlEncoded
    @POST("api/gameDetail")
    fun gameDetail(@Field("gameId") gameId: Int): Flowable<GameDetailBean>

    /** 再次调用取消收藏 */
    @FormUrlEncoded
    @POST("api/collectGame")
    fun collectGame(@Field("gameId") gameId: Int): Flowable<BaseBean>

    @FormUrlEncoded
    @POST("api/getGiftCode")
    fun getGiftCode(@Field("gameId") gameId: Int): Flowable<GetGiftCodeBean>

    /**
     * No fields; searchGame and addToHotSearch both send their text in the str field.
     */
    @POST("api/hotSearch")
    fun hotSearch(): Flowable<HotSearchBean>

    /** 名称包含 str 的游戏（输入联想与搜索结果） */
    @FormUrlEncoded
    @POST("api/searchGame")
    fun searchGame(@Field("str") str: String): Flowable<SearchGameBean>

    /**
     * Sends the same str field as searchGame.
     */
    @FormUrlEncoded
    @POST("api/addToHotSearch")
    fun addToHotSearch(@Field("str") str: String): Flowable<BaseBean>

    /** 该游戏保存过的账号 */
    @FormUrlEncoded
    @POST("api/getAllAccount")
    fun getAllAccount(@Field("gameId") gameId: Int): Flowable<AllAccountBean>

    /**
     * All three fields are non-null and always sent.
     */
    @FormUrlEncoded
    @POST("api/saveAccount")
    fun saveAccount(
        @Field("gameId") gameId: Int,
        @Field("account") account: String,
        @Field("password") password: String
    ): Flowable<BaseBean>

    /** 启动游戏：加入在玩列表 */
    @FormUrlEncoded
    @POST("api/addPlaying")
    fun addPlaying(@Field("gameId") gameId: Int): Flowable<AddPlayingBean>

    /** 该游戏（渠道）下当前用户的区服角色，用券充值时选择 */
    @FormUrlEncoded
    @POST("api/getRoleList")
    fun getRoleList(@Field("gameId") gameId: Int, @Field("channelId") channelId: String): Flowable<RoleListBean>

    /** 春节组队：开奖后领取瓜分奖池的奖金（DialogUtils.showLotteryDialog） */
    @POST("api/springFestivalLottery")
    fun springFestivalLottery(): Flowable<SpringFestival4Lottery>
}
