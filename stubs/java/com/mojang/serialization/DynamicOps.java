// Stand-in for Mojang's DataFixerUpper: a data format. The stand-in has one, JsonOps.
package com.mojang.serialization;

public interface DynamicOps<T> {
	T empty();
}
