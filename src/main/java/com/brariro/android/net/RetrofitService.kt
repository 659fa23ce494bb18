/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method maps to one endpoint
 * path relative to API_URL and returns the server's BaseResponse wrapper around a typed payload.
 * Most POSTs send form-encoded fields, GETs send query parameters, and uploadPic sends one
 * multipart part with its type as a query parameter. uploadPic returns a PhotoPathEntity, while
 * device creation and update, feedback and registration take image references as plain strings.
 * getDetectCerId returns a CertiferIdEntity, and getDetectReson and onRegister each take a
 * certify_id field. Paged lists take an explicit page, and most default their page size to
 * LIMIT_PAGES from the companion.
 */
package com.brariro.android.net

import com.brariro.android.LoginInstance
import com.brariro.android.entity.BaseResponse
import com.brariro.android.entity.CertiferIdEntity
import com.brariro.android.entity.DeviceBrandEntity
import com.brariro.android.entity.DeviceInfoEntity
import com.brariro.android.entity.FeedbackEntity
import com.brariro.android.entity.IdCardInfoEntity
import com.brariro.android.entity.LoginResultEntity
import com.brariro.android.entity.MessageEntity
import com.brariro.android.entity.OrderDetailEntity
import com.brariro.android.entity.PhotoPathEntity
import com.brariro.android.entity.ResultListEntity
import com.brariro.android.entity.UserInfoEntity

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime, so these methods must be called from a
 * coroutine; a non-2xx HTTP status is thrown as an exception instead of being returned as a
 * BaseResponse.
 */
interface RetrofitService {

    @FormUrlEncoded
    @POST("api/users/login")
    suspend fun onLogin(@Field("phone") phone: String,
                        @Field("password") password: String): BaseResponse<LoginResultEntity>

    @GET("api/user/protocol")
    suspend fun getUserAgreement(): BaseResponse<String>

    @POST("api/users/logout")
    suspend fun loginOut(): BaseResponse<Any>

    /**
     * Retrofit leaves out a field whose value is null, so a call with no arguments sends only
     * type=all, and passing an id adds that field alongside the type.
     */
    @FormUrlEncoded
    @POST("api/messages/delete")
    suspend fun onDeleteMessage(
            @Field("id") id: String? = null,
            @Field("type") type: String = "all",
    ): BaseResponse<Any>

    /**
     * With only a page given, for example page 2, the request carries page=2&limit=15.
     */
    @GET("api/messages/list")
    suspend fun getMessageList(
            @Query("page") page: Int,
            @Query("limit") limit: Int = LIMIT_PAGES,
    ):
            BaseResponse<ResultListEntity<MessageEntity>>

    @FormUrlEncoded
    @POST("api/users/initFaceVerify")
    suspend fun getDetectCerId(@Field("real_name") CertName: String,
                               @Field("id_card_number") CertNo: String,
                               @Field("meta_info") MetaInfo: String):
            BaseResponse<CertiferIdEntity>

    /**
     * Takes the certify_id string as its only field, and the payload type is Any, so the result's
     * body is not parsed into a specific entity.
     */
    @FormUrlEncoded
    @POST("api/users/describeFaceVerify")
    suspend fun getDetectReson(@Field("certify_id") certify_id: String): BaseResponse<Any>

    // 身份证识别
    @FormUrlEncoded
    @POST("api/users/idCardIdentify")
    suspend fun getIdCardInfo(@Field("id_card_face") id_card_face: String,
                              @Field("id_card_back") id_card_back: String):
            BaseResponse<IdCardInfoEntity>

    // 银行账户验证
    @FormUrlEncoded
    @POST("api/users/bankAccountAuth")
    suspend fun onCheckbank(
            @Field("account_number") account_number: String,
            @Field("real_name") real_name: String,
            @Field("id_card_number") id_card_number: String): BaseResponse<Any>

    /**
     * Unlike the other paged lists, limit has no default, so every caller must supply a page size.
     */
    @GET("api/devices/list")
    suspend fun getDeviceList(
            @Query("status") status: String,
            @Query("page") page: Int,
            @Query("limit") limit: Int,
    ): BaseResponse<ResultListEntity<DeviceInfoEntity>>

    /**
     * Needs a non-null id, so the id field is always present in the request.
     */
    @FormUrlEncoded
    @POST("api/devices/delete")
    suspend fun onDeleteDevice(@Field("id") id: String): BaseResponse<Any>


    // 新增设备
    @FormUrlEncoded
    @POST("api/devices/create")
    suspend fun onCreateDevice(
            @Field("type_id") type_id: String,
            @Field("group_id") group_id: String,
            @Field("name") name: String,
            @Field("specification_model") specification_model: String,
            @Field("brand_name") brand_name: String? = null,
            @Field("license_number") license_number: String? = null,
            @Field("new_rate") new_rate: String? = null,
            @Field("remark") remark: String? = null,
            @Field("images[]") images: Array<String>,
    ): BaseResponse<Any>

    /**
     * Sends the same fields as onCreateDevice plus id. A null id, which is the default, drops that
     * field. The images array becomes one repeated images[] field per element, and an empty array
     * sends no images[] field at all.
     */
    @FormUrlEncoded
    @POST("api/devices/update")
    suspend fun onUpdateDevice(@Field("type_id") type_id: String,
                               @Field("group_id") group_id: String,
                               @Field("name") name: String,
                               @Field("specification_model") specification_model: String,
                               @Field("brand_name") brand_name: String? = null,
                               @Field("license_number") license_number: String? = null,
                               @Field("new_rate") new_rate: String? = null,
                               @Field("remark") remark: String? = null,
                               @Field("images[]") images: Array<String>,
                               @Field("id") id: String? = null,
    ): BaseResponse<Any>

