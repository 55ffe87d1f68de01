// Stand-in for Mojang's DataFixerUpper: an applicative functor (marker in the stand-in).
package com.mojang.datafixers.kinds;

public interface Applicative<F, Mu> {
}
