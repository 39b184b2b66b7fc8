/*
 * Holds the full request URL for every server endpoint the app calls, as string constants that
 * callers pass to whatever HTTP layer sends the request. Each constant joins one shared base,
 * HOST_URL, with a path of the form Controller/action. The banner comments group the constants by
 * feature, but the first path segment decides which server controller receives the call. No
 * constant carries a query string, so a caller adds any parameters, ids or tokens itself. Nothing
 * here holds state or depends on call order; the values are fixed when the class is compiled.
 */
package cn.com.ixsarex.zhongye.api;

/**
 * Fields declared in an interface are implicitly public, static and final. Each value here is a
 * compile-time constant, so javac copies the finished string into every class that reads it. After
 * changing HOST_URL or any path, rebuild all classes that use these names, or they keep the old
 * text. A class can implement this interface to use the names without the HostUrl prefix.
 */
public interface HostUrl {
    /////////////////////     系统接口     /////////////////////
    String HOST_URL = "https://api.app-server.example/api/";                    // 接口入口
    /**
     * HOST_URL already ends in a slash, so each path is appended without a leading slash. For
     * example, APP_VERSION is the base followed directly by Version/upgrade, which gives one slash
     * between api and Version. A path written as /Version/upgrade would produce a double slash.
     */
    String APP_VERSION = HOST_URL + "Version/upgrade";                         // 获取APP版本信息
    String SMS_SEND = HOST_URL + "Sms/send";                                   // 发送短信验证码
    String MESSAGE_GETMSGLIST = HOST_URL + "Message/getMsgList";               // 获取系统消息列表
    String MENU_GETMENULIST = HOST_URL + "Menu/getMenuList";                   // 获取菜单列表
    /**
     * This constant sits in the system block, but its path goes to the Order controller; the block
     * headings do not affect where a request is sent.
     */
    String GETRELATIONLIST = HOST_URL + "Order/getRelationList";               // 加载商家关系列表
    /**
     * This constant and GOODSGETGOODSCATEGORY below both use the Goods controller but call
     * different actions, getCategoryInfo and getGoodsCategory. The two names do not point to the
     * same endpoint.
     */
    String GET_CATEGORY_INFO = HOST_URL + "Goods/getCategoryInfo";             // 商品分类信息
    String VERSION_STATE = HOST_URL + "Version/state";                         // 版本状态
    String RANKING_GETRANKINGLIST = HOST_URL + "Ranking/getRankingList";       // 获取排行榜
    /**
     * Although its name reads like a trade constant, this path goes to the User controller and not
     * the Trade controller.
     */
    String TRADE_DAYS_LOG = HOST_URL + "User/getTradeDaysLog";                  // 成交日志记录
    /**
     * The name AD_ERROR does not match its action, createMsgLog on the Advertis controller. The
     * path, not the name, decides what is called.
     */
    String AD_ERROR = HOST_URL + "Advertis/createMsgLog";                     // 广告服务失败时，统计记录
    String REMOVE_DEVICE = HOST_URL + "Device/remove";                         // 删除绑定设备

    /////////////////////     账户登录、注册、认证     /////////////////////
    String ACCOUNT_LOGIN = HOST_URL + "Account/login";                         // 登录接口
    /**
     * The account constants all share the Account/ prefix, except ACCOUNT_LOGIN above, which
     * follows the same pattern. Login-by-passphrase endpoints further down use the separate OneKey
     * controller instead.
     */
    String ACCOUNT_REGISTER = HOST_URL + "Account/register";                   // 注册接口
    String BIND_WECHAT = HOST_URL + "Account/bindWechat";                      // 绑定微信账号
    String UNBIND_WECHAT = HOST_URL + "Account/unbindWechat";                  // 解除绑定微信
    String ACCOUNT_AUTHORIZE = HOST_URL + "Account/authorize";                 // 实名认证
    String ACCOUNT_WECHAT = HOST_URL + "Account/wechat";                       // 微信登录
    String ACCOUNT_CHECKAUTH = HOST_URL + "Account/checkAuthStatus";           // 检查身份证是否已认证
    String ACCOUNT_BINDMOBILE = HOST_URL + "Account/bindMobile";               // 快捷登录绑定手机
    String ACCOUNT_REMOVE = HOST_URL + "Account/remove";                       // 注销账号
    /**
     * This is only an address. When to call it and how to resend a failed request with the new
     * token are left to the calling code.
     */
    String ACCOUNT_REFRESHTOKEN = HOST_URL + "Account/refreshToken";           // token或过期后，刷新重新获取
    String ACCOUNT_VERIFYORIGINALMOBILE = HOST_URL + "Account/verifyOriginalMobile"; // 验证原绑定手机号接口
    String ACCOUNT_BINDNEWMOBILE = HOST_URL + "Account/bindNewMobile";         // 绑定新手机号接口

