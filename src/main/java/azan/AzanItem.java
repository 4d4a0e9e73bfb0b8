/*
 * Immutable azan history row; ResponseHandler fills it from ck, dt, ui and rs, or puts a message
 * in prayerId and leaves the rest empty.
 */
package azan;

/** One row of the azan history: prayer id (1..5, or a message), date-time, ui and rs of that azan. */
public final class AzanItem {
    public final String prayerId;
    public final String dateTime;
    public final String ui;
    public final String rs;

    public AzanItem(String prayerId, String dateTime, String ui, String rs) {
        this.prayerId = prayerId;
        this.dateTime = dateTime;
        this.ui = ui;
        this.rs = rs;
    }
}
