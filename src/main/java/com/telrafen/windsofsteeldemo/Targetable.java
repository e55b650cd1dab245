package com.telrafen.windsofsteeldemo;

/**
 * Anything that can be aimed at: its position, how hard it is to hit (0 always hit, 1 never),
 * and hit(damage, player), where player tells that the damage came from the player.
 */
public interface Targetable {
	public abstract float targetX();
	public abstract float targetY();
	public abstract float targetZ();
	public abstract float getImprevisibility();
	public abstract void hit(float damage, boolean player);
}
