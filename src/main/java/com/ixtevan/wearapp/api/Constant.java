/*
 * Collects the addresses the app talks to as static String constants, plus one shared mutable map.
 * Most API and web-page addresses are compile-time constant expressions that append a relative
 * path to BASE_URL, so each resolves to one fixed string. A few are written out whole and do not
 * follow BASE_URL. Paths ending in "/" expect a further segment to be appended, and those ending
 * in "?" expect a query string. Nothing here sends requests or keeps per-instance state; callers
 * read the fields directly by class name.
 */
package com.ixtevan.wearapp.api;

/**
 * All members are static, so the class is used by name and an instance gives access to nothing
 * extra.
 */
public class Constant {

    /**
     * Plain HashMap reached through the class by every caller, so entries put anywhere are seen
     * everywhere. get on an absent key returns null, and put on a key already present replaces its
     * value.
     */
    public static java.util.Map<Integer, Integer> listCoupons = new java.util.HashMap<>();

    /**
     * Full address written out rather than built from BASE_URL, so changing BASE_URL leaves this
     * and the other wordfile pages below unchanged.
     */
    public static final String HIGH_SERVICE_URL = "http://www.shop.example/cdw/html/wordfile/highservice.html";


    public static final String ADMISSION_STATEMENT_URL = "http://www.shop.example/cdw/html/wordfile/enterexplain.html";


    public static final String USER_PROTOCOL_URL = "http://www.shop.example/cdw/html/wordfile/useragreeexplain.html";
    //免责声明
    public static final String DISCLAIMER_URL = "http://www.shop.example/cdw/html/wordfile/FreeStatementexplain.html";
    //佣金说明
    public static final String FENXIAO_SHUOMING_URL = "http://www.shop.example/cdw/html/wordfile/distributionexplain.html";
    //分销说明
    public static final String DISTRIBUTION_RECRUITMENT_URL = "http://www.shop.example/cdw/html/wordfile/Distexplain.html";
    /**
     * Also a literal full address; the member page does not follow BASE_URL either.
     */
    public static final String MEMBER_URL="http://www.shop.example/cdw/html/member/member.html";

    /**
     * Identifier string used as it stands; unlike the addresses, it has no link to BASE_URL.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static final String BASE_URL = "http://www.shop.example/";

    /**
     * 首页
     */
    //轮播
    public static final String LUNNBO_URL = BASE_URL + "api/v1/index/";


    /**
     * 用户
     */
    //获取个人信息
    public static final String USERINFO_URL = BASE_URL + "api/v1/my";
    //退出登录
    public static final String LOGOUT_URL = BASE_URL + "api/v1/user/logout";


    public static final String BASE_URL2 = "http://www.shop.example";

    /**
     * Key string kept separate from GET_CARD_INFO; this class does not join the two.
     */
    public static final String CARD_INFO_KEY = "YOUR_CARD_INFO_KEY";


    /**
     * Absolute address on another host, not derived from BASE_URL. The trailing "?" means callers
     * append the query directly as name=value pairs joined by "&".
     */
    public static final String GET_CARD_INFO = "http://apicloud.mob.com/appstore/bank/card/query?";
    //用户注册登录
    public static final String LOGIN_URL = BASE_URL + "api/v1/user/login";
    //---------评论相关-----

    //点赞
    public static final String THREAD_PRAISES = BASE_URL + "api/v1/my/wearers/praises";
    //取消点赞
    public static final String DELETE_PRAISE = BASE_URL + "api/v1/my/wearers/deletePraise/";

    /**
     * Same path as ADD_COLLECT_URL minus the trailing slash, so only ADD_COLLECT_URL is ready to
     * take an appended segment.
     */
    public static final String GOODS_COLLECT_URL = BASE_URL + "api/v1/my/favorites";

