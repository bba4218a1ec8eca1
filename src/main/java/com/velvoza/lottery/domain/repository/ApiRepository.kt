/*
 * Declares the server operations the app uses, each returned as an RxJava Observable of a typed
 * response model, so callers choose where to subscribe and observe. Reads take no argument or a
 * simple string or Int, while writes take a request model. Several list reads come in pairs: a
 * first call, plus a More variant that takes a url string instead of filters.
 */
package com.velvoza.lottery.domain.repository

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
import com.velvoza.lottery.data.model.ProfileUpdateRequest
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

interface ApiRepository {

    fun getSettings(): Observable<SettingsResponse>

    fun getPlayableRounds(): Observable<SectionListResponse>

    /**
     * Only the 2D settings take a round string, and getPlay3dSettings takes none.
     */
    fun getPlay2dSettings(round: String): Observable<PlaySettingsResponse>

    fun getPlay3dSettings(): Observable<PlaySettingsResponse>

    fun getBannerList(): Observable<BannerListResponse>

    fun getResult(): Observable<ResultResponse>

    /**
     * Both calendar reads take the month as a string, leaving its format to callers and
     * implementations.
     */
    fun getCalender2DByMonth(month: String): Observable<Calender2DByMonthResponse>

    fun getCalender3DByMonth(month: String): Observable<Calender3DByMonthResponse>

    /**
     * The type filter and the next-page url are passed as strings.
     */
    fun getTransaction(type: String): Observable<TransactionListResponse>

    /**
     * Takes no type argument, so the type chosen for getTransaction is not passed again here.
     */
    fun getTransactionMore(url: String): Observable<TransactionListResponse>

    /**
     * Unlike the transaction and history filters, the payment type is an Int.
     */
    fun getPaymentMethods(type: Int): Observable<PaymentListResponse>

    /**
     * Cash-out, cash-in, both plays and the push-token update all return the plain BaseResponse.
     */
    fun postCashOut(request: CashOutRequest): Observable<BaseResponse>

    fun postCashIn(request: CashInRequest): Observable<BaseResponse>

    /**
     * Login and getProfile share LoginResponse, so both results can go through the same handling.
     */
    fun postLogin(request: LoginRequest): Observable<LoginResponse>

    fun postRegister(request: RegisterRequest): Observable<RegisterResponse>

    fun updateProfile(request: ProfileUpdateRequest): Observable<UpdateProfileResponse>

    fun getProfile(): Observable<LoginResponse>

    fun getHistory(type: String): Observable<HistoryListResponse>

    /**
     * Like getTransactionMore, this takes only the url and no type.
     */
    fun getHistoryMore(url: String): Observable<HistoryListResponse>

    fun getHistoryDetails(id: String): Observable<HistoryDetailsResponse>

    /**
     * 2D and 3D plays share one PlayRequest shape and differ only by method.
     */
    fun postPlay2d(request: PlayRequest): Observable<BaseResponse>

    fun postPlay3d(request: PlayRequest): Observable<BaseResponse>

    fun updatePushToken(request: UpdatePushTokenRequest): Observable<BaseResponse>

    fun postPasswordChange(request: PasswordChangeRequest): Observable<PasswordChangeResponse>

    /**
     * Winners and commissions take no filter on the first call, and their More variants take the
     * url.
     */
    fun getWinnerList(): Observable<WinnerListResponse>

    fun getWinnerMore(url: String): Observable<WinnerListResponse>

    fun getCommission(): Observable<CommissionListResponse>

    fun getCommissionMore(url: String): Observable<CommissionListResponse>

    fun postFriendCodeUpdate(request: FriendCodeUpdateRequest): Observable<FriendCodeUpdateResponse>

}
