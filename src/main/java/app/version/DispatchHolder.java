/*
 * Lets one object stand in for many unrelated callbacks and factories. The constructor sets kind
 * to pick the role, and data holds the object that role acts on, cast to the needed type inside
 * each method. Most methods never look at kind, so callers must only use the methods whose role
 * matches the data the holder was built with; otherwise the cast throws ClassCastException. The
 * cue methods share one ArrayList of CuesWithTiming that addCues keeps sorted by start time, and
 * the query and discard methods rely on that order. The loader methods fan out to an array of
 * child loaders and combine their answers, and the menu methods forward events to a toolbar,
 * presenter or cascading popup.
 */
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
import androidx.core.util.Pools;
import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import com.google.common.collect.Iterables;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import widget.Toolbar;
import androidx.fragment.app.FragmentMenuProvider;
import androidx.viewpager2.widget.ViewPager2;

import d0.FontFileResourceEntry;

import d2.SequenceableLoaderCallback;
import d2.TrackGroupArray;

import app.listeners.ToolbarActionBar;

import e0.StyleExtractor;

import g1.TrackGroup;

import j.MenuPresenterCallback;
import j.SubMenuBuilder;
import j.MenuBuilderCallback;
import j.MenuBuilder;
import j.q_2;
import j.MenuItemImpl;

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

import k5.DataRewinder;
import k5.AssetPathFetcher;

import m0.BuilderImpl29;
import m0.BuilderImpl30;
import m0.BuilderImpl20;

import m4.PageAwareAccessibilityProvider;

import m5.ResourceListener;

import n0.AccessibilityViewCommand;

import p0.InputContentInfoCompatApi25Impl;

import app.azan.LoadingInfo;

import q5.ModelLoader;
import q5.ModelLoaderFactory;

import sa.RegularImmutableList;
import sa.ImmutableList;

import t5.RecyclableBufferedInputStream;

import w1.HlsSampleStreamWrapper;

import w4.InputContentInfoCompatBaseImpl;

/**
 * Shared holder that plays one of several roles; {@link #kind} selects the role and {@link #data}
 * holds the object that role works on.
 */
public class DispatchHolder implements MenuBuilderCallback, k2_2, MenuPresenterCallback, b1_2, StyleExtractor, SequenceableLoaderCallback, d2.SequenceableLoader, f2.CuesResolver, AccessibilityViewCommand, DataRewinder, e6.FactoryPoolsFactory, ModelLoaderFactory, q5.AssetFetcherFactory {

    public static volatile DispatchHolder instance;

    /**
     * Role selector set by the constructors. Values seen here: 1, 12 and 20 from the int
     * constructor, 8, 13, 15, 16, 17, 18, 25 and 26 from the typed constructors. Only
     * rewindAndGet, onMenuItemSelected, cleanup and onMenuModeChange switch on it.
     */
    public int kind;

    /**
     * Its type depends on kind, for example an ArrayList of cues, a Set, a SequenceableLoader
     * array, a Toolbar or a buffered stream. Each method casts it to the type its role needs.
     */
    public final Object data;