    /**
     * Removes a shield entry; the matching add path is SHIELD and the list is SHIELD_LIST_URL.
     */
    public static final String CANCEL_SHIELD = BASE_URL + "api/v1/my/wearers/delete/shield";
    //检测是否设置过支付密码
    public static final String CHECK_SET_PAY_PWD = BASE_URL + "api/v1/my/confirm/isPayPassword";

    //附近商家
    public static final String NEAR_MERCHANTS_URL = BASE_URL + "api/v1/index/shops";

    /**
     * Holds the same string as LUNNBO_URL, ending in "api/v1/index/". Equal constant strings are
     * interned, so == between the two is true, and the trailing slash takes a further segment.
     */
    public static final String NAVIGATOR_MERCHANTS_URL = BASE_URL + "api/v1/index/";

    /**
     * Written out with its own host and port rather than built from BASE_URL. The text {code} is a
     * literal placeholder that nothing here fills in, so a caller has to replace it, e.g. with
     * String.replace, before the address can be used.
     */
    public static final String NAVIGATOR_NEAR_MERCHANTS_URL = "http://203.0.113.10:8080/api/v1/index/{code}/nearshops";

    //活动专区
    public static final String HOT_DISCOUNT_URL = BASE_URL + "api/v1/index/hotgoods";


    //推荐商品
    public static final String RECOMEND_GOODS_URL = BASE_URL + "api/v1/index/code/goods";

    //商家详情
    public static final String SHOP_CENTER_URL = BASE_URL + "api/v1/shop/";
    //商家商品列表
    public static final String SHOP_GOODS_LIST_URL = BASE_URL + "api/v1/shop/";
    //商家礼品大搜索:商家
    public static final String SEARCH_SHOP_LIST = BASE_URL + "api/v1/searchs/shops";
    //商家礼品大搜索:商品
    public static final String SEARCH_GOODS_LIST = BASE_URL + "api/v1/searchs/shop/goods";
    //商家礼品大搜索：热门
    public static final String HOT_SEARCH_LIST_URL = BASE_URL + "api/v1/searchs/hots";
    //所有品类列表
    public static final String CATEGORYS_URL = BASE_URL + "api/v1/categorys";
    //所有品牌列表
    public static final String BRAND_URL = BASE_URL + "api/v1/brands";
    //品牌商家列表
    public static final String BRAND_SHOP_LIST_URL = BASE_URL + "api/v1/brands/shops";
    //品牌商家商品列表
    public static final String BRAND_SHOP_GOODS_LIST_URL = BASE_URL + "api/v1/brands/shops/goods";
    //品类商家列表
    public static final String CATEGORYS_SHOP_LIST_URL = BASE_URL + "api/v1/categorys/shops";
    //品类商家商品列表
    public static final String CATEGORYS_SHOP_GOODS_LIST_URL = BASE_URL + "api/v1/categorys/shop/goods";
    //商品详情
    public static final String GOODS_DETAIL_URL = BASE_URL + "api/v1/goods/";
    //商品详情分享页
    public static final String GOODS_DETAIL = BASE_URL + "cdw/html/sharepage/commmess.html?";
    //商家详情分享页
    public static final String SHOP_DETAIL = BASE_URL + "cdw/html/sharepage/shopsmess.html?";
    //商品：商品规格
    public static final String GET_SPEC_LIST = BASE_URL + "/api/v1/goods/all/spec";
    /**
     * Neither this nor SPECINFO_URL ends with "/", unlike GOODS_DETAIL_URL, which takes an
     * appended segment.
     */
    public static final String SHOPCART_POPUP_URL = BASE_URL + "api/v1/goods/spec";
    public static final String SPECINFO_URL = BASE_URL + "api/v1/goods/specinfo";
    //添加收藏商品
    public static final String ADD_COLLECT_URL = BASE_URL + "api/v1/my/favorites/";
    //移除收藏商品
    public static final String DELETE_COLLECT_SINGLE = BASE_URL + "api/v1/my/favorites/single/delete";

