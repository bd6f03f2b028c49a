/*
 * Hosts rotating ad views as a RelativeLayout and drives the whole fetch–display–fallback cycle.
 * The constructor prepares device and app info, a main-thread Handler, a four-thread scheduled
 * pool and an AdSageManager, then schedules a config fetch. A successful fetch starts rotate on
 * the pool. rotate picks a ration from the DE result or the manager's local list, then posts
 * HandleAdRunnable to the handler so handleAd can build the next adapter; ViewAdRunnable brings
 * views back through pushSubView and its variants. Failures go to rollover, which marks failed
 * types until the mask is exhausted and then starts a network-check loop. switchStatus (0 stopped,
 * 1 in a round, 2 waiting, 3 check suspended), together with the visibility, focus and pause
 * flags, decides when rounds run or resume.
 */
package appfactory.cn.adplatform;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import appfactory.cn.adapters.AdSageAdapter;
import appfactory.cn.anim.AdSageAnimation;
import appfactory.cn.obj.AdSageDeVo;
import appfactory.cn.obj.AdSageExtra;
import appfactory.cn.obj.AdSageRation;
import appfactory.cn.track.AdSageTrackManager;
import appfactory.cn.util.AdSageAppInfoUtil;
import appfactory.cn.util.AdSageDeviceInfoUtil;
import appfactory.cn.util.AdSageEnvironmentUtil;
import appfactory.cn.util.AdSageLog;
import appfactory.cn.util.AdSageUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * 应用可以将其作为普通view广告视图或全屏广告视图添加到自己的应用界面中
 * <p>
 * 对外公开的Framework类，应用可以借助此类构造view广告及fullScreen广告。<br/>
 * 应用获取此类后，不需要进行view的addChild操作，直接将其加载到应用相应的window即可。<br/>
 */
public class AdSageLayout extends RelativeLayout {
    // 线程池中最大运行的线程，包括轮换线程，取配置文件线程及网络检测线程
    private static final int THREAD_MAX_COUNT = 4;
    // 配置文件尝试更新的最大次数
    private static final int UPDATE_CONFIG_RETRY_COUNT_MAX = 20;

    // 维护字段
    // Activity的弱引用
    private WeakReference<Activity> activityReference = null;
    // 实际调用应用指定的Id
    private String publishId = null;
    // 广告尺寸
    private AdSageSize adSageSize = null;
    // 主线程的handler，用来将工作的线程切换到主线程
    private Handler handler = null;
    // 线程池
    private ScheduledExecutorService scheduler = null;

    // 状态字段
    // 主流程的状态
    private int switchStatus = 0;
    // 视图的可见性状态
    private boolean isWindowVisible = false;
    // 视图的焦点状态
    private boolean isWindowFocus = false;
    // 视图是否暂停
    private boolean isPause = false;

    // 广告切换流程中的重要数据
    private AdSageAdapter curAdapter = null;
    /**
     * Written by handleAd on the handler thread and promoted to curAdapter by pushSubView.
     */
    private AdSageAdapter nextAdapter = null;
    /**
     * Chosen on a pool thread by rotate or rollover and read by handleAd on the handler thread.
     * rollover also reads it to know which type just failed, and pushSubView reads it to decide on
     * the close button.
     */
    private AdSageRation nextRation = null;
    // 广告拉取及切换的管理类
    private AdSageManager adSageManager = null;

    // 点击广告控制位
    private boolean isCanClick = false;
    // 更新配置文件的重试次数
    private int updateConfigRetryCount = UPDATE_CONFIG_RETRY_COUNT_MAX;

    // 嵌入DE的相关数据，用于校验交互的合法性
    private String nextToken = AdSageEnvironmentUtil.DEFAULT_TOKEN;

    /**
     * Receives failure callbacks through notifyFail; while null, failures are only logged.
     */
    private AdSageListener adListener = null;

    /**
     * 必须参数的构造函数，广告尺寸默认为AdSageSize_Auto
     * 
     * @param activity
     *            activity
     * @param publishId
     *            发布ID
     */
    public AdSageLayout(Activity activity, String publishId) {
        this(activity, publishId, AdSageSize.AdSageSize_Auto);
    }

    /**
     * layout的构建方法，指定发布ID及相应的尺寸。<br/>
     * 
     * @param activity
     *            activity.
     * @param publishId
     *            发布ID.
     * @param adSageViewSizeType
     *            广告尺寸类型.
     */
    public AdSageLayout(Activity activity, String publishId, AdSageSize adSageViewSizeType) {
        // super must run first, so the argument checks below can only return early. An early
        // return leaves scheduler and adSageManager null, and no config task is ever scheduled.
        super(activity);
        AdSageLog.i("准备检查输入参数", "AdSageLayout");
        // 输入参数验证
        if (null == activity) {
            AdSageLog.w("参数activity不应为空", "AdSageLayout");
            return;
        }

        if (null == publishId || "".equals(publishId)) {
            AdSageLog.w("参数publishId不应为空", "AdSageLayout");
            return;
        }

        if (null == adSageViewSizeType) {
            AdSageLog.i("参数adSageViewSizeType为空，默认使用AdSageViewSize_Auto", "AdSageLayout");
        }

        // 初始化参数
        this.activityReference = new WeakReference<Activity>(activity);
        this.publishId = publishId;
        // A null size falls back to Auto, the same default the two-argument constructor passes.
        this.adSageSize = (null != adSageViewSizeType) ? adSageViewSizeType : AdSageSize.AdSageSize_Auto;

        // 保证静态变量的初始化
        AdSageLog.i("准备初始化设备与应用信息", "AdSageLayout");
        // 设备工具类的初始化
        AdSageDeviceInfoUtil.initDeviceInfoUtil(activity);
        // app工具类的初始化
        AdSageAppInfoUtil.initAppInfoUtil(activity);

        // 提交准备逻辑所需线程的创建
        AdSageLog.i("准备生成主线程的handler与我们的线程池", "AdSageLayout");
        // A no-argument Handler binds to the Looper of the thread running this constructor. Every
        // HandleAdRunnable is posted here, so adapter creation runs on that thread.
        handler = new Handler();
        // All config, rotate, rollover and network-check tasks share this pool of THREAD_MAX_COUNT
        // threads.
        scheduler = Executors.newScheduledThreadPool(THREAD_MAX_COUNT);

        // 统计工具类的准备
        AdSageLog.i("准备生成track Manager", "AdSageLayout");
        // The returned instance is not kept; onClickAd obtains it again through the same
        // getInstance call.
        AdSageTrackManager.getInstance(activityReference.get());

        AdSageLog.i("准备生成流程Manager", "AdSageLayout");
        // The manager receives this layout. It owns the lists, masks and extra (cycleTime,
        // transition) that the rotation methods read and change.
        adSageManager = new AdSageManager(activity, this, publishId, this.adSageSize);

        // 线程池中注册更新配置文件的线程
        AdSageLog.i("准备更新配置更新配置文件", "AdSageLayout");
        // The first fetch is scheduled with zero delay rather than called directly, so the network
        // work happens on a pool thread and the constructor returns at once.
        startUpdateConfig();

        AdSageLog.d("layout构造完毕，准备结束对主线程的占用", "AdSageLayout");
    }

