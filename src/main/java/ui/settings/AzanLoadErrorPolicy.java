package ui.settings;

import android.content.ComponentCallbacks;
import android.util.Log;

import in.soltetor.nfa.onlineAzanService;

import java.io.IOException;

public final class AzanLoadErrorPolicy extends h2.i_2 {
    public final int mode;
    public final ComponentCallbacks service;

    public AzanLoadErrorPolicy(ComponentCallbacks service, int mode) {
        super();
        this.mode = mode;
        this.service = service;
    }

    @Override
    public final int g(int minimumLoadableRetryCount) {
        int bd;
        switch (mode) {
            case 0: {
                onlineAzanService svc = (onlineAzanService) service;
                bd = svc.lastVolume.equals("4")
                        ? 90
                        : 300;
                return svc.prefs.getString("AZAN_COMPLETE_COUNTER", "300").equals("300")
                        ? bd
                        : 3;
            }
            case 1: {
                onlineAzanService svc = (onlineAzanService) service;
                bd = svc.lastVolume.equals("4")
                        ? 90
                        : 300;
                return svc.prefs.getString("AZAN_COMPLETE_COUNTER", "300").equals("300")
                        ? bd
                        : 3;
            }
            case 2:
                Log.d("bhn", "getMinimumLoadableRetryCount: ");
                onlineAzanService svc = (onlineAzanService) service;
                bd = svc.lastVolume.equals("4")
                        ? 90
                        : 300;
                return svc.prefs.getString("AZAN_COMPLETE_COUNTER", "300").equals("300")
                        ? bd
                        : 3;
            default:
                return 90;
        }
    }

    @Override
    public final long i(j1.t_2 k) {
        int bd;
        int mode = this.mode;
        switch (mode) {
            case 0: {
                onlineAzanService svc = (onlineAzanService) service;
                if (svc.isPlaying) {
                    svc.isPlaying = false;
                    bd = svc.prefs.getInt("UMMAH_CONFIG_START_BREAK", 9000);
                } else {
                    bd = svc.prefs.getInt("UMMAH_CONFIG_EVERY_BREAK", 7000);
                }
                return bd;
            }
            case 1: {
                onlineAzanService svc = (onlineAzanService) service;
                if (svc.isPlaying) {
                    svc.isPlaying = false;
                    bd = svc.prefs.getInt("UMMAH_CONFIG_START_BREAK", 9000);
                } else {
                    bd = svc.prefs.getInt("UMMAH_CONFIG_EVERY_BREAK", 7000);
                }
                return bd;
            }
            case 2:
                Log.d("bhn", "getRetryDelayMsFor:");
                onlineAzanService svc = (onlineAzanService) service;
                if (svc.isPlaying) {
                    svc.isPlaying = false;
                    bd = svc.prefs.getInt("UMMAH_CONFIG_START_BREAK", 9000);
                } else {
                    bd = svc.prefs.getInt("UMMAH_CONFIG_EVERY_BREAK", 7000);
                }
                return bd;
            default:
                return 700;
        }
    }

    @Override
    public final boolean n(IOException exception) {
        int mode = this.mode;
        switch (mode) {
            case 0: {
                super.n(exception);
                String message = "Fallback " + exception.toString();
                app.azan.util.AzanUtils.appendCriticalLog(((onlineAzanService) service).prefs, message);
                return true;
            }
            case 1: {
                super.n(exception);
                String message = "Fallback " + exception.toString();
                app.azan.util.AzanUtils.appendCriticalLog(((onlineAzanService) service).prefs, message);
                return true;
            }
            case 2: {
                super.n(exception);
                String message = "Fallback " + exception.toString();
                app.azan.util.AzanUtils.appendCriticalLog(((onlineAzanService) service).prefs, message);
                return true;
            }
            default:
                return super.n(exception);
        }
    }

    @Override
    public final e3.f_2 f(g1.f_2 dataType, j1.t_2 loadErrorInfo) {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return super.f(dataType, loadErrorInfo);
            case 1:
                return super.f(dataType, loadErrorInfo);
            case 2:
                Log.d("bhn", "getFallbackSelectionFor: ");
                return super.f(dataType, loadErrorInfo);
            default:
                return super.f(dataType, loadErrorInfo);
        }
    }
}