    //移除收藏商品
    public static final String DELETE_COLLECT_URL = BASE_URL + "api/v1/my/favorites/delete";
    //足迹
    public static final String FOOTPRINT_URL = BASE_URL + "api/v1/my/footprints";
    //添加购物车
    public static final String SHOPCART_ADD_URL = BASE_URL + "api/v1/my/shopcarts/add";
    //添加购物车2版
    public static final String ADD_CART_URL = BASE_URL + "api/v1/my/shopcarts/addCart";
    //购物车减1
    public static final String SHOPCART_MINUS_URL = BASE_URL + "api/v1/my/shopcarts/minus";
    //购物车合计
    public static final String SHOPCART_TOTAL_LIST_URL = BASE_URL + "api/v1/my/shopcarts";
    //购物车列表
    public static final String SHOPCART_LIST_URL = BASE_URL + "api/v1/my/shopcarts/";

    //清空购物车
    public static final String SHOPCART_CLEAR_URL = BASE_URL + "api/v1/my/shopcarts/delete";
    //订单列表
    public static final String ORDER_LIST_URL = BASE_URL + "api/v1/my/orders/";
    //催单
    public static final String CUIDAN_URL = BASE_URL + "api/v1/my/orders/reminder";

    //获取地址列表
    public static final String ADDRESS_LIST_URL = BASE_URL + "api/v1/my/addresss";
    //删除地址
    public static final String ADDRESS_DELETE_LIST_URL = BASE_URL + "api/v1/my/addresss/delete";


    //获取全部地址
    public static final String GET_ADDRESSINFO_URL = BASE_URL + "api/v1/my/addresss/getall";

    // 提交订单去结算
    public static final String SETTLEMENT_URL = BASE_URL + "api/v1/my/shopcarts/balance";
    //提交订单
    public static final String ORDER_SUBMIT_URL = BASE_URL + "api/v1/my/orders/submit";


    // 获取帮助中心列表
    public static final String HELP_CENTER_URL = BASE_URL + "api/v1/content";

    //忘记密码
    public static final String FORGET_CODE_URL = BASE_URL + "api/v1/my/forget/code/";


    /**
     * Verification path without a trailing slash, while GET_CODE_URL below ends with "/" to take a
     * further segment.
     */
    public static final String VERIFY_CODE_URL = BASE_URL + "api/v1/sms/verify";

    /**
     * 验证码
     */
    public static final String GET_CODE_URL = BASE_URL + "api/v1/sms/code/";

    //获取支付信息
    public static final String GET_PAYINFO_URL = BASE_URL + "api/v1/my/orders/toPay";


    //建议反馈
    public static final String FEEDBACK_URL = BASE_URL + "api/v1/my/advice/";


    //退款
    public static final String ORDER_REFUND = BASE_URL + "api/v1/my/refund/";
    //退款原因
    public static final String REFUND_REASONS = BASE_URL + "api/v1/my/refund/reasons";

    //分享码
    public static final String SHARE_CODE = BASE_URL + "api/v1/my/shareCode";
    //客服列表
    public static final String KEFU_LIST_URL = BASE_URL + "api/v1/content/guest/list";

    //常见问题列表
    public static final String PROBLEMS_LIST_URL = BASE_URL + "api/v1/content/problems";
    //通用图片上传
    public static final String UPLOAD_IMG_URL = BASE_URL + "api/v1/upload/image";
    //多图片上传
    public static final String UPLOAD_IMGS_URL = BASE_URL + "api/v1/upload/images";
    //检测升级
    public static final String CHECK_FOR_UPDATE_URL = BASE_URL + "api/v1/index/app/version";
    //崩溃日志上传
    public static final String CRASH_LOG_URL = BASE_URL + "api/v1/content/app/logs";
    //投诉骑手
    public static final String COMLPAINT_RIDER_URL = BASE_URL+"api/v1/my/complaint/rider";