    /**
     * Picks the collection or builder from kind: 1 gives an ArrayDeque, 12 a platform-level
     * builder, 20 an ArrayList used by the cue methods, and any other value a HashSet, such as the
     * set that getSet wraps.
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
            // Takes the newest builder the running SDK supports. For example, SDK 29 gets
            // BuilderImpl29, and SDK 28 falls through to BuilderImpl20.
            data = sdk >= 30 ? new BuilderImpl30() : sdk >= 29 ? new BuilderImpl29() : new BuilderImpl20();
            return;
        }
        data = new ArrayDeque<>();
    }

    @Override
    public final Object rewindAndGet() {
        // Kind 25 resets the buffered stream to the mark set in its constructor and hands back the
        // same stream. Every other kind uses rewind, which expects data to be the q_2 made by the
        // ParcelFileDescriptor constructor.
        switch (kind) {
            case 25:
                ((RecyclableBufferedInputStream) data).reset();
                return (RecyclableBufferedInputStream) data;
            default:
                return rewind();
        }
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        boolean handled = false;
        // Kind 2 never handles a selection and returns false. Other kinds return true only when
        // the Toolbar has a menuBuilderCallback and that callback reports the item as handled.
        switch (kind) {
            case 2:
                break;
            default: {
                MenuBuilderCallback menuCallback = ((Toolbar) data).menuBuilderCallback;
                if (menuCallback != null && menuCallback.onMenuItemSelected(menu, item)) {
                    handled = true;
                }
                break;
            }
        }
        return handled;
    }

    @Override
    public final long getPreviousCueChangeTimeUs(long time) {
        // Expects entries sorted by startTimeUs. Returns the start of the entry covering time, or
        // the previous entry's end if time falls in a gap. Example: entries [0,10) and [20,30)
        // give 10 for time 15 and 20 for time 25.
        if (!((ArrayList) data).isEmpty() && time >= ((g3.CuesWithTiming) ((ArrayList) data).get(0)).startTimeUs) {
            // Starts at 1 because the check above already shows entry 0 starts at or before time.
            // The first entry that starts after time decides the answer from its predecessor.
            for (int i = 1; i < ((ArrayList) data).size(); i++) {
                long start = ((g3.CuesWithTiming) ((ArrayList) data).get(i)).startTimeUs;
                if (time == start) {
                    return start;
                }
                if (time < start) {
                    g3.CuesWithTiming previous = (g3.CuesWithTiming) ((ArrayList) data).get(i - 1);
                    long end = previous.endTimeUs;
                    return end == C.TIME_UNSET || end > time ? previous.startTimeUs : end;
                }
            }
            g3.CuesWithTiming last = (g3.CuesWithTiming) Iterables.getLast((ArrayList) data);
            long end = last.endTimeUs;
            // Past the last start, the last entry's start is returned while it is open-ended or
            // still active, and its end once it has ended. For example, with [0,10) and [20,30),
            // time 35 gives 30.
            return end == C.TIME_UNSET || time < end ? last.startTimeUs : end;
        }
        // Also the result for an empty list or a time before the first entry starts.
        return C.TIME_UNSET;
    }

    @Override
    public void D(int i) {}

    @Override
    public ModelLoader build(q5.MultiModelLoaderFactory multiFactory) {
        // Passes this as the fetcher factory, so the loader's fetchers come from buildFetcher.
        // data must be an AssetManager.
        return new q5.AssetUriLoader(((AssetManager) data), this);
    }

    /**
     * Returns whether the new entry is the one getCuesAtTimeUs would show at time. Walking back
     * from the end, each later-starting entry that has already started by time clears the flag,
     * because only the latest started entry is shown. Example: the list has starts 0 and 20, and
     * the new entry is [10,30) at time 25. The entry is active, but the entry at 20 started by 25,
     * so the flag becomes false. The new entry is then inserted at index 1 and false is returned.
     */
    @Override
    public final boolean addCues(g3.CuesWithTiming entry, long time) {
        long start = entry.startTimeUs;
        // A TIME_UNSET start would break the sort order, so it is rejected with
        // IllegalArgumentException.
        Assertions.checkArgument(start != C.TIME_UNSET);
        boolean activeNow;
        if (start <= time) {
            long end = entry.endTimeUs;
            activeNow = end == C.TIME_UNSET || time < end;
        } else {
            activeNow = false;
        }
        // Keep the entries ordered by start time.
        for (int i = ((ArrayList) data).size() - 1; i >= 0; i--) {
            // The entry is inserted after the last entry whose start is less than or equal to its
            // own, so equal starts keep insertion order.
            if (start >= ((g3.CuesWithTiming) ((ArrayList) data).get(i)).startTimeUs) {
                ((ArrayList) data).add(i + 1, entry);
                return activeNow;
            }
            if (((g3.CuesWithTiming) ((ArrayList) data).get(i)).startTimeUs <= time) {
                activeNow = false;
            }
        }
        ((ArrayList) data).add(0, entry);
        return activeNow;
    }

    @Override
    public final void discardCuesBeforeTimeUs(long time) {
        // Drops the entries started by time except the latest, which may still be active.
        int count = countStartedBy(time);
        // Removes indices 0 to count-2. Example: starts 0, 10 and 20 at time 15 give count 2, so
        // only index 0 goes. A count of 1 clears an empty range and removes nothing.
        if (count > 0) {
            ((ArrayList) data).subList(0, count - 1).clear();
        }
    }

