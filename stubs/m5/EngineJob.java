// Declares a library type that pasted library code names.
package m5;

public class EngineJob {
    /**
     * This stub's constructor drops every argument, whereas Glide's EngineJob keeps the four
     * executors, both listeners and the pool to run its decode jobs and report their results.
     */
    public EngineJob(com.bumptech.glide.load.engine.executor.GlideExecutor a0, com.bumptech.glide.load.engine.executor.GlideExecutor a1, com.bumptech.glide.load.engine.executor.GlideExecutor a2, com.bumptech.glide.load.engine.executor.GlideExecutor a3, m5.EngineJobListener a4, m5.ResourceListener a5, androidx.core.util.Pools.Pool a6) {}
}
