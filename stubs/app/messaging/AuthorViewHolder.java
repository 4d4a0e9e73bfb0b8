// Declares a library type that pasted library code names.
package app.messaging;

public class AuthorViewHolder {
    public AuthorViewHolder(android.content.Context a0, android.content.Intent a1) {}
}