    /** Returns the index of the first entry that starts after {@code time}. */
    public final int countStartedBy(long time) {
        for (int i = 0; i < ((ArrayList) data).size(); i++) {
            if (time < ((g3.CuesWithTiming) ((ArrayList) data).get(i)).startTimeUs) {
                return i;
            }
        }
        return ((ArrayList) data).size();
    }

    /**
     * Wraps the set while holding its own lock and returns a read-only view. Later changes to the
     * underlying set show through the view. data must be a Set, such as the HashSet from the int
     * constructor.
     */
    public final Set getSet() {
        synchronized ((Set) data) {
            return Collections.unmodifiableSet((Set) data);
        }
    }

    public final void onPrepared() {
        Object mediaPeriod = data;
        // Each call counts down pendingPrepareCount, and only the call that brings it to zero or
        // below builds the track groups. For example, with three pending preparations, the third
        // call goes on.
        if (--((w1.HlsMediaPeriod) mediaPeriod).pendingPrepareCount > 0) {
            return;
        }
        HlsSampleStreamWrapper[] wrappers = ((w1.HlsMediaPeriod) mediaPeriod).sampleStreamWrappers;
        // First pass sizes the array and the second fills it, so groups keep wrapper order.
        int totalTrackGroupCount = 0;
        for (HlsSampleStreamWrapper wrapper : wrappers) {
            wrapper.assertIsPrepared();
            totalTrackGroupCount += wrapper.trackGroups.length;
        }
        // Example: wrappers holding 2 and 1 groups give an array of 3. The first wrapper fills
        // indices 0 and 1, and the second fills index 2.
        TrackGroup[] groups = new TrackGroup[totalTrackGroupCount];
        HlsSampleStreamWrapper[] wrappersAgain = ((w1.HlsMediaPeriod) data).sampleStreamWrappers;
        int index = 0;
        for (HlsSampleStreamWrapper wrapper : wrappersAgain) {
            wrapper.assertIsPrepared();
            int count = wrapper.trackGroups.length;
            int j = 0;
            while (j < count) {
                wrapper.assertIsPrepared();
                groups[index] = wrapper.trackGroups.get(j);
                j++;
                index++;
            }
        }
        ((w1.HlsMediaPeriod) data).trackGroups = new TrackGroupArray(groups);
        ((w1.HlsMediaPeriod) data).mediaPeriodCallback.onPrepared((w1.HlsMediaPeriod) data);
    }

