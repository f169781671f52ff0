package ads.scar;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.QueryInfo;

import listener.SignalListener;

import provider.SignalProvider;

import signal.SignalResultCallback;

import request.AdRequestBuilderProvider;

import reporter.SignalReporter;

/**
 * <p>负责生成 GMA SCAR（Signals for Custom Ad Requests）签名信息。</p>
 */
public final class GmaScarSignalProvider extends SignalProvider {
    /**
     * A new builder is requested and built on every signal request, so no AdRequest is shared
     * between requests.
     */
    public AdRequestBuilderProvider requestBuilderProvider;

    /**
     * requestBuilderProvider is used on every generateSignal call without a null check.
     */
    public GmaScarSignalProvider(AdRequestBuilderProvider requestBuilderProvider) {
        this.requestBuilderProvider = requestBuilderProvider;
    }

    /**
     * <p>生成SCAR签名的具体实现。</p>
     * <p>此方法使用 Google Mobile Ads SDK 的 {@link QueryInfo#generate} 来创建签名。</p>
     * @param context     用于生成查询信息的上下文
     * @param scarAdUnitId  签名结果所对应的信号名称
     * @param isInterstitial 是否为插页式广告，决定使用的广告格式
     * @param refreshListener 传给签名结果回调的监听器
     * @param signalCallback 用于报告签名生成结果的回调
     */
    @Override
    public final void generateSignal(Context context, String scarAdUnitId, boolean isInterstitial, SignalListener refreshListener, SignalReporter signalCallback) {
        // 使用 AdRequestBuilderProvider 获取构建器实例，并构建 AdRequest
        final AdRequest adRequest = requestBuilderProvider.getBuilder()
                .build();

        // The call returns before the signal exists. The result or error arrives later through the
        // adapter. Only interstitial and rewarded formats are requested. The signal name passed in
        // is reported to the callback as adUnitId.
        QueryInfo.generate(
                context,
                isInterstitial ? AdFormat.INTERSTITIAL : AdFormat.REWARDED,
                adRequest,
                new QueryInfoCallbackAdapter(
                        scarAdUnitId,
                        new SignalResultCallback(refreshListener, null, signalCallback))
        );
    }

    /**
     * <p>外部调用的入口方法，用于请求生成 SCAR 签名。</p>
     * @param context       用于生成查询信息的上下文
     * @param isInterstitial 标志位，指示是否为插页式广告，影响使用的信号名称和广告格式
     * @param refreshListener 传给签名结果回调的监听器
     * @param signalCallback 用于报告签名生成结果的回调
     */
    @Override
    public final void requestSignal(Context context, boolean isInterstitial, SignalListener refreshListener, SignalReporter signalCallback) {
        // 根据广告类型选择信号名称
        final String scarAdUnitId = isInterstitial
                ? "gmaScarBiddingInterstitialSignal" // 插页式广告的信号名称
                : "gmaScarBiddingRewardedSignal";    // 激励视频广告的信号名称
        // 调用 generateSignal 来实际生成签名
        generateSignal(context, scarAdUnitId, isInterstitial, refreshListener, signalCallback);

    }
}