    // ///////////////////////////////////核心流程方法/////////////////////////////////////////
    /**
     * <p>
     * 首次更新配置文件
     */
    public void startUpdateConfig() {
        AdSageLog.i("准备添加更新配置文件任务", "startUpdateConfig");
        // isNow == true gives a delay of 0 seconds.
        addConfigTask(true);
    }

    /**
     * 提供指定更新配置文件的接口，isNow == true时，马上执行线程的调度；isNow = false时，延迟15秒后执行
     * 
     * @param isNow
     *            执行标识
     */
    private void addConfigTask(boolean isNow) {
        AdSageLog.i("准备检查scheduler状态", "addConfigTask");
        // Scheduling on a shut-down executor throws RejectedExecutionException. Checking
        // isShutdown turns calls made after destroy into no-ops.
        if (null != scheduler && !scheduler.isShutdown()) {
            AdSageLog.i("scheduler正常运行中，准备添加更新配置任务", "addConfigTask");
            // Retries wait 15 seconds; the first fetch waits 0.
            scheduler.schedule(new ConfigUpdateRunnable(this), (isNow ? 0 : 15), TimeUnit.SECONDS);
        } else {
            AdSageLog.d("scheduler已终止，禁止添加更新配置任务", "addConfigTask");
        }
    }

    /**
     * 执行一次配置文件的更新
     * <p>
     * 更新失败后尝试一定次数的重入
     * <p>
     * 更新完成后检查是否需要开启轮换任务（可能是刚刚更新或者修改了轮换时间）
     */
    private void updateConfig() {
        AdSageLog.i("开始执行更新配置任务", "updateConfig");
        // 配置文件更新
        if (adSageManager.updateConfig()) {
            AdSageLog.w("更新配置成功", "updateConfig");
            // 匹配主流程状态，准备开启主流程
            AdSageLog.i("更新配置成功，准备检查是否需要启动主流程", "updateConfig");
            // Rotation starts only when it has never run or was stopped (0), or when a finished
            // round is waiting (2) and the manager reports isNeedStart. Example: a round ended
            // with cycleTime 0, so nextRotate scheduled nothing; a new config then sets a cycle
            // time and this branch restarts rotation. Status 1 or 3 means a round or a network
            // check is already active, so nothing is added.
            if ((switchStatus == 0) || ((2 == switchStatus) && adSageManager.isNeedStart)) {
                AdSageLog.i("主线程切换未启动 或者　处于等待切换状态且切换时间由0变更到可以切换，准备启动主流程", "updateConfig");
                addRotateTask(true);
            }
        } else {
            // The counter starts at 20 and is decremented before each retry. Trace: 20 becomes 19
            // and a retry is scheduled, and so on down to 1 becoming 0 with one last retry; at 0
            // the fetch stops. That gives 21 attempts in all. The counter is not reset after a
            // success, so this allowance is shared over the layout's lifetime.
            if (updateConfigRetryCount >= 1) {
                updateConfigRetryCount--;
                AdSageLog.d("配置文件更新失败，准备重试，剩余重试次数：" + updateConfigRetryCount, "updateConfig");
                addConfigTask(false);
            } else {
                AdSageLog.w("配置文件更新失败，且重试次数为：" + updateConfigRetryCount + "，停止更新", "updateConfig");
            }
        }
        AdSageLog.i("本次更新配置任务执行完毕", "updateConfig");
    }

    /**
     * 轮换状态完成后起第二计时线程，计时完成后该线程调用下一次轮换计时线程。<br/>
     * 如广告的尺寸为全屏，则不进行后续的轮换操作<br/>。
     * 如广告的刷新时间为0，也不进行后续的轮换操作<br/>。
     */
    public void nextRotate() {
        // 将主流程状态标记为2（轮换结束，处于等待状态）
        switchStatus = 2;
        // 轮换流程等待切换时间
        AdSageLog.i("进入切换等待状态，等待时间为:" + adSageManager.getExtra().cycleTime + ";@nextSwitch");
        // Sets status 2 (round done, waiting). A full-screen layout or a cycleTime of 0 schedules
        // no further rotate and stays at 2, where only updateConfig's isNeedStart path or a status
        // change can restart it. Otherwise rotate is scheduled cycleTime seconds later.
        if ((AdSageSize.AdSageSize_FullScreen == adSageSize) || (0 == adSageManager.getExtra().cycleTime)) {
            AdSageLog.d("刷新时间为０，为不刷新状态 @nextSwitch");
        } else {
            addRotateTask(false);
        }
        // This second check only logs; the scheduling decision was made above.
        if (AdSageSize.AdSageSize_FullScreen == adSageSize) {
            AdSageLog.d("全屏广告，不需要刷新 @nextSwitch");
        }
    }

    /**
     * 提供指定更新轮换任务的接口，isNow == true时，马上执行线程的调度；isNow = false时，延迟extra.cycleTime秒后执行
     * 
     * @param isNow
     *            执行标识
     */
    private void addRotateTask(boolean isNow) {
        AdSageLog.d("准备检查scheduler的状态", "addRotateTask");
        if (null != scheduler && !scheduler.isShutdown()) {
            // A cycleTime of 30, for example, schedules the next rotate 30 seconds out.
            int delay = isNow ? 0 : adSageManager.getExtra().cycleTime;
            AdSageLog.i("scheduler正常运行中，准备添加轮换任务，轮换任务于（" + delay + "秒）后启动", "addRotateTask");
            scheduler.schedule(new RotateRunnable(this), delay, TimeUnit.SECONDS);
        } else {
            AdSageLog.d("scheduler已终止，禁止添加轮换任务", "addRotateTask");
        }
    }

