// DataFixerUpper replacement.
package com.mojang.serialization;

public enum JsonOps {
	INSTANCE
}
