/*
 * Animation track that can be stored in an ArrayObject and fills a caller-owned array with
 * location and rotation for a time.
 */
package com.telrafen.windsofsteeldemo;

import com.telrafen.putils.ArrayObjectable;

public interface AnimationData extends ArrayObjectable
{
	public abstract void getLocRot(float time, float[] loc_rot);
}