    /////////////////////     账户信息、钻石、经验、资产     /////////////////////
    String USER_GETUSERINFO = HOST_URL + "User/getUserInfo";         // 获取用户信息
    String USER_GETDIAMONDLOG = HOST_URL + "User/getDiamondLog";     // 获取用户钻石流水
    String USER_GETEXPLOG = HOST_URL + "User/getExpLog";             // 获取用户经验记录
    /**
     * This path has the same action name as SHARES_MONEYLOG (Shares/getMoneyLog) but a different
     * controller. Only the full path tells the two apart.
     */
    String USER_GETMONEYLOG = HOST_URL + "User/getMoneyLog";         // 获取佣金记录
    String USER_EDIT = HOST_URL + "User/edit";                       // 修改用户资料
    String USER_PAYPWD = HOST_URL + "User/paypwd";                   // 设置支付密码
    String USER_PROPERTY = HOST_URL + "User/property";               // 获取我的资产
    String USER_WITHDRAWAL = HOST_URL + "User/withdrawal";           // 提现
    String USER_GETPOWERLOG = HOST_URL + "User/getPowerLog";         // 获取算力流水
    String MODIFY_REFERRER = HOST_URL + "User/modifyReferrer";       // 修改用户推荐人
    /**
     * TEAM_POWER and TEAM_REFERRALS sit in the user block but target the Team controller.
     */
    String TEAM_POWER = HOST_URL + "Team/power";                     // 团队算力
    String TEAM_REFERRALS = HOST_URL + "Team/referrals";             // 获取我的推荐
    /**
     * The name INVITATION_SHOP differs from its action, getMoneyByStore on the User controller.
     * Use the name as it stands and read the path to know which endpoint is hit.
     */
    String INVITATION_SHOP = HOST_URL + "User/getMoneyByStore";       // 邀请小店
    // 获取钻石总量
    String GET_TODAY_DIAMOND = HOST_URL + "User/getTodayDiamond";
    // 赠送钻石
    String USER_GIVETOUSER = HOST_URL + "User/giveDiamondToUser";
    // 获取赠送钻石信息
    String USER_GETUSERGIVEINFO = HOST_URL + "User/getUserGiveInfo";
    // 绑定收款方式
    String MODIFY_ALIPAY = HOST_URL + "User/modifyAlipay";

    /////////////////////     铸币首页、广告、任务、答题     /////////////////////
    String HOME_INDEX = HOST_URL + "Index/index";                     // 铸币首页（微站首页）
    /**
     * Advertising has two controllers: this one goes to Advertis/getAdvertisList, and
     * ADS_GETADLIST further down goes to Ads/getAdList. They are separate endpoints.
     */
    String GET_ADVERTIS_LIST = HOST_URL + "Advertis/getAdvertisList"; // 系统广告
    String TASK_GETLIST = HOST_URL + "Task/getList";                  // 任务列表
    String TASK_RECEIVE = HOST_URL + "Task/receive";                  // 接受任务
    String TASK_SYNCSTEPS = HOST_URL + "Task/syncSteps";              // 同步步数
    String TASK_GETMYTASKLIST = HOST_URL + "Task/getMyTaskList";      // 获取我的任务列表