    /**
     * Extends the COMLPAINT_RIDER_URL path with "/reasons". The two are separate constants, so
     * editing one path does not change the other.
     */
    public static final String COMLPAINT_RIDER_REASON_URL = BASE_URL+"api/v1/my/complaint/rider/reasons";

    /**
     * 订单
     */
    //待评价订单列表
    public static final String ORDER_UN_EVALUATED_LIST_URL = BASE_URL + "api/v1/my/orders/noevaluates";
    //评价订单
    public static final String EVALUATE_ORDER_URL = BASE_URL + "cdw/html/MyEvaluate/evaluateform.html";
    //评价列表
    public static final String EVALUATE_LIST_URL = BASE_URL + "cdw/html/MyEvaluate/shopMyEvaluate.html";
    //我的评价
    public static final String MY_EVALUATE_URL = BASE_URL + "cdw/html/MyEvaluate/MyEvaluate.html";

    //申请售后原因
    public static final String APPLY_AFTER_REASON = BASE_URL + "api/v1/my/service/reasons";

    //绑定推荐码
    public static final String BIND_CODE_URL = BASE_URL + "api/v1/user/bindCode/";

    //提交评论
    public static final String ADD_COMMENT = BASE_URL + "api/v1/my/wearers/comments";


    /**
     * Deletion path sits under api/v1/my/wearers, whereas COMMENT_COMMENTS below has no "my"
     * segment.
     */
    public static final String DELETE_COMMENT = BASE_URL + "api/v1/my/wearers/comment/delete";

    /**
     * Trailing slash lets a further segment be appended, e.g. COMMENT_COMMENTS + "12" gives
     * ".../api/v1/wearers/comments/12".
     */
    public static final String COMMENT_COMMENTS = BASE_URL + "api/v1/wearers/comments/";

    //申请售后
    public static final String APPLY_AFTER = BASE_URL + "api/v1/my/service/";
    // 站内信列表
    public static final String MESSAGE_LIST_URL = BASE_URL + "api/v1/my/messages";

    /**
     * 优惠券
     */
    //优惠券列表
    public static final String COUPON_LIST_URL = BASE_URL + "api/v1/my/coupons/";


    //优惠券中心
    public static final String COUPON_CENTER_URL = BASE_URL + "api/v1/my/coupon/center";

    //消息设置列表
    public static final String MESSAGE_SET_LIST = BASE_URL + "api/v1/my/messages/settings";


    /**
     * 省市列表
     */
    public static final String AREALIST = BASE_URL + "api/v1/areas/";
    /**
     * Same areas prefix as AREALIST but complete as it is, while AREALIST ends with "/" for an
     * appended segment.
     */
    public static final String CITY_LIST_URL = BASE_URL + "api/v1/areas/list";
    //设置支付密码
    public static final String SET_PAY_PWD = BASE_URL + "api/v1/my/make/payPassword";
    /**
     * Path differs from SET_PAY_PWD only in "update" versus "make".
     */
    public static final String UPDATE_PAY_PWD = BASE_URL + "api/v1/my/update/payPassword";
    /**
     * Lives under api/v1/my/forget like FORGET_CODE_URL, but ends without a slash.
     */
    public static final String FORGET_PAY_PWD_URL = BASE_URL + "api/v1/my/forget/payPassword";

    /**
     * Sits under api/v1/user/code/, distinct from the api/v1/sms/code/ path of GET_CODE_URL; both
     * end with "/".
     */
    public static final String GET_SMSCODE_URL = BASE_URL + "api/v1/user/code/";

    //我的钱包信息
    public static final String MY_CAN_USED_YUE = BASE_URL + "api/v1/my/wallet/used/balance";
    /**
     * Wallet balance variants: used/balance above, withdraw/balance here, and plain balance in
     * MY_YUE.
     */
    public static final String MY_CAN_WITHDRAW_YUE = BASE_URL + "api/v1/my/wallet/withdraw/balance";
    /**
     * Wallet withdrawal path. WITHDRAW further down points at api/v1/my/apply/withdraw, which is a
     * different address.
     */
    public static final String WITHDRAW_TOALI = BASE_URL + "api/v1/my/wallet/withdraw";
    /**
     * Recharge path, next to WALLET_PAY's toPay under the same api/v1/my/wallet prefix.
     */
    public static final String RECHARGE = BASE_URL + "api/v1/my/wallet/toRecharge";

