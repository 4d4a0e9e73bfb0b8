// Declares a library type that pasted library code names.
package files;

public interface ChannelOpener {
}