    /**
     * 单周期轮换过程
     * <p>
     * 由Runnable启动
     * <p>
     * 启动后立即进行一系列的校验工作。不通过时，对状态标记复原并结束本次轮换。<br/>
     * 通过后，先向DE请求平台，失败则从本地列表获取，仍失败则进入补余阶段。
     */
    private void rotate() {
        // 开始进行标识位校验，确保此次执行可继续
        AdSageLog.i("开始执行轮换任务，进行例行检查", "rotate");
        // Runs on a pool thread. A round starts only if the window is visible and focused, the
        // layout is not paused, and the manager has at least one supported ration.
        if (isWindowVisible && isWindowFocus && !isPause && null != adSageManager.supportRationList
                && adSageManager.supportRationList.size() != 0) {
            // 通过校验后开始执行逻辑，并将主流程的状态标识改至轮换状态中
            switchStatus = 1;
            AdSageLog.d("例行检查通过，开始执行轮换任务", "rotate");
            // 重置补余列表
            AdSageLog.d("准备将curErrNetworkMask清0，并重置补余列表", "rotate");
            // Per-round reset: failed types are cleared and successRationList becomes a fresh copy
            // of supportRationList. rollover can then remove failed entries without touching the
            // supported list.
            adSageManager.curErrNetworkMask = 0;
            // Collections.copy throws unless the destination's size is at least the source's. The
            // list is therefore pre-filled with as many nulls as supportRationList has entries,
            // and those slots are overwritten.
            adSageManager.successRationList = new ArrayList<AdSageRation>(
                    Arrays.asList(new AdSageRation[adSageManager.supportRationList.size()]));
            Collections.copy(adSageManager.successRationList, adSageManager.supportRationList);
            // 先去服务器请求，失败后再去本地列表中请求
            AdSageLog.i("准备向DE请求", "rotate");
            // requestFromDE blocks on HTTP, which is one reason rotate runs off the handler
            // thread.
            nextRation = requestFromDE();
            if (nextRation == null) {
                AdSageLog.d("从DE请求失败，准备从本地获取", "rotate");
                // This fallback is used when the DE request fails or names a type absent from the
                // supported list.
                nextRation = adSageManager.getRation();
                if (nextRation != null) {
                    AdSageLog.d("从本地获取成功，nextRation.type=" + nextRation.type, "rotate");
                } else {
                    // rollover runs on this same thread with nextRation still null, so it marks no
                    // type as failed before retrying.
                    AdSageLog.d("从本地获取失败，准备进入补余阶段", "rotate");
                    // 进入补余流程
                    rollover();
                    // 由补余流程完成后续操作，直接return
                    return;
                }
            } else {
                AdSageLog.d("从DE获取成功，nextRation.type=" + nextRation.type, "rotate");
            }

            // 调用handleAd生成Adapter，成功后立即开始处理
            AdSageLog.i("获取nextRation.type=" + nextRation.type
                    + "成功，准备请求主线程中执行处理任务（生成Adapter并将控制权交由广告平台线程）", "rotate");
            // Adapter creation is posted to the handler thread; handleAd reads the nextRation set
            // above.
            handler.post(new HandleAdRunnable(this));
        } else {
            // 校验失败
            if (!isWindowVisible) {
                // Hidden, unfocused and paused cases fail silently. Status drops to 0, so
                // onWindowVisibilityChanged, onWindowFocusChanged or resumeAd restart the round
                // through checkIfResumeRotate.
                AdSageLog.d("window不可见", "rotate");
            } else if (!isWindowFocus) {
                AdSageLog.d("window失去焦点", "rotate");
            } else if (isPause) {
                AdSageLog.d("用户调用了pause接口", "rotate");
            } else if (null == adSageManager.supportRationList || 0 == adSageManager.supportRationList.size()) {
                AdSageLog.d("缓存中的广告平台列表为空，准备通知用户此次轮换失败", "rotate");
                // Only an empty or missing supported list is reported to the listener.
                notifyFail();
            }
            // 将主流程状态标记为0
            switchStatus = 0;
            // Status 0 lets checkIfResumeRotate start the next round immediately once conditions
            // change.
            AdSageLog.d("例行检查未通过，放弃执行轮换任务", "rotate");
        }
    }

    /**
     * 调用AdSageAdapter的handle生成nextAdapter，失败则进入补余阶段
     */
    private void handleAd() {
        // Runs on the handler thread. The token stored by the last successful DE response is
        // passed along with the ration.
        try {
            AdSageLog.i("准备生成nextAdapter", "handleAd");
            nextAdapter = AdSageAdapter.handle(this, nextRation, nextToken);
        } catch (Throwable e) {
            AdSageLog.d("生成nextAdapter异常，准备进入补余阶段", "handleAd");
            // Any Throwable from handle, including an Error, is routed to a rollover on the pool,
            // which counts nextRation's type as failed.
            addRollOverTask();
        }
        AdSageLog.i("处理任务（生成adapter）结束，准备放弃对主线程的占用", "handleAd");
    }

    /**
     * 添加补余任务的接口
     */
    public void addRollOverTask() {
        // Public, so callers outside this class can request a rollover; handleAd uses it too. The
        // task runs with 0 delay on the pool.
        AdSageLog.d("准备检查scheduler的状态", "addRollOverTask");
        if (null != scheduler && !scheduler.isShutdown()) {
            AdSageLog.i("scheduler正常运行中，准备添加补余任务", "addRollOverTask");
            scheduler.schedule(new RollOverRunnable(this), 0, TimeUnit.SECONDS);
        } else {
            AdSageLog.i("scheduler已终止，禁止添加补余任务", "addRollOverTask");
        }
    }