    //登录后绑定
    public static final String THIRD_LOGIN_BIND_URL = BASE_URL + "api/v1/user/bind";
    //分销商提现
    public static final String TIXIAN_FENXIAO_URL = BASE_URL + "api/v1/my/rebates/withdraw";

    public static final String WEAR_COINS_URL = BASE_URL + "api/v1/my/coins";

    //配送方式列表
    public static final String DISTRIBUTION_MODE_URL = BASE_URL + "api/v1/my/orders/deliveryinfo";
    //配送费与包邮状态
    public static final String DISPATCH_FREE_AND_FREE_SHIP_STATE = BASE_URL + "api/v1/my/orders/packfee";

    //活动商品
    public static final String ACTIVITY_GOODS_URL = BASE_URL + "api/v1/index/activity/goods";
    //三方登录isFirst
    public static final String THIRD_LOGIN_ISFIRST_URL = BASE_URL + "api/v1/user/isExist";

    //上传图片
    public static final String UPLOAD_IMAGE_URL = BASE_URL + "fastdfs-service/fastdfs/upload/image/sample";
    //发表笔记
    public static final String SUBMIT_NOTE_URL = BASE_URL + "api/v1/my/wearers/";
    //获取所有主题
    public static final String TOPIC_URL = BASE_URL + "api/v1/wearers/topics";
    public static final String RECOMMEND_THREAD = BASE_URL + "api/v1/wearers/recommends";
    /**
     * The segment "fllow" is sent exactly as written, as in FOCUS_THREAD1; changing the spelling
     * changes the address.
     */
    public static final String FOCUS_THREAD = BASE_URL + "api/v1/my/wearers/fllow";
    /**
     * Ends with "/" for an appended segment, as DELETE_THREAD and SUBMIT_NOTE_URL also do.
     */
    public static final String THREAD_INFO = BASE_URL + "api/v1/wearers/";
    //删除动态
    public static final String DELETE_THREAD = BASE_URL + "api/v1/my/wearers/delete/";
    public static final String WEARS_SEARCH = BASE_URL + "api/v1/wearers/search";

    /**
     * Each name ending in 1 in this file uses a wearerOutfit path where its unsuffixed twin uses
     * wearers, e.g. CITY_THREAD1 and CITY_THREAD. Picking the wrong one sends the request to the
     * other path.
     */
    public static final String CITY_THREAD1 = BASE_URL + "api/v1/wearerOutfit/citys";
    public static final String CITY_THREAD = BASE_URL + "api/v1/wearers/citys";
    /**
     * The wearerOutfit twin of WEARS_SEARCH.
     */
    public static final String WEARS_SEARCH1 = BASE_URL + "api/v1/wearerOutfit/search";

    /**
     * Same page as PERSONAL_HOMEPAGE_URL but ending in "?", so a query string can be appended
     * directly.
     */
    public static final String USER_INFO_H5 = BASE_URL + "cdw/html/minedetails/minedetails.html?";
    /**
     * 穿搭开始
     */

    public static final String WEAR_DESCRIBE_URL="http://www.shop.example/cdw/html/wordfile/apparelexplain.html";
    /**
     * Literal full address like the wordfile pages, while MY_WEAR_CIRCLE_URL below is built from
     * BASE_URL, so only the latter follows a change to BASE_URL.
     */
    public static final String WEAR_CIRCLE_URL="http://www.shop.example/cdw/html/WearRing/WearRing.html";
    public static final String MY_WEAR_CIRCLE_URL = BASE_URL + "cdw/html/MyWearRing/MyWearRing.html";
    public static final String PULL_DOWN_PAGE_URL = BASE_URL + "cdw/html/PullDownPage/pullrefresh.html";
    /**
     * Rebate total; DISTRIBUTION_MONEY_URL is the parent path api/v1/my/rebates.
     */
    public static final String GET_TORTAL_FENXIAO_MONEY_URL = BASE_URL + "api/v1/my/rebates/amount";