    /////////////////////     种子、算力、股权     /////////////////////
    String SHARES_PROPERTY = HOST_URL + "Shares/property";//种子股权信息
    /**
     * The share and seed constants share the Shares/ prefix. SHARES_GIVE and SHARES_GIVE_BEFORE
     * differ only by the Before suffix on the action.
     */
    String SHARES_GETSHARESLOG = HOST_URL + "Shares/getSharesLog";//种子日志
    String SHARES_MONEYLOG = HOST_URL + "Shares/getMoneyLog";//股权日志
    String SHARES_RECEIVE = HOST_URL + "Shares/receive";//加速收取种子
    String SHARES_GIVE = HOST_URL + "Shares/give";//释放种子
    String SHARES_GIVE_BEFORE = HOST_URL + "Shares/giveBefore";// 释放种子前查询
    /////////////////////     店铺及商品信息     /////////////////////
    String STORE_INFO = HOST_URL + "Store/getStoreInfo";//获取店铺信息
    /**
     * The store constants mix naming styles, some with underscores and some without, such as
     * STOREREGISTER and STOREEDIT. All of them still resolve to Store/ actions.
     */
    String STORE_MONEY_LOG = HOST_URL + "Store/getStoreMoneyLog";//店铺结算记录
    String STORE_NOTICE = HOST_URL + "Store/getStoreNotice";//店铺公告通知
    String STOREREGISTER = HOST_URL + "Store/register";//注册个人店铺
    String STOREEDIT = HOST_URL + "Store/editStore";//修改店铺信息
    String STOREDELAY = HOST_URL + "Store/doStoreDelay";//店铺延期
    String STOREDATA = HOST_URL + "Store/getStoreData";//获取店铺注册所需数据
    String GOODSGETGOODSCATEGORY = HOST_URL + "Goods/getGoodsCategory";//获取商品分类树
    String GOODS_GETGOODSLIST = HOST_URL + "Goods/getGoodsList";//获取商品列表
    String GOODS_GETGOODSINFO = HOST_URL + "Goods/getGoodsInfo";//获取商品信息
    String DOSTOREFOLLOW = HOST_URL + "Store/doStoreFollow";//关注店铺
    String FOLLOW_STORE_LIST = HOST_URL + "Store/getFollowList";// 我的关注
    /**
     * The mixed-case name Del_FOLLOW_STORE_LIST is the identifier callers must use exactly as
     * spelled. It targets Store/delFollowList.
     */
    String Del_FOLLOW_STORE_LIST = HOST_URL + "Store/delFollowList";// 取消关注
    String STORE_LIST = HOST_URL + "Store/getStoreList";// 小店列表首页

    /////////////////////     购物车、订单     /////////////////////
    String CART_ADD = HOST_URL + "Cart/add";                         // 商品加入购物车
    String CART_CALCULATE = HOST_URL + "Cart/calculate";             // 计算购物车
    /**
     * The name says getCartList, but the path targets the action getCartListNew. Changing one
     * without the other changes which endpoint the cart screen reads.
     */
    String CART_GETCARTLIST = HOST_URL + "Cart/getCartListNew";       // 购物车列表
    String CART_ADDORDER = HOST_URL + "Cart/addOrder";               // 购物车添加订单
    String CART_REMOVE = HOST_URL + "Cart/remove";                   // 从购物车移除商品
    String CART_BUYNOW = HOST_URL + "Cart/buyNow";                   // 立即购买
    String CART_GETCARTSUM = HOST_URL + "Cart/getCartSum";           // 查询购物车中商品数量总和

    /////////////////////     小程序、商城     /////////////////////
    String MALL_INDEX = HOST_URL + "Mall/index";                     // 微站首页（小程序）
    /**
     * Both mall constants go to the Mall controller. MALL_INDEX and HOME_INDEX are different
     * endpoints: Mall/index and Index/index.
     */
    String MALL_LINKS = HOST_URL + "Mall/links";                     // 商城链接

    /////////////////////     地址信息     /////////////////////
    String ADDRESS_ADDADDRESS = HOST_URL + "Address/addAddress";     // 新增地址
    /**
     * The address endpoints are used as a set for create, edit, delete, set default and list.
     * Identifying which address to act on is left to the parameters the caller sends.
     */
    String ADDRESS_EDITADDRESS = HOST_URL + "Address/editAddress";   // 编辑地址
    String ADDRESS_DELADDRESS = HOST_URL + "Address/delAddress";     // 删除地址
    String ADDRESS_SETDEFAULT = HOST_URL + "Address/setDefault";     // 设置默认地址
    String ADDRESS_GETADDRESSLIST = HOST_URL + "Address/getAddressList";    // 获取地址列表

