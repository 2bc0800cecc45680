/*
 * Supplies a fixed thread count of 1, a factory for bounded thread pools, and one default ad
 * source. The constructor ignores its argument, so every instance behaves the same. Executors from
 * newExecutor hold exactly threadCount threads, queue extra tasks without limit, and let every
 * thread exit after 60 seconds idle.
 */
package app.ads.mediation;

import app.ads.provider.AdSource;
import app.ads.provider.AdSourceProvider;
import app.ads.provider.DefaultAdSource;
import executor.ThreadCountProvider;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProvider implements ThreadCountProvider, AdSourceProvider {

    public ThreadPoolProvider(int checkMethod) {
    }

    @Override
    public int getThreadCount() {
        return 1;
    }

    /**
     * Core and maximum size are both threadCount, so the unbounded queue takes any backlog and no
     * extra threads are started. With threadCount 0 the constructor throws
     * IllegalArgumentException.
     */
    public ExecutorService newExecutor(int threadCount, ThreadFactory threadFactory, int cores) {
        ThreadPoolExecutor ex = new ThreadPoolExecutor(threadCount, threadCount, 60L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>(), threadFactory);
        // Lets the core threads die when idle, so an unused pool drops to zero threads.
        ex.allowCoreThreadTimeOut(true);
        // The wrapper hides the ThreadPoolExecutor setters, so callers cannot resize the pool.
        return Executors.unconfigurableExecutorService(ex);
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public AdSource[] getSources() {
        // A new one-element array is built on each call.
        return new AdSource[] {new DefaultAdSource(0)};
    }
}
