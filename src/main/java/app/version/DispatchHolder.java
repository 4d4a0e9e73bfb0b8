package app.version;

import android.content.ClipDescription;
import android.content.res.AssetManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.media3.common.C;

import widget.Toolbar;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.viewpager2.widget.ViewPager2;

import d0.h_2;

import d2.a1_2;
import d2.k1_2;

import app.listeners.ToolbarActionBar;

import e0.n_2;

import g1.m1_2;

import j.c0_2;
import j.j0_2;
import j.m_2;
import j.o_2;
import j.q_2;
import j.r_2;

import j1.e0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import k.b1_2;
import k.e4_2;
import k.k2_2;

import k5.g_2;
import k5.k_2;

import m0.a2_2;
import m0.b2_2;
import m0.y1_2;

import m4.i_2;

import m5.z_2;

import n0.b0_2;

import o4.f0_2;

import p0.f_2;

import app.azan.LoadingInfo;

import q5.w_2;
import q5.x_2;

import sa.h1_2;
import sa.p0_2;

import t5.v_2;

import w1.u_2;

import w4.t_2;

/**
 * Shared holder that plays one of several roles; {@link #kind} selects the role and {@link #data}
 * holds the object that role works on.
 */
public class DispatchHolder implements m_2, k2_2, c0_2, b1_2, n_2, a1_2, d2.b1_2, f2.a_2, b0_2, g_2, e6.a_2, x_2, q5.a_2 {

    public static volatile DispatchHolder instance;

    public int kind;

    public final Object data;

    /**
     * Kind 1 gets an ArrayDeque, 12 an SDK-dependent object, 20 an ArrayList, and any other kind a
     * HashSet. Each method casts data to the type its role expects, so a mismatched kind fails
     * with ClassCastException.
     */
    public DispatchHolder(int kind) {
        this.kind = kind;
        if (kind != 1) {
            if (kind != 12) {
                if (kind != 20) {
                    data = new HashSet<>();
                    return;
                }
                data = new ArrayList<>();
                return;
            }
            int sdk = Build.VERSION.SDK_INT;
            data = sdk >= 30 ? new b2_2() : sdk >= 29 ? new a2_2() : new y1_2();
            return;
        }
        data = new ArrayDeque<>();
    }

    @Override
    public final Object A() {
        // Kind 25 resets the stream to its mark before returning it. Every other kind seeks the
        // file descriptor back to offset 0.
        switch (kind) {
            case 25:
                ((v_2) data).reset();
                return (v_2) data;
            default:
                return rewind();
        }
    }

    @Override
    public final boolean B(o_2 parent, MenuItem item) {
        boolean handled = false;
        switch (kind) {
            case 2:
                break;
            default: {
                m_2 menuCallback = ((Toolbar) data).menuBuilderCallback;
                if (menuCallback != null && menuCallback.B(parent, item)) {
                    handled = true;
                }
                break;
            }
        }
        return handled;
    }

    @Override
    public final long C(long time) {
        // Expects entries sorted by start (b). Returns the start of the entry covering time, or
        // the previous entry's end if time falls in a gap. Example: entries [0,10) and [20,30)
        // give 10 for time 15 and 20 for time 25.
        if (!((ArrayList) data).isEmpty() && time >= ((g3.a_2) ((ArrayList) data).get(0)).b) {
            for (int i = 1; i < ((ArrayList) data).size(); i++) {
                long start = ((g3.a_2) ((ArrayList) data).get(i)).b;
                if (time == start) {
                    return start;
                }
                if (time < start) {
                    g3.a_2 previous = (g3.a_2) ((ArrayList) data).get(i - 1);
                    long end = previous.d;
                    return end == C.TIME_UNSET || end > time ? previous.b : end;
                }
            }
            g3.a_2 last = (g3.a_2) wc.e_2.D((ArrayList) data);
            long end = last.d;
            return end == C.TIME_UNSET || time < end ? last.b : end;
        }
        return C.TIME_UNSET;
    }

    @Override
    public void D(int i) {}

    @Override
    public w_2 F(q5.c0_2 k) {
        return new q5.c_2(((AssetManager) data), this);
    }