    /**
     * Returns a plain list rather than a ResultListEntity, so this list is not paged.
     */
    @GET("api/deviceType/list")
    suspend fun getDeviceBrandList(): BaseResponse<List<DeviceBrandEntity>>

    /*-------------------------------------- 上传图片 -------------------------------------------------------------------------------*/
    /**
     * 上传图片
     */
    @Multipart
    @POST("api/image/upload")
    suspend fun uploadPic(@Query("type") type: String,
                          @Part body: MultipartBody.Part): BaseResponse<PhotoPathEntity>

    /**
     * Every parameter is a non-null String with no default, so all thirteen fields are sent on
     * each call.
     */
    @FormUrlEncoded
    @POST("api/users/register")
    suspend fun onRegister(@Field("phone") phone: String,
                           @Field("password") password: String,
                           @Field("real_name") real_name: String,
                           @Field("id_card_number") id_card_number: String,
                           @Field("certify_id") certify_id: String,
                           @Field("bank_name") bank_name: String,
                           @Field("device_token") device_token: String,
                           @Field("account_number") account_number: String,
                           @Field("id_card_face") id_card_face: String,
                           @Field("id_card_back") id_card_back: String,
                           @Field("province") province: String,
                           @Field("city") city: String,
                           @Field("area") area: String,
    ): BaseResponse<LoginResultEntity>

    /**
     * Sends the phone, the SMS code and the new password together in one request.
     */
    @FormUrlEncoded
    @POST("api/users/forgetPassword")
    suspend fun onResetPassword(@Field("phone") phone: String,
                                @Field("sms_code") sms_code: String,
                                @Field("password") password: String): BaseResponse<Any>

    /**
     * type defaults to 1 when the caller gives none, matching the default used by getValideCode.
     */
    @FormUrlEncoded
    @POST("api/users/smsCodeValidate")
    suspend fun onCheckValideCode(@Field("phone") phone: String,
                                  @Field("sms_code") sms_code: String,
                                  @Field("type") type: Int = 1): BaseResponse<Any>


    /**
     * type defaults to 1 when the caller gives none; callers pass another value for other code
     * purposes.
     */
    @FormUrlEncoded
    @POST("api/users/sendSmsCode")
    suspend fun getValideCode(@Field("phone") phone: String, @Field("type") type: Int = 1): BaseResponse<Any>

    /**
     * Each element of images becomes its own images[] field, and an empty list sends describe and
     * type only.
     */
    @FormUrlEncoded
    @POST("api/feedback/create")
    suspend fun onCreateFeedbac(
        @Field("describe") describe: String,
        @Field("type") type: Int,
        @Field("images[]") images: List<String>): BaseResponse<Any>

    /**
     * Paged like getMessageList, with limit defaulting to LIMIT_PAGES.
     */
    @GET("api/feedback/list")
    suspend fun getFeedbackList(@Query("page") page: Int, @Query("limit") limit: Int = LIMIT_PAGES):
        BaseResponse<ResultListEntity<FeedbackEntity>>

    /**
     * Default arguments are evaluated on each call, so id comes from the logged-in user at that
     * moment, or 0 when userInfo is null. The optional fields left null are dropped, so a call
     * such as onUpdateUserInfo(avatar = x) sends only id and avatar.
     */
    @FormUrlEncoded
    @POST("api/users/update")
    suspend fun onUpdateUserInfo(
        @Field("id") id: Int = LoginInstance.instance.userInfo?.id ?: 0,
        @Field("phone") phone: String? = null,
        @Field("avatar") avatar: String? = null,
        @Field("is_push_message") is_push_message: Int? = null): BaseResponse<Any>

    /**
     * Returns the current user's details, with no parameters in the request.
     */
    @GET("api/users/info")
    suspend fun getUserInfo(): BaseResponse<UserInfoEntity>

    /**
     * This and the following three GETs return their content as a single String payload.
     */
    @GET("api/about/us")
    suspend fun getAbout(): BaseResponse<String>

    @GET("api/disclaimer/protocol")
    suspend fun getExemption(): BaseResponse<String>

    @GET("api/privacy/policy")
    suspend fun getPrivacy(): BaseResponse<String>

    @GET("api/cancel/protocol")
    suspend fun getCancellation(): BaseResponse<String>

    /**
     * All three company fields are required and sent together.
     */
    @FormUrlEncoded
    @POST("api/users/companyInfoUpdate")
    suspend fun onUpdateCompanyInfo(@Field("business_license") business_license: String,
                                    @Field("company_name") company_name: String,
                                    @Field("credit_code") credit_code: String): BaseResponse<Any>

    /**
     * order_progress filters the list, and limit defaults to LIMIT_PAGES.
     */
    @GET("api/orders/list")
    suspend fun getOrderList(@Query("order_progress") order_progress: String,
                             @Query("page") page: Int,
                             @Query("limit") limit: Int = LIMIT_PAGES): BaseResponse<ResultListEntity<OrderDetailEntity>>


    /**
     * Constants shared by whatever builds the Retrofit instance and by the paged calls above.
     */
    companion object {
        const val API_URL = "https://api.service.example/"
        const val PAGE_INDEX = 1
        // The default page size for getMessageList, getFeedbackList and getOrderList.
        const val LIMIT_PAGES = 15
    }
}