    /**
     * 动态广场
     */
    public static final String SUBMIT_NOTE_URL1 = BASE_URL + "api/v1/my/wearerOutfit/";
    /**
     * Trailing slash takes an appended segment, as THREAD_INFO does for the wearers path.
     */
    public static final String THREAD_INFO1 = BASE_URL + "api/v1/wearerOutfit/";
    //关注
    public static final String FOCUS_THREAD1 = BASE_URL + "api/v1/my/wearerOutfit/fllow";
    //推荐
    public static final String RECOMMEND_THREAD1 = BASE_URL + "api/v1/wearerOutfit/recommends";
    /**
     * Ends in "?" for a query string, like USER_INFO_H5.
     */
    public static final String THREAD_INFO_H5 = BASE_URL + "cdw/html/MyWearRing/MyWearRingcomment/commentlist.html?";
    /**
     * Exists only in the wearerOutfit form; there is no wearers counterpart here.
     */
    public static final String THREAD_SCORE = BASE_URL + "api/v1/my/wearerOutfit/score";
    //我的动态
    public static final String GET_DYNAMICS1 = BASE_URL + "api/v1/my/wearerOutfit/user/dynamics";
    /**
     * The wearers twin of GET_DYNAMICS1 above.
     */
    public static final String GET_DYNAMICS = BASE_URL + "api/v1/my/wearers/user/dynamics";
    //交易记录
    public static final String TRANSACTION_RECORD_URL = BASE_URL + "api/v1/my/wallet/flows";

    /**
     * This and the next path sit directly under api/v1 rather than api/v1/my, unlike the binding
     * paths below.
     */
    public static final String ALI_ACCESSTOKEN_URL = BASE_URL + "api/v1/alipay/accesstoken";
    public static final String ALI_AUTHINFO_URL = BASE_URL + "api/v1/alipay/authinfo";
    //解除支付宝绑定
    public static final String UNBIND_ALIPAY_URL = BASE_URL + "api/v1/my/untie/alipay";
    //绑定支付宝
    public static final String BIND_ALIPAY_URL = BASE_URL + "api/v1/my/binding/alipay";
    //获取支付宝账号
    public static final String GET_ALIPAY_ACOUNT = BASE_URL + "api/v1/my/alipay";
    //完善个人信息
    public static final String PERFECT_INFO_URL = BASE_URL + "api/v1/my/update";
    //申请更换手机号
    public static final String APPLY_CHANGE_PHONE_URL = BASE_URL + "api/v1/my/update/mobile/apply";
    //更换手机号
    public static final String UPDATE_MOBILE_URL = BASE_URL + "api/v1/my/update/mobile";
    /**
     * Parent path of GET_TORTAL_FENXIAO_MONEY_URL and TIXIAN_FENXIAO_URL, which append /amount and
     * /withdraw.
     */
    public static final String DISTRIBUTION_MONEY_URL = BASE_URL + "api/v1/my/rebates";
    /**
     * Adds a shield; CANCEL_SHIELD removes one at .../wearers/delete/shield.
     */
    public static final String SHIELD = BASE_URL + "api/v1/my/wearers/shield";

    //获取粉丝列表
    public static final String MY_FANS = BASE_URL + "api/v1/my/wearers/user/fans?";

    /**
     * Follows of shops; FOCUS_USER_URL is the users counterpart under the same api/v1/my/follows
     * prefix.
     */
    public static final String FOCUS_BUSINESS_URL = BASE_URL + "api/v1/my/follows/shops";
    //获取屏蔽列表
    public static final String SHIELD_LIST_URL = BASE_URL + "api/v1/my/wearers/user/shields";

