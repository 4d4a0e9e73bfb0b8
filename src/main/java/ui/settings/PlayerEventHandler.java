package ui.settings;

import android.content.ComponentCallbacks;
import android.content.Intent;

import in.soltetor.nfa.onlineAzanService;

import java.util.List;

public final class PlayerEventHandler implements g1.b1_2 {
    public final int kind;
    public final ComponentCallbacks service;

    public PlayerEventHandler(ComponentCallbacks service, int kind) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void a(int screenOrientationMode) {
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c(boolean value) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void e(boolean value) {
    }

    @Override
    public final void f(List result0) {
    }

    @Override
    public final void g(int screenOrientationMode, boolean status) {
    }

    @Override
    public final void h(int resultPriority, boolean location) {
    }

    @Override
    public final void i(int sensorState) {
    }

    @Override
    public final void j(int shakeTriggerThreshold, int magnitude) {
    }

    @Override
    public final void k() {
    }

    @Override
    public final void l(boolean ready) {
    }

    @Override
    public final void m(int timeSinceLastSubjectMoving) {
    }

    @Override
    public final void o(g1.c1_2 reason, g1.c1_2 manifest, int cachedSampleRates) {
    }

    @Override
    public final void t(float currentTotalSubjectMotion) {
    }

    @Override
    public final void x(p1.n_2 e) {
    }

    @Override
    public final void A(g1.y0_2 tracks) {
    }

    @Override
    public final void C(g1.a1_2 trackGroupArray) {
    }

    @Override
    public final void D(g1.u1_2 playbackParameters) {
    }

    @Override
    public final void J(g1.t0_2 playbackParameters) {
    }

    @Override
    public final void L(g1.x1_2 audioAttributes) {
    }

    @Override
    public final void M(g1.r_2 units) {
    }

    @Override
    public final void q(p1.n_2 error) {
        switch (kind) {
            case 0:
                if (error.getMessage().equals("Source error")) {
                    if (onlineAzanService.player != null) {
                        ((p1.i0_2) onlineAzanService.player).B();
                        ((g1.i_2) onlineAzanService.player).c();
                        ((p1.i0_2) onlineAzanService.player).w();
                        onlineAzanService.player = null;
                    }
                }
                break;
            case 1:
                if (error.getMessage().equals("Source error")) {
                    if (onlineAzanService.player != null) {
                        ((p1.i0_2) onlineAzanService.player).B();
                        ((g1.i_2) onlineAzanService.player).c();
                        ((p1.i0_2) onlineAzanService.player).w();
                        onlineAzanService.player = null;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void w(g1.d1_2 playbackParameters) {
        switch (kind) {
            case 0:
            case 1:
                break;
            default:
                p1.i0_2 player = (p1.i0_2) playbackParameters;
                player.H();
                if (player.X.f != null) {
                    player.H();
                    player.X.f.toString().contains("Source error");
                }
                break;
        }
    }

    @Override
    public final void r(g1.r0_2 playbackParameters) {
    }

    @Override
    public final void G(i1.c_2 format) {
    }

    @Override
    public final void F(g1.o0_2 timeline, int reason) {
        switch (kind) {
            case 0: {
                if (((onlineAzanService) service).prefs.getString("AZAN_ALLOWED", "true").equals("false")) {
                    if (onlineAzanService.player != null && ((g1.i_2) onlineAzanService.player).b()) {
                        f1.b_2.a(((onlineAzanService) service).getApplicationContext()).b(new Intent("MyData").putExtra("ui", "").putExtra("myCustomKey", "").putExtra("rs", "").putExtra("mannualtrigger", "no"));
                    }
                }
                float volume = ((onlineAzanService) service).prefs.getInt("SEEK_BAR_POSITION", 100);
                ((p1.i0_2) onlineAzanService.player).A(volume != 0.0f ? volume / 100.0f : volume);
                return;
            }
            case 1: {
                if (((onlineAzanService) service).prefs.getString("AZAN_ALLOWED", "true").equals("false")) {
                    if (onlineAzanService.player != null && ((g1.i_2) onlineAzanService.player).b()) {
                        f1.b_2.a(((onlineAzanService) service).getApplicationContext()).b(new Intent("MyData").putExtra("ui", "").putExtra("myCustomKey", "").putExtra("rs", "").putExtra("mannualtrigger", "no"));
                    }
                }
                float volume = ((onlineAzanService) service).prefs.getInt("SEEK_BAR_POSITION", 100);
                ((p1.i0_2) onlineAzanService.player).A(volume != 0.0f ? volume / 100.0f : volume);
                return;
            }
            default:
                return;
        }
    }
}
