// Stand-in for Minecraft 1.12.2's WorldServer: not the real game. The server world; a task handed
// to it from another thread (a network thread) waits for the next tick, on its own thread it runs
// at once, as the game's server does.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;

import net.minecraft.world.storage.MapStorage;

public class WorldServer extends World {
	private final Thread thread = Thread.currentThread();
	private final List<ListenableFutureTask<Object>> tasks = new ArrayList<ListenableFutureTask<Object>>();

	public WorldServer(MapStorage mapStorage) {
		super(false, mapStorage);
	}

	/** addScheduledTask */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		if (Thread.currentThread() == thread) {
			// An exception reaches the caller here; the game returns a failed future.
			task.run();
			return Futures.immediateFuture(null);
		}
		ListenableFutureTask<Object> future = ListenableFutureTask.create(task, null);
		synchronized (tasks) {
			tasks.add(future);
		}
		return future;
	}

	@Override
	public void tick() {
		List<ListenableFutureTask<Object>> due;
		synchronized (tasks) {
			due = new ArrayList<ListenableFutureTask<Object>>(tasks);
			tasks.clear();
		}
		for (ListenableFutureTask<Object> task : due) task.run();
		super.tick();
	}
}