    /////////////////////     沙龙、新闻、客服、反馈     /////////////////////
    String ARTICLE_GETARTICLELIST = HOST_URL + "Article/getArticleList";   // 获取新闻文章列表
    String ARTICLE_GETARTICLEDETAIL = HOST_URL + "Article/getArticleDetail";//获取文章详情
    /**
     * The path names only the action, getService. Whether the reply contains the service switch
     * and contact data depends on the server response, not on this constant.
     */
    String ARTICLE_GET_SERVICE = HOST_URL + "Article/getService";           // 获取客服开关、微信
    String ADS_GETADLIST = HOST_URL + "Ads/getAdList";                    // 获取广告列表
    String FAQ_GETLIST = HOST_URL + "Faq/getList";                       // 获取常见问题列表
    String FEEDBACK_ADDFEEDBACK = HOST_URL + "Feedback/addFeedBack";      // 新增意见反馈

    /////////////////////     交易保管、出价     /////////////////////
    String TRADE_GETTRADELIST = HOST_URL + "Trade/getTradeList";           // 果园列表
    String TRADE_GETUSERTRADELIST = HOST_URL + "Trade/getUserTradeList";   // 果园中我的出价
    /**
     * The name TODAY_TRADING_VOLUME maps to the action getMarketDiamond. TRADE_MARKET below is a
     * separate action, Trade/market.
     */
    String TODAY_TRADING_VOLUME = HOST_URL + "Trade/getMarketDiamond";     // 今日交易量
    String TRADE_PUBLISH = HOST_URL + "Trade/publish";                     // 商家出售果子
    String TRADE_REMOVE = HOST_URL + "Trade/remove";                       // 果子下架
    String TRADE_CANCEL = HOST_URL + "Trade/cancel";                       // 取消出价
    String TRADE_ACCEPT = HOST_URL + "Trade/accept";                       // 接受出价
    String TRADE_REJECT = HOST_URL + "Trade/reject";                       // 拒绝出价
    String TRADE_PAYMENT = HOST_URL + "Trade/payment";                     // 出价支付资金
    String TRADE_MARKET = HOST_URL + "Trade/market";                       // 卖方钻石币交易额
    String TRADE_FINISH = HOST_URL + "Trade/finish";                       // 出价确认完成

    /////////////////////     订单信息     /////////////////////
    String ORDER_GETINFO = HOST_URL + "Order/getInfo";                             // 获取订单信息
    /**
     * The order constants use the Order controller with a capital O, except ORDERREFUND further
     * down, which is written as order/refund.
     */
    String ORDER_GETLIST = HOST_URL + "Order/getList";                             // 获取订单列表
    String ORDER_CONFIRM = HOST_URL + "Order/confirm";                             // 确认收货
    String ORDER_CANCEL = HOST_URL + "Order/cancel";                               // 取消订单
    String ORDER_GETEXPRESS = HOST_URL + "Order/getExpress";                       // 获取物流信息
    String ORDER_REMIND = HOST_URL + "Order/remind";                               // 提醒发货
    String ORDER_REMOVE = HOST_URL + "Order/remove";                               //删除订单

    /////////////////////     游戏详情     /////////////////////
    String IDC_INDEX = HOST_URL + "Idc/index";                                     // 游戏详情

    /////////////////////     资讯帮助页面     /////////////////////
    String PAGE_ABOUT = HOST_URL + "Page/about";                                   //关于我们及其他页面
    /**
     * The path contains no id, so the id that selects an article, clause or notice must be added
     * by the caller as a request parameter.
     */
    String PAGE_SINGLE = HOST_URL + "Page/single";                                 //根据id获取文章、帮助中心、条款、公告、商家联系、联系我们