    @Override
    public final boolean H(g3.a_2 entry, long time) {
        long start = entry.b;
        // The entry must have a set start, as checked here.
        f0_2.h(start != C.TIME_UNSET);
        boolean activeNow;
        if (start <= time) {
            long end = entry.d;
            activeNow = end == C.TIME_UNSET || time < end;
        } else {
            activeNow = false;
        }
        // Keep the entries ordered by start time.
        for (int i = ((ArrayList) data).size() - 1; i >= 0; i--) {
            if (start >= ((g3.a_2) ((ArrayList) data).get(i)).b) {
                ((ArrayList) data).add(i + 1, entry);
                return activeNow;
            }
            if (((g3.a_2) ((ArrayList) data).get(i)).b <= time) {
                activeNow = false;
            }
        }
        ((ArrayList) data).add(0, entry);
        return activeNow;
    }

    @Override
    public final void I(long time) {
        // Drops the entries started by time except the latest, which may still be active.
        int count = countStartedBy(time);
        if (count > 0) {
            ((ArrayList) data).subList(0, count - 1).clear();
        }
    }

    /** Returns the index of the first entry that starts after {@code time}. */
    public final int countStartedBy(long time) {
        // Linear scan that relies on start order. Returns size when every entry has started.
        for (int i = 0; i < ((ArrayList) data).size(); i++) {
            if (time < ((g3.a_2) ((ArrayList) data).get(i)).b) {
                return i;
            }
        }
        return ((ArrayList) data).size();
    }

    public final Set getSet() {
        // The lock is held only while the view is created. The returned view is live, and reads
        // through it later do not take this lock.
        synchronized ((Set) data) {
            return Collections.unmodifiableSet((Set) data);
        }
    }

    public final void onPrepared() {
        Object target = data;
        // Only the last pending callback continues. Earlier ones just decrement the counter.
        if (--((w1.o_2) target).K > 0) {
            return;
        }
        u_2[] parts = ((w1.o_2) target).M;
        // First pass sizes the array and the second fills it, so groups keep part order.
        int total = 0;
        for (u_2 part : parts) {
            part.s();
            total += part.Z.r;
        }
        m1_2[] groups = new m1_2[total];
        u_2[] partsAgain = ((w1.o_2) data).M;
        int index = 0;
        for (u_2 part : partsAgain) {
            part.s();
            int count = part.Z.r;
            int j = 0;
            while (j < count) {
                part.s();
                groups[index] = part.Z.a(j);
                j++;
                index++;
            }
        }
        ((w1.o_2) data).L = new k1_2(groups);
        ((w1.o_2) data).J.E((w1.o_2) data);
    }