    /**
     * 补余任务的主流程方法
     */
    private void rollover() {
        AdSageLog.i("开始执行补余任务", "rollover");
        // nextRation is null when rotate's local lookup failed, and then nothing is marked.
        if (null != nextRation) {
            // 将失败平台的type合并入curErrNetworkMask
            AdSageLog.d("nextRation != null，准备将该nextRation.type对应的mask合并至curErrNetworkMask，并从补余列表中移除该项",
                    "rollover");
            // ORs the failed type's bit into the round's error mask, which the next DE request
            // sends.
            adSageManager.curErrNetworkMask |= AdSageUtil.networkTypeToMask(nextRation.type);
            // 从补余列表中移除该平台
            for (int i = 0; i < adSageManager.successRationList.size(); i++) {
                AdSageRation ration = adSageManager.successRationList.get(i);
                if (nextRation.type == ration.type) {
                    AdSageLog.d("补余列表中有该平台nextRation.type=" + nextRation.type + "，准备将其移除", "rollover");
                    adSageManager.successRationList.remove(i);
                    break;
                }
            }
        }
        // 所有平台均已失败时，停止补余操作
        if (adSageManager.totalNetworkMask <= adSageManager.curErrNetworkMask) {
            AdSageLog.d("补余列表耗尽，本回合补余阶段结束且失败，准备通知用户广告请求失败", "rollover");
            notifyFail();
            AdSageLog.d("本回合补余阶段结束且失败，准备添加检查网络任务", "rollover");
            // The network check starts with no delay; addCheckNetworkTask sets status 1 if the
            // view gates pass and 3 if they do not.
            addCheckNetworkTask(0);
            AdSageLog.w("***一次轮换回合结束，结束状态：失败->补余列表耗尽", "rollover");
        } else {
            // 先去服务器请求，失败后再去本地补余列表中请求
            AdSageLog.i("准备向DE请求", "rollover");
            // The request carries the updated curErrNetworkMask built above.
            nextRation = requestFromDE();
            if (nextRation == null) {
                AdSageLog.d("从DE请求失败，准备从本地补余列表获取", "rollover");
                // Local fallback drawn by the manager for the rollover stage.
                nextRation = adSageManager.getRollover();
                if (nextRation != null) {
                    AdSageLog.d("从本地获取成功，nextRation.type=" + nextRation.type, "rollover");
                } else {
                    AdSageLog.w("从本地补余列表获取失败，准备通知用户广告请求失败", "rotate");
                    notifyFail();
                    AdSageLog.d("准备添加一个周期后执行的轮换任务", "rotate");
                    // With no local candidate left, the round gives up and schedules the next
                    // rotate cycleTime seconds later; status stays as it was.
                    addRotateTask(false);
                    AdSageLog.w("***一次轮换回合结束，结束状态：失败->从本地补余列表获取失败", "rollover");
                    return;
                }
            } else {
                AdSageLog.d("从DE获取成功，nextRation.type=" + nextRation.type, "rollover");
            }

            // 调用hanldeAd生成Adapter，成功后立即开始处理
            AdSageLog.i("补余阶段：获取nextRation.type=" + nextRation.type
                    + "成功，准备请求主线程中执行处理任务（生成Adapter并将控制权交由广告平台线程）", "rotate");
            // The same handoff as in rotate: the handler thread builds the adapter for the new
            // nextRation.
            handler.post(new HandleAdRunnable(this));
        }
    }

    /**
     * 通知listener广告获取失败
     */
    private void notifyFail() {
        AdSageLog.i("准备通知listener广告获取失败，开始检查adListener是否存在", "notifyFail");
        // With no listener registered, a failure is only logged.
        if (null != adListener) {
            AdSageLog.i("adListener存在，开始通知listener广告获取失败", "notifyFail");
            // Full-screen layouts report through the full-screen callback; every other size uses
            // onFailedReceiveAd.
            if (adSageSize != AdSageSize.AdSageSize_FullScreen) {
                adListener.onFailedReceiveAd();
            } else {
                adListener.onFailedReceiveFullScreenAd();
            }
        } else {
            AdSageLog.i("adListener不存在，放弃通知listener广告获取失败", "notifyFail");
        }
    }

    /**
     * 向DE请求平台，并在本地支持的列表中查找对应的ration
     * 
     * @return 本地列表映射选出的ration
     */
    private AdSageRation requestFromDE() {
        AdSageLog.i("准备向DE请求", "requestFromDE");
        AdSageLog.d("向DE发送的totalNetworkMask=" + adSageManager.totalNetworkMask, "requestFromDE");
        AdSageLog.d("向DE发送的curErrNetworkMask=" + adSageManager.curErrNetworkMask, "requestFromDE");
        // Stays null unless the DE answer maps to a supported ration, so callers treat a failed
        // request and an unknown type the same way.
        AdSageRation result = null;
        // 调用HttpService发起请求，阻塞等待。注意，会有流量消耗问题。
        AdSageDeVo devo = AdSageHttpService.getInstance().getDeResult(publishId, adSageSize,
                adSageManager.totalNetworkMask, adSageManager.curErrNetworkMask);

        // A null result from the HTTP service counts as a failed request.
        if (null == devo) {
            AdSageLog.i("向DE请求失败", "requestFromDE");
        } else {
            // The returned mask is converted to a single network type and matched against the type
            // field of each supported ration.
            int networkType = AdSageUtil.networkMaskToType(devo.getNetworkMask());
            // The token is stored even if the type is then rejected. handleAd passes whatever
            // token was stored last.
            nextToken = devo.getToken();
            AdSageLog.d("向DE请求成功，获取到的networkType=" + networkType + ", token=" + nextToken, "requestFromDE");
            AdSageLog.i("In：准备进入临界区：synchronized (this.adSageManager) ", "requestFromDE");
            // Iteration holds the manager's monitor, so other code that changes supportRationList
            // under that same monitor cannot interleave with this loop.
            synchronized (adSageManager) {
                AdSageLog.i("In：进入临界区：synchronized (this.adSageManager) ", "requestFromDE");
                for (int index = 0; index < adSageManager.supportRationList.size(); index++) {
                    AdSageRation curRation = adSageManager.supportRationList.get(index);
                    if (networkType == curRation.type) {
                        AdSageLog.d("从本地列表检索networkType=" + networkType + "对应的Ratioan成功", "requestFromDE");
                        result = curRation;
                        break;
                    }
                }
                AdSageLog.i("Out：准备离开临界区：synchronized (this.adSageManager) ", "requestFromDE");
            }
            AdSageLog.i("Out：离开临界区：synchronized (this.adSageManager)", "requestFromDE");

            // Returns the first supported ration whose type matches, or null.
            if (null != result) {
                AdSageLog.i("从DE获取到的networkType=" + networkType + "合法", "requestFromDE");
            } else {
                AdSageLog.d("从DE获取到的networkType=" + networkType + "非法，不在本地支持的列表中", "requestFromDE");
            }
        }

        return result;
    }