    /////////////////////     商品的投诉，获取商品投诉信息，及详情     /////////////////////
    String COMPLAIN_GETLIST = HOST_URL + "Complain/getList";                       // 获取投诉列表
    /**
     * COMPLAIN_GETLIST and COMPLAIN_GETDETAIL only read, while PUBLISH and CANCEL change server
     * state. All four share the Complain/ prefix.
     */
    String COMPLAIN_GETDETAIL = HOST_URL + "Complain/getDetail";                   // 投诉详情
    String COMPLAIN_PUBLISH = HOST_URL + "Complain/publish";                       // 发布投诉
    String COMPLAIN_CANCEL = HOST_URL + "Complain/cancel";                         // 撤销投诉


    /////////////////////     专题，获取专题信息，及详情     /////////////////////
    //查看专题列表
    String PHOTO_LIST = HOST_URL + "Photo/getList";
    //查看专题详情
    String PHOTO_DETAIL = HOST_URL + "Photo/getDetail";
    // 视频列表
    String VIDEO_GETLIST = HOST_URL + "Video/getList";

    /////////////////////     文件上传    /////////////////////
    String UTIL_UPLOADFILES = HOST_URL + "Util/uploadFiles";//上传图片

    /////////////////////     活跃、兑换    /////////////////////
    // 获取活跃天数
    String ACTIVE_LOG = HOST_URL + "User/getActiveLog";
    // 兑换列表
    String EXCHANGE_GET_LIST = HOST_URL + "exchange/getList";
    // 兑换挖矿算力
    String EXCHANGE_ADD_ORDER = HOST_URL + "exchange/addOrder";
    // 兑换明细
    String EXCHANGE_DETAIL = HOST_URL + "Exchange/detail";

    /**
     * The controller segment here is lowercase order, while the constants next to it use Order.
     * Concatenation keeps letter case, so the URL is sent exactly as written.
     */
    String ORDERREFUND = HOST_URL + "order/refund";//申请售后
    /**
     * This path is Order/payment, which is different from TRADE_PAYMENT (Trade/payment) above.
     * Both name a payment action, but they go to different controllers.
     */
    String ORDER_PAYMENT = HOST_URL + "Order/payment";//支付
    /**
     * After-sale detail comes from the Order controller through getRefundInfo, while the refund
     * request itself goes through ORDERREFUND.
     */
    String REFUNDINFO = HOST_URL + "Order/getRefundInfo"; // 售后详情

    /**
     * Feedback detail and list use the same Feedback controller as FEEDBACK_ADDFEEDBACK above.
     * Only the action changes, from addFeedBack to detail or getList.
     */
    String GET_FEEDBACK_DETAIL = HOST_URL + "Feedback/detail"; // 意见，售后详情
    String GET_FEEDBACK_LIST = HOST_URL + "Feedback/getList"; // 意见，售后列表

    // 首页--vip权益列表
    String BENEFIT_INDEX = HOST_URL + "Benefit/index";
    // 口令登录
    String ONEKEY_LOGIN = HOST_URL + "OneKey/login";
    // 口令验证
    String ONEKEY_PAYPWD = HOST_URL + "OneKey/paypwd";
    // 口令注册
    String ONEKEY_REGISTER = HOST_URL + "OneKey/register";
    // 口令获取验证码
    String ONEKEY_GET_CODE = HOST_URL + "OneKey/getCode";

    /////////////////////     梭哈     /////////////////////
    // 创建梭哈对战
    String CHALLENGE_APPLY = HOST_URL + "Challenge/apply";
    // 对战列表
    String CHALLENGE_GETLIST = HOST_URL + "Challenge/getList";

    /////////////////////     抽奖     /////////////////////
    // 创建抽奖
    String LOTTERY_APPLY = HOST_URL + "Lottery/apply";
    // 抽奖列表
    String LOTTERY_LIST = HOST_URL + "Lottery/getList";
    // 我的抽奖
    String MY_LOTTERY_LIST = HOST_URL + "Lottery/getUserLotteryList";
    // 抽奖明细
    String LOTTERY_DETAIL = HOST_URL + "Lottery/detail";
    // 参与抽奖
    String LOTTERY_ACCEPT = HOST_URL + "Lottery/accept";
    // 中奖列表
    String LOTTERY_GET_USER_LIST = HOST_URL + "Lottery/getUserList";

