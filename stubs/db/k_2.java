// Declares a library type that pasted library code names.
package db;

public abstract class k_2 {
    public static db.k_2 INSTANCE;
}
