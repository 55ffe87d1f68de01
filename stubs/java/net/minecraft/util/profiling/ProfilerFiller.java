// Stand-in for Minecraft: the profiler (does nothing in the stand-in).
package net.minecraft.util.profiling;

public interface ProfilerFiller {
	ProfilerFiller EMPTY = new ProfilerFiller() {
	};
}