    /**
     * Seeks the wrapped descriptor back to offset 0 so the next read starts from the beginning,
     * and returns that same descriptor. An ErrnoException from the seek becomes an IOException,
     * and rethrowUnchecked throws it without a throws clause.
     */
    public final ParcelFileDescriptor rewind() {
        try {
            q_2 holder = (q_2) data;
            try {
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
    public final ImmutableList getCuesAtTimeUs(long time) {
        // Returns the latest started entry's value while it is active. If nothing has started or
        // it has ended, returns RegularImmutableList.EMPTY.
        int count = countStartedBy(time);
        if (count == 0) {
            return RegularImmutableList.EMPTY;
        }
        ArrayList entries = (ArrayList) data;
        g3.CuesWithTiming latest = (g3.CuesWithTiming) entries.get(count - 1);
        long end = latest.endTimeUs;
        ImmutableList result;
        // The end is exclusive. For example, an entry [10,20) at time 20 yields EMPTY.
        if (end != C.TIME_UNSET && time >= end) {
            result = RegularImmutableList.EMPTY;
        } else {
            result = latest.cues;
        }
        return result;
    }

    @Override
    public void b(int i) {}

    @Override
    public final boolean isLoading() {
        // Returns true as soon as any child is loading. An empty array gives false.
        for (d2.SequenceableLoader child : (d2.SequenceableLoader[]) data) {
            if (child.isLoading()) {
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
    public final Object create() {
        // Builds a new EngineJob on every call from the fields of the e4_2 in data, cast to the
        // executors, listeners and pool the job needs.
        e4_2 factory = (e4_2) data;
        return new m5.EngineJob((GlideExecutor) factory.a, (GlideExecutor) factory.b, (GlideExecutor) factory.c, (GlideExecutor) factory.d, (m5.EngineJobListener) factory.e,
                (ResourceListener) factory.f, (Pools.Pool) factory.g);
    }

    @Override
    public final long getNextLoadPositionUs() {
        // Takes the smallest position among the children and skips any that report Long.MIN_VALUE.
        // If every child skips, or there are none, the result is Long.MIN_VALUE. Example: 500,
        // MIN_VALUE and 300 give 300.
        long minPositionUs = Long.MAX_VALUE;
        for (d2.SequenceableLoader child : (d2.SequenceableLoader[]) data) {
            long nextLoadPositionUs = child.getNextLoadPositionUs();
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs);
            }
        }
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public final void cleanup() {
        // Only kind 25 releases the buffered stream. Every other kind does nothing.
        switch (kind) {
            case 25:
                ((RecyclableBufferedInputStream) data).release();
                return;
            default:
                return;
        }
    }

    @Override
    public final long getBufferedPositionUs() {
        // Uses the same minimum rule as getNextLoadPositionUs. Example: buffered positions 800 and
        // MIN_VALUE give 800, and all MIN_VALUE gives MIN_VALUE.
        long minPositionUs = Long.MAX_VALUE;
        for (d2.SequenceableLoader child : (d2.SequenceableLoader[]) data) {
            long bufferedPositionUs = child.getBufferedPositionUs();
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs);
            }
        }
        return minPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : minPositionUs;
    }

    @Override
    public final void reevaluateBuffer(long positionUs) {
        // Every child gets the same position, with no filtering.
        for (d2.SequenceableLoader child : (d2.SequenceableLoader[]) data) {
            child.reevaluateBuffer(positionUs);
        }
    }

    @Override
    public final boolean continueLoading(LoadingInfo loadingInfo) {
        boolean loadingChanged = false;
        // Repeats until no child makes progress or none has more to load. Each round asks only
        // children at the overall minimum position or at or before loadingInfo.playbackPositionUs.
        while (true) {
            long nextLoadPositionUs = getNextLoadPositionUs();
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                break;
            }
            boolean madeProgress = false;
            for (d2.SequenceableLoader child : (d2.SequenceableLoader[]) data) {
                long rendererNextLoadPositionUs = child.getNextLoadPositionUs();
                // A child whose next load position has fallen to or behind the playback position
                // is also asked, even when it is not at the overall minimum. Example: children at
                // 100 and 200 with playback at 250 are both asked.
                boolean rendererLoadingChanged = rendererNextLoadPositionUs != Long.MIN_VALUE && rendererNextLoadPositionUs <= loadingInfo.playbackPositionUs;
                if (rendererNextLoadPositionUs == nextLoadPositionUs || rendererLoadingChanged) {
                    madeProgress |= child.continueLoading(loadingInfo);
                }
            }
            loadingChanged |= madeProgress;
            // Stopping on a round with no progress keeps the loop from spinning when children
            // answer false. The result is true if any round made progress.
            if (!madeProgress) {
                break;
            }
        }
        return loadingChanged;
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu also closes its root menu, so the whole cascade goes away together.
        if (menu instanceof SubMenuBuilder)
            menu.getRootMenu().close(false);

        // data must be the ActionMenuPresenter. Without its mCallback, nothing else is notified.
        MenuPresenterCallback cb = ((k.ActionMenuPresenter) data).mCallback;
        if (cb != null) {
            cb.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public final boolean perform(View view) {
        ViewPager2 pager = (ViewPager2) view;
        PageAwareAccessibilityProvider provider = (PageAwareAccessibilityProvider) data;
        // Goes back one page, and only when user input is enabled. Always reports the event as handled.
        int targetPage = pager.getCurrentItem() - 1;
        ViewPager2 targetPager = provider.viewPager;
        if (targetPager.isUserInputEnabled()) {
            targetPager.setCurrentItem(targetPage, true);
        }
        return true;
    }

    @Override
    public final void onItemHoverExit(MenuBuilder menu, MenuItem item) {
            ((j.CascadingMenuPopup) data).mSubMenuHoverHandler.removeCallbacksAndMessages(menu);
    }

    @Override
    public final void onContinueLoadingRequested(d2.SequenceableLoader source) {
        w1.HlsMediaPeriod mediaPeriod = (w1.HlsMediaPeriod) data;
        // The request is passed up with the media period, not the child that asked, as its source.
        mediaPeriod.mediaPeriodCallback.onContinueLoadingRequested(mediaPeriod);
    }

    @Override
    public final long getNextCueChangeTimeUs(long time) {
        // An empty list has no next change, so the method returns Long.MIN_VALUE.
        if (((ArrayList) data).isEmpty()) {
            return Long.MIN_VALUE;
        }
        if (time < ((g3.CuesWithTiming) ((ArrayList) data).get(0)).startTimeUs) {
            return ((g3.CuesWithTiming) ((ArrayList) data).get(0)).startTimeUs;
        }
        for (int i = 1; i < ((ArrayList) data).size(); i++) {
            g3.CuesWithTiming entry = (g3.CuesWithTiming) ((ArrayList) data).get(i);
            if (time < entry.startTimeUs) {
                long previousEnd = ((g3.CuesWithTiming) ((ArrayList) data).get(i - 1)).endTimeUs;
                long start = entry.startTimeUs;
                // In a gap, the next change is the previous entry's end when it lies after time
                // and before the next start, and otherwise the next start. Example: with [0,10)
                // and [20,30), time 5 gives 10 and time 15 gives 20.
                return previousEnd == C.TIME_UNSET || previousEnd <= time || previousEnd >= start ? start : previousEnd;
            }
        }
        long end = ((g3.CuesWithTiming) Iterables.getLast((ArrayList) data)).endTimeUs;
        // After the last start, the only change left is the last entry's end. Example: time 25
        // gives 30, and time 35 gives Long.MIN_VALUE because nothing changes again.
        return end != C.TIME_UNSET && time < end ? end : Long.MIN_VALUE;
    }

    @Override
    public final int getWeight(Object entry) {
        // The entry must be a FontFileResourceEntry, and isItalic reads the same entry type.
        return ((FontFileResourceEntry) entry).mWeight;
    }

    @Override
    public final AssetPathFetcher buildFetcher(AssetManager manager, String path) {
        return new AssetPathFetcher(manager, path, 0);
    }

    @Override
    public final boolean isItalic(Object entry) {
        return ((FontFileResourceEntry) entry).mItalic;
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        k.ActionMenuPresenter presenter = (k.ActionMenuPresenter) data;
        // The presenter's own menu is never forwarded and does not update mOpenSubMenuId.
        if (subMenu == presenter.mMenu) {
            return false;
        }
        // Records which submenu is open before forwarding. Without a callback, the method returns
        // false.
        presenter.mOpenSubMenuId = ((SubMenuBuilder) subMenu).mItem.mId;
        MenuPresenterCallback callback = presenter.mCallback;
        return callback != null ? callback.onOpenSubMenu(subMenu) : false;
    }

    @Override
    public final void onItemHoverEnter(MenuBuilder menu, MenuItemImpl item) {
            Handler handler = ((j.CascadingMenuPopup) data).mSubMenuHoverHandler;
            // A null token removes every pending callback, so only the follow-up from the latest
            // hover can run.
            handler.removeCallbacksAndMessages(null);

            // Find the menu's position
            final int count = ((j.CascadingMenuPopup) data).mShowingMenus.size();
            int menuIndex = -1;
            for (int i = 0; i < count; i++) {
                if (menu == ((j.CascadingMenuInfo) ((j.CascadingMenuPopup) data).mShowingMenus.get(i)).menu) {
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
            // This is null when the hovered menu is the last one showing.
            final j.CascadingMenuInfo nextInfo = nextIndex < ((j.CascadingMenuPopup) data).mShowingMenus.size()
                    ? (j.CascadingMenuInfo) ((j.CascadingMenuPopup) data).mShowingMenus.get(nextIndex) : null;
            // Posting with menu as the token lets onItemHoverExit cancel this callback per menu.
            j.g_2 followUp = new j.g_2(this, nextInfo, item, menu, 0);
            final long time = SystemClock.uptimeMillis() + 200;
            ((j.CascadingMenuPopup) data).mSubMenuHoverHandler.postAtTime(followUp, menu, time);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (kind) {
            case 2: {
                // With the overflow menu showing, the window callback is told the panel closed.
                // Otherwise it is told the menu opened, but only if onPreparePanel accepts it.
                ToolbarActionBar owner = (ToolbarActionBar) data;
                if (owner.decorToolbar.toolbar.isOverflowMenuShowing()) {
                    owner.windowCallback.onPanelClosed(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                } else if (owner.windowCallback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
                    owner.windowCallback.onMenuOpened(AppCompatDelegate.FEATURE_SUPPORT_ACTION_BAR, menu);
                }
                return;
            }
            default: {
                k.ActionMenuPresenter presenter = ((Toolbar) data).menuView.presenter;
                // Menu providers prepare the menu only when the overflow menu is not showing. A
                // missing presenter counts as not showing.
                if (presenter == null || !presenter.isOverflowMenuShowing()) {
                    // A CopyOnWriteArrayList iterates over a snapshot, so providers added or
                    // removed during onPrepareMenu do not disturb this loop.
                    for (FragmentMenuProvider provider : (CopyOnWriteArrayList<FragmentMenuProvider>) ((Toolbar) data).menuHostHelper.menuProviders) {
                        provider.owner.onPrepareMenu();
                    }
                }

                MenuBuilderCallback cb = ((Toolbar) data).menuBuilderCallback;
                if (cb != null)
                    cb.onMenuModeChange(menu);
                return;
            }
        }
    }

    /**
     * Stores data as given. The caller must pair kind with the type that the matching methods will
     * cast data to.
     */
    public DispatchHolder(int kind, Object data) {
        this.kind = kind;
        this.data = data;
    }

    public DispatchHolder(Uri contentUri, ClipDescription description, Uri linkUri) {
        kind = 13;
        // API 25 and later get the platform-backed implementation, and older levels get the base
        // implementation.
        data = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 ? new InputContentInfoCompatApi25Impl(contentUri, description, linkUri)
                : new InputContentInfoCompatBaseImpl(contentUri, description, linkUri, 10, 0);
    }

    public DispatchHolder(ParcelFileDescriptor input) {
        kind = 26;
        // Wraps the descriptor in a q_2 so that rewind can reach it through field s.
        data = new q_2(24, input);
    }

    public DispatchHolder(TextView textView) {
        kind = 15;
        // A null view fails here with a clear message before any helper is built.
        if (textView == null) {
            throw new NullPointerException("textView cannot be null");
        }
        data = new y0.HelperInternal(textView);
    }

    public DispatchHolder(d0.b_2 source) {
        kind = 8;
        data = source;
    }

    public DispatchHolder(androidx.media3.common.AudioAttributes attributes) {
        kind = 16;
        // Copies content type, flags and usage into a platform AudioAttributes. Capture policy is
        // applied only on SDK 29 and later, and spatialization behavior only on 32 and later,
        // where the platform supports those settings.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
                .setUsage(attributes.usage);
        int sdk = Util.SDK_INT;
        if (sdk >= 29) {
            g1.AudioAttributesApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy);
        }
        if (sdk >= 32) {
            g1.AudioAttributesApi32.setSpatializationBehavior(builder, attributes.spatializationBehavior);
        }
        data = builder.build();
    }

    public DispatchHolder(androidx.media3.common.AudioAttributes attributes, int i) {
        // The int argument is ignored, and the result is the same as the one-argument constructor.
        this(attributes);
    }

    public DispatchHolder(InputStream stream, ArrayPool pool) {
        kind = 25;
        // The mark set here at the stream's start is the point that rewindAndGet resets to for
        // kind 25.
        data = new RecyclableBufferedInputStream(stream, pool);
        // Allow rewinding over the first 5 MiB.
        ((RecyclableBufferedInputStream) data).mark(5242880);
    }

    public DispatchHolder(v1.i_2 source) {
        this(17, source);
    }

    public DispatchHolder(w1.HlsMediaPeriod parent) {
        // With kind 18, this holder serves as the HLS media period's prepare and continue-loading
        // callback through onPrepared and onContinueLoadingRequested.
        this(18, parent);
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, so no throws clause is needed. The
        // cast is erased, so the original throwable is thrown unchanged. The return type lets
        // callers write throw for flow analysis.
        throw (T) thrown;
    }
}
