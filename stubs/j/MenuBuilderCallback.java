// Declares a library type that pasted library code names.
package j;

public interface MenuBuilderCallback {
    java.lang.Object rewindAndGet();
    boolean onMenuItemSelected(j.MenuBuilder a0, android.view.MenuItem a1);
    long getPreviousCueChangeTimeUs(long a0);
    void D(int a0);
    q5.ModelLoader build(q5.MultiModelLoaderFactory a0);
    boolean addCues(g3.CuesWithTiming a0, long a1);
    void discardCuesBeforeTimeUs(long a0);
    sa.ImmutableList getCuesAtTimeUs(long a0);
    void b(int a0);
    void clear();
    java.lang.Object create();
    void cleanup();
    boolean perform(android.view.View a0);
    void onItemHoverExit(j.MenuBuilder a0, android.view.MenuItem a1);
    void onContinueLoadingRequested(d2.SequenceableLoader a0);
    long getNextCueChangeTimeUs(long a0);
    int getWeight(java.lang.Object a0);
    k5.AssetPathFetcher buildFetcher(android.content.res.AssetManager a0, java.lang.String a1);
    boolean isItalic(java.lang.Object a0);
    void onItemHoverEnter(j.MenuBuilder a0, j.MenuItemImpl a1);
    void onMenuModeChange(j.MenuBuilder a0);
}