    /////////////////////     公益捐赠     /////////////////////
    // 捐赠列表
    String PUBLICGOOD_INDEX = HOST_URL + "PublicGood/index";
    // 活动列表
    String PUBLICGOOD_LIST = HOST_URL + "PublicGood/getList";
    // 我的申请
    String PUBLICGOOD_GET_MYAPPLY = HOST_URL + "PublicGood/getMyApply";
    // 捐出列表
    String PUBLICGOOD_GIVE_LIST = HOST_URL + "PublicGood/giveList";
    // 受赠列表
    String PUBLICGOOD_HELP_LIST = HOST_URL + "PublicGood/helpList";
    // 活动详情
    String PUBLICGOOD_DETAIL = HOST_URL + "PublicGood/detail";
    // 捐赠
    String PUBLICGOOD_ADD_APPLY = HOST_URL + "PublicGood/addApply";
    // 领取
    String PUBLICGOOD_POST_HELP = HOST_URL + "PublicGood/help";
    // 获取积分
    String PUBLICGOOD_GET_SCORE = HOST_URL + "PublicGood/getScore";

    /////////////////////     活力币首页模块     /////////////////////
    // 首页
    String ACTIVESCORE_GETINDEX = HOST_URL + "ActiveScore/getIndex";
    // 领取
    String ACTIVESCORE_RECEIVE = HOST_URL + "ActiveScore/receive";

    /////////////////////     拍卖模块     /////////////////////
    // 参拍列表
    String AUCTION_LIST = HOST_URL + "Auction/getList";
    // 拍卖详情
    String AUCTION_DETAIL = HOST_URL + "Auction/getDetail";
    // 拍卖申请
    String AUCTION_APPLY = HOST_URL + "Auction/apply";
    // 拍卖竞价
    String AUCTION_BID = HOST_URL + "Auction/bid";
    // 竞拍记录
    String AUCTION_BID_RECORD = HOST_URL + "Auction/getDidList";

    /////////////////////     双倍体验接口     /////////////////////
    // 实训
    String DOUBLE_EXPERIENCE_STUDY = HOST_URL + "Exp/studyDouble";
    // 签到
    String DOUBLE_EXPERIENCE_SIGNIN = HOST_URL + "Exp/signDouble";
    // 广告
    String DOUBLE_EXPERIENCE_ACTIVITY = HOST_URL + "Activity/incomeDouble";
    // 梭哈
    String DOUBLE_EXPERIENCE_CHALLENGE = HOST_URL + "Challenge/incomeDouble";
    // 抽奖
    String DOUBLE_EXPERIENCE_LOTTERY = HOST_URL + "Lottery/incomeDouble";
    // 视频
    String DOUBLE_EXPERIENCE_VIDEO = HOST_URL + "Exp/stimulateDouble";

    /////////////////////     钻石体验接口     /////////////////////
    // 实训
    String EXP_STUDY = HOST_URL + "Exp/study";
    // 签到
    String EXP_SIGN = HOST_URL + "Exp/sign";
    // 分享
    String EXP_SHARE = HOST_URL + "Exp/share";
    // 激励广告
    String EXP_STIMULATE_ADS = HOST_URL + "Exp/stimulate";
    // 首页
    String EXP_INDEX = HOST_URL + "Exp/index";
    // 领取钻石
    String DIAMOND_RECEIVE = HOST_URL + "Diamond/receive";

    //////////////////////////////////      积分接口      /////////////////////////////////
    // 主页广告记录
    String ACTIVITY_LOOK_NUM = HOST_URL + "Activity/lookGetScore";
    // 新闻广告记录
    String ACTIVITY_LOOK_NEW_NUM = HOST_URL + "Activity/LookNewsGetScore";
    // 使用宣传记录
    String ACTIVITY_MAKE_MONEY = HOST_URL + "Activity/makeMoney";
    // 等级排名广告
    String ACTIVITY_GRADE_RANK = HOST_URL + "Activity/gradeRankAward";

    /////////////////////////////////////工作室模块接口/////////////////////////////////
    // 申请工作室
    String STUDIO_APPLY = HOST_URL + "Studio/apply";
    // 工作室信息
    String STUDIO_INFO = HOST_URL + "Studio/info";
}
