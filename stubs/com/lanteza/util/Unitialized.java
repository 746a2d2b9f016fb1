// Stand-in for the media server's optional value holder: unset until set(value).
package com.lanteza.util;

public class Unitialized<T> {
	private T value;
	private boolean set = false;

	public void set(T value) {
		this.value = value;
		this.set = true;
	}

	public boolean isSet() {
		return set;
	}

	public T get(T fallback) {
		return set ? value : fallback;
	}
}
