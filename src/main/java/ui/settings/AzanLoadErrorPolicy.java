/*
 * Tunes media3 load-error handling for the azan stream, taking retry counts and retry delays from
 * the owning onlineAzanService's preferences and state. The player asks
 * getMinimumLoadableRetryCount how many times a failed load may be retried, calls
 * getRetryDelayMsFor before each retry, and calls isEligibleForFallback and
 * getFallbackSelectionFor when it considers a fallback. Modes 0, 1 and 2 act the same, except that
 * mode 2 also writes debug log lines. Any other mode uses fixed numbers or the default policy. For
 * modes 0 to 2 the service must be an onlineAzanService, because every such branch casts it.
 */
package ui.settings;

import android.content.ComponentCallbacks;
import android.util.Log;

import in.soltetor.nfa.onlineAzanService;

import java.io.IOException;

import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class AzanLoadErrorPolicy extends DefaultLoadErrorHandlingPolicy {
    /**
     * Chooses the branch in every override: 0 to 2 read the service, and any other value takes the
     * default arm.
     */
    public final int mode;
    /**
     * Held as ComponentCallbacks, but the mode 0 to 2 branches cast it to onlineAzanService, so
     * another type throws ClassCastException at the first load error.
     */
    public final ComponentCallbacks service;

    public AzanLoadErrorPolicy(ComponentCallbacks service, int mode) {
        super();
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final int getMinimumLoadableRetryCount(int dataType) {
        int retryCount;
        switch (mode) {
            case 0: {
                onlineAzanService svc = (onlineAzanService) service;
                // Azan key "4" allows 90 retries and any other key allows 300.
                retryCount = svc.azanKey.equals("4")
                        ? 90
                        : 300;
                // The stored counter is compared as a string. A missing value defaults to "300",
                // so the key-based count is used; any other stored value cuts retries to 3. For
                // example, azanKey "4" with no counter gives 90, and "7" with counter "5" gives 3.
                return svc.prefs.getString("AZAN_COMPLETE_COUNTER", "300").equals("300")
                        ? retryCount
                        : 3;
            }
            case 1: {
                onlineAzanService svc = (onlineAzanService) service;
                retryCount = svc.azanKey.equals("4")
                        ? 90
                        : 300;
                return svc.prefs.getString("AZAN_COMPLETE_COUNTER", "300").equals("300")
                        ? retryCount
                        : 3;
            }
            case 2:
                Log.d("bhn", "getMinimumLoadableRetryCount: ");
                onlineAzanService svc = (onlineAzanService) service;
                retryCount = svc.azanKey.equals("4")
                        ? 90
                        : 300;
                return svc.prefs.getString("AZAN_COMPLETE_COUNTER", "300").equals("300")
                        ? retryCount
                        : 3;
            default:
                // Modes outside 0 to 2 always allow 90 retries, whatever the data type.
                return 90;
        }
    }

    @Override
    public final long getRetryDelayMsFor(LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        int delayMs;
        switch (mode) {
            case 0: {
                onlineAzanService svc = (onlineAzanService) service;
                // isPlaying is a one-shot flag on the service. The first retry after it is set
                // waits UMMAH_CONFIG_START_BREAK (default 9000 ms) and clears it, so later retries
                // wait UMMAH_CONFIG_EVERY_BREAK (default 7000 ms) until the flag is set again.
                if (svc.isPlaying) {
                    svc.isPlaying = false;
                    delayMs = svc.prefs.getInt("UMMAH_CONFIG_START_BREAK", 9000);
                } else {
                    delayMs = svc.prefs.getInt("UMMAH_CONFIG_EVERY_BREAK", 7000);
                }
                return delayMs;
            }
            case 1: {
                onlineAzanService svc = (onlineAzanService) service;
                if (svc.isPlaying) {
                    svc.isPlaying = false;
                    delayMs = svc.prefs.getInt("UMMAH_CONFIG_START_BREAK", 9000);
                } else {
                    delayMs = svc.prefs.getInt("UMMAH_CONFIG_EVERY_BREAK", 7000);
                }
                return delayMs;
            }
            case 2:
                Log.d("bhn", "getRetryDelayMsFor:");
                onlineAzanService svc = (onlineAzanService) service;
                if (svc.isPlaying) {
                    svc.isPlaying = false;
                    delayMs = svc.prefs.getInt("UMMAH_CONFIG_START_BREAK", 9000);
                } else {
                    delayMs = svc.prefs.getInt("UMMAH_CONFIG_EVERY_BREAK", 7000);
                }
                return delayMs;
            default:
                // Other modes retry after a fixed 700 ms.
                return 700;
        }
    }

    @Override
    public final boolean isEligibleForFallback(IOException exception) {
        switch (mode) {
            case 0: {
                // In modes 0 to 2 the answer is always true. Each error is first written to the
                // critical log in the service's preferences, as "Fallback " plus the exception
                // text.
                super.isEligibleForFallback(exception);
                String message = "Fallback " + exception.toString();
                app.azan.util.AzanUtils.appendCriticalLog(((onlineAzanService) service).prefs, message);
                return true;
            }
            case 1: {
                super.isEligibleForFallback(exception);
                String message = "Fallback " + exception.toString();
                app.azan.util.AzanUtils.appendCriticalLog(((onlineAzanService) service).prefs, message);
                return true;
            }
            case 2: {
                super.isEligibleForFallback(exception);
                String message = "Fallback " + exception.toString();
                app.azan.util.AzanUtils.appendCriticalLog(((onlineAzanService) service).prefs, message);
                return true;
            }
            default:
                return super.isEligibleForFallback(exception);
        }
    }

    @Override
    public final LoadErrorHandlingPolicy.FallbackSelection getFallbackSelectionFor(LoadErrorHandlingPolicy.FallbackOptions fallbackOptions, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        // Every mode uses the default fallback selection; mode 2 only adds a debug line.
        switch (mode) {
            case 0:
                return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo);
            case 1:
                return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo);
            case 2:
                Log.d("bhn", "getFallbackSelectionFor: ");
                return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo);
            default:
                return super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo);
        }
    }
}