    /**
     * 添加网络检查任务，检查网络是否恢复正常，delay秒后执行
     */
    public void addCheckNetworkTask(int delay) {
        // Uses the same view and list gates as rotate, so a check is never scheduled for a hidden
        // or paused layout.
        if (null != scheduler && !scheduler.isShutdown()) {
            // 检查状态
            if (isWindowVisible && isWindowFocus && !isPause && null != adSageManager.supportRationList
                    && adSageManager.supportRationList.size() != 0) {
                // Status 1 marks the round as still active while the check is pending.
                switchStatus = 1;
                scheduler.schedule(new CheckNetworkRunnable(this), delay, TimeUnit.SECONDS);
                AdSageLog.d("网络检查于（" + delay + "秒）后开始 @resumeAd");
            } else {
                // Each failing condition is logged separately, unlike the else-if chain in rotate.
                if (!isWindowVisible) {
                    AdSageLog.i("当前视图不可见 @checkNetworkConnection");
                }
                if (!isWindowFocus) {
                    AdSageLog.i("当前视图失去焦点 @checkNetworkConnection");
                }
                if (isPause) {
                    AdSageLog.i("切换已暂停 @checkNetworkConnection");
                }
                if (null == adSageManager.supportRationList || adSageManager.supportRationList.size() == 0) {
                    AdSageLog.i("缓存中的广告平台列表为空 @checkNetworkConnection");
                }
                AdSageLog.i("检查网络停止 @checkNetworkConnection");
                // Status 3 marks a suspended check. checkIfResumeRotate reschedules it with 0
                // delay once the view is visible and focused again or resumeAd is called.
                switchStatus = 3;
            }
        } else {
            AdSageLog.d("线程池已关闭，终止检查网络连接；@checkNetworkConnection");
        }
    }

