package com.garvabex.parents.api

import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.bean.response.MineInfoBean
import com.garvabex.parents.bean.response.UserInfoBean
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.bean.request.CalendarResponse
import com.garvabex.parents.bean.request.LatestCoursesRequest
import com.garvabex.parents.bean.request.LearningUnitRequest
import com.garvabex.parents.bean.response.PhoneGetVerifyCode
import com.garvabex.parents.module.ide.DynamicUpdateBean
import com.garvabex.parents.module.ide.IDEUpdateBean
import com.garvabex.parents.module.im.bean.IMMsgHistoryBeanList
import com.garvabex.parents.module.im.bean.IMMsgHistoryRequest
import com.garvabex.parents.module.im.bean.ImReadStatusRequest
import com.garvabex.parents.module.im.bean.ImRequest
import com.garvabex.parents.module.im.bean.ImResponse
import com.garvabex.parents.module.im.bean.OnlineStatusRequest
import com.garvabex.parents.module.im.bean.OnlineStatusResponse
import com.garvabex.parents.module.live.bean.ChatListBean
import com.garvabex.parents.module.live.bean.IMTokenBean
import com.garvabex.parents.module.live.bean.LiveDetailsBean
import com.garvabex.parents.module.live.bean.ReportLiveBean
import com.garvabex.parents.module.live.bean.SendMessageRequest
import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.net.bean.request.AddUserAddressRequest
import com.garvabex.parents.net.bean.request.BindWeiChatRequest
import com.garvabex.parents.net.bean.request.EnterRoomRequest
import com.garvabex.parents.net.bean.request.ExperimentInfoRequest
import com.garvabex.parents.net.bean.request.HomeworksRequest
import com.garvabex.parents.net.bean.request.InitRequest
import com.garvabex.parents.net.bean.request.LearningProgressRequest
import com.garvabex.parents.net.bean.request.ModChildAccount
import com.garvabex.parents.net.bean.request.ModLoginPhoneRequest
import com.garvabex.parents.net.bean.request.ModPsdRequest
import com.garvabex.parents.net.bean.request.ModUseInfoRequest
import com.garvabex.parents.net.bean.request.PhoneAuthRequest
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.net.bean.request.RecommendInfoRequest
import com.garvabex.parents.net.bean.request.SeriesRecordRequest
import com.garvabex.parents.net.bean.request.SetChildAccount
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.net.bean.request.TrackUserInfoRequest
import com.garvabex.parents.net.bean.request.UnBindWeiChatRequest
import com.garvabex.parents.net.bean.request.UploadDataRequest
import com.garvabex.parents.net.bean.request.WeChatAuthRequest
import com.garvabex.parents.net.bean.response.AccountBean
import com.garvabex.parents.net.bean.response.ActivityBean
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.ActivityObjectReq
import com.garvabex.parents.net.bean.response.ActivityObjectResp
import com.garvabex.parents.net.bean.response.AdvertiseBean
import com.garvabex.parents.net.bean.response.AppConfigInfo
import com.garvabex.parents.net.bean.response.AssitHintInfo
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.BuyInfoResponse
import com.garvabex.parents.net.bean.response.CalendarCourseBean
import com.garvabex.parents.net.bean.response.ChannelInfoData
import com.garvabex.parents.net.bean.response.Chapter
import com.garvabex.parents.net.bean.response.ChapterDetailBean
import com.garvabex.parents.net.bean.response.ChapterInfoBean
import com.garvabex.parents.net.bean.response.ChapterLearnedBean
import com.garvabex.parents.net.bean.response.CheckBeboundBean
import com.garvabex.parents.net.bean.response.CompanyBean
import com.garvabex.parents.net.bean.response.CountryCode
import com.garvabex.parents.net.bean.response.Course
import com.garvabex.parents.net.bean.response.CourseBean
import com.garvabex.parents.net.bean.response.CourseContent
import com.garvabex.parents.net.bean.response.CourseDetails
import com.garvabex.parents.net.bean.response.CourseExpendCourseItemBean
import com.garvabex.parents.net.bean.response.CourseInfo
import com.garvabex.parents.net.bean.response.CourseLevels
import com.garvabex.parents.net.bean.response.CourseOrderInfo
import com.garvabex.parents.net.bean.response.DeclareBean
import com.garvabex.parents.net.bean.response.EnterRoomResponse
import com.garvabex.parents.net.bean.response.ExperimentInfoResponse
import com.garvabex.parents.net.bean.response.GetCourseBean
import com.garvabex.parents.net.bean.response.GiftDetailBean
import com.garvabex.parents.net.bean.response.GiftInfo
import com.garvabex.parents.net.bean.response.HomeworksResponse
import com.garvabex.parents.net.bean.response.InitResponse
import com.garvabex.parents.net.bean.response.InvoiceBean
import com.garvabex.parents.net.bean.response.KnowledgeBean
import com.garvabex.parents.net.bean.response.LastCommitHomeworkResponse
import com.garvabex.parents.net.bean.response.LearningProgressResponse
import com.garvabex.parents.net.bean.response.LiveAuditConfig
import com.garvabex.parents.net.bean.response.LiveListResult
import com.garvabex.parents.net.bean.response.MainBean
import com.garvabex.parents.net.bean.response.MaterialAddressRequest
import com.garvabex.parents.net.bean.response.MessageData
import com.garvabex.parents.net.bean.response.ModAccountResponse
import com.garvabex.parents.net.bean.response.MortonChapterInfoBean
import com.garvabex.parents.net.bean.response.MortonCourseItemBean
import com.garvabex.parents.net.bean.response.MortonCourseLearningInfoBean
import com.garvabex.parents.net.bean.response.MortonRequestBody
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import com.garvabex.parents.net.bean.response.NewTeacherInfo
import com.garvabex.parents.net.bean.response.NewUpdateBean
import com.garvabex.parents.net.bean.response.NewsData
import com.garvabex.parents.net.bean.response.NormaResponse
import com.garvabex.parents.net.bean.response.OSSConfig
import com.garvabex.parents.net.bean.response.OperationBean
import com.garvabex.parents.net.bean.response.OrderBean
import com.garvabex.parents.net.bean.response.OrderDetailsBean
import com.garvabex.parents.net.bean.response.OrderInfo
import com.garvabex.parents.net.bean.response.OrderResponse
import com.garvabex.parents.net.bean.response.OrderResultBean
import com.garvabex.parents.net.bean.response.ParentCircleListBean
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.PhoneAuthResponse
import com.garvabex.parents.net.bean.response.PhoneRegisterUserInfo
import com.garvabex.parents.net.bean.response.PointRequest
import com.garvabex.parents.net.bean.response.PoolOrderBean
import com.garvabex.parents.net.bean.response.PopBean
import com.garvabex.parents.net.bean.response.PosterDetail
import com.garvabex.parents.net.bean.response.PosterGroup
import com.garvabex.parents.net.bean.response.PreAudioBean
import com.garvabex.parents.net.bean.response.ProfileBannerBean
import com.garvabex.parents.net.bean.response.ProfileInfoBean
import com.garvabex.parents.net.bean.response.PurchaseBean
import com.garvabex.parents.net.bean.response.ReportListData
import com.garvabex.parents.net.bean.response.RongIMTokenBean
import com.garvabex.parents.net.bean.response.ScholarShipBean
import com.garvabex.parents.net.bean.response.SeriaClassDetailBean
import com.garvabex.parents.net.bean.response.SeriaTempleteBean
import com.garvabex.parents.net.bean.response.SetPsdResponse
import com.garvabex.parents.net.bean.response.SimpleBean
import com.garvabex.parents.net.bean.response.SimpleRequest
import com.garvabex.parents.net.bean.response.SpesialSubject
import com.garvabex.parents.net.bean.response.Subject
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.SurveyInfo
import com.garvabex.parents.net.bean.response.SyetemTimeResponse
import com.garvabex.parents.net.bean.response.TeacherBean
import com.garvabex.parents.net.bean.response.TeacherInfoResponse
import com.garvabex.parents.net.bean.response.TeacherQrCodeResponse
import com.garvabex.parents.net.bean.response.TodayCourseBean
import com.garvabex.parents.net.bean.response.TokenBean
import com.garvabex.parents.net.bean.response.TrackUserResponse
import com.garvabex.parents.net.bean.response.UpDataBean
import com.garvabex.parents.net.bean.response.UserAddressBean
import com.garvabex.parents.net.bean.response.UserPoolInfoBean
import com.garvabex.parents.net.bean.response.VideoResponse
import com.garvabex.parents.net.bean.response.VipProtocolBean
import com.garvabex.parents.net.bean.response.WechatAuthResponse
import com.garvabex.parents.net.bean.response.WeiAccountData
import com.garvabex.parents.net.bean.response.WhieUser
import com.garvabex.parents.net.bean.response.WxBindConfig

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * 接口定义
 */
