/*
 * Wraps each ApiService call in an RxJava Observable that emits the parsed body when the HTTP
 * response is successful and an error Throwable when it is not, so callers handle one
 * success-or-error stream per request. Calls that act for a user read the auth token from
 * InternalStorageManager when they are invoked. Login and register write the token and customer
 * into that store, so later calls send whatever token the latest successful login or register
 * saved. Calls that return a customer refresh the stored copy, and settings are cached on success.
 * Most failure codes become one generic message, while a few endpoints map particular status codes
 * to their own messages or to InvalidLoginException.
 */
package com.velvoza.lottery.data.repository

import com.google.gson.Gson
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
import com.velvoza.lottery.data.model.exceptions.InvalidLoginException
import com.velvoza.lottery.data.network.service.ApiService
import com.velvoza.lottery.data.storage.InternalStorageManager
import com.velvoza.lottery.domain.repository.ApiRepository
import com.velvoza.lottery.utils.Constants

import io.reactivex.Observable

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Keeps no state of its own: apiService performs the HTTP calls, and internalStorageManager is the
 * store for the auth token, customer and settings that the methods below read and write.
 */
class ApiRepositoryImpl(
    private val apiService: ApiService,
    private val internalStorageManager: InternalStorageManager
) : ApiRepository {

    override fun getSettings(): Observable<SettingsResponse> {
        // flatMap turns each Retrofit Response into a one-item stream, either the body or an
        // error. Here the body's data is saved before Observable.just runs, so a subscriber's
        // onNext sees the cached settings already in place.
        return apiService.getSettings().flatMap { response ->
            if (response.isSuccessful) {
                internalStorageManager.saveSettings(response.body()?.data!!)
                Observable.just(response.body())
            } else {
                // A non-2xx status is reported only through the generic message, and nothing is
                // cached.
                Observable.error(getGeneralApiError())
            }
        }
    }

    override fun getBannerList(): Observable<BannerListResponse> {
        // The banner request sends no auth token. A 2xx response emits the body unchanged, and any
        // other status becomes the generic error.
        return apiService.getBanner().flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * The date string is passed unchanged to getCalender2D, so it must already be in whatever
     * format that endpoint expects.
     */
    override fun getCalender2DByMonth(date: String): Observable<Calender2DByMonthResponse> {
        return apiService.getCalender2D(date).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Works the same way as the 2D calendar call, through getCalender3D.
     */
    override fun getCalender3DByMonth(date: String): Observable<Calender3DByMonthResponse> {
        return apiService.getCalender3D(date).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Success needs a 2xx status plus a body with a non-null customer and a non-blank token. For
     * example, a 200 response with token "" or "  " becomes the generic error and leaves storage
     * untouched.
     */
    override fun postLogin(request: LoginRequest): Observable<LoginResponse> {
        return apiService.postLogin(request).flatMap { response ->
            if (response.isSuccessful) {
                if (response.body()?.customer != null && !response.body()?.token.isNullOrBlank()) {
                    // The customer and token are both stored before the body is emitted, so calls
                    // made from the subscriber's onNext already send the new token.
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    internalStorageManager.saveAuthToken(response.body()?.token!!)
                    Observable.just(response.body())
                } else {
                    Observable.error(getGeneralApiError())
                }
            } else {
                val gson = Gson()
                // runCatching turns a missing or unparsable error body into null instead of
                // letting Gson's exception escape the flatMap.
                val errorLoginResponse = runCatching { gson.fromJson(response.errorBody()?.charStream(), BaseResponse::class.java) }.getOrNull()

                // 422 and 401 both become InvalidLoginException, which lets callers tell a
                // credential problem apart from other failures. A 500, for instance, falls to the
                // generic error.
                when (response.code()) {
                    422 -> Observable.error(InvalidLoginException())
                    401 -> Observable.error(InvalidLoginException())

                    else -> Observable.error(getGeneralApiError())
                }
            }
        }
    }

    /**
     * Uses the same storing rule as postLogin, so a successful registration leaves the same token
     * and customer in storage that a login would.
     */
    override fun postRegister(request: RegisterRequest): Observable<RegisterResponse> {
        return apiService.postRegister(request).flatMap { response ->
            if (response.isSuccessful) {
                if (response.body()?.customer != null && !response.body()?.token.isNullOrBlank()) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    internalStorageManager.saveAuthToken(response.body()?.token!!)
                    Observable.just(response.body())
                } else {
                    Observable.error(getGeneralApiError())
                }
            } else {
                // 400 and 422 give one shared message that does not say which of phone, password
                // or OTP was rejected.
                when (response.code()) {
                    400 -> Observable.error(Throwable("Invalid Phone number or Password or OTP!"))
                    422 -> Observable.error(Throwable("Invalid Phone number or Password or OTP!"))
                    else -> Observable.error(getGeneralApiError())
                }
            }
        }
    }

    override fun postPasswordChange(request: PasswordChangeRequest): Observable<PasswordChangeResponse> {
        // authToken is read when postPasswordChange is called, not when the Observable is
        // subscribed, so a stream built before login carries the token from that earlier moment.
        return apiService.postPasswordChange(
            internalStorageManager.authToken,
            request
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                // 400 is reported as a wrong old password and 422 as an invalid old or new
                // password. All other codes get the generic text.
                when (response.code()) {
                    400 -> Observable.error(Throwable("Invalid Old Password!"))
                    422 -> Observable.error(Throwable("Invalid Old or New Password!"))
                    else -> Observable.error(getGeneralApiError())
                }
            }
        }
    }

    /**
     * Returns LoginResponse but stores only the customer, never a token. A 2xx response without a
     * customer becomes an error and keeps the previously stored customer.
     */
    override fun getProfile(): Observable<LoginResponse> {
        return apiService.getProfile(
            internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                if (response.body()?.customer != null) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    Observable.just(response.body())
                } else {
                    Observable.error(getGeneralApiError())
                }
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * On success the server's updated customer replaces the stored one, just as in getProfile.
     */
    override fun postFriendCodeUpdate(request: FriendCodeUpdateRequest): Observable<FriendCodeUpdateResponse> {
        return apiService.postFriendCodeUpdate(
            internalStorageManager.authToken,
            request
        ).flatMap { response ->
            if (response.isSuccessful) {
                if (response.body()?.customer != null) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    Observable.just(response.body())
                } else {
                    Observable.error(getGeneralApiError())
                }
            } else {
                // 400 and 422 both give the same referral-code message.
                when (response.code()) {
                    400 -> Observable.error(Throwable("Invalid Referral Code!"))
                    422 -> Observable.error(Throwable("Invalid Referral Code!"))
                    else -> Observable.error(getGeneralApiError())
                }
            }
        }
    }

    /**
     * type is forwarded as given. It selects the history list on the server side, and later pages
     * are fetched with getHistoryMore.
     */
    override fun getHistory(type: String): Observable<HistoryListResponse> {
        return apiService.getHistory(
            internalStorageManager.authToken,
            type
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Fetches one history entry by id with the current token, and any failure becomes the generic
     * error.
     */
    override fun getHistoryDetails(id: String): Observable<HistoryDetailsResponse> {
        return apiService.getHistoryDetails(
            internalStorageManager.authToken,
            id
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * The url comes first and the token second here, the reverse of getHistory's argument order,
     * so a follow-up page is fetched by address rather than by type.
     */
    override fun getHistoryMore(url: String): Observable<HistoryListResponse> {
        return apiService.getHistoryMore(
            url,
            internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Same pattern as getHistory: type is forwarded, and paging continues through
     * getTransactionMore.
     */
    override fun getTransaction(type: String): Observable<TransactionListResponse> {
        return apiService.getTransaction(
            internalStorageManager.authToken,
            type
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Takes the url of a further page and sends the current token with it.
     */
    override fun getTransactionMore(url: String): Observable<TransactionListResponse> {
        return apiService.getTransactionMore(
            url,
            internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Needs the stored token. Follow-up pages come from getCommissionMore.
     */
    override fun getCommission(): Observable<CommissionListResponse> {
        return apiService.getCommission(
            internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Like the other "More" calls, this passes the url first and the token second.
     */
    override fun getCommissionMore(url: String): Observable<CommissionListResponse> {
        return apiService.getCommissionMore(
            url,
            internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Unlike the history, transaction and commission lists, the winner list sends no auth token.
     */
    override fun getWinnerList(): Observable<WinnerListResponse> {
        return apiService.getWinners().flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Fetches a further page of winners by url, also without a token.
     */
    override fun getWinnerMore(url: String): Observable<WinnerListResponse> {
        return apiService.getWinnersMore(url).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Sends the current token. Any non-2xx status becomes the generic error.
     */
    override fun getResult(): Observable<ResultResponse> {
        return apiService.getResult(
            internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * section is forwarded to select which 2D round's settings are returned. The 3D counterpart
     * takes no section.
     */
    override fun getPlay2dSettings(section: String): Observable<PlaySettingsResponse> {
        return apiService.getPlay2dSettings(
            internalStorageManager.authToken,
            section
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * 402 and 406 each get their own fixed message, and every other failure code gets the generic
     * one. The 402 text is a fixed Unicode literal shared with postPlay3d.
     */
    override fun postPlay2d(request: PlayRequest): Observable<BaseResponse> {
        return apiService.postPlay2d(internalStorageManager.authToken, request).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                when (response.code()) {
                    402 -> Observable.error(Throwable("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b"))
                    406 -> Observable.error(Throwable("Closed!"))
                    else -> Observable.error(getGeneralApiError())
                }
            }
        }
    }

    /**
     * Takes only the token, with no section argument, unlike getPlay2dSettings.
     */
    override fun getPlay3dSettings(): Observable<PlaySettingsResponse> {
        return apiService.getPlay3dSettings(
            internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Uses the same status mapping as postPlay2d, so changing a message in one and not the other
     * makes the two games report the same status differently.
     */
    override fun postPlay3d(request: PlayRequest): Observable<BaseResponse> {
        return apiService.postPlay3d(internalStorageManager.authToken, request).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                when (response.code()) {
                    402 -> Observable.error(Throwable("\u101c\u1000\u103a\u1000\u103b\u1014\u103a\u1004\u103d\u1031\u1019\u101c\u102f\u1036\u101c\u1031\u102c\u1000\u103a\u1015\u102b\u104b"))
                    406 -> Observable.error(Throwable("Closed!"))
                    else -> Observable.error(getGeneralApiError())
                }
            }
        }
    }

    /**
     * No auth token is sent. For example, passing Constants.TRANSACTION_TYPE_CASH_OUT gives cashIn
     * = null and cashOut = true.
     */
    override fun getPaymentMethods(type: Int): Observable<PaymentListResponse> {
        // type picks the filter. With cash-in only cashIn is true, with cash-out only cashOut is
        // true, and with any other value both are sent as null.
        return apiService.getPaymentMethods(
            cashIn = if (type == Constants.TRANSACTION_TYPE_CASH_IN) true else null,
            cashOut = if (type == Constants.TRANSACTION_TYPE_CASH_OUT) true else null
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Every failure code becomes the generic message, so no server-specific reason reaches the
     * caller.
     */
    override fun postCashIn(request: CashInRequest): Observable<BaseResponse> {
        return apiService.postCashIn(internalStorageManager.authToken, request).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Handles failures the same way as postCashIn, with the current token attached.
     */
    override fun postCashOut(request: CashOutRequest): Observable<BaseResponse> {
        return apiService.postCashOut(internalStorageManager.authToken, request).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Sends the push token request with the stored auth token and emits the server's BaseResponse
     * on success.
     */
    override fun updatePushToken(request: UpdatePushTokenRequest): Observable<BaseResponse> {
        return apiService.postUpdatePushToken(internalStorageManager.authToken, request).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    /**
     * Builds a multipart request in which every part is optional. A null field yields a null part,
     * so a request with only name "A" sends profileName and passes null for phone, password and
     * file.
     */
    override fun updateProfile(request: ProfileUpdateRequest): Observable<UpdateProfileResponse> {
        val profileImage =
            if (request.image != null) {
                val requestFile = request.image!!.asRequestBody("image/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("image", request.image?.name, requestFile)
            } else {
                null
            }
        val profileName =
            request.name?.let { it.toRequestBody(MultipartBody.FORM) }
        val profilePhone =
            request.phone?.let { it.toRequestBody(MultipartBody.FORM) }
        val profilePassword =
            request.password?.let { it.toRequestBody(MultipartBody.FORM) }

        return apiService.postUpdateProfile(
            auth = internalStorageManager.authToken,
            name = profileName,
            phone = profilePhone,
            password = profilePassword,
            file = profileImage
        ).flatMap { response ->
            if (response.isSuccessful) {
                // As in getProfile, a 2xx response without a customer becomes an error and keeps
                // the stored customer unchanged.
                if (response.body()?.customer != null) {
                    internalStorageManager.saveCustomer(response.body()?.customer!!)
                    Observable.just(response.body())
                } else {
                    Observable.error(getGeneralApiError())
                }
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    override fun getPlayableRounds(): Observable<SectionListResponse> {
        // Passes the current token by name and emits the section list on success.
        return apiService.getPlayableRounds(
            auth = internalStorageManager.authToken
        ).flatMap { response ->
            if (response.isSuccessful) {
                Observable.just(response.body())
            } else {
                Observable.error(getGeneralApiError())
            }
        }
    }

    // Api Error - Start

    private fun getGeneralApiError(): Throwable {
        // A new Throwable is created on every call, so each failing stream gets its own instance
        // and stack trace. Its message is the text used for every failure that has no specific
        // mapping.
        return Throwable("Something went wrong!")
    }

    // Api Error - End
}
