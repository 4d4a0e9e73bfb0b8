// Declares a library type that pasted library code names.
package m5;

public class w_2 {
    public w_2(com.bumptech.glide.load.engine.executor.GlideExecutor a0, com.bumptech.glide.load.engine.executor.GlideExecutor a1, com.bumptech.glide.load.engine.executor.GlideExecutor a2, com.bumptech.glide.load.engine.executor.GlideExecutor a3, m5.x_2 a4, m5.z_2 a5, androidx.core.util.Pools.Pool a6) {}
}
