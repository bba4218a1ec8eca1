/*
 * Declares the backend endpoints as Retrofit methods; ServiceProvider turns this interface into a
 * proxy bound to RestAdapter's client, so every call also passes through ResponseInterceptor. Each
 * method returns an Observable of the raw Response, so non-2xx statuses arrive as values rather
 * than errors, and callers must check the code before reading the body. Calls that need a
 * signed-in user take the Authorization header value as an argument; login, register, settings,
 * banners, winners, payment methods and calendars send none.
 */
package com.velvoza.lottery.data.network.service

import com.velvoza.lottery.data.model.BannerListResponse
import com.velvoza.lottery.data.model.BaseResponse
import com.velvoza.lottery.data.model.Calender2DByMonthResponse
import com.velvoza.lottery.data.model.Calender3DByMonthResponse
import com.velvoza.lottery.data.model.CashInRequest
import com.velvoza.lottery.data.model.CashOutRequest
import com.velvoza.lottery.data.model.CommissionListResponse
import com.velvoza.lottery.data.model.FriendCodeUpdateRequest
import com.velvoza.lottery.data.model.FriendCodeUpdateResponse
import com.velvoza.lottery.data.model.HistoryDetailsResponse
import com.velvoza.lottery.data.model.HistoryListResponse
import com.velvoza.lottery.data.model.LoginRequest
import com.velvoza.lottery.data.model.LoginResponse
import com.velvoza.lottery.data.model.PasswordChangeRequest
import com.velvoza.lottery.data.model.PasswordChangeResponse
import com.velvoza.lottery.data.model.PaymentListResponse
import com.velvoza.lottery.data.model.PlayRequest
import com.velvoza.lottery.data.model.PlaySettingsResponse
import com.velvoza.lottery.data.model.RegisterRequest
import com.velvoza.lottery.data.model.RegisterResponse
import com.velvoza.lottery.data.model.ResultResponse
import com.velvoza.lottery.data.model.SectionListResponse
import com.velvoza.lottery.data.model.SettingsResponse
import com.velvoza.lottery.data.model.TransactionListResponse
import com.velvoza.lottery.data.model.UpdateProfileResponse
import com.velvoza.lottery.data.model.UpdatePushTokenRequest
import com.velvoza.lottery.data.model.WinnerListResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    /**
     * The leading slash resolves the path from the host root, dropping any path in the base URL. A
     * 401 here reaches the caller only through the Response, since ResponseInterceptor emits no
     * UNAUTHORIZED event for paths containing /login.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/login")
    fun postLogin(@Body request: LoginRequest): Observable<Response<LoginResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/register")
    fun postRegister(@Body request: RegisterRequest): Observable<Response<RegisterResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/setting")
    fun getSettings(): Observable<Response<SettingsResponse>>

    /**
     * Parses the reply into LoginResponse, the same model the login call uses.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/profile")
    fun getProfile(@Header("Authorization") auth: String): Observable<Response<LoginResponse>>

    /**
     * Multipart form: Retrofit skips any null part, so a caller can send only the fields it
     * changes, e.g. a new name with file, phone and password all null. The file part has no name
     * in its annotation, so the MultipartBody.Part must carry its own form-data name.
     */
    @Multipart
    @POST("/api/v2/profile")
    fun postUpdateProfile(
        @Header("Authorization") auth: String,
        @Part file: MultipartBody.Part?,
        @Part("name") name: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("password") password: RequestBody?
    ): Observable<Response<UpdateProfileResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/friend-code")
    fun postFriendCodeUpdate(
        @Header("Authorization") auth: String,
        @Body request: FriendCodeUpdateRequest
    ): Observable<Response<FriendCodeUpdateResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/update-password")
    fun postPasswordChange(
        @Header("Authorization") auth: String,
        @Body request: PasswordChangeRequest
    ): Observable<Response<PasswordChangeResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/home")
    fun getResult(@Header("Authorization") auth: String): Observable<Response<ResultResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/playable-rounds")
    fun getPlayableRounds(@Header("Authorization") auth: String): Observable<Response<SectionListResponse>>

    /**
     * Retrofit encodes section before putting it into {section}, so a slash in it becomes %2F and
     * the value stays one path segment.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-2d-setting/{section}")
    fun getPlay2dSettings(
        @Header("Authorization") auth: String, @Path(
            "section"
        ) section: String
    ): Observable<Response<PlaySettingsResponse>>

    /**
     * Shares PlaySettingsResponse with the 2D call but takes no section.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-3d-setting")
    fun getPlay3dSettings(@Header("Authorization") auth: String): Observable<Response<PlaySettingsResponse>>

    /**
     * The 2D and 3D play calls send the same PlayRequest body; only the path chooses the game.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/2d")
    fun postPlay2d(
        @Header("Authorization") auth: String,
        @Body request: PlayRequest
    ): Observable<Response<BaseResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/3d")
    fun postPlay3d(
        @Header("Authorization") auth: String,
        @Body request: PlayRequest
    ): Observable<Response<BaseResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/banners")
    fun getBanner(): Observable<Response<BannerListResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/winners")
    fun getWinners(): Observable<Response<WinnerListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getWinnersMore(@Url url: String): Observable<Response<WinnerListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getCommissionMore(
        @Url url: String,
        @Header("Authorization") auth: String
    ): Observable<Response<CommissionListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getTransactionMore(
        @Url url: String,
        @Header("Authorization") auth: String
    ): Observable<Response<TransactionListResponse>>

    @Headers("Content-Type: application/json")
    @GET
    fun getHistoryMore(
        @Url url: String,
        @Header("Authorization") auth: String
    ): Observable<Response<HistoryListResponse>>

    /**
     * Retrofit drops a query parameter whose value is null, so (true, null) requests only
     * ?cash_in=true and (null, null) sends neither filter.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/payment-methods")
    fun getPaymentMethods(
        @Query("cash_in") cashIn: Boolean?,
        @Query("cash_out") cashOut: Boolean?
    ): Observable<Response<PaymentListResponse>>

    /**
     * Cash-in and cash-out reply with the plain BaseResponse, as do the play and push-token calls.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/v2/cash-in")
    fun postCashIn(
        @Header("Authorization") auth: String,
        @Body request: CashInRequest
    ): Observable<Response<BaseResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/cash-out")
    fun postCashOut(
        @Header("Authorization") auth: String,
        @Body request: CashOutRequest
    ): Observable<Response<BaseResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/commissions")
    fun getCommission(@Header("Authorization") auth: String): Observable<Response<CommissionListResponse>>

    /**
     * type is placed in the query string as given; no allowed values are checked on this side.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/transactions")
    fun getTransaction(
        @Header("Authorization") auth: String,
        @Query("type") type: String
    ): Observable<Response<TransactionListResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-logs")
    fun getHistory(
        @Header("Authorization") auth: String,
        @Query("type") type: String
    ): Observable<Response<HistoryListResponse>>

    /**
     * id fills {id}, so each play log is fetched by its own path, e.g. id 42 requests
     * /api/v2/play-logs/42.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/play-logs/{id}")
    fun getHistoryDetails(
        @Header("Authorization") auth: String,
        @Path("id") id: String
    ): Observable<Response<HistoryDetailsResponse>>

    /**
     * date is sent as the query value verbatim, with no format check on this side.
     */
    @Headers("Content-Type: application/json")
    @GET("/api/v2/2d-calendar")
    fun getCalender2D(@Query("date") date: String): Observable<Response<Calender2DByMonthResponse>>

    @Headers("Content-Type: application/json")
    @GET("/api/v2/3d-calendar")
    fun getCalender3D(@Query("date") date: String): Observable<Response<Calender3DByMonthResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/v2/update-push-token")
    fun postUpdatePushToken(
        @Header("Authorization") auth: String,
        @Body request: UpdatePushTokenRequest
    ): Observable<Response<BaseResponse>>
}