    /**
     * 该方法为Adapter调用，用以将view添加进Layout并纳入父控件管理
     * <p>
     * 
     * @param subView
     *            Adapter返回的view，负责将新的view添加进Layout
     */
    public void pushSubView(final ViewGroup subView) {
        // 移除所有子view
        AdSageLog.i("准备移除所有子view", "pushSubView");
        // Called through ViewAdRunnable, so it runs on the handler thread. This clears the
        // previous ad view along with any close button that was added.
        removeAllViews();
        AdSageLog.d("上个平台view已经移除，准备执行后续操作", "pushSubView");
        // 调用当前Adapter的通知函数
        if (null != curAdapter) {
            AdSageLog.i("上个平台view已经移除，准备销毁当前平台的Adapter", "pushSubView");
            // The outgoing adapter is notified before the reference to it is replaced.
            curAdapter.adapterWillDestroy();
        } else {
            AdSageLog.i("上个平台view已经移除，当前平台的Adapter为null，无需操作", "pushSubView");
        }
        // 将下个平台Adapter作为当前Adapter，并允许点击
        AdSageLog.i("将下个平台Adapter作为当前Adapter； @pushSubView");
        // After this, curAdapter is the adapter that handleAd created most recently.
        curAdapter = nextAdapter;

        AdSageLog.i("isCanClick置位true； @pushSubView");
        // Re-arms the single click track for the new ad; onClickAd clears it after the first
        // counted click.
        isCanClick = true;

        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every pushed view is centered within this layout.
        rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 设置父-->子View
        AdSageLog.i("准备添加新的广告view", "pushSubView");
        subView.setVisibility(View.VISIBLE);
        this.addView(subView, rParams);

        // 如果是全屏广告且平台为ration.type == 0，需要另外加关闭按钮
        if ((getAdSageSize() == AdSageSize.AdSageSize_FullScreen) && (null != nextRation)
                && (AdSageUtil.NETWORK_TYPE_MOBISAGE == nextRation.type)) {
            // The close button is added only for a full-screen layout whose nextRation has the
            // network type compared in the condition above. It sits at the bottom-right corner.
            AdSageLog.i("判定为mobisage的全屏广告，准备添加关闭按钮", "pushSubView");
            RelativeLayout.LayoutParams rParams2 = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ImageButton btn = new ImageButton(activityReference.get());
            String btnBgPath = "/appfactory/cn/drawable/adsage_fullscreen_close_l.png";
            float density = AdSageDeviceInfoUtil.getDensity();
            AdSageLog.i("设备的density=" + density);
            // Devices at density 1.5 or above get the _h image; a density of 1.0, for example,
            // keeps _l.
            if (density >= 1.5) {
                btnBgPath = "/appfactory/cn/drawable/adsage_fullscreen_close_h.png";
            }

            // The image is read from the classpath next to this class. getResourceAsStream returns
            // null when the resource is missing, which is why the stream is null-checked before
            // closing.
            InputStream is = this.getClass().getResourceAsStream(btnBgPath);
            Drawable btnBgDrawable = new BitmapDrawable(is);
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    AdSageLog.d("关闭按钮图片流关闭时出现异常 IOException", "pushSubView");
                }
            }
            btn.setBackgroundDrawable(btnBgDrawable);
            this.addView(btn, rParams2);
            // 为关闭按钮添加点击事件
            btn.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    AdSageLayout.this.removeView(subView);
                    AdSageLayout.this.removeView(v);
                    curAdapter.notifyOnCloseFullAd();
                }
            });
        }
        // 启动动画，广告新的展现
        AdSageLog.i("准备执行切换动画", "pushSubView");
        // The entrance animation comes from the current config's transition value.
        subView.startAnimation(getCurrentAnimation());
    }

    /**
     * 该方法为Adapter调用，用以将不可见的view添加进Layout并纳入父控件管理
     * <p>
     * 
     * @param subView
     *            Adapter返回的view，负责将新的view添加进Layout
     */
    public void pushSubViewHidden(final ViewGroup subView) {
        // Adds the view as GONE without removing other views and without touching curAdapter or
        // isCanClick.
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 设置父-->子View
        AdSageLog.i("准备添加不可见的广告view", "pushSubView");
        subView.setVisibility(View.GONE);
        this.addView(subView, rParams);
    }

    /**
     * 该方法为Adapter调用，用以将view添加到当前显示广告的后面并纳入父控件管理
     * <p>
     * 
     * @param subView
     *            Adapter返回的view，负责将新的view添加进Layout
     */
    public void pushSubViewBehindCurAdView(final ViewGroup subView) {
        RelativeLayout.LayoutParams rParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // 设置父-->子View
        AdSageLog.i("准备添加【可见，但位于当前显示广告后面】的广告view", "pushSubView");
        // Index 0 places the view first among the children, so it is drawn beneath the ad
        // currently shown.
        this.addView(subView, 0, rParams);
    }

    /**
     * 获取当前轮换的动画.
     * 
     * @return 广告切换动画.
     */
    private Animation getCurrentAnimation() {
        Animation animation = null;

        // 先对广告平台的extra对象判空
        AdSageExtra extra = adSageManager.getExtra();
        // With no extra available, the method returns null and no animation type is chosen.
        if (null != extra) {
            int adAnimationType = extra.transition;
            // 配置中的动画类型为0，随机选择动画
            if (extra.transition == 0) {
                // Math.random() lies in [0, 1), so the cast yields 1 to 5. Example: 0.73 × 5 + 1 =
                // 4.65, which becomes 4.
                adAnimationType = (int) (Math.random() * 5 + 1);
            }
            // 获取实际的动画效果
            double density = 1;
            // The activity reference is weak; if it has been cleared, a density of 1 is used.
            Activity activity = this.activityReference.get();
            if (null != activity) {
                density = AdSageUtil.getDensity(activity);
            }
            animation = AdSageAnimation.getAnimation(adAnimationType, density);
        }

        return animation;
    }

    // ///////////////////////////////////重载方法及响应事件/////////////////////////////////////////
    /**
     * 重载window状态的回调函数
     * <p>
     * 此处用以记录window的可见状态，根据switchStatus决定是否恢复执行
     * 
     * @param visibility
     *            窗口的可见状态
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        AdSageLog.d("window的可视状态变化，当前可视状态为：" + (visibility == View.VISIBLE ? "可见" : "不可见"),
                "onWindowVisibilityChanged");
        // Only the change to visible can resume work; a change to hidden just records the flag,
        // and the next rotate or check gate sees it.
        if (View.VISIBLE == visibility) {
            isWindowVisible = true;
            AdSageLog.i("准备检查主流程的状态", "onWindowVisibilityChanged");
            checkIfResumeRotate();
        } else {
            isWindowVisible = false;
        }
    }

    /**
     * 重载window状态的回调函数
     * <p>
     * 此处用以记录window的焦点状态，根据switchStatus决定是否恢复执行
     * 
     * @param hasWindowFocus
     *            窗口焦点状态
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdSageLog.d("window的焦点状态变化，当前焦点状态为：" + (hasWindowFocus ? "获取焦点" : "失去焦点"), "onWindowFocusChanged");
        // Mirrors the visibility handler: gaining focus may resume, losing it only records the
        // flag.
        if (hasWindowFocus) {
            isWindowFocus = true;
            AdSageLog.i("准备检查主流程的状态", "onWindowFocusChanged");
            checkIfResumeRotate();
        } else {
            isWindowFocus = false;
        }
    }

    /**
     * 拦截子view的点击事件，根据平台的点击类型判定是否点击了广告
     * <p>
     * 事件不被拦截，继续传递给子view
     */
    @Override
    public boolean onInterceptTouchEvent (MotionEvent ev) {
        // Watches touches on their way to the child ad views. Because it returns false, every
        // event still reaches the children.
        if (null != curAdapter && null != curAdapter.getRation()) {
            switch (ev.getAction()) {
                // 手指落下直接响应
                case MotionEvent.ACTION_DOWN: {
                    // For ClickAdTypeDown rations, the finger-down event alone counts as a click.
                    if (curAdapter.getRation().clickAdType == AdSageUtil.ClickAdType.ClickAdTypeDown) {
                        onClickAd();
                    }
                    break;
                }
                // 手指抬起时将手指位置与广告区域进行检索
                case MotionEvent.ACTION_UP: {
                    // For ClickAdTypeDownUp rations, the click counts on finger-up, and only
                    // inside this layout's bounds.
                    if (curAdapter.getRation().clickAdType == AdSageUtil.ClickAdType.ClickAdTypeDownUp) {
                        if (checkClickInArea(ev)) {
                            onClickAd();
                        } else {
                            AdSageLog.d("判定为[手指抬起位置不在有效区域内，无视]；", "onTouchEvent");
                        }
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
        return false;
    }
    /**
     * 重载屏幕点击的响应事件
     * <p>
     * 广告的可视区域内对任意广告平台此事件都有效
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Reached only by events that no child consumed. Here a finger-up inside the bounds counts
        // for any ration's click type.
        if (null != curAdapter && null != curAdapter.getRation()) {
            switch (ev.getAction()) {
                // 手指抬起时将手指位置与广告区域进行检索
                case MotionEvent.ACTION_UP: {
                    if (checkClickInArea(ev)) {
                        onClickAd();
                    } else {
                        AdSageLog.d("判定为[手指抬起位置不在有效区域内，无视]；", "onTouchEvent");
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }

        // Returning true claims the gesture, so this view keeps receiving the later MOVE and UP
        // events after an unconsumed DOWN.
        return true;
    }

    /**
     * 根据MotionEvent判断点击是否在layout区域内
     * 
     * @param ev
     *            点击事件.
     * @return true：点击在有效区域内 false：不在
     */
    private boolean checkClickInArea(final MotionEvent ev) {
        boolean result = false;
        final int areaRight = this.getWidth();
        final int areaBottom = this.getHeight();
        final float actionUpX = ev.getX();
        final float actionUpY = ev.getY();
        // Event coordinates are relative to this view and the bounds are inclusive. For a width of
        // 320, x = 320 passes and x = -1 fails.
        if (actionUpX >= 0 && actionUpX <= areaRight && actionUpY >= 0 && actionUpY <= areaBottom) {
            result = true;
        }
        return result;
    }

    /**
     * 点击触发事件，首次有效后删除控制位
     * <p>
     * 第二次及以后的点击将被忽略
     */
    private void onClickAd() {
        // isCanClick makes this a one-shot latch per displayed ad. The first click sends a track
        // with the publish ID, the current adapter's token, 1 for full-screen or 0 otherwise, and
        // the ration type; the flag is then cleared until pushSubView sets it again.
        if (isCanClick) {
            AdSageLog.d("判定为[首次点击广告 & 发送Track]；", "onClickAd");
            // 第一次点击，点击的统计处理
            AdSageTrackManager.getInstance(activityReference.get()).pushAdClickTrack(
                    this.getPublishId(),
                    curAdapter.getToken(),
                    adSageSize == AdSageSize.AdSageSize_FullScreen ? 1 : 0,
                    this.curAdapter.getRation().type);

            if (null != adListener) {
                AdSageLog.i("准备通知listener（点击了广告）", "onClickAd");
            }
            // 将点击开关置为false
            setIsCanClick(false);
        } else {
            AdSageLog.d("判定为[第2+次点击广告，无视]；", "onClickAd");
        }
    }

    /**
     * 暂停主流程的接口
     */
    public void pauseAd() {
        // Only sets the flag; tasks already running finish. The next rotate gate then sets status
        // 0, or the next check gate sets status 3.
        this.isPause = true;
        AdSageLog.d("用户调用了pauseAd接口，准备暂停主流程", "pauseAd");
    }

    /**
     * 恢复主流程的接口
     */
    public void resumeAd() {
        isPause = false;
        AdSageLog.d("用户调用了resumeAd接口，准备恢复主流程的运行，开始检查主流程的状态", "resumeAd");
        // Clearing the flag alone would not restart anything, so the status check follows.
        checkIfResumeRotate();
    }

    /**
     * 检查主流程的状态：轮换停止时启动轮换任务，回合内暂停时恢复网络检查任务
     */
    private void checkIfResumeRotate() {
        // Status 0 restarts rotation at once and 3 restarts the suspended network check. Status 1
        // and 2 are left alone.
        if (switchStatus == 0) {
            AdSageLog.d("主流程的状态为0（轮换停止），准备启动主流程", "checkIfResumeRotate");
            addRotateTask(true);
        } else if (3 == switchStatus) {
            AdSageLog.d("主流程的状态为3（轮换回合内暂停，目前唯一可能是回合内检查网络状态被暂停），准备恢复该回合", "checkIfResumeRotate");
            addCheckNetworkTask(0);
        }
    }

    /**
     * 释放重要资源 <br/>
     * 将会被调用的地方： <br/>
     * 1. 用户调用destroy接口 [必须] <br/>
     */
    public void destroy() {
        AdSageLog.d("准备释放AdSageLayout资源 @destroy");
        if (null != scheduler) {
            AdSageLog.d("准备终止线程池 @destroy");
            // After shutdown every add*Task method sees isShutdown and schedules nothing; shutdown
            // does not interrupt a task already running.
            scheduler.shutdown();
        }
    }

    // ///////////////////////////////////非核心辅助方法/////////////////////////////////////////
    public Handler getHandler() {
        // Overrides View.getHandler, so callers get the handler created in the constructor rather
        // than the one from the attached window.
        return handler;
    }

    public WeakReference<Activity> getActivityReference() {
        return activityReference;
    }

    public String getPublishId() {
        return publishId;
    }

    public AdSageSize getAdSageSize() {
        return adSageSize;
    }

    public AdSageListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdSageListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Package-private access to the token from the latest successful DE response.
     */
    String getNextToken() {
        return this.nextToken;
    }

    /**
     * Public, so code outside this class can re-arm or disable click counting.
     */
    public void setIsCanClick(boolean isCanClick) {
        this.isCanClick = isCanClick;
    }

    // ///////////////////////////////////所有的Runnable/////////////////////////////////////////
    /**
     * 定时拉取配置文件的顶层线程
     * <p>
     * 没有重试功能，由updateConfig方法退出时去控制调用逻辑
     * 
     */
    private class ConfigUpdateRunnable implements Runnable {
        /**
         * The task looks the layout up through this reference and does nothing when it has been
         * cleared.
         */
        private WeakReference<AdSageLayout> adLayoutReference = null;

        public ConfigUpdateRunnable(AdSageLayout adLayout) {
            this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
        }

        public void run() {
            AdSageLog.i("准备执行更新配置任务，开始例行检查", "ConfigUpdateRunnable_run");
            AdSageLayout adLayout = this.adLayoutReference.get();
            if (null != adLayout) {
                // Runs updateConfig on the pool thread; retries are scheduled by updateConfig, not
                // here.
                adLayout.updateConfig();
            } else {
                AdSageLog.i("例行检查失败，放弃执行更新配置任务", "ConfigUpdateRunnable_run");
            }
        }
    }

    /**
     * 定时执行轮换任务的顶层线程
     * <p>
     * 外层校验标识位，并调用实际执行轮换的方法rotate
     * 
     */
    private class RotateRunnable implements Runnable {
        private WeakReference<AdSageLayout> adLayoutReference = null;

        public RotateRunnable(AdSageLayout adLayout) {
            this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
        }

        public void run() {
            AdSageLog.i("准备执行轮换任务，开始例行检查", "RotateRunnable_run");
            AdSageLayout adSageLayout = this.adLayoutReference.get();
            if (null != adSageLayout) {
                AdSageLog.i("例行检查成功，开始执行轮换任务", "RotateRunnable_run");
                // Runs rotate on a pool thread.
                adSageLayout.rotate();
            } else {
                AdSageLog.i("例行检查失败，放弃执行轮换任务", "RotateRunnable_run");
            }
        }
    }

    /**
     * Request广告处理的线程
     * <p>
     * 同样外层检查标识位，并控制实际处理广告的handleAd
     */
    private static class HandleAdRunnable implements Runnable {
        /**
         * The class is static, so this weak reference is its only link to the layout while it
         * waits in the handler's queue.
         */
        private WeakReference<AdSageLayout> adLayoutReference;

        public HandleAdRunnable(AdSageLayout adLayout) {
            this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
        }

        public void run() {
            AdSageLog.i("准备执行处理任务（生成Adapter），开始例行检查", "HandleAdRunnable_run");
            AdSageLayout adLayout = this.adLayoutReference.get();
            if (null != adLayout) {
                AdSageLog.d("例行检查成功，开始执行处理任务", "HandleAdRunnable_run");
                // Runs on the handler thread that the task was posted to.
                adLayout.handleAd();
            } else {
                AdSageLog.d("例行检查失败，放弃执行处理任务", "HandleAdRunnable_run");
            }
        }
    }

    /**
     * 加载view的Runnable
     * <p>
     * 根据pushType将view以常规、隐藏或后层的方式添加到AdSageLayout中
     */
    public static class ViewAdRunnable implements Runnable {
        /**
         * Normal maps to pushSubView, Hidden to pushSubViewHidden, and Behind to
         * pushSubViewBehindCurAdView.
         */
        public enum PushSubViewType {
            PushSubViewTypeNormal, PushSubViewTypeHidden, PushSubViewTypeBehind
        }

        private PushSubViewType pushType = PushSubViewType.PushSubViewTypeNormal;
        private WeakReference<AdSageLayout> adLayoutReference;
        private ViewGroup nextView;

        public ViewAdRunnable(AdSageLayout adLayout, ViewGroup nextView, PushSubViewType pushType) {
            this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
            this.nextView = nextView;
            this.pushType = pushType;
            // A null type falls back to Normal.
            if (null == this.pushType) {
                this.pushType = PushSubViewType.PushSubViewTypeNormal;
            }
        }

        public ViewAdRunnable(AdSageLayout adLayout, ViewGroup nextView) {
            this(adLayout, nextView, PushSubViewType.PushSubViewTypeNormal);
        }

        /**
         * run changes the view tree, so it has to execute on the thread that owns this layout's
         * views.
         */
        public void run() {
            AdSageLog.i("准备执行加载view任务，开始例行检查", "ViewAdRunnable_run");
            AdSageLayout adLayout = this.adLayoutReference.get();
            if (null != adLayout) {
                AdSageLog.d("例行检查成功，开始执行加载view任务，检查任务Flag", "ViewAdRunnable_run");
                if (pushType == PushSubViewType.PushSubViewTypeNormal) {
                    AdSageLog.d("准备加载常规view", "ViewAdRunnable_run");
                    adLayout.pushSubView(nextView);
                } else if (pushType == PushSubViewType.PushSubViewTypeHidden) {
                    AdSageLog.d("准备加载隐藏view", "ViewAdRunnable_run");
                    adLayout.pushSubViewHidden(nextView);
                } else if (pushType == PushSubViewType.PushSubViewTypeBehind) {
                    AdSageLog.d("准备加载后层view", "ViewAdRunnable_run");
                    adLayout.pushSubViewBehindCurAdView(nextView);
                }
            } else {
                AdSageLog.d("例行检查失败，放弃执行加载view任务", "ViewAdRunnable_run");
            }
        }
    }

    /**
     * 补余流程的顶层线程
     * <p>
     * 外层检查标识位，并调用实际执行补余的方法rollover
     */
    private class RollOverRunnable implements Runnable {
        private WeakReference<AdSageLayout> adLayoutReference;

        public RollOverRunnable(AdSageLayout adLayout) {
            this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
        }

        public void run() {
            AdSageLog.i("准备执行补余任务，开始例行检查", "RollOverRunnable_run");
            AdSageLayout adLayout = this.adLayoutReference.get();
            if (null != adLayout) {
                AdSageLog.d("例行检查成功，开始执行补余任务", "RollOverRunnable_run");
                // Runs rollover on a pool thread.
                adLayout.rollover();
            } else {
                AdSageLog.d("例行检查失败，放弃执行补余任务", "RollOverRunnable_run");
            }
        }
    }

    /**
     * 移除view可执行线程
     * <p>
     * 当failView仍属于AdSageLayout时，将其移除
     */
    public static class RemoveViewRunnable implements Runnable {
        private WeakReference<AdSageLayout> adLayoutReference;
        private ViewGroup failView;

        public RemoveViewRunnable(AdSageLayout adLayout, ViewGroup failView) {
            this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
            this.failView = failView;
        }

        public void run() {
            AdSageLog.i("准备执行移除view的任务，开始例行检查（1.0.0版@120427中只有安沃平台需要此处理）", "RemoveViewRunnable_run");
            AdSageLayout adLayout = this.adLayoutReference.get();
            // The view is removed only if it is still a direct child of this layout, so a view
            // already cleared by pushSubView's removeAllViews is skipped.
            if ((null != adLayout) && (null != failView) && (failView.getParent() == adLayout)) {
                AdSageLog.d("例行检查成功，开始执行移除view任务", "RemoveViewRunnable_run");
                adLayout.removeView(failView);
            } else {
                AdSageLog.d("例行检查失败，放弃执行移除view任务", "RemoveViewRunnable_run");
            }
        }
    }

    /**
     * 单次检查网络状态的Runnable
     * <p>
     * 网络正常时进入下一次轮换，否则15秒后再次检查
     * <p>
     * 依次访问3个网络点，任一成功即视为网络正常
     */
    class CheckNetworkRunnable implements Runnable {
        private WeakReference<AdSageLayout> adLayoutReference = null;

        CheckNetworkRunnable(AdSageLayout adLayout) {
            this.adLayoutReference = new WeakReference<AdSageLayout>(adLayout);
        }

        public void run() {
            AdSageLog.i("准备执行网络检查任务，开始例行检查", "CheckNetworkRunnable_run");
            AdSageLayout adLayout = adLayoutReference.get();
            if (null != adLayout) {
                AdSageLog.d("例行检查成功，开始执行网络检查任务", "CheckNetworkRunnable_run");
                // On success nextRotate sets status 2 and schedules the next rotate. On failure
                // the check repeats after 15 seconds through addCheckNetworkTask, which re-applies
                // the window and pause gates.
                boolean isConnectOk = checkNetwork();
                if (isConnectOk) {
                    AdSageLog.d("网络连接正常，准备添加一个周期后的轮换任务", "CheckNetworkRunnable_run");
                    adLayout.nextRotate();
                } else {
                    AdSageLog.d("网络连接不正常，准备添加一个检查周期后的网络检查任务", "CheckNetworkRunnable_run");
                    adLayout.addCheckNetworkTask(15);
                }
            } else {
                AdSageLog.d("例行检查失败，放弃执行网络检查任务", "CheckNetworkRunnable_run");
            }
        }

        /**
         * 单次网络检测
         * 
         * @return 网络检测状态
         */
        private boolean checkNetwork() {
            AdSageLog.i("开始检查网络", "checkNetwork");
            // Three fixed addresses are tried in order, stopping at the first success. With two
            // 5-second timeouts per attempt, a fully failed check can block the pool thread for
            // roughly 30 seconds.
            boolean isCheckOk = ping("http://www.baidu.com");
            if (!isCheckOk) {
                isCheckOk = ping("http://www.sina.com");
            }
            if (!isCheckOk) {
                isCheckOk = ping("http://www.163.com");
            }
            return isCheckOk;
        }

        /**
         * 单个网络的Ping检查
         * 
         * @param pingUrl
         *            检查的地址
         * @return true:ping成功 false:ping失败
         */
        private boolean ping(String pingUrl) {
            boolean isPingOk = false;
            AdSageLog.i("准备ping：" + pingUrl, "ping");
            HttpGet httpGet = new HttpGet(pingUrl);
            // Both the connect timeout and the socket read timeout are set to 5000 ms on this
            // request's own parameters.
            HttpConnectionParams.setConnectionTimeout(httpGet.getParams(), 5000);
            HttpConnectionParams.setSoTimeout(httpGet.getParams(), 5000);
            HttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = null;
            try {
                // Protocol and I/O failures leave httpResponse null, which counts as a failed
                // ping.
                httpResponse = httpClient.execute(httpGet);
            } catch (ClientProtocolException e) {
                AdSageLog.d("ping:" + pingUrl + " 出现异常 ClientProtocolException", "ping");
            } catch (IOException e) {
                AdSageLog.d("ping:" + pingUrl + " 出现异常 IOException", "ping");
            }
            if (null != httpResponse) {
                int responseCode = httpResponse.getStatusLine().getStatusCode();
                AdSageLog.d("ping:" + pingUrl + "返回码为:" + responseCode, "ping");
                // Only status 200 counts as reachable.
                if (HttpStatus.SC_OK == responseCode) {
                    isPingOk = true;
                }
            } else {
                AdSageLog.d("ping:" + pingUrl + "没偶Response返回", "ping");
            }
            // A new client is created for each ping, so its connection manager is shut down here
            // to release its connections.
            httpClient.getConnectionManager().shutdown();
            return isPingOk;
        }
    }
}
