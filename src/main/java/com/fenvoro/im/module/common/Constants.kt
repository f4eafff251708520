/*
 * App-wide constants held in one singleton that extends BaseConstant: preference keys, an avatar
 * URL template, request codes, shop page URL templates, QR link settings and a bank picture link.
 * Each shop URL carries two %s placeholders filled as username then password, and every page
 * variant is built at compile time by appending a path query to SHOP_BASE_URL.
 */
package com.fenvoro.im.module.common

import com.im.sdk.base.common.BaseConstant

object Constants : BaseConstant() {

    /**
     * These keys are var rather than const, so unlike the const members they can be reassigned at
     * runtime.
     */
    var SP_LOGIN_ACCOUNT = "SP_LOGIN_ACCOUNT"


    var SP_CAPTURE_PERMISSION_SHOW = "SP_CAPTURE_PERMISSION_SHOW"

    /**
     * Avatar count paired with AVATAR_FACE_URL, whose single %s takes the avatar index, e.g.
     * formatting it with 5 ends in avatar_5.png.
     */
    const val AVATAR_FACE_COUNT = 26

    const val AVATAR_FACE_URL = "https://im.sdk.cloud.tencent.cn/download/tuikit-resource/avatar/avatar_%s.png"


    /**
     * Request codes are all distinct (1001 to 1005), so a returned result can be matched to the
     * request that started it.
     */
    const val REQUEST_CODE_SELF_PICTURE = 1001
    const val REQUEST_CODE_SELF_CAMERA = 1002
    const val REQUEST_CODE_SELF_LOCATION = 1003
    const val REQUEST_CODE_SELF_WITH_MONEY = 1004   //发送红包请求码
    const val REQUEST_CODE_SELF_CONTACTS = 1005   //发送个人名片请求码

    /**
     * Formatted with two arguments in order, username then password.
     */
    const val SHOP_URL = "https://mall.example/public/login?username=%s&password=%s"




    //店铺首页
    private const val SHOP_BASE_URL = "https://shop.example/public/login?username=%s&password=%s"

    /**
     * Equal to the base URL; the constants below append "&path=..." to it, so they still take the
     * same two arguments, e.g. SHOP_CART_URL formatted with "a" and "b" gives
     * ...username=a&password=b&path=/cart/index.
     */
    const val SHOP_HOME_URL = "$SHOP_BASE_URL"

    //  分类页
    const val SHOP_CATEGORY_URL = "$SHOP_BASE_URL&path=/category/index"

    //  购物车
    const val SHOP_CART_URL = "$SHOP_BASE_URL&path=/cart/index"

    //商城货币
    const val SHOP_FLOW_URL = "$SHOP_BASE_URL&path=/ucenter/purchase"

    //    退货流水
    const val SHOP_RETURN_FLOW_URL = "$SHOP_BASE_URL&path=/ucenter/return"

    //    退货申请
    const val SHOP_RETURN_URL = "$SHOP_BASE_URL&path=/order/service"

//    商城钱包
    const val SHOP_SHOP_MONEY = "$SHOP_BASE_URL&path=/ucenter/wallet"

    //    收藏
    const val SHOP_COLLECTION_URL = "$SHOP_BASE_URL&path=/ucenter/collect"

    //    地址
    const val SHOP_ADDRESS_URL = "$SHOP_BASE_URL&path=/ucenter/address"


    //未付款订单
    const val SHOP_PAY_URL = "$SHOP_BASE_URL&path=/order/list/1"

    //未发货订单
    const val SHOP_DELIVER_URL = "$SHOP_BASE_URL&path=/order/list/2"

    //未收货订单
    const val SHOP_RECEIVE_URL = "$SHOP_BASE_URL&path=/order/list/3"

    //    未评价订单
    const val SHOP_EVALUATE_URL = "$SHOP_BASE_URL&path=/order/list/4"


    /**
     * Group and user links both use the query key "u" for the user id, so the authority tells the
     * two apart.
     */
    object QRCodeConstant {
        // QR 前缀配置，获取二维码链接时需要作为前缀添加。
        //=====================start=====================//
        const val QR_BASE_URL = "http://web.sealtalk.im/download" // 例如：http://web.sealtalk.im/download
        const val QR_VOICE_MODE = false  // beep 扫描成功声音
        const val QR_VIBRATE_MODE = false  // 扫描成功震动
        //=====================end=====================//

        // query 参数名字，强烈建议不要改
        const val BASE_URL_QUERY_CONTENT = "key"

        //=====================自定义二维码=====================//
        // 二维码协议在这里配置
        const val SCHEME = "sealtalk"

        // 群组
        // 在 query 添加对应key-value
        const val AUTHORITY_GROUP = "group"
        const val GROUP_PATH_JOIN = "join"
        const val GROUP_QUERY_SHARED_USER_ID = "u"
        const val GROUP_QUERY_GROUP_ID = "g"

        // 用户
        const val AUTHORITY_USER = "user"
        const val USER_PATH_INFO = "info"
        const val USER_QUERY_USER_ID = "u"
        const val USER_QUERY_USER_FRIENDKEY = "friendkey"
        const val USER_QUERY_USER_PHONE = "phone"
    }

    // 支持银行卡图片链接
    const val SUPPORT_BANK_NET_PICTURE = "http://oss.example/bank.jpg"
}