    public static final String SIGN_URL = BASE_URL + "cdw/html/SignIn/signIn.html";
    /**
     * Without the trailing "?" that USER_INFO_H5 has.
     */
    public static final String PERSONAL_HOMEPAGE_URL = BASE_URL + "cdw/html/minedetails/minedetails.html";
    /**
     * Parent of GET_COLLECTS and GET_COMMENTS, which add /collects and /comments.
     */
    public static final String MY_BASE_INFO = BASE_URL + "api/v1/my/wearers/user";
    public static final String GET_COLLECTS = BASE_URL + "api/v1/my/wearers/user/collects";
    public static final String GET_COMMENTS = BASE_URL + "api/v1/my/wearers/user/comments";

    /**
     * This and MESSAGE_READ end with "/" so a segment can be appended, e.g. DELETE_MESSAGE + "5"
     * gives ".../messages/delete/5".
     */
    public static final String DELETE_MESSAGE = BASE_URL + "api/v1/my/messages/delete/";

    public static final String MESSAGE_READ = BASE_URL + "api/v1/my/messages/read/";
    /**
     * Among the follow paths, add ends without a slash, cancel takes an appended segment, and
     * DELETE_FOCUS_URL has neither.
     */
    public static final String ADD_FOCUS_URL = BASE_URL + "api/v1/my/follows/add";
    public static final String FOCUS_CANCEL_URL = BASE_URL + "api/v1/my/follows/cancel/";

    public static final String FOCUS_USER_URL = BASE_URL + "api/v1/my/follows/users";
    /**
     * Close and open differ only in the last path word, and both end with "/" for an appended
     * segment.
     */
    public static final String MESSAGE_CLOSE = BASE_URL + "api/v1/my/messages/setting/close/";
    public static final String MESSAGE_OPEN = BASE_URL + "api/v1/my/messages/setting/open/";

    public static final String MESSAGE_UNREAD_NUM = BASE_URL + "api/v1/my/messages/count/noReadNum";
    /**
     * Binds a card; CURR_CARD uses the separate path api/v1/my/bank/card.
     */
    public static final String BIND_CARD = BASE_URL + "api/v1/my/binding/card";
    public static final String CURR_CARD = BASE_URL + "api/v1/my/bank/card";

    /**
     * Under coupons/shops/, with a trailing slash for an appended segment.
     */
    public static final String SHOP_VOUCHER_COUPON_URL = BASE_URL + "api/v1/my/coupons/shops/";
    /**
     * Different address from WITHDRAW_TOALI: apply/withdraw here versus wallet/withdraw there.
     */
    public static final String WITHDRAW = BASE_URL + "api/v1/my/apply/withdraw";
    public static final String MY_YUE = BASE_URL + "api/v1/my/wallet/balance";


    /**
     * This, COUPON_GIVE_URL and COUPON_INVALID_URL extend the coupons path without the trailing
     * slash that COUPON_LIST_URL has.
     */
    public static final String COUPON_USED_URL = BASE_URL + "api/v1/my/coupons/useds";
    public static final String COUPON_GIVE_URL = BASE_URL + "api/v1/my/coupons/give";

    /**
     * Wallet payment; GET_PAYINFO_URL serves orders/toPay, a separate path.
     */
    public static final String WALLET_PAY = BASE_URL + "api/v1/my/wallet/toPay";
    public static final String WALLET_ACTIVITY = BASE_URL + "api/v1/my/wallet/activity";
    public static final String COUPON_INVALID_URL = BASE_URL + "api/v1/my/coupons/invalids";

    public static final String DELETE_FOCUS_URL = BASE_URL + "api/v1/my/follows/delete";

    /**
     * Holds exactly the same string as COUPON_LIST_URL, so both constants resolve to one address.
     */
    public static final String SHOP_VOUCHER_COUPON_GET_URL = BASE_URL + "api/v1/my/coupons/";

}
