// Declares a library type that pasted library code names.
package files;

public interface ChannelOpener {
    java.nio.channels.FileChannel openChannel() throws java.io.IOException;
}