interface ApiService {

    /**
     * 获取图形验证码
     * Method ：
     * @param phoneNumber, userId
     * @return
     */
    @GET("/login/v2/account/oauth/verifyCode")
    fun getAccountVerifyCode(
            @Query("phoneNumber") phoneNumber: String = "",
            @Query("userId") userId: Int? = null
    ): Observable<BaseResponse<PhoneGetVerifyCode>>

    /**
     * 手机号+验证码登录
     */
    @POST("/login/v2/account/oauth/verifyCode")
    fun phoneVerifyAuth(
            @Query("mode") mode: String? = null,
            @Body request: PhoneVerifyCodeAuth
    ): Observable<BaseResponse<PhoneAuthResponse>>

    /**
     * 手机号+密码登录
     */
    @POST("/login/v2/account/oauth/password")
    fun phonePsdAuth(@Body request: PhoneAuthRequest): Observable<BaseResponse<PhoneAuthResponse>>


    /**
     * 绑定微信
     */
    @POST("/login/v2/account/weixin")
    fun bindWeiChat(
            @Body request: BindWeiChatRequest,
            @Header("Content-Type") content: String = "application/json"
    ): Observable<BaseResponse<WeiAccountData>>

    /**
     * 获取绑定手机接口
     * @param phoneNumber 手机号
     */
    @GET("/login/v2/account/oauth/phone/checkCanBebound")
    fun checkPhoneCanBind(
            @Query("phoneNumber") phoneNumber: String,
            @Query("userId") userId: Int = UserManager.getInstance().userId,
            @Query("openType") openType: String = "2",
            @Query("countryCode") countryCode: String = "86",
            @Query("short") shortType: String = "CN"
    ): Observable<BaseResponse<CheckBeboundBean>>

    /**
     * 查询手机号是否绑定注册
     */
    @GET("login/v2/account/oauth/checkPhoneBinding")
    fun checkPhoneIsRegister(
            @Query("phoneNumber") phoneNumber: String,
            @Query("countryCode") countryCode: String
    ): Observable<BaseResponse<PhoneRegisterUserInfo>>

    /**
     * 解绑微信
     */
    @PUT("/login/v2/account/weixin")
    fun unBindWeiChat(
            @Body request: UnBindWeiChatRequest,
            @Header("Content-Type") content: String = "application/json"
    ): Observable<BaseResponse<Any>>

    /**
     * 获取绑定微信按钮
     */
    @GET("/login/v2/token/account")
    fun getBindWeiChatList(
            @Query("userId") userId: Int = UserManager.getInstance().userId,
            @Query("oauthType") oauthType: String = "weixin",
            @Query("openType") openType: String = "2"
    ): Observable<BaseResponse<List<WeiAccountData>>>

    /**
     * 查询绑定微信按钮
     */
    @GET("/login/v2/account/config")
    fun getMaxBindWeAccountConfig(): Observable<BaseResponse<WxBindConfig>>


    /**
     * 获取accessToken
     */
    @GET("/login/v1/account/changeToken")
    fun changeToken(): Observable<BaseResponse<TokenBean>>

    /**
     * 获取国家代码
     */
    @GET("/login/v2/countryCodes")
    fun getCountryCodes(): Observable<BaseResponse<List<CountryCode>>>

    /**
     * The experiments value travels as one query parameter, and the SimpleRequest body is sent
     * alongside it. The response is a list, which may be empty.
     */
    @POST("/sampling-service/v1/sampling")
    fun getSampling(@Query("experiments") experiments: String, @Body requestBody: SimpleRequest): Observable<BaseResponse<List<SimpleBean>>>

    /**
     * 获取课程列表信息
     * @param   userId subjectId classId
     */
    @GET("/md-market/v1/parentsapp/getUnitInfo/userid/{userId}/subjectid/{subjectId}/unitid/{unitId}/courseid/{courseId}")
    fun getCourseDetails(@Path("subjectId") subjectId: Int,
                         @Path("courseId") courseId: Int,
                         @Path("unitId") unitId: Int,
                         @Path("userId") userId: Int = UserManager.getInstance().userId,
                         @Query("courseCategoryId") courseCategoryId: Int? = null): Observable<BaseResponse<CourseDetails>>

    /**
     * 获取课程列表信息
     * @param  subjectId courseId
     */
    @GET("/md-market/pelvibex-parent/v1/subjects/{subjectId}/courses/{courseId}")
    fun getCurrentCourseUnitList(@Path("subjectId") subjectId: Int,
                                 @Path("courseId") courseId: Int,
                                 @Query("userId") userId: Int = UserManager.getInstance().userId
    ): Observable<BaseResponse<CourseContent>>

    /**
     * 获取课程老师信息
     */
    @GET("/md-market/pelvibex-parent/v1/subjects/{subjectId}/courses/{courseId}/teacher")
    fun getSubjectTeacherInfo(@Path("subjectId") subjectId: Int,
                              @Path("courseId") courseId: Int,
                              @Query("userId") userId: Int = UserManager.getInstance().userId
    ): Observable<BaseResponse<TeacherBean>>