    public final ParcelFileDescriptor rewind() {
        try {
            q_2 holder = (q_2) data;
            try {
                // Seeks to 0 so callers always read from the start. An ErrnoException surfaces as
                // an undeclared IOException.
                Os.lseek(((ParcelFileDescriptor) holder.s).getFileDescriptor(), 0L, OsConstants.SEEK_SET);
            } catch (ErrnoException e) {
                throw new IOException(e);
            }
            return (ParcelFileDescriptor) holder.s;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final p0_2 a(long time) {
        // Returns the latest started entry's value while it is active. If nothing has started or
        // it has ended, returns h1_2.v.
        int count = countStartedBy(time);
        if (count == 0) {
            return h1_2.v;
        }
        ArrayList entries = (ArrayList) data;
        g3.a_2 latest = (g3.a_2) entries.get(count - 1);
        long end = latest.d;
        p0_2 result;
        if (end != C.TIME_UNSET && time >= end) {
            result = h1_2.v;
        } else {
            result = latest.a;
        }
        return result;
    }

    @Override
    public void b(int i) {}

    @Override
    public final boolean c() {
        for (d2.b1_2 child : (d2.b1_2[]) data) {
            if (child.c()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clear() {
        ((ArrayList) data).clear();
    }

    @Override
    public final Object d() {
        e4_2 parts = (e4_2) data;
        return new m5.w_2((p5.c_2) parts.a, (p5.c_2) parts.b, (p5.c_2) parts.c, (p5.c_2) parts.d, (m5.x_2) parts.e,
                (z_2) parts.f, (l0.d_2) parts.g);
    }

    @Override
    public final long e() {
        // Children reporting Long.MIN_VALUE are skipped. If all do, or there are none, the result
        // is Long.MIN_VALUE.
        long minPositionUs = Long.MAX_VALUE;
        for (d2.b1_2 child : (d2.b1_2[]) data) {
            long nextLoadPositionUs = child.e();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public final void h() {
        switch (kind) {
            case 25:
                ((v_2) data).b();
                return;
            default:
                return;
        }
    }

    @Override
    public final long i() {
        long minPositionUs = Long.MAX_VALUE;
        for (d2.b1_2 child : (d2.b1_2[]) data) {
            long bufferedPositionUs = child.i();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public final void m(long positionUs) {
        for (d2.b1_2 child : (d2.b1_2[]) data) {
            child.m(positionUs);
        }
    }

    @Override
    public final boolean n(LoadingInfo loadingInfo) {
        boolean loadingChanged = false;
        // Repeats until no child makes progress or none has more to load. Each round asks only
        // children at the overall minimum position or at or before loadingInfo.playbackPositionUs.
        while (true) {
            long nextLoadPositionUs = e();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            boolean madeProgress = false;
            for (d2.b1_2 child : (d2.b1_2[]) data) {
                long rendererNextLoadPositionUs = child.e();
                boolean rendererLoadingChanged = rendererNextLoadPositionUs != Long.MIN_VALUE && rendererNextLoadPositionUs <= loadingInfo.playbackPositionUs;
                if (rendererNextLoadPositionUs == nextLoadPositionUs || rendererLoadingChanged) {
                    madeProgress |= child.n(loadingInfo);
                }
            }
            loadingChanged |= madeProgress;
            if (!madeProgress) {
                break;
            }
        }
        return loadingChanged;
    }

    @Override
    public final void o(o_2 menu, boolean allMenusAreClosing) {
        if (menu instanceof j0_2)
            menu.k().c(false);

        c0_2 cb = ((k.n_2) data).v;
        if (cb != null) {
            cb.o(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean p(View view) {
        ViewPager2 pager = (ViewPager2) view;
        i_2 target = (i_2) data;
        // Goes back one page, and only when user input is enabled. Always reports the event as handled.
        int targetPage = pager.getCurrentItem() - 1;
        ViewPager2 targetPager = target.v;
        if (targetPager.isUserInputEnabled()) {
            targetPager.setCurrentItem(targetPage, true);
        }
        return true;
    }

    @Override
    public final void q(o_2 menu, MenuItem item) {
            ((j.i_2) data).x.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void r(d2.b1_2 source) {
        w1.o_2 parent = (w1.o_2) data;
        parent.J.r(parent);
    }

    @Override
    public final long s(long time) {
        // Returns the next time the active state changes. Examples with [0,10) and [20,30): time 5
        // gives 10, time 15 gives 20, time 25 gives 30, and time 35 gives Long.MIN_VALUE.
        if (((ArrayList) data).isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (time < ((g3.a_2) ((ArrayList) data).get(0)).b) {
            return ((g3.a_2) ((ArrayList) data).get(0)).b;
        }
        for (int i = 1; i < ((ArrayList) data).size(); i++) {
            g3.a_2 entry = (g3.a_2) ((ArrayList) data).get(i);
            if (time < entry.b) {
                long previousEnd = ((g3.a_2) ((ArrayList) data).get(i - 1)).d;
                long start = entry.b;
                return previousEnd == C.TIME_UNSET || previousEnd <= time || previousEnd >= start ? start : previousEnd;
            }
        }
        long end = ((g3.a_2) wc.e_2.D((ArrayList) data)).d;
        return end != C.TIME_UNSET && time < end ? end : Long.MIN_VALUE;
    }

    @Override
    public final int u(Object o) {
        return ((h_2) o).b;
    }

    @Override
    public final k_2 v(AssetManager manager, String path) {
        return new k_2(manager, path, 0);
    }

    @Override
    public final boolean w(Object o) {
        return ((h_2) o).c;
    }

    @Override
    public final boolean x(o_2 subMenu) {
        k.n_2 presenter = (k.n_2) data;
        // The presenter's own menu is never forwarded and does not update P.
        if (subMenu == presenter.t) {
            return false;
        }
        presenter.P = ((j0_2) subMenu).A.a;
        c0_2 callback = presenter.v;
        return callback != null ? callback.x(subMenu) : false;
    }

    @Override
    public final void y(o_2 menu, r_2 item) {
            Handler handler = ((j.i_2) data).x;
            // Clears every pending callback first, even when the menu is not found below.
            handler.removeCallbacksAndMessages(null);

            // Find the menu's position
            final int count = ((j.i_2) data).z.size();
            int menuIndex = -1;
            for (int i = 0; i < count; i++) {
                if (menu == ((j.h_2) ((j.i_2) data).z.get(i)).b) {
                    menuIndex = i;
                    break;
                }
            }

            if (menuIndex == -1) {
                // Menu not found, so we just exit
                return;
            }

            // Post the follow-up 200 ms from now
            int nextIndex = menuIndex + 1;
            final j.h_2 nextInfo = nextIndex < ((j.i_2) data).z.size()
                    ? (j.h_2) ((j.i_2) data).z.get(nextIndex) : null;
            // Posting with menu as the token lets q cancel this callback per menu.
            j.g_2 followUp = new j.g_2(this, nextInfo, item, menu, 0);
            final long time = SystemClock.uptimeMillis() + 200;
            ((j.i_2) data).x.postAtTime(followUp, menu, time);
    }

    @Override
    public final void z(o_2 menu) {
        switch (kind) {
            case 2: {
                ToolbarActionBar owner = (ToolbarActionBar) data;
                if (owner.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    owner.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                } else if (owner.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    owner.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                }
                return;
            }
            default: {
                k.n_2 presenter = ((Toolbar) data).menuView.presenter;
                if (presenter == null || !presenter.e()) {
                    for (FragmentMenuProvider provider : (CopyOnWriteArrayList<FragmentMenuProvider>) ((Toolbar) data).menuHostHelper.menuProviders) {
                        provider.owner.onPrepareMenu();
                    }
                }

                m_2 cb = ((Toolbar) data).menuBuilderCallback;
                if (cb != null)
                    cb.z(menu);
                return;
            }
        }
    }

    public DispatchHolder(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public DispatchHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 13;
        // SDK level chooses which wrapper holds the same three values.
        data = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new f_2(contentUri, description, linkUri)
                : new t_2(contentUri, description, linkUri, 10, 0);
    }

    public DispatchHolder(ParcelFileDescriptor input) {
        kind = 26;
        data = new q_2(24, input);
    }

    public DispatchHolder(TextView textView) {
        kind = 15;
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        data = new y0.i_2(textView);
    }

    public DispatchHolder(d0.b_2 source) {
        kind = 8;
        data = source;
    }

    public DispatchHolder(g1.g_2 attributes) {
        kind = 16;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.r).setFlags(attributes.s)
                .setUsage(attributes.t);
        int sdk = e0_2.a;
        // The extra builder setters are applied only on SDK levels that provide them.
        if (sdk >= 29) {
            g1.c_2.a(builder, attributes.u);
        }
        if (sdk >= 32) {
            g1.e_2.a(builder, attributes.v);
        }
        data = builder.build();
    }

    public DispatchHolder(g1.g_2 attributes, int i) {
        // The int argument is ignored.
        this(attributes);
    }

    public DispatchHolder(InputStream stream, n5.h_2 pool) {
        kind = 25;
        data = new v_2(stream, pool);
        // Allow rewinding over the first 5 MiB.
        ((v_2) data).mark(5242880);
    }

    public DispatchHolder(v1.i_2 source) {
        this(17, source);
    }

    public DispatchHolder(w1.o_2 parent) {
        this(18, parent);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any Throwable propagates. The method never
        // returns normally.
        throw (T) thrown;
    }
}
