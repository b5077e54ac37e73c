/*
 * No-argument action that toggles its owner: kind 1 calls disable(), and every other kind, 0
 * included, calls enable(). The outer switch and each inner switch test the same value, so every
 * path comes down to that one choice. invoke always returns the shared no-result value.
 */
package app.dispatch;

import lambdas.FunctionBase;

import functions.Action;

import results.NoResult;

public final class BackCallbackRunner extends FunctionBase implements Action {
	public final int kind;
	public final BackCallbackOwner owner;

	public BackCallbackRunner(BackCallbackOwner backCallbackOwner, int kind) {
		// Arity 0 matches the argument-less invoke below.
		super(0);
		this.kind = kind;
		this.owner = backCallbackOwner;
	}

	@Override
	public final Object invoke() {
		NoResult unit = NoResult.INSTANCE;
		BackCallbackOwner backCallbackOwner = this.owner;
		int kind = this.kind;
		// Outer and inner switches read the same kind, so kind 1, for example, only ever reaches
		// the disable() arm inside the second branch.
		switch (kind) {
			case 0:
				switch (kind) {
					case 0:
						backCallbackOwner.enable();
						break;
					case 1:
						backCallbackOwner.disable();
						break;
					default:
						backCallbackOwner.enable();
						break;
				}
				return unit;
			case 1:
				switch (kind) {
					case 0:
						backCallbackOwner.enable();
						break;
					case 1:
						backCallbackOwner.disable();
						break;
					default:
						backCallbackOwner.enable();
						break;
				}
				return unit;
			default:
				switch (kind) {
					case 0:
						backCallbackOwner.enable();
						break;
					case 1:
						backCallbackOwner.disable();
						break;
					default:
						backCallbackOwner.enable();
						break;
				}
				return unit;
		}
	}
}