    /**
     * 获取科目列表
     * @param   subjectId
     */
    @GET("/md-market/pelvibex-parent/v1/subjects/{subjectId}/courses")
    fun getCurrentSubjectCourseList(@Path("subjectId") subjectId: Int,
                                    @Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<CourseBean>>>

    /**
     * 查询用户所购买的科目列表
     */
    @GET("/md-market/pelvibex-parent/v1/subjects")
    fun getPurchaseCourse(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<PurchaseBean>>>


    /**
     * 微信登录
     * Method ：
     * @param code  显式返回参数
     * @return
     */
    @POST("/login/v2/account/oauth/mobileWeiXin")
    fun weiChatLogin(
            @Query("mode") deviceId: String = "",
            @Body request: WeChatAuthRequest
    ): Observable<BaseResponse<WechatAuthResponse>>


    /**
     * 查询当前系统的服务时间
     */
    @GET("/client-prepare-service/v1/systemTime")
    fun systemTime(): Observable<BaseResponse<SyetemTimeResponse>>


    /**
     * 设置登录账号
     */
    @PUT("/login/v2/account/password")
    fun setLoginPsd(
            @Query("mode") deviceId: String,
            @Body request: SetLoginPsdRequest
    ): Observable<BaseResponse<SetPsdResponse>>

    /**
     * 获取子账户登录验证码
     */
    @GET("/login/v1/accountLogin/phone/verifyCode/{phoneNumber}")
    fun getChildAccountVerifyCode(
            /**
             * 手机号码
             */
            @Path("phoneNumber") phoneNumber: String
    ): Observable<BaseResponse<Any>>


    /**
     * 设置、修改子账户登录手机号
     */
    @PUT("/login/v1/accountLogin/phone/number")
    fun modChildAccount(@Body request: ModChildAccount): Observable<BaseResponse<Any>>

    /**
     * 根据 userId 获取子账户登录手机号
     */
    @GET("/login/v1/accountLogin/phone/number/{userId}")
    fun getChildLoginAccount(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<NormaResponse>>


    /**
     * 根据 userId 获取子账户验证码
     */
    @GET("/login/v1/accountLogin/user/verifyCode/{userId}")
    fun getChildAccountVerifyCodeWithUserId(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<Any>>


    /**
     * 删除子账户登录手机号
     */
    @HTTP(method = "DELETE", path = "/login/v1/accountLogin/phone/number", hasBody = true)
    fun unBindChildAccount(@Body request: ModChildAccount): Observable<BaseResponse<Any>>

    /**
     * 设置、修改子账户登录密码
     */
    @PUT("/login/v1/accountLogin/user/secret")
    fun modChildPsd(@Body request: ModPsdRequest): Observable<BaseResponse<Any>>

    /**
     * 获取用户信息
     */
    @GET("/md-market/pelvibex-parent/v1/users/{userId}/usercenter")
    fun getUserInfo(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<MineInfoBean>>


    /**
     * 初始化
     */
    @POST("/client-prepare-service/v1/prepare")
    fun getInitInfo(@Body request: InitRequest, @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<InitResponse>>

    /**
     * 获取今日课程内容
     */
    @GET("/md-market/v1/parentsapp/getuserschedule/userid/{userId}")
    fun getTodayCourse(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<TodayCourseBean>>>

    /**
     * 获取课程列表
     */
    @GET("/md-market/v1/parentsapp/getAllHomework2/userid/{userId}/subjectid/{subjectId}/unitid/{unitId}/courseid/{courseId}")
    fun getReportList(@Path("subjectId") subjectId: Int,
                      @Path("courseId") courseId: Int,
                      @Path("unitId") unitId: Int,
                      @Path("userId") userId: Int = UserManager.getInstance().userId,
                      @Query("courseCategoryId") courseCategoryId: Int? = null): Observable<BaseResponse<ReportListData>>

    /**
     * 首页科目接口
     */
    @GET("einstein-logic/v1/constSubjects")
    fun getSubjects(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<Subject>>>

    /**
     * 特色科目接口/einstein-logic/v4/subjects
     */
    @GET("/einstein-logic/v4/subjects")
    fun getSpesialSubject(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<SpesialSubject>>>

    /**
     * 首页行为品类接口
     */
    @GET("/einstein-logic/v1/learningUnits")
    fun getMissLessions(@Query("subjectId") subjectId: Int, @Query("courseCategoryId") courseCategoryId: Int? = null, @Query("pages") pages: String = "levelUnitList", @Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<ChapterInfoBean>>>

    /**
     * The same LearningUnitRequest body is posted to getLearningUnits. The two calls differ only
     * in endpoint and result type, so keep both in step when the request changes.
     */
    @POST("/einstein-logic/v5/parents/courses")
    fun getListLevel(@Body request: LearningUnitRequest, @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<List<CourseLevels>>>

    /**
     * With no leading "/", Retrofit resolves this path relative to the base URL's own path. With a
     * leading "/", as in getListLevel, the path replaces the base URL's path from the root. The
     * two forms only reach the same endpoint when the base URL ends at its host. Check this before
     * adding or removing a slash on any path here.
     */
    @POST("einstein-logic/v5/parents/latestCourses")
    fun getLatestCoursesNew(@Body request: LatestCoursesRequest,
                            @Header("Content-Type") content: String = "application/json"
    ): Observable<BaseResponse<List<CourseInfo>>>

    /**
     * This takes the same request type as getListLevel but returns CourseInfo items.
     */
    @POST("/einstein-logic/v5/parents/learningUnits")
    fun getLearningUnits(@Body request: LearningUnitRequest, @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<List<CourseInfo>>>

    /**
     * This is a suspend function, so it must be called from a coroutine and returns the body
     * directly. A non-2xx status is thrown as an HttpException, and network failures are thrown as
     * IOException. Neither arrives through an Rx onError the way the Observable calls report them.
     */
    @POST("einstein-logic/v5/parents/scheduleUnits")
    suspend fun getCalendarCourseNew(@Body request: CalendarResponse, @Header("Content-Type") content: String = "application/json"): BaseResponse<List<CourseInfo>>


    /**
     * 上传数据
     */
    @POST("/learning-event/v1/report/learning")
    fun uploadData(@Body request: UploadDataRequest): Observable<BaseResponse<String>>

    /**
     * 上报用户信息
     */
    @POST("/einstein-logic/v1/users/info/")
    fun trackUserInfo(@Header("Content-Type") content: String = "application/json",
                      @Body request: TrackUserInfoRequest
    ): Observable<BaseResponse<TrackUserResponse>>

    /**
     * 最新课
     */
    @GET("einstein-logic/v1/latestCourses")
    fun getLatestCourses(@Query("userId") userId: Int = UserManager.getInstance().userId, @Query("pages") pages: String = "levelUnitList", @Query("subjectId") subjectId: Int, @Query("courseCategoryId") courseCategoryId: Int? = null): Observable<BaseResponse<List<NewCourseItemBean>>>

    /**
     * 获取日历下的课程
     */
    @GET("einstein-logic/v2/userSchedule")
    fun getCalendarCourse(@Query("userId") userId: Int = UserManager.getInstance().userId,
                          @Query("beginTime") startTime: Long? = null,
                          @Query("endTime") endTime: Long? = null,
                          @Query("pages") pages: String = "levelUnitList",
                          @Query("subjectIds") subjectIds: String = "1,2,3,5"
    ): Observable<BaseResponse<List<CalendarCourseBean>>>

    /**
     * 查询历史
     */
    @GET("md-market/v1/parentsapp/getCalendarSchedule/user/{userId}")
    fun getAllCourse(@Path("userId") userId: Int = UserManager.getInstance().userId, @Query("startTime") startTime: Long? = null,
                     @Query("endTime") endTime: Long? = null,
                     @Query("needUnitInfo") needUnitInfo: Boolean? = null,
                     @Query("uncompleted") uncompleted: Boolean? = null
    ): Observable<BaseResponse<Course>>

    /**
     * 课程具体信息
     */
    @GET("/md-market/v1/parentsapp/getLearningInfo/")
    fun getAllChapter(@Query("courseId") courseId: Int,
                      @Query("classId") classId: Int,
                      @Query("unitId") unitId: Int,
                      @Query("subjectId") subjectId: Int,
                      @Query("userId") userId: Int = UserManager.getInstance().userId
    ): Observable<BaseResponse<CompanyBean>>

    /**
     * 全部二级目录接口/einstein-logic/v2/units
     */
    @GET("/einstein-logic/v2/units")
    fun getChapter(@Query("userId") userId: Int = UserManager.getInstance().userId,
                   @Query("courseId") courseId: Int,
                   @Query("subjectId") subjectId: Int,
                   @Query("pages") pages: List<String> = listOf("homeworks", "levelUnitList"),
                   @Query("courseCategoryId") categoryId: Int? = null
    ): Observable<BaseResponse<List<ChapterInfoBean>>>

    /**
     * 获取所有已学的接口
     */
    @GET("/einstein-logic/v1/user/learningProgressByFilter")
    fun getAllLearnedChapters(@Query("filter") filter: String): Observable<BaseResponse<List<ChapterLearnedBean>>>

    /**
     * 获取3级目录
     */
    @GET("/einstein-logic/v2/chapters")
    fun getAllChapters(@Query("unitId") id: Int,
                       @Query("userId") userId: Int = UserManager.getInstance().userId,
                       @Query("subjectId") subjectId: Int,
                       @Query("source") source: String
    ): Observable<BaseResponse<ChapterDetailBean>>

    /**
     * 全部一级目录
     */
    @GET("/md-market/v1/parentsapp/getLearningChapter/user/{userId}")
    fun getLearningChapter(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<Chapter>>

    /**
     * 修改用户信息
     */
    @PUT("/einstein-logic/v1/users/{userId}")
    fun modUseInfo(@Path("userId") userId: Int = UserManager.getInstance().userId, @Body requestBody: RequestBody): Observable<BaseResponse<UserInfoBean>>


    /**
     * userId is read from UserManager each time the call is built.
     */
    @GET("/einstein-logic/v1/oss/uptoken")
    fun getOssToken(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<OSSConfig>>

    /**
     * 获取问卷信息
     */
    @GET("/einstein-logic/v2/survey/getExamInfo")
    fun getSurveyInfo(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<SurveyInfo>>


    /**
     * bucket defaults to "history". The data is typed Any, so the caller must convert it before
     * use.
     */
    @GET("/einstein-logic/v1/qiniu/uptoken")
    fun uptoken(@Query("bucket") bucket: String = "history"): Observable<BaseResponse<Any>>

    /**
     * 获取资讯列表
     */
    @GET("/parents-app/v1/hotspot/curr")
    fun getNewsList(@Query("userId") userId: Int = UserManager.getInstance().userId,
                    @Query("pageSize") pageSize: Int = 10,
                    @Query("pageNumber") pageNumber: Int = 1,
    ): Observable<BaseResponse<NewsData>>

    /**
     * 获取家长圈列表
     */
    @GET("/parents-app/v1/app/moments")
    fun getCircleList(@Query("pageNum") pageNum: Int = 1,
                      @Query("pageSize") pageSize: Int = 10
    ): Observable<BaseResponse<ParentCircleListBean>>

    @PUT("parents-app/v1/hotspot/point")
    fun newPoint(@Query("userId") userId: Int=UserManager.getInstance().userId,
                 @Query("id") id: Int? = 0,
                 @Query("cancel") cancel:Boolean? = null,
                 @Header("Content-Type") content: String = "application/json"
    ): Observable<BaseResponse<Any>>

    @PUT("parents-app/v1/hotspot/browse")
    fun newBrowseVideo(@Query("userId") userId: Int=UserManager.getInstance().userId,
                       @Query("id") id: Int? = 0,
                       @Header("Content-Type") content: String = "application/json"
    ): Observable<BaseResponse<Any>>

    /**
     * point and browseVideo share this relative-path style. Without a leading "/", the path is
     * resolved under the base URL's own path.
     */
    @POST("parents-app/v1/app/point")
    fun point(@Body request: PointRequest,
              @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<Any>>

    /**
     * The Content-Type header sets the media type of the serialized body.
     */
    @POST("/parent-cms/v1/recommendation/add")
    fun upLoadRecommendInfo(@Body request: RecommendInfoRequest,
                            @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<Any>>

    /**
     * This is the same endpoint as browseArticle and browseMainArticle. The three differ only in
     * how the caller receives the result.
     */
    @POST("parents-app/v1/app/browse")
    fun browseVideo(@Body request: BrowseRequest,
                    @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<Any>>

    /**
     * This is the suspend form of the browse call. Failures are thrown into the calling coroutine,
     * not delivered through onError.
     */
    @POST("parents-app/v1/app/browse")
    suspend fun browseArticle(@Body request: BrowseRequest,
                              @Header("Content-Type") content: String = "application/json"): BaseResponse<Any>

    /**
     * This is the Observable form of the browse endpoint, identical on the wire to browseVideo.
     */
    @POST("parents-app/v1/app/browse")
    fun browseMainArticle(@Body request: BrowseRequest,
                    @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<Any>>
    /**
     * 查询未学习的课
     */
    @GET("/einstein-logic/v1/query/task/app")
    fun getMessageList(@Query("pageIndex") pageNum: Int,
                       @Query("pageSize") pageSize: Int,
                       @Query("channel") channel: Int = 11,
                       @Query("startTime") startTime: Long = System.currentTimeMillis() - 180 * 24 * 3600 * 1000L,
                       @Query("endTime") endTime: Long = System.currentTimeMillis(),
                       @Query("status") status: Int = 2,
                       @Query("userId") userId: Int = UserManager.getInstance().userId
    ): Observable<BaseResponse<MessageData>>


    /**
     * 获取首页默认排布
     */
    @GET("/md-market/v1/parentsapp/getHomeInfoV190/userid/{userId}")
    fun getMainData(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<MainBean>>>

    /**
     * 修改账号
     */
    @PUT("/login/v2/account/phone")
    fun modLoginAccount(@Body request: ModLoginPhoneRequest): Observable<BaseResponse<ModAccountResponse>>

    /**
     * 通用接口
     */
    @GET("/einstein-logic/v1/allowListUser")
    fun getWhiteList(@Query("allowlistId") allowlistId: Int = 1, @Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<WhieUser>>>

    /**
     * The appId header can be overridden per call. Its default matches the static appId header on
     * updateDynamicResource.
     */
    @GET("/einstein-logic/v1/nirvana/userMultiAgent")
    fun userMultiAgent(@Query("userId") userId: Int = UserManager.getInstance().userId,
                       @Header("appId") appId: String = "scratch"
    ): Observable<BaseResponse<List<VipProtocolBean>>>

    /**
     * agreedVersion has no default but sits after parameters that do, so callers supply it by
     * name. deviceId and versionName are read from AppParamsImpl on each call. platform is sent as
     * "Android" here but as "android" in getUpdateInfo, so keep each endpoint's exact casing.
     */
    @GET("/md-market/v1/parentsapp/getagreement")
    fun getDeclareInfo(@Query("userId") userId: Int = UserManager.getInstance().userId,
                       @Query("deviceId") deviceId: String = AppParamsImpl.get().p.deviceId(),
                       @Query("clientVersion") clientVersion: String = AppParamsImpl.get().p.versionName(),
                       @Query("platform") platform: String = "Android",
                       @Query("agreedVersion") agreedVersion: String
    ): Observable<BaseResponse<DeclareBean>>

    /**
     * 获取课程评价接口
     */
    @GET("md-market/v1/parentsapp/getMonthlystarFooter/user/{userId}")
    fun getUserCourseDesc(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<GetCourseBean>>

    /**
     * These defaults fetch a single page of up to 100 items. Callers needing more pages must pass
     * pageNumber themselves.
     */
    @GET("parents-app/v1/app/video/list")
    fun getVideoList(@Query("pageNumber") pageNumber: Int=1,
                     @Query("pageSize") pageSize: Int=100,
                     @Query("videoType") videoType: String="PARENTCLASSROOM",
                     @Query("userId") userId: Int = UserManager.getInstance().userId,
                     @Query("showAppType") showAppType: Int = 1,
    ): Observable<BaseResponse<VideoResponse>>


    /**
     * userId defaults to null, so the parameter is omitted unless it is passed. This differs from
     * most calls here, which default to the current user.
     */
    @GET("parents-app/v1/app/video/tjList")
    fun getRecommendVideoList(@Query("videoId") videoId: Int,@Query("userId") userId: Int? = null): Observable<BaseResponse<MutableList<ParentClassData>>>

    /**
     * 获取app版本信息
     */
    @GET("/md-market/v1/parentsapp/getupdate")
    fun getUpdateInfo(@Query("userId") userId: Int = UserManager.getInstance().userId,
                      @Query("deviceId") deviceId: String = AppParamsImpl.get().p.deviceId(),
                      @Query("version") version: String = AppParamsImpl.get().p.versionName(),
                      @Query("platform") platform: String = "android",
                      @Query("channel") channel: String = AppParamsImpl.get().p.formatBrandToUpdateStandard()
    ): Observable<BaseResponse<UpDataBean>>

    /**
     * 请求IDE版本接口
     * @params Version IDE的版本号
     * @params UserId 用户id
     */
    @GET("/client-prepare-service/v1/checkUpgrade")
    @Headers("X-AppID:ChildAppIDE", "X-AppOS:android")
    fun checkIDEVersion(@Query("userId") userId: String, @Header("X-Client-Version") currentVer: String): Observable<BaseResponse<IDEUpdateBean>>

    /**
     * IM帮助
     */
    @GET("/einstein-logic/v1/projectPrompt/project/{projectId}")
    fun getAssitInfoByProjectId(@Path("projectId") projectId: Int, @Query("classId") classId: Int, @Query("unitId") unitId: Int): Observable<BaseResponse<MutableList<AssitHintInfo>>>

    /**
     * The relative path resolves under the base URL's path. A null courseCategoryId is omitted.
     */
    @GET("einstein-logic/v2/courses")
    fun getCourses(@Query("userId") userId: Int = UserManager.getInstance().userId,
                   @Query("subjectId") subjectId: Int,
                   @Query("courseCategoryId") courseCategoryId: Int? = null): Observable<BaseResponse<List<CourseExpendCourseItemBean>>>

    /**
     * LatestCoursesRequest is also the body of getLatestCoursesNew, so a field added for one call
     * is sent to both endpoints.
     */
    @POST("/einstein-logic/v5/subjects")
    fun getAllSupportSubjects(@Body request: LatestCoursesRequest, @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<List<SubjectGroupBean>>>

    /**
     *  获取订单列表
     */
    @GET("/md-market/v1/users/{userId}/orders")
    fun getOrderList(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<OrderBean>>>

    /**
     *  获取订单详情
     */
    @GET("/md-market/v1/users/{userId}/orders/{orderType}/{orderNumber}")
    fun getOrderDetails(@Path("userId") userId: Int = UserManager.getInstance().userId, @Path("orderType") orderType: String = "", @Path("orderNumber") orderNumber: String): Observable<BaseResponse<OrderDetailsBean>>

    /**
     * 获取个人主页信息
     */
    @GET("/md-market/v1/parentsapp/getPersonalPage")
    fun getProfileInfo(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<ProfileInfoBean>>

    /**
     * 获取个人主页banner
     */
    @GET("/md-market/v1/parentsapp/getProfilebanner")
    fun getProfileBannerInfo(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<ProfileBannerBean>>>

    /**
     * The result is a list of plain strings, which may be empty.
     */
    @GET("/md-market/v1/parentsapp/getZcInfo")
    fun getCustomerConfigInfo(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<List<String>>>

    /*
     *  获取专家二维码
     */
    @GET("/md-market/v2/parentsapp/crm/teacherQrCode/userId/{userId}")
    fun getTeacherQrCode(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<TeacherQrCodeResponse>>

    /**
     * courseCategoryId is nullable with a default of 10. The default is always sent, and passing
     * null explicitly removes the parameter from the URL. pages is one comma-joined value, not a
     * repeated key.
     */
    @GET("einstein-logic/v2/parents/latestCoursesMorton")
    fun getLatestMortonCourses(@Query("userId") userId: Int = UserManager.getInstance().userId,
                               @Query("pages") pages: String = "levelUnitList,homework",
                               @Query("subjectId") subjectId: Int,
                               @Query("courseCategoryId") courseCategoryId: Int? = 10
    ): Observable<BaseResponse<List<NewCourseItemBean>>>

    /**
     * 获取Morton科目列表
     */
    @GET("/einstein-logic/v2/parents/constSubjectsMorton")
    fun getMortonSubjects(@Query("userId") userId: Int = UserManager.getInstance().userId,
                          @Query("client") client: String = "parentsClient"
    ): Observable<BaseResponse<List<Subject>>>

    /**
     * courseCategoryId is omitted when null. pages and userId are filled from defaults at call
     * time.
     */
    @GET("/einstein-logic/v2/parents/learningUnitsMorton")
    fun geMortonMissLessions(@Query("subjectId") subjectId: Int,
                             @Query("courseCategoryId") courseCategoryId: Int? = null,
                             @Query("pages") pages: String = "levelUnitList",
                             @Query("userId") userId: Int = UserManager.getInstance().userId
    ): Observable<BaseResponse<List<MortonCourseLearningInfoBean>>>

    /**
     * levelId and templateId are required. courseCategoryId is left out of the URL when it is
     * null.
     */
    @GET("/md-market/v1/parentsapp/getAllHomework3")
    fun getMortonReportList(@Query("subjectId") subjectId: Int,
                            @Query("courseId") courseId: Int,
                            @Query("unitId") unitId: Int,
                            @Query("userId") userId: Int = UserManager.getInstance().userId,
                            @Query("courseCategoryId") courseCategoryId: Int? = null,
                            @Query("levelId") levelId: Int,
                            @Query("templateId") templateId: Int
    ): Observable<BaseResponse<ReportListData>>

    /**
     * subjectIds and pages are each sent as a single comma-separated string, not as repeated query
     * keys like the List<String> pages in getChapter. courseCategoryId is a non-null Int, so it is
     * always present.
     */
    @GET("/einstein-logic/v2/parents/userScheduleMorton")
    fun getMortonCalendarCourse(@Query("userId") userId: Int = UserManager.getInstance().userId,
                          @Query("beginTime") startTime: Long? = null,
                          @Query("endTime") endTime: Long? = null,
                          @Query("courseCategoryId") courseCategoryId: Int = 10,
                          @Query("pages") pages: String = "levelUnitList,homeworks",
                          @Query("subjectIds") subjectIds: String = "17,19"
    ): Observable<BaseResponse<List<CalendarCourseBean>>>

    /**
     * This call and getMortonCourses take the same MortonRequestBody. This one returns a single
     * object, while the other returns a list.
     */
    @POST("/einstein-logic/v1/listLevelUnit")
    fun getMortonChapter(@Body request: MortonRequestBody): Observable<BaseResponse<MortonChapterInfoBean>>

    /**
     * This shares its request type with getMortonChapter. Changing MortonRequestBody affects both
     * endpoints.
     */
    @POST("/einstein-logic/v1/listLevel")
    fun getMortonCourses(@Body request: MortonRequestBody): Observable<BaseResponse<List<MortonCourseItemBean>>>

    /**
     * The caller builds the RequestBody. Retrofit uses the Content-Type header value as the body's
     * media type, replacing whatever type the body was created with.
     */
    @POST("/md-market/v1/parentsapp/getUnitInfo2")
    fun getMortonCourseDetails(@Body requestBody: RequestBody, @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<CourseDetails>>

    /**
     * 专家信息接口
     * @param classId
     */
    @GET("/md-market/v2/parentsapp/crm/teacherInfo/classId/{classId}")
    fun getTeacherInfoByClassId(@Path("classId") classId: Int): Observable<BaseResponse<NewTeacherInfo>>

    /**
     *  获取学院资讯
     */
    @GET("parents-app/v1/app/article/list")
    suspend fun getKnowledgeList(
        @Query("articleType") articleType: String = "PARENTCHILD",
        @Query("pageNumber") pageNumber: Int = 0,
        @Query("pageSize") pageSize: Int = 1024
    ): BaseResponse<KnowledgeBean>

    /**
     * This call has the same defaults and result type as getKnowledgeList, so call sites can
     * switch between the two without other changes.
     */
    @GET("/localhost_mock/testMockdata")
    suspend fun testMock(
        @Query("articleType") articleType: String = "PARENTCHILD",
        @Query("pageNumber") pageNumber: Int = 0,
        @Query("pageSize") pageSize: Int = 1024
    ): BaseResponse<KnowledgeBean>

    /**
     * This takes no arguments, so the request carries no user or channel parameters of its own.
     */
    @GET("/parent-cms/v1/operation-banners/current")
    fun getOperationInfo(): Observable<BaseResponse<OperationBean>>

    /**
     * 获取C端运营图接口
     */
    @GET("/parent-cms/v1/launch-image/last")
    fun getAdvertiseInfo(): Observable<BaseResponse<AdvertiseBean>>

    /**
     * 发起订购
     */
    @POST("/md-market/pelvibex-parent/v1/pay")
    fun createOrder(@Body requestBody: RequestBody): Observable<BaseResponse<OrderResponse>>

    /**
     * This returns a raw Call and not an Observable, so nothing is sent until the caller runs
     * execute() or enqueue(). The body is not parsed into BaseResponse. The OkHttp ResponseBody
     * has to be closed by whoever reads it, or the connection is not released. content is
     * URL-encoded into the single data query parameter.
     */
    @GET
    fun sendStatisticData(@Url url: String, @Query("data") content: String): Call<ResponseBody>


    /**
     * There is no leading "/", so the path resolves under the base URL's path.
     */
    @POST("gift/v1/address")
    fun addUserAddress(@Body request: AddUserAddressRequest, @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<Any>>

    @POST
    fun postMaterialAddress(@Url url: String, @Body request: MaterialAddressRequest, @Header("Content-Type") content: String = "application/json"): Observable<BaseResponse<Any>>

    /**
     * isParentOrder is sent as the text "true" or "false". userId is read at call time.
     */
    @GET("/md-market/v1/parentsapp/getinvoice")
    fun getInvoiceState(@Query("orderNo") orderNo: String, @Query("orderKind") orderKind: String, @Query("isParentOrder") isParentOrder: Boolean, @Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<InvoiceBean>>


    /**
     * The URL is supplied per call, and userId is appended as a query parameter after any query
     * the URL already carries.
     */
    @GET
    fun getUserAddressBasic(@Url url: String, @Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<UserAddressBean>>

    /**
     * The URL is supplied per call, and id is appended to whatever query string that URL already
     * has.
     */
    @GET
    fun getGiftImage(@Url url: String, @Query("id") id: Int): Observable<BaseResponse<GiftInfo>>

    /**
     * The relative path is resolved under the base URL's own path. giftId fills the {id} segment
     * and is escaped by Retrofit.
     */
    @GET("gift/v1/gift/{id}")
    fun getGiftDetails(@Path("id") giftId: Int): Observable<BaseResponse<GiftDetailBean>>


    /**
     * 提交作业
     */
    @POST("/einstein-logic/v1/homeworks")
    fun homeworks(@Body homeworksRequest: HomeworksRequest, @Header("Content-Type") type: String = "application/json"): Observable<BaseResponse<HomeworksResponse>>

    /**
     * 查询最近一次提交的作业
     */
    @GET("/einstein-logic/v1/lastCommitHomework")
    fun lastCommitHomework(@Query("userId") userId: Int = UserManager.getInstance().userId,
                           @Query("subjectId") subjectId: Int,
                           @Query("type") type: Int? = 0,
                           @Query("unitId") unitId: Int,
                           @Query("projectId") projectId: Int
    ): Observable<BaseResponse<LastCommitHomeworkResponse>>

    /**
     * 查询service配置
     */
    @GET("/md-market/v1/parentsapp/getEnvVarConfig")
    fun getAppConfigInfo(@Query("env") env: String = "Android", @Query("userId") userId: Int = UserManager.getInstance().userId, @Query("version") version: String = AppParamsImpl.get().p.versionName(), @Query("channel") channel: String = AppParamsImpl.get().p.channel()): Observable<BaseResponse<AppConfigInfo>>

    /**
     * 查询应用配置
     */
    @GET("/parents-app/v1/app/config")
    fun getAppUpdateInfo(@Query("appType") env: String = "ANDROID", @Query("showAppType") showAppType: Int = 1, @Query("downloadChannel") channel: String = AppParamsImpl.get().p.formatBrandToUpdateStandard(), @Query("version") version: String = AppParamsImpl.get().p.versionName()): Observable<BaseResponse<NewUpdateBean>>

    /**
     * 主页海报信息接口
     */
    @GET("/activity-service/v1/user/{userId}/posterGroupId")
    fun getPostGroup(@Path("userId") userId: Int = UserManager.getInstance().userId, @Query("platform") platform: String = "app"): Observable<BaseResponse<PosterGroup>>


    /**
     * 新版海报信息接口
     */
    @GET("/invite-service/v2/poster")
    fun getPosterDetail(@Query("posterGroupId") posterGroupId: Int, @Query("userId") userId: Int = UserManager.getInstance().userId, @Query("qrCodeUrl") qrCodeUrl: String): Observable<BaseResponse<PosterDetail>>

    /**
     * 用户池信息接口
     */
    @GET("enrollment-plan/v3/api/userPoolInfoByToken")
    fun getUserPoolInfo(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<MutableList<UserPoolInfoBean>>>

    /**
     * 渠道校验接口
     */
    @GET("md-market/v1/checkBizStatus_v2")
    fun getChannel(@Query("userId") userId: Int=UserManager.getInstance().userId,@Query("channelCode") channel: String = AppParamsImpl.get().p.channel()): Observable<BaseResponse<Map<String,Any>>>

    /**
     *  获取售卖计划信息
     */
    @GET("/item-service/v1/sale_plans/sale_plan/{salePlanId}")
    fun getClassType(@Path("salePlanId") salePlanId: Int): Observable<BaseResponse<OrderInfo>>


    /**
     *  获取2C兑奖券信息
     */
    @GET("/einstein-logic/v1/pelvibex-parent/users/{userId}/couponInfo")
    fun getScholarShip(@Path("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<ScholarShipBean>>

    @POST("https://im.{debugPath}garvabex.com/im-business/v1/msgSend")
    fun sendIMMsg(@Body request: ImRequest,
                  @Header("Content-Type") type: String = "application/json",
                  @Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH): Observable<BaseResponse<ImResponse>>

    /**
     * This call uses the same absolute im host as sendIMMsg, so the base URL has no effect on it.
     */
    @POST("https://im.{debugPath}garvabex.com/im-business/v1/msgHistory")
    fun getIMMsgHistoryList(@Body request: IMMsgHistoryRequest,
                            @Header("Content-Type") type: String = "application/json",
                            @Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH): Observable<BaseResponse<IMMsgHistoryBeanList>>

    /**
     * This call uses the absolute im host, and debugPath is inserted into the host name.
     */
    @POST("https://im.{debugPath}garvabex.com/im-business/v1/getBusiOnlineStatus")
    fun getBusiOnlineStatus(@Body request: OnlineStatusRequest,
                            @Header("Content-Type") type: String = "application/json",
                            @Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH
    ): Observable<BaseResponse<OnlineStatusResponse>>

    /**
     * Unlike sendIMMsg and the other IM calls, this path is resolved against the Retrofit base URL
     * and not against the absolute im host.
     */
    @POST("/im-business/v1/msgReadStatus")
    fun msgReadStatus(@Body request: ImReadStatusRequest, @Header("Content-Type") type: String = "application/json"): Observable<BaseResponse<Any>>

    /**
     * The response is parsed straight into RongIMTokenBean with no BaseResponse wrapper, so there
     * is no outer code field to check. debugPath comes first and has a default while user has
     * none, so callers must pass user as a named argument to keep the default host.
     */
    @GET("https://im.{debugPath}garvabex.com/im-business/v1/user/ImInfos")
    fun getRongIMToken(@Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH,
                       @Query("user") user: String,
                       @Query("appId") appId: String = "uniq_channel"
    ): Observable<RongIMTokenBean>

    /**
     * channel is read from AppParamsImpl at call time.
     */
    @GET("/parents-app/v1/live/list")
    fun getLiveList(@Query("channelCode")channel: String = AppParamsImpl.get().p.channel()):Observable<BaseResponse<LiveListResult>>

    /**
     * channel is read from AppParamsImpl at call time.
     */
    @GET("/parents-app/v1/home/channel/info")
    fun getChannelInfo(@Query("channelCode")channel: String = AppParamsImpl.get().p.channel()):Observable<BaseResponse<ChannelInfoData>>

    /**
     * liveId is required, and channel and userId are taken at call time. exitLive must send the
     * same liveId to close the session.
     */
    @GET("/parents-app/v1/live/enter")
    fun enterLive(@Query("liveId")liveId:Int,@Query("channelCode")channel: String = AppParamsImpl.get().p.channel(), @Query("userId")userId:Int=UserManager.getInstance().userId):Observable<BaseResponse<LiveDetailsBean>>

    /**
     * This pairs with enterLive for the same liveId and returns the same LiveDetailsBean type.
     */
    @GET("/parents-app/v1/live/exit")
    fun exitLive(@Query("liveId")liveId:Int, @Query("userId") userId:Int=UserManager.getInstance().userId):Observable<BaseResponse<LiveDetailsBean>>

    @POST("/parents-app/v1/live/report")
    fun reportLive(@Query("reportType")reportType:Int,@Query("liveId")liveId:Int,@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<ReportLiveBean>>

    /**
     * 跳转teacher系统接口
     */
    @GET("https://crm.{debugPath}garvabex.com/crm-transfer-application/v1/user/transfer/application/orderList")
    fun changeClass(@Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH,
                    @Query("userId") userId: Int = UserManager.getInstance().userId
    ): Observable<BaseResponse<String>>

    /**
     * This takes no parameters, so every caller receives the same config request.
     */
    @GET("/parents-app/v1/live/audit/config")
    fun getLiveAuditConfig():Observable<BaseResponse<LiveAuditConfig>>

    /**
     * The default userId is taken at call time, so call this only after the user is set.
     */
    @GET("/parents-app/v1/live/userSig")
    fun getLiveIMToken(@Query("userId") userId: Int = UserManager.getInstance().userId):Observable<BaseResponse<IMTokenBean>>

    /**
     * limit defaults to 5, so without an argument only that many comments are requested.
     */
    @GET("/parents-app/v1/live/comment/list")
    fun getLiveChatHistory(@Query("liveId") liveId:Int,@Query("limit")limit:Int=5):Observable<BaseResponse<ChatListBean>>

    /**
     * The SendMessageRequest body is sent through the default converter.
     */
    @POST("/parents-app/v1/live/comment")
    fun sendLiveChat(@Body request:SendMessageRequest):Observable<BaseResponse<ReportLiveBean>>

    /**
     * Like the other IM calls, this targets the absolute im host, and debugPath is spliced into
     * the host name.
     */
    @POST("https://im.{debugPath}garvabex.com/im-business/v1/enterRoom")
    fun enterRoom(@Body request: EnterRoomRequest,
                  @Header("Content-Type") type: String = "application/json",
                  @Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH
    ): Observable<BaseResponse<EnterRoomResponse>>

    /**
     * The absolute URL targets the live host, ignoring the base URL. business defaults to
     * "onlineClassIm" and is sent as a query parameter.
     */
    @POST("https://live.{debugPath}garvabex.com/live-api/v1/experimentInfo")
    fun experimentInfo(@Body request: ExperimentInfoRequest,
                       @Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH,
                       @Query("business") business: String= "onlineClassIm",
                       @Header("Content-Type") type: String = "application/json"
    ): Observable<BaseResponse<List<ExperimentInfoResponse>>>

    /**
     * 查询老师信息
     */
    @GET("https://live.{debugPath}garvabex.com/live-api/v1/crm/teacherInfo")
    fun teacherInfo(@Path("debugPath") debugPath: String = Constants.URL_DEBUG_PATH,
                    @Query("classId") classId: Int,
                    @Query("courseCategoryId") courseCategoryId: Int?=null,
    ): Observable<BaseResponse<TeacherInfoResponse>>

    @GET("https://{baseURL}/growth-engine/activity/posterInvitation/v1/userActivity")
    fun userActivity(@Header("authorization") authorization: String= LoginManager.getInstance().getLoginToken(),
                     @Path("baseURL") baseURL: String = Constants.URL_POSTER_BASE,
                     @Query("userId") userId: Int=UserManager.getInstance().userId):Observable<BaseResponse<ActivityBean>>

    /**
     * This call uses the same host rule as userActivity: baseURL replaces the whole host, and the
     * authorization header is read from LoginManager per call. The ActivityObjectReq body is
     * serialized by the configured converter.
     */
    @POST("https://{baseURL}/growth-engine/api/activity/v1/get")
    fun activityGet(@Body activityObjectReq:ActivityObjectReq,
                     @Header("authorization") authorization: String= LoginManager.getInstance().getLoginToken(),
                     @Path("baseURL") baseURL: String = Constants.URL_POSTER_BASE,
                     @Query("userId") userId: Int=UserManager.getInstance().userId):Observable<BaseResponse<ActivityObjectResp>>

    /**
     * 获取login子账号信息
     */
    @GET("/login/v2/account/info")
    fun getLoginAccountInfo(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<AccountBean>>

    /**
     * 查询开通信息
     */
    @HTTP(method = "GET", path = "https://nmgapi{env}.garvabex.com/trading-service/v1/order/page")
    fun getBuyInfo(@Path("env") debugPath: String, @Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<MutableList<BuyInfoResponse>>>

    /**
     * 开始查询支付订单
     */
    @GET("/md-market/pelvibex-parent/v1/payStatus")
    fun checkOrderResult(@Query("orderNumber") orderNumber: String): Observable<BaseResponse<OrderResultBean>>

    /**
     * The result type is java.util.ArrayList, the same class Kotlin's ArrayList aliases.
     */
    @GET("/einstein-logic/v1/parents/templates")
    fun getSeriaTemplete(@Query("userId") userId: Int = UserManager.getInstance().userId): Observable<BaseResponse<ArrayList<SeriaTempleteBean>>>

    /**
     * 通过模版class_id获取对应详情信息
     */
    @GET("/einstein-logic/v1/parents/templatePlans")
    fun getSerailDetail(@Query("subjectId") subjectId: Int, @Query("templateId") templateId: Int, @Query("getDetailInfo") getDetailInfo: Boolean): Observable<BaseResponse<SeriaClassDetailBean>>

    /**
     * 获取商品列表api
     */
    @GET("/md-market/pelvibex-parent/v1/users/{userId}/pool-orders")
    fun getPoolOrders(@Path("userId") userId: Int=UserManager.getInstance().userId): Observable<BaseResponse<MutableList<PoolOrderBean>>>

    /**
     * The SetChildAccount body is serialized as the PUT body.
     */
    @PUT("/login/v1/accountLogin/user/account")
    fun setChildAccount(@Body request: SetChildAccount): Observable<BaseResponse<Any>>

    /**
     * unitId goes in the path and classId in the query. Both are required.
     */
    @GET("/einstein-logic/v1/presetVoice/unit/{unitId}")
    fun getPreVoices(@Path("unitId") unitId:Int,@Query("classId")classId:Int):Observable<BaseResponse<List<PreAudioBean>>>

    /**
     * source defaults to "", which Retrofit still sends as "source=" with an empty value. Pass
     * null-free values knowing that only null omits a query parameter.
     */
    @POST("/einstein-logic/v1/user/learningProgress")
    fun saveLearningProgress(@Query("source") source:String="",@Body request: LearningProgressRequest,@Header("Content-Type") type: String="application/json"): Observable<BaseResponse<LearningProgressResponse>>

    /**
     * This POST carries everything in the query and has no body. The Kotlin name lessonId is sent
     * as extendedLessonId. userId defaults to the current user at call time.
     */
    @POST("/einstein-logic/v1/userExtendedLesson")
    fun saveActivityLessonRecord(@Query("userId")userId:Int=UserManager.getInstance().userId,@Query("categoryId")categoryId:Int,@Query("extendedLessonId")lessonId:Int):Observable<BaseResponse<String>>

    /**
     * The static appId header is added on every request. userId is a String here, unlike the Int
     * used by most calls, and version is a Long.
     */
    @GET("/einstein-logic/v1/material/package")
    @Headers("appId:scratch")
    fun updateDynamicResource(@Query("userId") userId: String,@Query("version") version: Long) : Observable<BaseResponse<DynamicUpdateBean>>

    /**
     * This is a separate endpoint from modUseInfo, which PUTs a raw body to the einstein-logic
     * users path.
     */
    @PUT("/login/v2/account/phone/info")
    fun modUserInfo(@Body request: ModUseInfoRequest):Observable<BaseResponse<Any>>

    /**
     * showAppType and popupType must always be given. userId and channel are read at call time.
     */
    @GET("parents-app/v1/app/popup")
    fun getPopInfo(@Query("showAppType") showAppType: Int,
                   @Query("popupType") popupType:String,
                   @Query("userId") userId: Int=UserManager.getInstance().userId,
                   @Query("channel") channel:String= AppParamsImpl.get().p.channel()
    ):Observable<BaseResponse<MutableList<PopBean>>>

    /**
     * The Content-Type parameter comes before the required body. Callers either pass both or name
     * the request argument to keep the JSON default.
     */
    @POST("/einstein-logic/v1/parents/setLearningRecord")
    fun submitSeriesRecords(@Header("Content-Type") type: String = "application/json",@Body request:SeriesRecordRequest):Observable<BaseResponse<String>>

    /**
     * subjectId is required, and userId is filled at call time.
     */
    @GET("/einstein-logic/v1/activityLesson")
    fun getActivityClass(
        @Query("userId") userId: Int = UserManager.getInstance().userId,
        @Query("subjectId") subjectId: Int
    ): Observable<BaseResponse<MutableList<ActivityClassBean>>>

    /**
     * orderNumber is sent as a query parameter and escaped by Retrofit.
     */
    @GET("/md-market/pelvibex-parent/v1/getClassInfo")
    fun getCourseOrderInfo(@Query("orderNumber") orderNumber: String) : Observable<BaseResponse<CourseOrderInfo>>

}
