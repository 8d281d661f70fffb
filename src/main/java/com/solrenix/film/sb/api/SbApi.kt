/*
 * Declares the Retrofit endpoints of the wallet side, each wrapped in ApiRequest so
 * RequestLauncher can start it. Reads are GETs and changes are POSTs, form-encoded when they carry
 * fields. The security code goes with a withdraw and with clearing a log. A phone code is sent,
 * then checked, then used to set the security code.
 */
package com.solrenix.film.sb.api

import com.c.data.XuSimpleNullResult
import com.c.data.XuSimpleResult
import com.request.ApiRequest
import com.solrenix.film.sb.data.ItemGame
import com.solrenix.film.sb.data.ItemVoucher
import com.solrenix.film.sb.data.KeFuItem
import com.solrenix.film.sb.data.LogItem
import com.solrenix.film.sb.data.PayOrderList
import com.solrenix.film.sb.data.TradeResult
import com.solrenix.film.sb.data.TradeWay
import com.solrenix.film.sb.data.WalletInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SbApi {
    @GET("sb/wallet")
    fun getWallet(): ApiRequest<XuSimpleResult<WalletInfo>>

    /**
     * The amount is sent as whatever string the caller passes, not as a number.
     */
    @FormUrlEncoded
    @POST("sb/withdraw")
    fun withdraw(@Field("amount") amount: String, @Field("securityCode") code: String): ApiRequest<XuSimpleNullResult<TradeResult>>

    /**
     * This call has no form fields, so it has no FormUrlEncoded, because Retrofit rejects that
     * annotation on a method without a Field.
     */
    @POST("sb/security/sendCode")
    fun sendPhoneCode(): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("sb/security/checkPhoneCode")
    fun checkPhoneCode(@Field("phoneCode") phoneCode: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @FormUrlEncoded
    @POST("sb/security/set")
    fun setSecurityCode(@Field("phoneCode") phoneCode: String, @Field("securityCode") code: String): ApiRequest<XuSimpleNullResult<Boolean>>

    /** type: income, play or trade. */
    @GET("sb/{type}Log")
    fun getLogs(@Path("type") type: String): ApiRequest<XuSimpleResult<List<LogItem>>>

    /**
     * type fills the path the same way as in getLogs, so trade gives sb/tradeLog/clear.
     */
    @FormUrlEncoded
    @POST("sb/{type}Log/clear")
    fun clearLogs(@Path("type") type: String, @Field("securityCode") code: String): ApiRequest<XuSimpleNullResult<Boolean>>

    @GET("sb/kefu")
    fun getKeFu(): ApiRequest<XuSimpleResult<List<KeFuItem>>>

    /**
     * PayLogActivity passes an empty string here for the first page and the adapter's cursor for
     * later pages.
     */
    @GET("sb/payLog")
    fun getPayLog(@Query("next") next: String): ApiRequest<XuSimpleResult<PayOrderList>>

    @GET("sb/tradeWay")
    fun getTradeWays(): ApiRequest<XuSimpleResult<List<TradeWay>>>

    @GET("sb/games")
    fun getGames(): ApiRequest<XuSimpleResult<List<ItemGame>>>

    @GET("sb/vouchers")
    fun getVouchers(): ApiRequest<XuSimpleResult<List<ItemVoucher>>>
}
