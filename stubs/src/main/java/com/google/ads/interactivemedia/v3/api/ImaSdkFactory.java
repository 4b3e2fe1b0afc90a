// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): creates loaders, containers and requests. No ad server is reached:
// every request is answered with an AdErrorEvent ("no ads"), so the app falls back to its content.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.ArrayList;
import java.util.List;

public final class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Ignores both arguments, and the returned loader never requests the ad tag as the SDK's
     * loader does.
     */
    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings) {
        return new NoAdsLoader();
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new Container();
    }

    public AdsRequest createAdsRequest() {
        return new Request();
    }

    /**
     * Only stores the player and view, while the SDK plays ads through that player and draws its
     * ad UI inside that view.
     */
    private static final class Container implements AdDisplayContainer {
        VideoAdPlayer player;
        ViewGroup adContainer;

        @Override
        public void setPlayer(VideoAdPlayer player) {
            this.player = player;
        }

        @Override
        public void setAdContainer(ViewGroup container) {
            this.adContainer = container;
        }
    }

    private static final class Request implements AdsRequest {
        String adTagUrl;
        AdDisplayContainer container;
        ContentProgressProvider progressProvider;

        @Override
        public void setAdTagUrl(String adTagUrl) {
            this.adTagUrl = adTagUrl;
        }

        @Override
        public void setAdDisplayContainer(AdDisplayContainer container) {
            this.container = container;
        }

        @Override
        public void setContentProgressProvider(ContentProgressProvider provider) {
            this.progressProvider = provider;
        }
    }

    private static final class NoAdsLoader implements AdsLoader {
        private final List<AdErrorEvent.AdErrorListener> errorListeners = new ArrayList<>();
        private final List<AdsLoadedListener> loadedListeners = new ArrayList<>();

        @Override
        public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.add(listener);
        }

        @Override
        public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
            errorListeners.remove(listener);
        }

        @Override
        public void addAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.add(listener);
        }

        @Override
        public void removeAdsLoadedListener(AdsLoadedListener listener) {
            loadedListeners.remove(listener);
        }

        /**
         * Fails every request with the same error, whatever was set on it, so loaded listeners are
         * never called and no AdsManager is ever made, unlike the SDK.
         */
        @Override
        public void requestAds(AdsRequest request) {
            final AdError error = new AdError("No ads: the ad SDK is a stand-in");
            final AdErrorEvent event = new AdErrorEvent() {
                @Override
                public AdError getError() {
                    return error;
                }
            };
            // Delivered later on the main thread, as the SDK answers requests asynchronously.
            final List<AdErrorEvent.AdErrorListener> listeners = new ArrayList<>(errorListeners);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (AdErrorEvent.AdErrorListener listener : listeners) {
                        listener.onAdError(event);
                    }
                }
            });
        }
    }
}
